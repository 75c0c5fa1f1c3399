package com.mall.gooddynamicmall.userinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.userinformation.ui.ChangeLoginPasswordActivity;
import com.mall.gooddynamicmall.userinformation.ui.LoginActivity;
import com.mall.gooddynamicmall.userinformation.ui.SecondaryLogonActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;

/** LoginAgainToken takes the user to log in again: the re-login screen keeps the stored user. */
public class ReLoginTest extends AccountTest {

    /** A screen whose request is refused for the stored token (or no user): where it sends the user. */
    private static Intent refused() {
        ChangeLoginPasswordActivity change = open(ChangeLoginPasswordActivity.class);
        type(change, R.id.et_original_password, "123456");
        type(change, R.id.et_set_new_password, "abcdef");
        type(change, R.id.et_confirm_password, "abcdef");
        click(change, R.id.but_ok);
        Intent next = started(change);
        assertEquals("请重新登录", toast());
        return next;
    }

    @Test
    public void refusedTokenOpensTheReLoginScreenAndNoUserTheLogin() {
        loginAs("13800000001");
        server.store().userByMobile("13800000001").addProperty("token", "tokElsewhere");
        assertEquals(SecondaryLogonActivity.class.getName(), className(refused()));

        DataSupport.deleteAll(UserInfo.class);
        Intent login = refused();
        assertEquals(LoginActivity.class.getName(), className(login));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void reLoginRefreshesTheStoredUserAndReturns() {
        UserInfo me = loginAs("13800000001");
        me.setNickname("旧昵称");
        me.save();
        SecondaryLogonActivity again = open(SecondaryLogonActivity.class);
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.login_edt_phone)).getText().toString());

        type(again, R.id.login_edt_pwad, "000000");
        click(again, R.id.login_but);
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(again.isFinishing());

        type(again, R.id.login_edt_pwad, "123456");
        click(again, R.id.login_but);
        waitFor(again::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("爱心跑者", DataSupport.findFirst(UserInfo.class).getNickname());
    }
}
