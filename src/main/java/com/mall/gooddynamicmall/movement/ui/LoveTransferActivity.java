/*
 * Lets a logged-in user send a number of loves to the address passed in the launching Intent under
 * "loveAddress". On start it reads the stored UserInfo and sends two token-only requests through
 * the presenter: one returns fee settings, kept in dop, and the other a random string, kept in
 * is_string. Both answers arrive through the view callbacks below and are stored on the UI thread.
 * While the user types an amount, the fee label is recomputed from dop. Pressing OK checks both
 * fields, builds a JSON body with is_string and an MD5 check value, shows a loading dialog and
 * submits; submitLove or showToast closes that dialog.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;
import com.mall.gooddynamicmall.movement.model.LoveTransferModel;
import com.mall.gooddynamicmall.movement.model.LoveTransferModelImpl;
import com.mall.gooddynamicmall.movement.presenter.LoveTransferPresenter;
import com.mall.gooddynamicmall.movement.view.LoveTransferView;
import com.mall.gooddynamicmall.utils.DoubleDealWith;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.MD5Encryption;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 功能：爱心转账
 */
public class LoveTransferActivity extends BaseActivity<LoveTransferModel, LoveTransferView, LoveTransferPresenter> implements LoveTransferView, View.OnClickListener {


    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.et_love_number)
    EditText etLoveNumber;
    @BindView(R.id.tv_honorarios)
    TextView tvHonorarios;
    @BindView(R.id.et_trade_password)
    EditText etTradePassword;
    /**
     * Set to this activity in init and used for toasts, dialogs and the re-login call.
     */
    private Context mContext;
    private UserInfo userInfo;
    /**
     * Random string from getRandomString; it stays null until that answer arrives and is put into
     * the submit body as it stands.
     */
    private String is_string;
    /**
     * Fee settings from getDonationDonationPayBean; null until that answer arrives, and the fee
     * calculation handles that case.
     */
    private DonationDonationPayBean dop;
    /**
     * Payment code for the transfer, read from the Intent extras and sent as "paymentCode".
     */
    private String loveAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_transfer);
        // Views must be bound before init, because init sets the title and attaches the text
        // watcher to the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        if (getIntent() != null) {
            loveAddress = getIntent().getExtras().getString("loveAddress");
        }
        // The first stored UserInfo row supplies the token; with no row the user is sent to log in
        // again and init returns before any request or text watcher is set up.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
            LoginAgainToken.againLoginTwo(mContext);
            return;
        }
        appTitle.setText("爱心转账");
        // Each request is built in its own try, so a failure while building the first one still
        // lets the random-string request go out.
        try {
            JSONObject json = new JSONObject();
            json.put("token", userInfo.getToken());
            presenter.getDonationDonationPayInfo(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject json = new JSONObject();
            json.put("token", userInfo.getToken());
            presenter.getRandomString(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        etLoveNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the label showing the last fee, and text that Double
                // cannot parse, such as ".", also returns without changing it.
                String str = s.toString().trim();
                if (!"".equals(str)) {
                    Double dou;
                    try {
                        dou = Double.valueOf(str);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    Double dou_but;
                    // fee is a percentage; fall back to 0.5 while it is unknown
                    if (dop != null && dop.getFee() != null) {
                        // Worked example: a fee of "2" gives a multiplier of 0.02, so an amount of
                        // 100 shows 2.0; with no dop the multiplier is 0.5 as written, so 100
                        // shows 50.0.
                        Double dou_pricess = Double.valueOf(dop.getFee());
                        dou_but = Double.valueOf(dou_pricess * 0.01);
                    } else {
                        dou_but = Double.valueOf(0.5);
                    }
                    Double dou_sum = dou * dou_but;
                    // The product is passed to DoubleDealWith.getDoubleDecimal with 6 as the
                    // decimal count.
                    tvHonorarios.setText(DoubleDealWith.getDoubleDecimal(dou_sum,6));
                }


            }
        });
    }

    /**
     * The binding class calls this method for both the return arrow and the OK button.
     */
    @OnClick({R.id.app_img_return, R.id.but_ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.but_ok:
                try {
                    // Only emptiness after trim is checked; the amount is sent as the typed text,
                    // not as the parsed Double that the fee label uses.
                    if ("".equals(etLoveNumber.getText().toString().trim())) {
                        ShowToast.toastShortTime(mContext, "请输入爱心数量");
                    } else if ("".equals(etTradePassword.getText().toString().trim())) {
                        ShowToast.toastShortTime(mContext, "请输入交易口令");
                    } else {
                        JSONObject json = new JSONObject();
                        json.put("token", userInfo.getToken());
                        json.put("paymentCode", loveAddress);
                        json.put("num", etLoveNumber.getText().toString().trim());
                        json.put("payPassword", etTradePassword.getText().toString().trim());
                        // The check value is the MD5 of, in this order, a fixed prefix, the
                        // trimmed password, a fixed middle part, the trimmed amount and a fixed
                        // suffix; changing the order or the trimming changes the value sent.
                        json.put("verification", MD5Encryption.md5Decode("SALT_PART_1" + etTradePassword.getText().toString().trim() + "SALT_PART_2" + etLoveNumber.getText().toString().trim() + "SALT_PART_3"));
                        json.put("is_string", is_string);
                        // Stored in the inherited mDialog so that whichever callback answers,
                        // submitLove or showToast, can close it.
                        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中！");
                        presenter.submitLove(json.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Factories for the BaseActivity type parameters; createView returns this activity, so the
     * LoveTransferView callbacks below receive the results.
     */
    @Override
    public LoveTransferModel createModel() {
        return new LoveTransferModelImpl();
    }

    @Override
    public LoveTransferPresenter createPresenter() {
        return new LoveTransferPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getDonationDonationPayBean(DonationDonationPayBean donationDonationPayBean) {
        // Written on the UI thread, where the text watcher also runs, so the watcher reads a
        // settled value.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dop = donationDonationPayBean;
            }
        });
    }

    @Override
    public void submitLove(String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A successful transfer closes the dialog, shows the returned message and leaves
                // the screen.
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, info);
                finish();
            }
        });
    }


    @Override
    public void getRandomString(String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                is_string = info;
            }
        });
    }

    @Override
    public void showToast(String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-1" sends the user to log in again, "-2" shows a generic data-error toast, and
                // any other text is shown as it is.
                if ("-1".equals(info)) {
                    LoginAgainToken.againLoginTwo(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    @Override
    public LoveTransferView createView() {
        return this;
    }
}
