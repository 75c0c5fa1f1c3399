/*
 * Receives the payment result that the WeChat SDK returns to the app and tells the user how it
 * ended. onCreate builds an IWXAPI and hands it the launching intent, and handleIntent then calls
 * onReq or onResp on this activity. A payment response shows a short toast for success, error or
 * cancel, then closes the screen.
 */
package com.mall.gooddynamicmall.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.security.biometrics.util.LogUtil;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.i("onReq" + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtil.i("baseResp.errCode====" + baseResp.errCode);
            switch (baseResp.errCode) {
                case 0:
                    ShowToast.toastShortTime(WXPayEntryActivity.this, "支付成功");
                    break;
                case -1:
                    ShowToast.toastShortTime(WXPayEntryActivity.this, "支付异常");
                    break;
                case -2:
                    ShowToast.toastShortTime(WXPayEntryActivity.this, "支付取消");
                    break;
                // Any other error code shows no toast, but the activity still finishes below.
                default:
                    break;
            }
            finish();
        }
    }
}
