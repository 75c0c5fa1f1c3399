/*
 * Tests where a refused request sends the user: refused submits a valid password change and
 * returns the intent started after a toast asking to log in again. With a stored user it opens the
 * re-login screen, which keeps that user and saves the token the server returns; with none it
 * opens the login screen on a cleared task.
 */
package com.mall.gooddynamicmall.userinformation;

import static org.junit.Assert.assertEquals;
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
    public void refusedTokenReLoginThenTheStoredTokenIsAccepted() {
        UserInfo me = loginAs("13800000001");
        // The test expects an old token_time on the server's user record to get the next request
        // refused.
        server.store().userByMobile("13800000001").addProperty("token_time", "2000-01-01 00:00:00");
        Intent again = refused();
        assertEquals(SecondaryLogonActivity.class.getName(), className(again));

        // The phone field arrives filled with the stored user's number, so only the password is
        // typed.
        SecondaryLogonActivity screen = open(SecondaryLogonActivity.class, again);
        assertEquals("13800000001", ((EditText) screen.findViewById(R.id.login_edt_phone)).getText().toString());
        type(screen, R.id.login_edt_pwad, "123456");
        click(screen, R.id.login_but);
        waitFor(screen::isFinishing);
        assertEquals("登录成功", toast());
        // The token stays the one from the first login, and the password change that follows now
        // succeeds with it.
        assertEquals(me.getToken(), DataSupport.findFirst(UserInfo.class).getToken());

        ChangeLoginPasswordActivity change = open(ChangeLoginPasswordActivity.class);
        type(change, R.id.et_original_password, "123456");
        type(change, R.id.et_set_new_password, "abcdef");
        type(change, R.id.et_confirm_password, "abcdef");
        click(change, R.id.but_ok);
        waitFor(change::isFinishing);
        assertEquals("abcdef", user("13800000001", "pwd"));
    }

    @Test
    public void reLoginStoresATokenTheServerRenewed() {
        loginAs("13800000001");
        // A new token on the server record must replace the stored one after re-login, even with
        // the screen opened without an intent.
        server.store().userByMobile("13800000001").addProperty("token", "tokRenewed");
        SecondaryLogonActivity screen = open(SecondaryLogonActivity.class);
        type(screen, R.id.login_edt_pwad, "123456");
        click(screen, R.id.login_but);
        waitFor(screen::isFinishing);
        assertEquals("tokRenewed", DataSupport.findFirst(UserInfo.class).getToken());
    }

    @Test
    public void refusedWithNoStoredUserOpensTheLogin() {
        Intent login = refused();
        assertEquals(LoginActivity.class.getName(), className(login));
        // The bit check shows the login screen clears the task rather than stacking on it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
