package com.mall.gooddynamicmall.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The WeChat payment result screen, handed a result as the WeChat app hands it. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void showsThePaidResult() {
        WXPayEntryActivity a = resultScreen(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** -1 is an error, -2 a cancel; another code shows nothing; the screen closes on each. */
    @Test
    public void showsErrorsAndCancel() {
        assertTrue(resultScreen(-1).isFinishing());
        assertEquals("支付异常", ShadowToast.getTextOfLatestToast());
        assertTrue(resultScreen(-2).isFinishing());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        assertTrue(resultScreen(-5).isFinishing());
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    /**
     * The screen started by the SDK's channel with a payment result of errCode, sent from the
     * WeChat app's package with the token the WeChat app adds.
     */
    private static WXPayEntryActivity resultScreen(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        Intent sent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
    }
}
