/*
 * Tests the forgotten-password screen in type 0, for the login password, and type 1, for the
 * passphrase, plus the login-password change screen. forgot opens a screen with the type, types
 * the phone and requests an SMS code; reset fills the code and the new value twice and submits;
 * the sent code is read back from the server store. Results are checked in the server's user
 * fields and the locally stored user.
 */
package com.mall.gooddynamicmall.userinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;
import com.mall.gooddynamicmall.userinformation.ui.ChangeLoginPasswordActivity;
import com.mall.gooddynamicmall.userinformation.ui.FindPasswordActivity;
import com.mall.gooddynamicmall.userinformation.ui.LoginActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;

/** Forgotten login password or 口令 (FindPasswordActivity) and the change of the login password. */
public class PasswordTest extends AccountTest {

    /** The forgot screen of this type with the phone filled and its SMS code asked for. */
    private static FindPasswordActivity forgot(int type, String phone) {
        FindPasswordActivity find = open(FindPasswordActivity.class, new Intent().putExtra("type", type));
        type(find, R.id.login_edt_phone, phone);
        click(find, R.id.remove_tv_get_code);
        // Tests read the code from the store only after this dialog, once it has been sent.
        waitFor(() -> "发送成功!".equals(dialogText()));
        return find;
    }

    /**
     * Refills all three fields on each call, so a reused screen never keeps earlier input.
     */
    private static void reset(FindPasswordActivity find, String code, String pwd, String again) {
        type(find, R.id.login_edt_cole, code);
        type(find, R.id.login_edt_new_pwad, pwd);
        type(find, R.id.login_edt_affirm_pwad, again);
        click(find, R.id.login_but);
    }

    @Test
    public void forgottenLoginPasswordIsResetAndTheNewOneLogsIn() {
        FindPasswordActivity find = forgot(0, "13800000002");
        assertEquals("忘记密码", text(find, R.id.app_title));
        reset(find, server.store().smsCode("13800000002"), "654321", "654321");
        waitFor(find::isFinishing);
        assertEquals("重置密码成功！", toast());

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_edt_phone, "13800000002");
        type(login, R.id.login_edt_pwad, "654321");
        click(login, R.id.login_but);
        assertEquals(HomepageLackCarrierActivity.class.getName(), className(started(login)));
    }

    @Test
    public void forgottenPassphraseIsResetForTheStoredUser() {
        // pwd_status is saved as "0" first, so the final assertion shows the reset set it to "1"
        // locally while the server's paypwd took the new value.
        UserInfo me = loginAs("13800000001");
        me.setPwd_status("0");
        me.save();
        FindPasswordActivity find = forgot(1, "13800000001");
        assertEquals("忘记口令", text(find, R.id.app_title));
        reset(find, server.store().smsCode("13800000001"), "112233", "112233");
        waitFor(find::isFinishing);
        assertEquals("112233", user("13800000001", "paypwd"));
        assertEquals("1", DataSupport.findFirst(UserInfo.class).getPwd_status());
    }

    @Test
    public void forgotRefusals() {
        // Local refusals come in order: no phone (a dialog, unlike the toasts that follow), no
        // code, no password, then mismatching passwords; the typed code never reaches the server
        // because a local check fails first.
        FindPasswordActivity find = open(FindPasswordActivity.class, new Intent().putExtra("type", 0));
        click(find, R.id.login_but);
        assertEquals("请输入注册手机号码", dialogText());
        type(find, R.id.login_edt_phone, "13800000002");
        reset(find, "", "", "");
        assertEquals("请输入验证码", toast());
        reset(find, "123456", "", "");
        assertEquals("请输入密码", toast());
        reset(find, "123456", "654321", "654320");
        assertEquals("两次输入密码不一致", toast());

        FindPasswordActivity passphrase = forgot(1, "13800000002");
        reset(passphrase, "123456", "112233", "112230");
        assertEquals("两次输入口令不一致", toast());
        // With no user logged in, the passphrase reset is refused locally with a request to log in
        // again; after loginAs the same request reaches the server, the wrong code is refused, and
        // paypwd keeps its seeded value.
        reset(passphrase, "000000", "112233", "112233");
        assertEquals("需从新登录", toast());
        loginAs("13800000002");
        reset(passphrase, "000000", "112233", "112233");
        waitFor(() -> "验证码错误".equals(dialogText()));
        assertEquals("666666", user("13800000002", "paypwd"));
        assertFalse(passphrase.isFinishing());
    }

    @Test
    public void changeLoginPassword() {
        loginAs("13800000001");
        ChangeLoginPasswordActivity change = changeTo("123456", "abcdef", "abcdef");
        waitFor(change::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("abcdef", user("13800000001", "pwd"));
    }

    @Test
    public void changeLoginPasswordRefusals() {
        loginAs("13800000001");
        changeTo("", "", "");
        assertEquals("请输入原密码", toast());
        changeTo("123456", "", "");
        assertEquals("请输入新密码", toast());
        changeTo("123456", "abcdef", "abcdeg");
        assertEquals("两次密码输入不一致", toast());
        ChangeLoginPasswordActivity change = changeTo("000000", "abcdef", "abcdef");
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());
        assertEquals("123456", user("13800000001", "pwd"));
    }

    /**
     * Opens a fresh screen on each call, so every case starts from empty fields.
     */
    private static ChangeLoginPasswordActivity changeTo(String old, String pwd, String again) {
        ChangeLoginPasswordActivity change = open(ChangeLoginPasswordActivity.class);
        type(change, R.id.et_original_password, old);
        type(change, R.id.et_set_new_password, pwd);
        type(change, R.id.et_confirm_password, again);
        click(change, R.id.but_ok);
        return change;
    }
}
