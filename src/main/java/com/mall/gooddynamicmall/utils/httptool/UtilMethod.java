package com.mall.gooddynamicmall.utils.httptool;

import com.mall.gooddynamicmall.MyAplication;
import com.mall.gooddynamicmall.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the server named by the server_url setting.
 */
public class UtilMethod {

    public static Retrofit InitRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(MyAplication.getAppContext().getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
