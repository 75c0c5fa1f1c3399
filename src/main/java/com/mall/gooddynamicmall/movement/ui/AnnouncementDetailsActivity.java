/*
 * Shows one of three detail screens, picked by the integer "con" extra: an announcement (1) or one
 * of two invitation kinds (2, 3). init builds a JSON request from the stored user's token and the
 * "strId" extra, plus "homeid" for invitations. It opens a loading dialog and asks the presenter
 * to fetch. The presenter answers through setSystemAnnouncement, setNewCharityLoveInfoBean,
 * invitedjoin or showToast, and each of these closes that dialog on the UI thread. For
 * invitations, the confirm button sends a second request through presenter.invitedjoin, whose
 * callback shows its message and closes the screen.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.NewCharityLoveInfoBean;
import com.mall.gooddynamicmall.movement.date.SystemAnnouncementBean;
import com.mall.gooddynamicmall.movement.model.AnnouncementDetailsModel;
import com.mall.gooddynamicmall.movement.model.AnnouncementDetailsModelImpl;
import com.mall.gooddynamicmall.movement.presenter.AnnouncementDetailsPresenter;
import com.mall.gooddynamicmall.movement.view.AnnouncementDetailsView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.sufficientlysecure.htmltextview.DrawTableLinkSpan;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AnnouncementDetailsActivity extends BaseActivity<AnnouncementDetailsModel,
        AnnouncementDetailsView,
        AnnouncementDetailsPresenter>
        implements AnnouncementDetailsView,View.OnClickListener {
    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.wv_goodsDetail)
    WebView webView;
    @BindView(R.id.html_text)
    HtmlTextView textView;
    @BindView(R.id.but_ok)
    Button butOk;
    private Context mContext;
    private UserInfo userInfo;
    /**
     * Screen mode taken from the "con" extra: 1, 2 and 3 each choose a branch in init and in
     * onClick. Any other value, including the 0 that getInt returns when the key is absent, sends
     * no request and leaves the button as the layout set it.
     */
    private int cont = 1;
    private String strId,homeid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_details);
        // bind must follow setContentView so the IDs resolve in the inflated layout, and must
        // precede init, which uses the bound views.
        ButterKnife.bind(this);
        init();
    }
    private void init(){
        mContext = this;
        // The first locally stored UserInfo row supplies the token sent with every request from
        // this screen.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (getIntent() != null){
            cont = getIntent().getExtras().getInt("con");
            strId =  getIntent().getExtras().getString("strId");
            homeid =  getIntent().getExtras().getString("homeid");
        }
        // Each branch sets the confirm button's visibility and the title, then sends a request.
        // Mode 1 sends func "1" without homeid to getSystemAnnouncement. Modes 2 and 3 send func
        // "2" or "4" with homeid to getNewCharityLoveInfoBean.
        if (cont == 1){
            butOk.setVisibility(View.GONE);
            tvAppTitle.setText("公告");
            try {
                JSONObject object = new JSONObject();
                object.put("token",userInfo.getToken());
                object.put("func","1");
                object.put("aid",strId);
                // The dialog is created just before the request so the callback's
                // closeDialog(mDialog) has something to dismiss. If a put throws first, neither
                // the dialog nor the request happens.
                mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
                presenter.getSystemAnnouncement(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (cont == 2){
            butOk.setVisibility(View.VISIBLE);
            tvAppTitle.setText("爱心之家邀请");
            try {
                JSONObject object = new JSONObject();
                object.put("token",userInfo.getToken());
                object.put("aid",strId);
                object.put("func","2");
                object.put("homeid",homeid);
                mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
                presenter.getNewCharityLoveInfoBean(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (cont == 3){
            butOk.setVisibility(View.VISIBLE);
            tvAppTitle.setText("慈善协会邀请");
            try {
                JSONObject object = new JSONObject();
                object.put("token",userInfo.getToken());
                object.put("aid",strId);
                object.put("func","4");
                object.put("homeid",homeid);
                mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
                presenter.getNewCharityLoveInfoBean(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    @OnClick({R.id.app_img_return,R.id.but_ok})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.app_img_return:
                finish();
                break;
            case R.id.but_ok:
                // Mode 2 sends func "3", and mode 3 sends func "4". Both send aid and homeid to
                // presenter.invitedjoin, whose callback toasts the reply and finishes.
                if (cont == 2){
                    try {
                        JSONObject object = new JSONObject();
                        object.put("token",userInfo.getToken());
                        object.put("aid",strId);
                        object.put("func","3");
                        object.put("homeid",homeid);
                        mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
                        presenter.invitedjoin(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (cont == 3){
                    butOk.setVisibility(View.VISIBLE);
                    tvAppTitle.setText("慈善协会邀请");
                    try {
                        JSONObject object = new JSONObject();
                        object.put("token",userInfo.getToken());
                        object.put("aid",strId);
                        object.put("func","4");
                        object.put("homeid",homeid);
                        mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
                        presenter.invitedjoin(object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public AnnouncementDetailsModel createModel() {
        return new AnnouncementDetailsModelImpl();
    }

    @Override
    public AnnouncementDetailsPresenter createPresenter() {
        return new AnnouncementDetailsPresenter();
    }

    /**
     * No-op: the loading dialog opened before each request is the only progress indicator on this
     * screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void invitedjoin(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext,strInfo);
                finish();
            }
        });
    }

    @Override
    public void setSystemAnnouncement(final SystemAnnouncementBean systemAnnouncement) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);

                DrawTableLinkSpan tableLinkSpan = new DrawTableLinkSpan();
                tableLinkSpan.setTableLinkText("[tap for table]");
                textView.setDrawTableLinkSpan(tableLinkSpan);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                //单位转换: dp -> px
                float px = metrics.density * 10;
                textView.setListIndentPx(px);
                textView.setHtml(systemAnnouncement.getHome1().getDetail(),
                        new HtmlHttpImageGetter(textView));

            }
        });
    }

    @Override
    public void setNewCharityLoveInfoBean(final NewCharityLoveInfoBean newCharityLoveInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);

                DrawTableLinkSpan tableLinkSpan = new DrawTableLinkSpan();
                tableLinkSpan.setTableLinkText("[tap for table]");
                textView.setDrawTableLinkSpan(tableLinkSpan);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                //单位转换: dp -> px
                float px = metrics.density * 10;
                textView.setListIndentPx(px);

                textView.setHtml(newCharityLoveInfoBean.getText(),
                        new HtmlHttpImageGetter(textView));
            }
        });
    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)){
                    LoginAgainToken.againLoginOne(mContext);
                }else if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext, "数据异常");
                }else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    @Override
    public AnnouncementDetailsView createView() {
        return this;
    }
}
