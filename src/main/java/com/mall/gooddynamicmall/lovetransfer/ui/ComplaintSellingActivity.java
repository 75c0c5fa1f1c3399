/*
 * Screen for filing a complaint against the seller of an order. On creation it reads the order id
 * from the launching intent, loads the first stored UserInfo row and asks the presenter for the
 * order details, which arrive through setOrderDetailsInfo. The confirm button sends the user's
 * token, the order id and the trimmed note text to the presenter, and submitOrderDetailsInfo shows
 * the reply and closes the screen. Each request opens the loading dialog held in mDialog before
 * the call, and the callbacks close it on the UI thread, so a request and its answer are paired
 * through that shared field.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.ComplaintSellingModel;
import com.mall.gooddynamicmall.lovetransfer.model.ComplaintSellingModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.ComplaintSellingPresenter;
import com.mall.gooddynamicmall.lovetransfer.view.ComplaintSellingView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/*
* 投诉卖家
* */
public class ComplaintSellingActivity extends BaseActivity<ComplaintSellingModel, ComplaintSellingView, ComplaintSellingPresenter> implements ComplaintSellingView, View.OnClickListener {
    /**
     * Views below are filled in by ButterKnife.bind in onCreate; they stay null until then and are
     * read by init, the click handler and the callbacks.
     */
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_number_of)
    TextView tvNumberOf;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_sell_user_name)
    TextView tvSellUserName;
    @BindView(R.id.tv_sell_user_phone)
    TextView tvSellUserPhone;
    @BindView(R.id.edt_note)
    EditText edtNote;

    /**
     * Logged-in user loaded in init; stays null when no row is stored, which the confirm handler
     * checks before building its request.
     */
    private UserInfo userInfo;
    private Context mContext;
    /**
     * Order id from the intent's "orderId" extra, sent as "id" both when loading details and when
     * submitting the complaint.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_selling);
        // Binding must come after setContentView and before init, because init writes to
        // tvAppTitle and the views exist only once the layout is inflated.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("投诉卖家");
        if (getIntent() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // First UserInfo row from the LitePal database; its token authenticates both requests.
            userInfo = DataSupport.findFirst(UserInfo.class);
            if (userInfo == null) {
                ShowToast.toastShortTime(mContext, "请重新登录");
                LoginAgainToken.againLogin(mContext);
                return;
            }
            jsonObject.put("token", userInfo.getToken());
            // Detail request carries onetradetype "1", whereas the order-completion screen sends
            // "2".
            jsonObject.put("onetradetype", "1");
            jsonObject.put("id", orderId);
            // The dialog opened here is closed by whichever callback answers, showToast or
            // setOrderDetailsInfo.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.orderDetailsInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bound to the return icon and the confirm button; the return icon only finishes the activity.
     */
    @OnClick({R.id.app_img_return, R.id.but_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.but_ok:
                try {
                    // Checked again because init may have returned early without a user.
                    if (userInfo == null) {
                        ShowToast.toastShortTime(mContext, "请重新登录");
                        LoginAgainToken.againLogin(mContext);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    // Submission sends a fixed paytype "3" with the token and order id; the note
                    // is added only after it passes the empty check below.
                    jsonObject.put("paytype", "3");
                    jsonObject.put("id", orderId);

                    // Whitespace-only notes count as empty, since the trimmed text is compared
                    // with an empty string, and the method returns before any dialog opens or
                    // request is sent.
                    if ("".equals(edtNote.getText().toString().trim())) {
                        ShowToast.toastShortTime(mContext, "请填写备注");
                        return;
                    }
                    jsonObject.put("content", edtNote.getText().toString().trim());
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.submitOrderDetailsInfo(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public ComplaintSellingModel createModel() {
        return new ComplaintSellingModelImpl();
    }

    @Override
    public ComplaintSellingPresenter createPresenter() {
        return new ComplaintSellingPresenter();
    }

    @Override
    public void showProgress() {
    }

    /**
     * The presenter reports errors through this and may call it off the main thread, so the work
     * is posted with runOnUiThread. Code "-1" becomes a log-in-again prompt, "-2" a data error
     * message, and any other string is shown as it is.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext, "请重新登录");
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });

    }

    /**
     * Fills the bound text views from the bean's order info; this screen sets only text, no
     * images.
     */
    @Override
    public void setOrderDetailsInfo(final OrderDetailsInfoBean orderDetailsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                tvNumberOf.setText(orderDetailsInfo.getOrderInfo().getNum());
                tvUnitPrice.setText(orderDetailsInfo.getOrderInfo().getPrice());
                tvTotalAmount.setText(orderDetailsInfo.getOrderInfo().getTotalprice());

                tvUserName.setText(orderDetailsInfo.getOrderInfo().getBuyrealname());
                tvUserPhone.setText(orderDetailsInfo.getOrderInfo().getBuymobile());
                tvSellUserName.setText(orderDetailsInfo.getOrderInfo().getSellrealname());
                tvSellUserPhone.setText(orderDetailsInfo.getOrderInfo().getSellmobile());

                tvOrderNo.setText(orderDetailsInfo.getOrderInfo().getOrdersn());
            }
        });
    }

    /**
     * Shows the server's message and then finishes the activity, so after a submission reply the
     * user returns to the previous screen.
     */
    @Override
    public void submitOrderDetailsInfo(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);
                finish();
            }
        });
    }

    @Override
    public ComplaintSellingView createView() {
        return this;
    }
}
