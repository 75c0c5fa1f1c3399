package com.mall.gooddynamicmall.utils.httptool;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Maps a Retrofit reply to onSuccess or onDataEmpty, as UpdateBaseCallback does for OkHttp;
 * other statuses, such as 3xx or 401, reach neither.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        int code = response.code();
        if (code == 200) {
            onSuccess(response);
        } else if (code == 404 || code >= 500) {
            onDataEmpty("服务器数据异常!");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onDataEmpty(t.getMessage());
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onDataEmpty(String msg);
}
