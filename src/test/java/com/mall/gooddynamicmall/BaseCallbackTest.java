/*
 * Feeds BaseCallback hand-made retrofit replies and one failure, and records which of its two
 * hooks ran. A success reaches onSuccess with its body. A 404 and a 502 both reach onDataEmpty
 * with one fixed message. A 401 reaches neither hook, and a failure passes its exception message
 * to onDataEmpty.
 */
package com.mall.gooddynamicmall;

import static org.junit.Assert.assertEquals;

import com.mall.gooddynamicmall.utils.httptool.BaseCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/** How BaseCallback sorts the replies that every presenter reads. */
public class BaseCallbackTest {

    /**
     * Each hook appends a tag and its text, so the string shows which hooks ran and in what order.
     */
    private final StringBuilder seen = new StringBuilder();
    private final BaseCallback<String> callback = new BaseCallback<String>() {
        @Override
        public void onSuccess(Response<String> response) {
            seen.append("ok:").append(response.body());
        }

        @Override
        public void onDataEmpty(String msg) {
            seen.append("empty:").append(msg);
        }
    };

    private static ResponseBody body() {
        return ResponseBody.create(MediaType.parse("text/plain"), "x");
    }

    @Test
    public void repliesAreSortedByHttpCode() {
        callback.onResponse(null, Response.success("body"));
        assertEquals("ok:body", seen.toString());
        seen.setLength(0);
        callback.onResponse(null, Response.error(404, body()));
        callback.onResponse(null, Response.error(502, body()));
        assertEquals("empty:服务器数据异常!empty:服务器数据异常!", seen.toString());
        seen.setLength(0);
        // A 401 calls neither hook, so the cleared string stays empty.
        callback.onResponse(null, Response.error(401, body()));
        assertEquals("", seen.toString());
        callback.onFailure(null, new IOException("refused"));
        assertEquals("empty:refused", seen.toString());
    }
}
