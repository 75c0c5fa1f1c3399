/*
 * Tests registration: filled fills every field for a phone and code and ticks the agreement
 * without submitting, and smsCode requests a code on a separate screen and reads back the one the
 * server store kept. A correct code adds a user with the typed values, a wrong code or an already
 * registered phone is refused, the form's refusals come in a fixed order, and the agreement link
 * shows text loaded from the server.
 */
package com.mall.gooddynamicmall.userinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.userinformation.ui.RegisterNewUserActivity;
import com.mall.gooddynamicmall.userinformation.ui.UserAgreementActivity;

import mallserver.Store;

import org.junit.Test;

public class RegisterNewUserActivityTest extends AccountTest {

    /**
     * A phone with no user, as serverRefusesAWrongCodeAndAKnownPhone still expects after its
     * failed tries.
     */
    private static final String PHONE = "13900000009";

    /** A register form filled in full for phone with this code, the agreement ticked. */
    private static RegisterNewUserActivity filled(String phone, String code) {
        RegisterNewUserActivity reg = open(RegisterNewUserActivity.class);
        type(reg, R.id.registered_edt_referrer_number, "1");
        type(reg, R.id.registered_edt_nickname, "新用户");
        type(reg, R.id.login_edt_phone, phone);
        type(reg, R.id.login_edt_cole, code);
        type(reg, R.id.login_edt_new_pwad, "abc123");
        type(reg, R.id.login_edt_affirm_pwad, "abc123");
        type(reg, R.id.edt_secondary_password, "112233");
        type(reg, R.id.edt_confirm_secondary_password, "112233");
        ((CheckBox) reg.findViewById(R.id.cb_register)).setChecked(true);
        return reg;
    }

    /** Asks the stand-in for a registration code for phone and returns the one it sent. */
    private static String smsCode(String phone) {
        RegisterNewUserActivity reg = open(RegisterNewUserActivity.class);
        type(reg, R.id.login_edt_phone, phone);
        click(reg, R.id.remove_tv_get_code);
        waitFor(() -> "发送成功!".equals(dialogText()));
        return server.store().smsCode(phone);
    }

    @Test
    public void registerWithTheSmsCodeAddsTheUser() {
        // smsCode runs first, as the argument, on its own screen; filled then types that code into
        // a second screen, which submits. Referrer "1" comes back as agentid "1".
        RegisterNewUserActivity reg = filled(PHONE, smsCode(PHONE));
        click(reg, R.id.login_but);
        waitFor(reg::isFinishing);
        assertEquals("注册成功，请登录", dialogText());
        JsonObject user = server.store().userByMobile(PHONE);
        assertEquals("新用户", Store.str(user, "nickname"));
        assertEquals("abc123", Store.str(user, "pwd"));
        assertEquals("112233", Store.str(user, "paypwd"));
        assertEquals("1", Store.str(user, "agentid"));
    }

    @Test
    public void serverRefusesAWrongCodeAndAKnownPhone() {
        // The code is requested after filling, so the server holds a sent code to compare the
        // typed one with.
        RegisterNewUserActivity reg = filled(PHONE, "000000");
        smsCode(PHONE);
        click(reg, R.id.login_but);
        waitFor(() -> "验证码错误".equals(dialogText()));

        RegisterNewUserActivity known = open(RegisterNewUserActivity.class);
        type(known, R.id.login_edt_phone, "13800000001");
        click(known, R.id.remove_tv_get_code);
        waitFor(() -> "该手机号码已注册".equals(dialogText()));
        assertNull(server.store().smsCode("13800000001"));
        assertNull(server.store().userByMobile(PHONE));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void formRefusalsInTheirOrder() {
        RegisterNewUserActivity reg = open(RegisterNewUserActivity.class);
        click(reg, R.id.remove_tv_get_code);
        assertEquals("请输入注册手机号码", dialogText());
        // Each tap refuses the first gap and the loop then fills one field. Taps 1 to 5 ask for
        // referrer, nickname, phone, code and password; tap 6 finds the confirm field empty and
        // reports a mismatch; tap 7 asks for the passphrase and tap 8 reports its mismatch; tap 9
        // has every field filled and refuses only the unticked agreement, so refusals has one more
        // entry than fields.
        int[] fields = {R.id.registered_edt_referrer_number, R.id.registered_edt_nickname, R.id.login_edt_phone,
                R.id.login_edt_cole, R.id.login_edt_new_pwad, R.id.login_edt_affirm_pwad,
                R.id.edt_secondary_password, R.id.edt_confirm_secondary_password};
        String[] values = {"1", "新用户", PHONE, "123456", "abc123", "abc123", "112233", "112233"};
        String[] refusals = {"请输入推荐人id", "请输入昵称", "请输入注册手机号码", "请输入验证码", "请输入密码",
                "两次密码输入不一致", "请输入口令", "两次输入的口令不一致", "请勾选用户协议"};
        for (int i = 0; i < refusals.length; i++) {
            click(reg, R.id.login_but);
            assertEquals(refusals[i], dialogText());
            if (i < fields.length) {
                type(reg, fields[i], values[i]);
            }
        }
        assertFalse(reg.isFinishing());
    }

    @Test
    public void agreementLinkShowsTheServersText() {
        RegisterNewUserActivity reg = open(RegisterNewUserActivity.class);
        // The link's intent opens the agreement screen, whose text arrives from the server, hence
        // the wait before the content check.
        click(reg, R.id.tv_user_agreement);
        UserAgreementActivity agreement = open(UserAgreementActivity.class, started(reg));
        TextView text = agreement.findViewById(R.id.html_agreement);
        waitFor(() -> text.getText().toString().contains("用户注册协议"));
        assertTrue(text.getText().toString().contains("每个账号只能绑定一台设备登录"));
    }
}
