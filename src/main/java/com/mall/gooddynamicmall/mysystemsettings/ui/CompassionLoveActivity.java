/*
 * Shows a paged list of entries fetched through CompassionLovePresenter, with a header button that
 * opens CompassionAddUpdateDeleteActivity to create an entry and rows that open it for an existing
 * one. init sends the page-1 request with the token of the stored UserInfo. Replies come back
 * through setCompassionLoveInfoList, which replaces or extends ltMyTeamInfo and builds the adapter
 * on the first non-empty reply. Coming to rest at the bottom of the list asks for the next page.
 * Every onResume after the first reloads from page 1. showToast closes the loading dialog and
 * turns the codes "-1" and "-2" into a re-login and a fixed message.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionLoveBean;
import com.mall.gooddynamicmall.mysystemsettings.model.CompassionLoveModel;
import com.mall.gooddynamicmall.mysystemsettings.model.CompassionLoveModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.CompassionLovePresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.CompassionLoveView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class CompassionLoveActivity extends BaseActivity<CompassionLoveModel, CompassionLoveView, CompassionLovePresenter>
        implements CompassionLoveView, View.OnClickListener {
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    private Context mContext;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;
    @BindView(R.id.ly_null_empty)
    LinearLayout lyNullEmpty;
    @BindView(R.id.tv_complete)
    TextView tvCompletet;
    /**
     * Read once in init as the first stored UserInfo row; all requests take their token from it,
     * including those sent later from the scroll listener and onResume.
     */
    private UserInfo userInfo;
    /**
     * The same list object is handed to the adapter in setAdapter, so contents change only through
     * clear and addAll followed by notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    List<CompassionLoveBean.CompassionLoveInfo> ltMyTeamInfo = new ArrayList<>();
    /**
     * Stays null until the first reply that has rows; that null check decides whether the adapter
     * is built or only refreshed.
     */
    private CommonAdapter<CompassionLoveBean.CompassionLoveInfo> myTeamInfoCommonAdapter;
    /**
     * Next page number to request. It starts at 1, rises on every idle scroll at the bottom, falls
     * back by one when that page comes back empty, and goes back to 1 on each reload from onResume.
     */
    private int page = 1;
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;
    /**
     * Counts resumes only until the first one. It stays 0 before that resume and is 1 after it,
     * and from then on every resume reloads.
     */
    private int typeRem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compassion_love);
        ButterKnife.bind(this);

        init();
    }


    private void init() {
        mContext = this;
        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));
        tvAppTitle.setText("爱心活动");
        tvCompletet.setVisibility(View.VISIBLE);
        tvCompletet.setText("发布");


        // If no UserInfo row is stored, getToken throws and the broad catch below swallows it, so
        // no request is sent and no dialog is created.
        userInfo = DataSupport.findFirst(UserInfo.class);
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("token", userInfo.getToken());
            object.put("page", String.valueOf(page));
            // The loading dialog is created before each request and closed by whichever callback
            // answers: setCompassionLoveInfoList or showToast.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getCompassionLoveInfoList(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Coming to rest at the bottom of the list once page 1 is shown advances page and requests
        // it.
        // setCompassionLoveInfoList appends those results because page is then above 1.
        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when the list cannot move further down, so each
                // stop at the end sends a request. For example, page 2 is requested while its
                // reply is still pending, and a second stop at the bottom asks for page 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1)) {//停止后加载数据

                    JSONObject object = new JSONObject();
                    page += 1;
                    try {
                        object.put("token", userInfo.getToken());
                        object.put("page", String.valueOf(page));
                        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                        presenter.getCompassionLoveInfoList(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Also reached through the binding's listeners for the back image and tv_complete. Type 0 with
     * strId "-1" opens the form for a new entry, and rows pass type 1 with their own id.
     */
    @Override
    @OnClick({R.id.app_img_return, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                CompassionLoveActivity.this.finish();
                break;
            case R.id.tv_complete:
                Intent intent = new Intent();
                intent.setClass(mContext, CompassionAddUpdateDeleteActivity.class);
                Bundle bundle = new Bundle();//创建Bundle对象
                bundle.putInt("type", 0);//传入数据
                bundle.putString("strId", "-1");//传入数据
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public CompassionLoveModel createModel() {
        return new CompassionLoveModelImpl();
    }

    @Override
    public CompassionLovePresenter createPresenter() {
        return new CompassionLovePresenter();
    }

    @Override
    public CompassionLoveView createView() {
        return this;
    }

    /**
     * Posts all its work to the UI thread, whichever thread the presenter calls from, because it
     * touches views and the adapter's list.
     */
    @Override
    public void setCompassionLoveInfoList(CompassionLoveBean compassionLoveInfoList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // An empty result hides the list only on page 1. An empty later page leaves the
                // rows already loaded on screen and takes page back by one.
                if (compassionLoveInfoList.getList().size() > 0) {
                    lyNullEmpty.setVisibility(View.GONE);
                    rvAssociation.setVisibility(View.VISIBLE);
                    // The first reply with rows fills the list and attaches the adapter; after
                    // that the same adapter is only refreshed.
                    if (myTeamInfoCommonAdapter == null) {
                        ltMyTeamInfo.clear();
                        ltMyTeamInfo.addAll(compassionLoveInfoList.getList());
                        setAdapter();
                        firstPageShown = true;
                    } else {
                        // The branch follows the current page field, not the page the reply
                        // answers. With 10 rows shown, a reply with 10 rows while page is 2 gives
                        // 20 rows. The same reply while page is 1 replaces the list with those 10.
                        if (page == 1) {
                            ltMyTeamInfo.clear();
                            ltMyTeamInfo.addAll(compassionLoveInfoList.getList());
                            firstPageShown = true;
                        } else {
                            ltMyTeamInfo.addAll(compassionLoveInfoList.getList());
                        }
                        myTeamInfoCommonAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (page == 1) {
                        lyNullEmpty.setVisibility(View.VISIBLE);
                        rvAssociation.setVisibility(View.GONE);
                        firstPageShown = true;
                    } else {
                        // Undoing the increment means the next stop at the bottom asks for the
                        // same page number again. For example, an empty page 3 sets page back to
                        // 2, and the next scroll requests page 3 once more.
                        page -= 1;
                    }
                }

            }
        });
    }

    @Override
    public void showProgress() {
    }

    /**
     * Callers report failures through this method as well. "-1" sends the user to log in again,
     * "-2" shows a fixed message, and any other text is shown as it is.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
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

    /**
     * Builds the adapter over ltMyTeamInfo using the row layout activity_article_share_css; it is
     * called only from the first reply that has rows.
     */
    private void setAdapter() {
        myTeamInfoCommonAdapter = new CommonAdapter<CompassionLoveBean.CompassionLoveInfo>(mContext, R.layout.activity_article_share_css, ltMyTeamInfo) {

            @Override
            protected void convert(ViewHolder holder, CompassionLoveBean.CompassionLoveInfo myTeamInfo, int position) {
                // Resets the row height on every bind, so a recycled row sizes itself to its own
                // content.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = holder.getView(R.id.ly_head);
                ImageView imgCon = holder.getView(R.id.img_con);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvType = holder.getView(R.id.tv_type);


                ImgUtils.setViewImg(mContext, myTeamInfo.getThumb(), imgCon);
                tvTime.setText(myTeamInfo.getCreatetime());
                tvTitle.setText(myTeamInfo.getTitle());
                tvType.setText(myTeamInfo.getStatusname());

                // A new listener is set on each bind, capturing this row's item, so a tap opens
                // the entry whose id is currently shown and not the one the recycled row held
                // before.
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CompassionAddUpdateDeleteActivity.class);
                        Bundle bundle = new Bundle();//创建Bundle对象
                        bundle.putInt("type", 1);//传入数据
                        bundle.putString("strId", myTeamInfo.getId());//传入数据
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }

    /**
     * Skips the first resume and reloads on every later one, such as returning from the create or
     * edit screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // the first resume follows onCreate, which already loaded the list
        if (typeRem > 0) {
            JSONObject object = new JSONObject();
            // Resets to page 1 and clears firstPageShown, so scrolling cannot request page 2 until
            // the page-1 reply has replaced the list.
            page = 1;
            firstPageShown = false;
            try {
                object.put("token", userInfo.getToken());
                object.put("page", String.valueOf(page));
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                presenter.getCompassionLoveInfoList(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            typeRem++;
        }
    }
}
