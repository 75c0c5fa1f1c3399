/*
 * Tests the login screen: a successful login stores the user locally through LitePal and opens one
 * of two home screens depending on the user, local checks and then server refusals come in a fixed
 * order, and each link opens its screen. logIn also asserts the login screen finishes once the
 * next one is started.
 */
package com.mall.gooddynamicmall.userinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;
import com.mall.gooddynamicmall.userinformation.ui.FindPasswordActivity;
import com.mall.gooddynamicmall.userinformation.ui.LoginActivity;
import com.mall.gooddynamicmall.userinformation.ui.RegisterNewUserActivity;
import com.mall.gooddynamicmall.userinformation.ui.RemoveBindingUserActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.litepal.crud.DataSupport;

public class LoginActivityTest extends AccountTest {

    /** Logs in from a fresh login screen and returns the screen it opens. */
    private static Intent logIn(String mobile, String pwd) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_edt_phone, mobile);
        type(login, R.id.login_edt_pwad, pwd);
        click(login, R.id.login_but);
        Intent home = started(login);
        assertTrue(login.isFinishing());
        return home;
    }

    @Test
    public void loginStoresTheUserAndOpensTheHomeForItsTrade() {
        assertEquals(HomepageCarrierActivity.class.getName(), className(logIn("13800000001", "123456")));
        UserInfo stored = DataSupport.findFirst(UserInfo.class);
        assertEquals("tok13800000001", stored.getToken());
        assertEquals("爱心跑者", stored.getNickname());

        assertEquals(HomepageLackCarrierActivity.class.getName(), className(logIn("13800000002", "123456")));
        // the login screen cleared the first user before storing the second
        assertEquals("13800000002", DataSupport.findFirst(UserInfo.class).getMobile());
    }

    @Test
    public void loginRefusals() {
        // Local checks come in this order, each answered at once by a toast: empty phone, then a
        // number the format check rejects (one starting with 12, while one starting with 138
        // passes), then empty password.
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_but);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.login_edt_phone, "12800000001");
        click(login, R.id.login_but);
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.login_edt_phone, "13800000001");
        click(login, R.id.login_but);
        assertEquals("请输入密码", toast());

        // The wrong password is refused by the server, whose answer arrives later, hence the wait.
        type(login, R.id.login_edt_pwad, "654321");
        click(login, R.id.login_but);
        waitFor(() -> "密码错误".equals(toast()));
        // Binding the first user to another device in the server's account.devices map makes even
        // the right password be refused, and nothing is stored locally.
        server.store().<Map<String, String>>state("account.devices", HashMap::new).put("13800000001", "another-phone");
        type(login, R.id.login_edt_pwad, "123456");
        click(login, R.id.login_but);
        waitFor(() -> "该账号已绑定其他设备，请先解除绑定".equals(toast()));
        assertNull(DataSupport.findFirst(UserInfo.class));
        assertFalse(login.isFinishing());
    }

    @Test
    public void linksOpenRegisterUnbindAndForgotPassword() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_registered);
        assertEquals(RegisterNewUserActivity.class.getName(), className(started(login)));
        click(login, R.id.login_tv_remove_binding);
        assertEquals(RemoveBindingUserActivity.class.getName(), className(started(login)));
        click(login, R.id.login_tv_forget_pwad);
        Intent forgot = started(login);
        assertEquals(FindPasswordActivity.class.getName(), className(forgot));
        // Forgot password opens with type 0, the login-password variant in PasswordTest; the
        // default -1 would show the extra was absent.
        assertEquals(0, forgot.getIntExtra("type", -1));
    }
}
