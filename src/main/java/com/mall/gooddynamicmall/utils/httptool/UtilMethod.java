package com.mall.gooddynamicmall.utils.httptool;

import android.os.Handler;
import android.os.Looper;

import com.mall.gooddynamicmall.MyAplication;
import com.mall.gooddynamicmall.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the server named by the server_url setting. Replies are handed
 * to the callbacks on the main thread, as the screens expect, whatever host runs the app.
 */
public class UtilMethod {

    public static Retrofit InitRetrofit() {
        final Handler handler = new Handler(Looper.getMainLooper());
        Executor mainThread = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
        return new Retrofit.Builder()
                .baseUrl(MyAplication.getAppContext().getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread)
                .build();
    }
}
