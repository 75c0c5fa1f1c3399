/*
 * Drives the announcement detail screen through AnnouncementDetailsModel. One method joins the
 * user to a charity team for a given announcement, one loads a system announcement and one loads a
 * charity announcement. All three build a call on the model, enqueue it, and map the response
 * status to one callback on AnnouncementDetailsView. The requests share only the model and view
 * held by the base presenter, so they can be issued in any order. onViewDestroy stops the model's
 * requests when the view goes away.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.NewCharityLoveInfoBean;
import com.mall.gooddynamicmall.movement.date.SystemAnnouncementBean;
import com.mall.gooddynamicmall.movement.model.AnnouncementDetailsModel;
import com.mall.gooddynamicmall.movement.view.AnnouncementDetailsView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class AnnouncementDetailsPresenter extends BasePresenter<AnnouncementDetailsModel, AnnouncementDetailsView> {

    public AnnouncementDetailsPresenter() {
    }

    /**
     * 参与爱心团队
     * @param charityId 公告信息ID
     */
    public void invitedjoin(String charityId) {
        // Returning early here means no request and no view callback when the model is unset.
        if (model == null) {
            return;
        }
        model.invitedjoin(charityId)
                .enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                        try {
                            // On status 1 only the message string of the result reaches
                            // invitedjoin, not the result object; status 101 shows "-1" and status
                            // 0 toasts the same message field.
                            if (response.body().getStatus() == 1) {
                                getView().invitedjoin(response.body().getResult().getMessage());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // Failures while reading the body are printed and swallowed, leaving
                            // the view without any callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // Ignores msg and shows the fixed text "-2", as the other two requests do.
                        getView().showToast("-2");
                    }
                });
    }

    /**
     * 系统公告详情
     * @param notificationId 公告编号
     */
    public void getSystemAnnouncement(String notificationId) {
        // The same model guard applies, so an unset model silently drops the announcement lookup.
        if (model == null) {
            return;
        }
        model.getSystemAnnouncement(notificationId)
                .enqueue(new BaseCallback<BaseResponse<SystemAnnouncementBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<SystemAnnouncementBean>> response) {
                        try {
                            // For status 1 the whole SystemAnnouncementBean is handed to
                            // setSystemAnnouncement; a status other than 1, 101 or 0 falls through
                            // every branch with no view call.
                            if (response.body().getStatus() == 1) {
                                getView().setSystemAnnouncement(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        getView().showToast("-2");
                    }
                });
    }

    /**
     * 爱心公告详情
     * @param charityId 公告信息ID
     */
    public void getNewCharityLoveInfoBean(String charityId) {
        if (model == null) {
            return;
        }
        model.getNewCharityLoveInfoBean(charityId)
                .enqueue(new BaseCallback<BaseResponse<NewCharityLoveInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<NewCharityLoveInfoBean>> response) {
                        try {
                            // Dispatch matches the system announcement: status 1 passes the
                            // NewCharityLoveInfoBean result to setNewCharityLoveInfoBean, 101
                            // toasts "-1", and 0 toasts the result's message.
                            if (response.body().getStatus() == 1) {
                                getView().setNewCharityLoveInfoBean(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // The incoming msg is discarded in favour of the fixed "-2".
                        getView().showToast("-2");
                    }
                });
    }


    @Override
    protected void onViewDestroy() {
        // Runs on view destruction; the null check mirrors the request methods, so stopRequest is
        // reached only through an existing model.
        if (model != null) {
            model.stopRequest();
        }
    }
}
