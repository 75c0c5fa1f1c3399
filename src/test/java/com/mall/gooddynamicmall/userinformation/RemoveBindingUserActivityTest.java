/*
 * Tests unbinding a phone from its device: devices reads the server's account.devices map, the
 * same one LoginActivityTest fills to refuse a login, and unbind submits the first user's phone, a
 * code and the login password on a fresh screen. A correct code removes the entry and opens the
 * success screen; refusals leave it in place.
 */
package com.mall.gooddynamicmall.userinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.userinformation.ui.RemoveBindingSucceedActivity;
import com.mall.gooddynamicmall.userinformation.ui.RemoveBindingUserActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RemoveBindingUserActivityTest extends AccountTest {

    /** The stand-in's bound device of each phone. */
    private static Map<String, String> devices() {
        return server.store().state("account.devices", HashMap::new);
    }

    private static RemoveBindingUserActivity unbind(String code, String pwd) {
        RemoveBindingUserActivity remove = open(RemoveBindingUserActivity.class);
        type(remove, R.id.login_edt_phone, "13800000001");
        type(remove, R.id.login_edt_cole, code);
        type(remove, R.id.login_edt_pwad, pwd);
        click(remove, R.id.login_but);
        return remove;
    }

    @Test
    public void unbindingFreesThePhoneAndOpensTheSuccessScreen() {
        // The code is asked for on one screen and unbind submits it on another; remove is
        // reassigned so the next assertions look at the screen that submitted.
        devices().put("13800000001", "another-phone");
        RemoveBindingUserActivity remove = open(RemoveBindingUserActivity.class);
        type(remove, R.id.login_edt_phone, "13800000001");
        click(remove, R.id.remove_tv_get_code);
        waitFor(() -> "验证码已发送".equals(dialogText()));
        remove = unbind(server.store().smsCode("13800000001"), "123456");

        RemoveBindingSucceedActivity done = open(RemoveBindingSucceedActivity.class, started(remove));
        assertTrue(remove.isFinishing());
        assertEquals("解除绑定成功", toast());
        assertFalse(devices().containsKey("13800000001"));
        assertEquals("解除绑定", text(done, R.id.app_title));
        click(done, R.id.app_img_return);
        assertTrue(done.isFinishing());
    }

    @Test
    public void unbindRefusals() {
        // An empty phone is refused both for the code request and for the submit, then a missing
        // code and a missing password, each by dialog; the wrong code leaves the other device
        // bound.
        RemoveBindingUserActivity remove = open(RemoveBindingUserActivity.class);
        click(remove, R.id.remove_tv_get_code);
        assertEquals("请输入手机号码", dialogText());
        click(remove, R.id.login_but);
        assertEquals("请输入手机号码", dialogText());
        unbind("", "");
        assertEquals("请输入验证码", dialogText());
        unbind("123456", "");
        assertEquals("请输入登录密码", dialogText());

        devices().put("13800000001", "another-phone");
        remove = unbind("000000", "123456");
        waitFor(() -> "验证码错误".equals(dialogText()));
        assertFalse(remove.isFinishing());
        assertEquals("another-phone", devices().get("13800000001"));
    }
}
