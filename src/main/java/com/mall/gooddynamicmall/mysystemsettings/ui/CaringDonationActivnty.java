/*
 * Lists the user's caring-donation releases page by page and opens ReleaseCaringDonationActivity,
 * either blank for a new release or for an existing one. init requests page 1 with the stored
 * token. Replies arrive in setCaringDonationReleaseList, which builds the adapter on the first
 * data, replaces the list for page 1 and appends later pages. A scroll listener asks for the next
 * page when the list stops at its bottom, guarded by firstPageShown and noMorePages. onResume
 * reloads page 1 on every resume after the first and resets that paging state.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.date.CaringDonationReleaseListBean;
import com.mall.gooddynamicmall.mysystemsettings.model.CaringDonationModel;
import com.mall.gooddynamicmall.mysystemsettings.model.CaringDonationModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.CaringDonationPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.CaringDonationView;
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

public class CaringDonationActivnty extends BaseActivity<CaringDonationModel, CaringDonationView, CaringDonationPresenter>
        implements CaringDonationView, View.OnClickListener {
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_complete)
    TextView tvCompletet;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;
    @BindView(R.id.ly_null_empty)
    LinearLayout lyNullEmpty;

    private Context mContext;
    /**
     * Stays null until the first non-empty reply; while it is null, a reply fills the list and
     * builds the adapter.
     */
    private CommonAdapter<CaringDonationReleaseListBean.CaringDonationReleaseInfo> myTeamInfoCommonAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is then
     * notified, so the list object is never replaced.
     */
    List<CaringDonationReleaseListBean.CaringDonationReleaseInfo> ltMyTeamInfo = new ArrayList<>();
    /**
     * Number of the last page requested, starting at 1; the scroll listener raises it before each
     * request, and onResume sets it back to 1.
     */
    private int page = 1;
    /**
     * Set when a later page comes back empty, so no further pages are requested.
     */
    private boolean noMorePages = false;
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;
    private UserInfo userInfo;
    /**
     * Counts resumes. The first onResume only moves it from 0 to 1, because init has already asked
     * for page 1; every later resume reloads.
     */
    private int typeRem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caring_donation_activnty);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));
        tvAppTitle.setText("爱心捐赠");
        tvCompletet.setText("发布");
        tvCompletet.setVisibility(View.VISIBLE);
        userInfo = DataSupport.findFirst(UserInfo.class);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("page", String.valueOf(page));
            // The loading dialog is kept in mDialog so that showToast or the list callback can
            // close it when the reply arrives.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getCaringDonationReleaseList(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once page 1 is shown, a stop at the bottom of the list asks for the next page,
                // until a later page comes back empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown && !noMorePages
                        && !recyclerView.canScrollVertically(1)) {
                    JSONObject jsonObject = new JSONObject();
                    // page is raised before the request, so the callback reads the reply against
                    // the new number. For example, after page 1 is shown, one stop at the bottom
                    // sends "2", and that reply is appended.
                    page = page + 1;
                    try {
                        jsonObject.put("token", userInfo.getToken());
                        jsonObject.put("page", String.valueOf(page));
                        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                        presenter.getCaringDonationReleaseList(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @OnClick({R.id.app_img_return, R.id.tv_complete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_complete:
                // type 0 with strId "-1" opens the release screen for a new entry; a row click
                // passes type 1 and the row's own id instead.
                Intent toCaringDonationInfo = new Intent();
                toCaringDonationInfo.setClass(mContext, ReleaseCaringDonationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("strId", "-1");
                toCaringDonationInfo.putExtras(bundle);
                startActivity(toCaringDonationInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public CaringDonationModel createModel() {
        return new CaringDonationModelImpl();
    }

    @Override
    public CaringDonationPresenter createPresenter() {
        return new CaringDonationPresenter();
    }


    @Override
    public CaringDonationView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        // Every reply closes the loading dialog first. "-1" goes to LoginAgainToken.againLoginOne,
        // "-2" shows a fixed data-error toast, and any other text is shown as it is.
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

    @Override
    public void setCaringDonationReleaseList(final CaringDonationReleaseListBean caringDonationReleaseList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if (caringDonationReleaseList.getList().size() > 0) {
                    lyNullEmpty.setVisibility(View.GONE);
                    rvAssociation.setVisibility(View.VISIBLE);
                    if (myTeamInfoCommonAdapter == null) {
                        ltMyTeamInfo.clear();
                        ltMyTeamInfo.addAll(caringDonationReleaseList.getList());
                        setAdapter();
                        // Marks the page-1 reply as shown, which lets the scroll listener start
                        // asking for further pages.
                        firstPageShown = true;
                    } else {
                        if (page == 1) {
                            ltMyTeamInfo.clear();
                            ltMyTeamInfo.addAll(caringDonationReleaseList.getList());
                            firstPageShown = true;
                        } else {
                            ltMyTeamInfo.addAll(caringDonationReleaseList.getList());
                        }
                        myTeamInfoCommonAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (page == 1) {
                        lyNullEmpty.setVisibility(View.VISIBLE);
                        rvAssociation.setVisibility(View.GONE);
                        // An empty first page also counts as shown; the list itself is hidden, so
                        // no scroll stops reach the listener.
                        firstPageShown = true;
                    } else {
                        noMorePages = true;
                    }
                }
            }
        });
    }

    private void setAdapter() {
        myTeamInfoCommonAdapter = new CommonAdapter<CaringDonationReleaseListBean.CaringDonationReleaseInfo>(mContext
                , R.layout.activity_caring_donation_activnty_css, ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, final CaringDonationReleaseListBean.CaringDonationReleaseInfo caringDonationReleaseInfo, int position) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each row takes the height of its
                // content.
                holder.itemView.getLayoutParams().height = -2;
                LinearLayout lyHead = holder.getView(R.id.ly_head);
                ImageView imgCon = holder.getView(R.id.img_con);
                TextView itemTitle = holder.getView(R.id.tv_title);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvType = holder.getView(R.id.tv_type);
                ImgUtils.setViewImg(mContext, caringDonationReleaseInfo.getThumb(), imgCon);
                // createtime is shown as the server returns it, with no timestamp formatting here.
                tvTime.setText(caringDonationReleaseInfo.getCreatetime());
                itemTitle.setText(caringDonationReleaseInfo.getTitle());
                tvType.setText(caringDonationReleaseInfo.getStatusname());

                // Tapping a row's head opens the release screen with type 1 and that row's id.
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent toCaringDonationInfo = new Intent();
                        toCaringDonationInfo.setClass(mContext, ReleaseCaringDonationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("strId", caringDonationReleaseInfo.getId());
                        toCaringDonationInfo.putExtras(bundle);
                        startActivity(toCaringDonationInfo);
                    }
                });
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, which follows init's own load; later resumes, such as a return
        // from the release screen, reload from page 1.
        if (typeRem > 0) {
            JSONObject jsonObject = new JSONObject();
            page = 1;
            // Both flags are cleared before the request, so the scroll listener cannot ask for
            // page 2 until the new page 1 has been shown.
            noMorePages = false;
            firstPageShown = false;
            try {
                jsonObject.put("token", userInfo.getToken());
                jsonObject.put("page", String.valueOf(page));
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                presenter.getCaringDonationReleaseList(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            typeRem++;
        }
    }
}
