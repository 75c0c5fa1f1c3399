/*
 * Adapts OkHttp's Callback into two hooks for subclasses. A 200 response goes to onSuccess, while
 * transport failures, exceptions thrown by onSuccess, and 404 or 5xx statuses go to onDataEmpty
 * with a message. For 200 the subclass handles the response body; for any other status the body is
 * closed here.
 */
package com.mall.gooddynamicmall.utils.uploading;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

public abstract class UpdateBaseCallback implements Callback {


    @Override
    public void onResponse(Call call, Response response) {
        final int code=response.code();
        String msg=response.message();
        if(code==200){
            try {
                // IO or JSON errors thrown by onSuccess are reported through onDataEmpty.
                onSuccess(response);
            }catch (IOException e){
                e.printStackTrace();
                onDataEmpty(e.getMessage());
            }catch (JSONException e){
                e.printStackTrace();
                onDataEmpty(e.getMessage());
            }
        }else if(code==404||code>=500){
            onDataEmpty("服务器数据异常!");
        }
        if(code!=200){
            response.body().close();
        }
    }


    @Override
    public void onFailure(Call call, IOException e) {
        // Called when no response exists; the forwarded message may be null.
        onDataEmpty(e.getMessage());
    }

    public abstract void onSuccess(Response response) throws IOException, JSONException;

    public abstract void onDataEmpty(String msg);
}
