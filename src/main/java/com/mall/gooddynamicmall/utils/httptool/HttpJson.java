/*
 * Builds the JSON object that each request body starts from. The token of the first stored
 * UserInfo row goes under "token"; with no stored user, the object comes back empty.
 */
package com.mall.gooddynamicmall.utils.httptool;

import com.mall.gooddynamicmall.dp.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * The body every request starts from: the stored user's token.
 */
public class HttpJson {

    public static JSONObject getJsonObject() throws JSONException {
        JSONObject json = new JSONObject();
        UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo != null) {
            json.put("token", userInfo.getToken());
        }
        return json;
    }
}
