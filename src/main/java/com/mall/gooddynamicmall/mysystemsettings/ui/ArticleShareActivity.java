/*
 * Shows the user's shared articles as a paged list, loading pages through the presenter and
 * drawing them when the view callbacks run. Each request is a JSON string holding the token from
 * the locally stored UserInfo row and a page number. The loading flag and loading dialog are set
 * before each request and cleared in setShareListInfo or showToast, both of which switch to the UI
 * thread. The page counter is shared state: scrolling to the bottom raises it, each resume after
 * the first resets it to 1, and the result handler reads it to choose between replacing and
 * appending rows. The publish button and each row open AddUpdateDeleteArticleActivity, with type 0
 * or 1.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.mall.gooddynamicmall.mysystemsettings.date.ArticleListBean;
import com.mall.gooddynamicmall.mysystemsettings.model.ArticleShareModel;
import com.mall.gooddynamicmall.mysystemsettings.model.ArticleShareModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.ArticleSharePresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.ArticleShareView;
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

public class ArticleShareActivity extends BaseActivity<ArticleShareModel, ArticleShareView, ArticleSharePresenter> implements ArticleShareView, View.OnClickListener {

    /**
     * These four views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_complete)
    TextView tvCompletet;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;
    @BindView(R.id.ly_null_empty)
    LinearLayout lyNullEmpty;

    private Context mContext;
    private UserInfo userInfo;

    /**
     * Built on the first non-empty result; later results change ltMyTeamInfo in place and notify
     * this adapter.
     */
    private CommonAdapter<ArticleListBean.ArticleInfo> myTeamInfoCommonAdapter;
    /**
     * Backing list held by the adapter, so it is cleared and refilled rather than replaced.
     */
    List<ArticleListBean.ArticleInfo> ltMyTeamInfo = new ArrayList<ArticleListBean.ArticleInfo>();
    /**
     * Page last requested, starting at 1; setShareListInfo treats page 1 as a fresh list and any
     * other page as more rows to append.
     */
    private int page = 1;

    /**
     * Zero marks the first onResume, which skips reloading because init already sent a request.
     */
    private int typeRem = 0;

    /**
     * True while a request is out; the scroll listener sends nothing until a result or error
     * callback clears it.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_share);
        // Binding must come before init(), which reads the bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void showProgress() {

    }

    /**
     * Sets up the list and title bar, requests page 1, then registers the scroll listener that
     * fetches the following pages.
     */
    private void init() {
        mContext = this;
        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));
        tvAppTitle.setText("文章分享");
        tvCompletet.setVisibility(View.VISIBLE);
        tvCompletet.setText("发布");


        // Reads the first UserInfo row saved through LitePal; its token goes into the requests
        // sent from init, the scroll listener and onResume.
        userInfo = DataSupport.findFirst(UserInfo.class);
        // Any exception while building or sending this first request is only logged.
        try {
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            // The page goes out as a string, so page 1 gives {"token":…,"page":"1"}.
            object.put("page", String.valueOf(page));
            // Each request replaces mDialog with a new loading dialog. A reload closes any
            // earlier one before opening its own.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            loading = true;
            presenter.getArticleListBean(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When scrolling settles to idle at the bottom of the list and no request is running,
        // this requests the next page. Nothing checks whether the last page was empty.
        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only when the list cannot move further down,
                // that is, when its last row is in view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && !recyclerView.canScrollVertically(1)) {
                    JSONObject object = new JSONObject();
                    // Raised before the request, so after page 1 has loaded the next request asks
                    // for page 2.
                    page++;
                    try {
                        object.put("token", userInfo.getToken());
                        object.put("page", String.valueOf(page));
                        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                        loading = true;
                        presenter.getArticleListBean(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @OnClick({R.id.app_img_return, R.id.tv_complete})
    @Override
    public void onClick(View v) {
        // The publish case opens the editor with strId "-1" and type 0, while a row opens it with
        // the article's id and type 1.
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_complete:
                Intent intent = new Intent();
                intent.setClass(mContext, AddUpdateDeleteArticleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("strId", "-1");
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public ArticleShareModel createModel() {
        return new ArticleShareModelImpl();
    }

    @Override
    public ArticleSharePresenter createPresenter() {
        return new ArticleSharePresenter();
    }

    @Override
    public void setShareListInfo(ArticleListBean articleListBean) {
        // Posts to the UI thread so the views are only touched there; closing the dialog and
        // clearing loading first lets the next page be requested.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                loading = false;
                // A non-empty page shows the list and hides the empty placeholder.
                if (articleListBean.getList().size() > 0) {
                    rvAssociation.setVisibility(View.VISIBLE);
                    lyNullEmpty.setVisibility(View.GONE);
                    if (myTeamInfoCommonAdapter == null) {
                        ltMyTeamInfo.clear();
                        ltMyTeamInfo.addAll(articleListBean.getList());
                        setAdapter();
                    } else {
                        // Page 1 here means a reload from onResume: ten rows already shown are
                        // replaced by the new first page instead of being duplicated.
                        if (page == 1) {
                            ltMyTeamInfo.clear();
                            ltMyTeamInfo.addAll(articleListBean.getList());
                        } else {
                            ltMyTeamInfo.addAll(articleListBean.getList());
                        }
                        myTeamInfoCommonAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty result shows the placeholder only on page 1; an empty later page
                    // leaves the rows already shown in place.
                    if (page == 1) {
                        rvAssociation.setVisibility(View.GONE);
                        lyNullEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void showToast(String info) {
        // Error path: it also closes the dialog and clears loading, so scrolling can retry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                loading = false;
                // "-1" sends the user to log in again, "-2" shows a generic data-error toast, and
                // any other text is shown as received.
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
    public ArticleShareView createView() {
        return this;
    }


    /**
     * Builds the adapter over ltMyTeamInfo with the activity_article_share_css row layout; convert
     * fills each row from its ArticleInfo.
     */
    private void setAdapter() {
        myTeamInfoCommonAdapter = new CommonAdapter<ArticleListBean.ArticleInfo>(mContext, R.layout.activity_article_share_css, ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, final ArticleListBean.ArticleInfo item, int position) {
                ViewGroup.LayoutParams mLayoutParams = holder.itemView.getLayoutParams();
                // Forces each row to wrap its content height, whatever the inflated layout params
                // held.
                mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = (LinearLayout) holder.getView(R.id.ly_head);
                ImageView imgCon = (ImageView) holder.getView(R.id.img_con);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvType = (TextView) holder.getView(R.id.tv_type);
                ImgUtils.setViewImg(mContext, item.getThumb(), imgCon);
                tvTime.setText(item.getCreatetime());
                tvTitle.setText(item.getTitle());
                tvType.setText(item.getStatusname());

                // A fresh listener is set on every bind so it captures the item now shown in that
                // recycled row.
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, AddUpdateDeleteArticleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("strId", item.getId());
                        bundle.putInt("type", 1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows init(), which already loads the list; later resumes reload page 1.
        if(typeRem>0){
            JSONObject object = new JSONObject();
            // Going back to 1 makes setShareListInfo replace the rows, so returning to this screen
            // rebuilds the list from the first page.
            page = 1;
            try {
                object.put("token", userInfo.getToken());
                object.put("page", String.valueOf(page));
                DialogUtils.closeDialog(mDialog);
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                loading = true;
                presenter.getArticleListBean(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // typeRem only goes from 0 to 1, so every resume after the first takes the reload
            // branch.
            typeRem++;
        }
    }
}
