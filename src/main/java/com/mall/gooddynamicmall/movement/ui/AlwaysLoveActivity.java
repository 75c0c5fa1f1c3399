/*
 * Shows one of three detail lists, chosen by the intent extra identifyType (0, 1 or 2), under a
 * header whose value comes from the stored UserInfo. init requests page 1 behind a loading dialog,
 * and the scroll listener asks for later pages when the list is scrolled to its end. The presenter
 * answers through setLoveDetaiInfoBeanList or showToast. isLoading keeps at most one request
 * pending, isLastPage stops paging after an empty page, and a failed page is stepped back so the
 * next scroll retries it.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.LoveDetaiInfoBean;
import com.mall.gooddynamicmall.movement.model.AlwaysLoveModel;
import com.mall.gooddynamicmall.movement.model.AlwaysLoveModelImpl;
import com.mall.gooddynamicmall.movement.presenter.AlwaysLovePresenter;
import com.mall.gooddynamicmall.movement.view.AlwaysLoveView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 总爱心，当前加成，活跃度明细
 * */
public class AlwaysLoveActivity extends BaseActivity<AlwaysLoveModel, AlwaysLoveView, AlwaysLovePresenter> implements AlwaysLoveView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;

    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;

    private UserInfo userInfo;

    /**
     * Backing list shared with the adapter; responses append to it, so rows build up page after
     * page.
     */
    private List<LoveDetaiInfoBean.LoveDetaiAlwaysInfo> ltMyTeamInfo = new ArrayList<>();
    private CommonAdapter<LoveDetaiInfoBean.LoveDetaiAlwaysInfo> myTeamInfoCommonAdapter;


    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_type_detail)
    TextView tvTypeDetail;

    @BindView(R.id.tv_come_number)
    TextView tvComeNumber;


    private Context mContext;


    /**
     * Page to request. It starts at 1, and each next-page load raises it by one before asking, so
     * the first such load requests page 2.
     */
    private int page = 1;
    private boolean isLoading = false;
    /**
     * Set once a page comes back empty and never reset; after that, scrolling requests nothing
     * more.
     */
    private boolean isLastPage = false;
    private int identifyType = 0;//为0 总爱心明细   为1 当前加成明细   为2  活跃度明细


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_always_love);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;

        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));

        userInfo = DataSupport.findFirst(UserInfo.class);
        // Without a stored user, login is restarted and nothing is requested.
        if (userInfo == null) {
            LoginAgainToken.againLoginOne(mContext);
            return;
        }

        if (getIntent() != null) {
            // identifyType stays 0 when there is no intent. A value other than 0, 1 or 2 leaves
            // the header unset and the rows without a number.
            identifyType = getIntent().getExtras().getInt("identifyType");
        }

        // Example: identifyType 1 gives the screen the bonus labels and puts userInfo.getCredit3()
        // in the header.
        if (identifyType == 0) {
            tvAppTitle.setText("总爱心");

            tvType.setText("总爱心");
            tvTypeDetail.setText("爱心明细");
            tvComeNumber.setText(userInfo.getCredit1());
        } else if (identifyType == 1) {
            tvAppTitle.setText("加成明细");

            tvType.setText("当前加成");
            tvTypeDetail.setText("加成明细");
            tvComeNumber.setText(userInfo.getCredit3());
        } else if (identifyType == 2) {
            tvAppTitle.setText("活跃度明细");

            tvType.setText("当前活跃度");
            tvTypeDetail.setText("活跃度明细");
            tvComeNumber.setText(userInfo.getActivation());
        }

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("page", String.valueOf(page));
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            // isLoading is set before the first request, so a scroll cannot send page 2 while page
            // 1 is still pending.
            isLoading = true;
            presenter.getLoveDetaiInfoBeanList(jsonObject.toString(), identifyType);


        } catch (Exception e) {
            e.printStackTrace();
        }
        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling comes to rest at the end of the list, the next page is requested
                // unless one is loading or the last page was reached. These loads show no loading
                // dialog.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && !isLastPage
                        && !recyclerView.canScrollVertically(1)) {
                    JSONObject jsonObject = new JSONObject();

                    isLoading = true;
                    // page is raised before the request; if the request fails, showToast steps it
                    // back.
                    ++page;
                    try {
                        jsonObject.put("token", userInfo.getToken());
                        jsonObject.put("page", String.valueOf(page));
                        presenter.getLoveDetaiInfoBeanList(jsonObject.toString(), identifyType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });


    }


    @OnClick({R.id.app_img_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public AlwaysLoveModel createModel() {
        return new AlwaysLoveModelImpl();
    }

    @Override
    public AlwaysLovePresenter createPresenter() {
        return new AlwaysLovePresenter();
    }

    @Override
    public AlwaysLoveView createView() {
        return this;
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
                // On any failure the pending load is released and, past page 1, page steps back. A
                // failed page 3 request leaves page at 2, so the next scroll to the end asks for
                // page 3 again.
                if (isLoading) {
                    isLoading = false;
                    if (page > 1) {
                        --page;
                    }
                }
                if ("-1".equals(info)) {
                    // "-1" restarts login, "-2" shows a data error, and any other text is shown as
                    // the message.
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
    public void setLoveDetaiInfoBeanList(final LoveDetaiInfoBean loveDetaiInfoBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                isLoading = false;
                // An empty page marks the end; it is still passed on and adds no rows.
                if (loveDetaiInfoBeanList.getList().isEmpty()) {
                    isLastPage = true;
                }
                // The first response clears the list and builds the adapter; later ones append and
                // only refresh it.
                if (null == myTeamInfoCommonAdapter) {
                    ltMyTeamInfo.clear();
                    ltMyTeamInfo.addAll(loveDetaiInfoBeanList.getList());
                    setAdapter();
                } else {
                    ltMyTeamInfo.addAll(loveDetaiInfoBeanList.getList());
                    myTeamInfoCommonAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void setAdapter() {
        // Each row binding reads identifyType from the activity, so every row shows the field that
        // matches the screen's type.
        myTeamInfoCommonAdapter = new CommonAdapter<LoveDetaiInfoBean.LoveDetaiAlwaysInfo>(mContext, R.layout.activity_always_love_css, ltMyTeamInfo) {

            @Override
            protected void convert(ViewHolder holder, LoveDetaiInfoBean.LoveDetaiAlwaysInfo loveDetaiAlwaysInfo, int position) {
                // Forces each row to wrap its content, whatever height the row layout declares.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                LinearLayout linearLayout = holder.getView(R.id.ly_head);

                TextView tvTitle = holder.getView(R.id.tv_title);

                TextView tvTime = holder.getView(R.id.tv_time);

                TextView tvLove = holder.getView(R.id.tv_love_numbett);

                tvTitle.setText(loveDetaiAlwaysInfo.getContent());
                tvTime.setText(loveDetaiAlwaysInfo.getCreatetime());

                // Type 0 shows love, 1 shows add_love and 2 shows activity. Any other type leaves
                // the number view as the layout or a recycled row left it.
                if (identifyType == 0) {
                    tvLove.setText(loveDetaiAlwaysInfo.getLove());
                } else if (identifyType == 1) {
                    tvLove.setText(loveDetaiAlwaysInfo.getAdd_love());
                } else if (identifyType == 2) {
                    tvLove.setText(loveDetaiAlwaysInfo.getActivity());
                }

            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }
}
