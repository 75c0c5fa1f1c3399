/*
 * Shows one article's HTML detail. init reads title, strid, con and tiaoType from the launching
 * intent and puts the title in the header. It then asks the presenter for the detail, sending a
 * JSON body with the stored user's token, con and id. The presenter answers through
 * setInformationInfo, which renders the detail HTML, or through showToast, which reports an error
 * code or message; both close the loading dialog opened before the request. Leaving by the return
 * button or the back key follows tiaoType: 0 only finishes, while 1 first opens
 * HomepageCarrierActivity or HomepageLackCarrierActivity, chosen by the user's openTrade flag.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;
import com.mall.gooddynamicmall.movement.date.AdvisoryDetailsBean;
import com.mall.gooddynamicmall.movement.model.InformationInfoModel;
import com.mall.gooddynamicmall.movement.model.InformationInfoModelImpl;
import com.mall.gooddynamicmall.movement.presenter.InformationInfoPresenter;
import com.mall.gooddynamicmall.movement.view.InformationInfoView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.sufficientlysecure.htmltextview.DrawTableLinkSpan;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class InformationInfoActivity extends BaseActivity<InformationInfoModel, InformationInfoView, InformationInfoPresenter> implements InformationInfoView,View.OnClickListener {

    @BindView(R.id.html_text)
    HtmlTextView textView;
    @BindView(R.id.app_title)
    TextView tvAppTitle;

    private String strTitle;

    private String strId;

    /**
     * Passed through unchanged as the "con" field of the request body.
     */
    private String con;

    private Context mContext;

    /**
     * Decides how the screen is left. 0, which is also the value when the intent has no tiaoType
     * extra, only finishes; 1 opens a home page first; any other value leaves the screen open on
     * return or back.
     */
    private int tiaoType=0;

    /**
     * First UserInfo row from LitePal, read once in init. Its token goes into the request and its
     * openTrade flag picks the home page.
     */
    private UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_info);
        // Binding must come before init, which writes the title into tvAppTitle; presenter and
        // mDialog used there are inherited from BaseActivity.
        ButterKnife.bind(this);

        init();
    }


    /**
     * @Method 初始化
     */
    private void init(){
        mContext=this;
        // May be null when no user row is stored. onClick and onKeyDown check for that, while init
        // reads the token inside the try block.
        userInfo= DataSupport.findFirst(UserInfo.class);
        if(getIntent()!=null){
            strTitle = getIntent().getExtras().getString("title");
            strId = getIntent().getExtras().getString("strid");
            con = getIntent().getExtras().getString("con");
            // getInt returns 0 when the extra is missing, so a caller that omits it gets the plain
            // finish behaviour.
            tiaoType=getIntent().getExtras().getInt("tiaoType");

            //赋值给标头
            tvAppTitle.setText(strTitle);
        }

        // If building the JSON or starting the request throws, the trace is printed and no detail
        // arrives; when this happens before the dialog line, no loading dialog is shown.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("con",con);
            jsonObject.put("id",strId);

            //初始化 Dialog
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");

            //请求详细信息
            presenter.getInformationInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.app_img_return)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                // Same navigation as the back key in onKeyDown, so both places must change
                // together.
                if(tiaoType==0){
                    finish();
                }else if(tiaoType==1){
                    Intent intent = new Intent();
                    // Only an openTrade value of exactly "1" selects HomepageCarrierActivity; a
                    // null user, a null flag or any other value goes to
                    // HomepageLackCarrierActivity.
                    if(userInfo != null && "1".equals(userInfo.getOpenTrade())){
                        intent.setClass(mContext, HomepageCarrierActivity.class);
                    }else{
                        intent.setClass(mContext, HomepageLackCarrierActivity.class);
                    }

                    startActivity(intent);
                    // Finishing after startActivity removes this screen, so the home page takes
                    // its place.
                    finish();
                }
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled, so one press acts once. Returning true
        // stops the default back handling, even when tiaoType is neither 0 nor 1.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(tiaoType==0){
                finish();
            }else if(tiaoType==1){
                Intent intent = new Intent();
                if(userInfo != null && "1".equals(userInfo.getOpenTrade())){
                    intent.setClass(mContext, HomepageCarrierActivity.class);
                }else{
                    intent.setClass(mContext, HomepageLackCarrierActivity.class);
                }

                startActivity(intent);
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Nothing is shown here; loading is signalled by the dialog opened in init.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public InformationInfoView createView() {
        return this;
    }

    @Override
    public InformationInfoModel createModel() {
        return new InformationInfoModelImpl();
    }

    @Override
    public InformationInfoPresenter createPresenter() {
        return new InformationInfoPresenter();
    }

    @Override
    public void setInformationInfo(final AdvisoryDetailsBean bean){
        // View work is posted to the UI thread, so the presenter may call this from any thread;
        // the dialog is closed before rendering.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭等待框
                DialogUtils.closeDialog(mDialog);

                DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();
                // Tables in the HTML are replaced in the view by this link text.
                drawTableLinkSpan.setTableLinkText("[tap for table]");
                textView.setDrawTableLinkSpan(drawTableLinkSpan);

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // List indent of 10 dp converted to pixels: on a density 2.0 screen this is 20 px,
                // on 3.0 it is 30 px.
                textView.setListIndentPx(metrics.density * 10);
                // HtmlHttpImageGetter fetches images referenced in the detail HTML over HTTP and
                // draws them into the same view.
                textView.setHtml(bean.getInfor().getDetail(), new HtmlHttpImageGetter(textView));

            }
        });

    }



    @Override
    public void showToast(final String info){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //关闭等待框
                DialogUtils.closeDialog(mDialog);
                // "-1" shows a re-login toast and then calls LoginAgainToken.againLogin with this
                // context. "-2" shows a fixed data-error text. Any other string is shown as the
                // message itself.
                if("-1".equals(info)){
                    ShowToast.toastShortTime(mContext,"请重新登录");

                    LoginAgainToken.againLogin(mContext);

                }else if("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else{
                    ShowToast.toastShortTime(mContext,info);
                }

            }
        });
    }



}
