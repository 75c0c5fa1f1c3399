/*
 * Lets the user donate "love" to the item whose id arrives as "strId". init draws a local image
 * verification code, loads the first stored UserInfo and requests the user's level, fee rate and
 * donatable amount. setDonationDonationPayInfo stores the reply as ddPay and fills the labels, and
 * from then on a text watcher turns the typed quantity into a total using the fee percent.
 * Submitting checks the inputs and the code locally before sending token, num, payPassword and id.
 * successfulSubmission shows the server message and closes the screen, while showToast handles
 * errors.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;
import com.mall.gooddynamicmall.movement.model.DonatedLoveModel;
import com.mall.gooddynamicmall.movement.model.DonatedLoveModelImpl;
import com.mall.gooddynamicmall.movement.presenter.DonatedLovePresenter;
import com.mall.gooddynamicmall.movement.view.DonatedLoveView;
import com.mall.gooddynamicmall.utils.DoubleDealWith;
import com.mall.gooddynamicmall.utils.IdentifyingCode;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 捐赠爱心
 */
public class DonatedLoveActivity extends BaseActivity<DonatedLoveModel, DonatedLoveView, DonatedLovePresenter>
        implements DonatedLoveView, View.OnClickListener {

    private Context mContext;
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;//用户等级
    @BindView(R.id.tv_cost_ratio)
    TextView tvCostRatio;//费用比例
    @BindView(R.id.tv_sell_love)
    TextView tvSellLove;//可捐赠爱心
    @BindView(R.id.edt_giving_love)
    EditText edtGivingLove;//捐赠爱心数量
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;//总额
    @BindView(R.id.login_edt_phone)
    EditText edtPaword; //口令
    @BindView(R.id.et_trade_code)
    EditText etTradeCode;//交易验证码
    @BindView(R.id.img_income_code)
    ImageView imgIncomeCode;

    /**
     * Lowercased text of the image currently shown; it is replaced each time a new image is drawn,
     * so only the latest image's code passes.
     */
    private String realCode; //验证码
    private UserInfo userInfo;
    /**
     * Null until setDonationDonationPayInfo runs; the watcher computes no total while it is null.
     */
    DonationDonationPayBean ddPay;

    //页面传值
    private String strId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donated_love);
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        mContext = this;

        tvAppTitle.setText("爱心捐赠");

        if (getIntent() != null) {
            strId = getIntent().getExtras().getString("strId");
        }

        //生成验证码
        Bitmap bitmap = IdentifyingCode.getInstance().createBitmap();
        // getCode is read right after createBitmap, which pairs realCode with the image just
        // displayed.
        imgIncomeCode.setImageBitmap(bitmap);
        realCode = IdentifyingCode.getInstance().getCode().toLowerCase();

        userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
            // Without a stored user there is no token, so the user is sent to log in again and
            // init stops here.
            LoginAgainToken.againLoginOne(mContext);
            return;
        }
        try {
            JSONObject jsobON = new JSONObject();
            jsobON.put("token", userInfo.getToken());
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            // The reply comes back through setDonationDonationPayInfo or showToast, both of which
            // close mDialog.
            presenter.getDonationDonationPayInfo(jsobON.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        edtGivingLove.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole trimmed text is read on every change; empty input leaves the last
                // total in place.
                String strNew = edtGivingLove.getText().toString().trim();
                if (!"".equals(strNew)) {
                    if (ddPay != null && ddPay.getFee() != null) {
                        try {
                            // The fee is a percent: a quantity of "200" with fee "5" gives 200 ×
                            // (5 × 0.01) = 10.0, which is then formatted with 6 decimals by
                            // DoubleDealWith.
                            double aDouble = Double.valueOf(strNew) * (Double.valueOf(ddPay.getFee()) * 0.01);
                            tvTotalAmount.setText(DoubleDealWith.getDoubleDecimal(aDouble, 6));
                        } catch (NumberFormatException e) {
                            // Partial input such as "." keeps the last total.
                        }
                    }
                }
            }
        });

    }

    @OnClick({R.id.app_img_return, R.id.but_ok, R.id.img_income_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.but_ok:
                releaseRequirements();
                break;
            // Tapping the image draws a new code and replaces realCode, so the previously shown
            // code no longer passes.
            case R.id.img_income_code:
                Bitmap bitmap = IdentifyingCode.getInstance().createBitmap();
                imgIncomeCode.setImageBitmap(bitmap);
                realCode = IdentifyingCode.getInstance().getCode().toLowerCase();
                break;
        }
    }

    /**
     * 校验输入并提交捐赠
     */
    private void releaseRequirements() {
        // The checks run in order and the first failure shows its toast and returns, so nothing is
        // sent until every field is filled and the code matches.
        if ("".equals(edtGivingLove.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请输入捐赠的爱心数量");
            return;
        }
        if ("".equals(edtPaword.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请输入口令");
            return;
        }
        if ("".equals(etTradeCode.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请输入验证码");
            return;
        }
        // realCode is already lowercase and the comparison ignores case, so typing "AbC" matches a
        // code of "abc".
        if (!realCode.equalsIgnoreCase(etTradeCode.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "验证码错误");
            return;
        }
        try {
            JSONObject jsobON = new JSONObject();
            jsobON.put("token", userInfo.getToken());
            // The quantity is sent as the trimmed text, not as a parsed number.
            jsobON.put("num", edtGivingLove.getText().toString().trim());
            jsobON.put("payPassword", edtPaword.getText().toString().trim());
            jsobON.put("id", strId);

            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.submitDonationDonationPayInfo(jsobON.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DonatedLovePresenter createPresenter() {
        return new DonatedLovePresenter();
    }

    @Override
    public DonatedLoveView createView() {
        return this;
    }

    @Override
    public DonatedLoveModel createModel() {
        return new DonatedLoveModelImpl();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-1" sends the user straight back to log in with no toast; "-2" shows a generic
                // data error and anything else is shown as it is.
                if ("-1".equals(info)) {
                    LoginAgainToken.againLoginOne(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    @Override
    public void setDonationDonationPayInfo(final DonationDonationPayBean donationDonationPayInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);

                // Storing ddPay enables the watcher's total; text already typed is only
                // recalculated on its next change.
                ddPay = donationDonationPayInfo; //接收后台数据
                tvUserLevel.setText("用户等级\n" + donationDonationPayInfo.getLevelname());
                // The fee is shown with a "%" suffix; it is the same value the watcher multiplies
                // by 0.01.
                tvCostRatio.setText("手续费比例\n" + donationDonationPayInfo.getFee() + "%");
                tvSellLove.setText("可捐赠爱心\n" + donationDonationPayInfo.getLove());
            }
        });
    }

    /**
     * 捐赠提交成功后的回调
     *
     * @param strInfo 提示信息
     */
    @Override
    public void successfulSubmission(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After a successful donation the dialog is closed, the message is shown and the
                // screen finishes.
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);
                finish();
            }
        });
    }

}
