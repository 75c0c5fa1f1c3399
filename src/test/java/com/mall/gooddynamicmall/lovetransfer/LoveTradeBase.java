package com.mall.gooddynamicmall.lovetransfer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.ServerTest;

import java.util.TreeSet;

import mallserver.TradeRoutes;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the love-trading tests. Seed: user 1 (13800000001, 张明) has buy listing 102, sell
 * listing 103, trade 201 as buyer (placed, checked) and trade 202 as seller (paid, his code
 * 135790 not entered yet), completed trades 211-216; user 3 (13800000003, 李华) has buy listing
 * 101 and sell listing 104.
 */
abstract class LoveTradeBase extends ServerTest {
    static final String ME = "13800000001";
    static final String OTHER = "13800000003";

    /** Opens the screen (ServerTest.open) and waits until its first reply has arrived. */
    protected static <T extends Activity> T open(Class<T> screen, Object... extras) {
        T activity = ServerTest.open(screen, extras);
        settle();
        return activity;
    }

    /** The toast that action leads to, once its replies have arrived. */
    static String toastOf(Runnable action) {
        ShadowToast.reset();
        action.run();
        settle();
        waitFor(() -> toast() != null);
        return toast();
    }

    /** Presses OK in the confirmation dialog shown last, then waits for the replies. */
    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but_ok));
        settle();
    }

    /** The screen a started, as "Name key=value ...". */
    static String next(Activity a) {
        Intent i = started(a);
        StringBuilder s = new StringBuilder(i.getComponent().getClassName().replaceAll(".*\\.", ""));
        if (i.getExtras() != null) {
            for (String k : new TreeSet<>(i.getExtras().keySet())) {
                s.append(' ').append(k).append('=').append(i.getExtras().get(k));
            }
        }
        return s.toString();
    }

    /** The records list, laid out. */
    static RecyclerView rows(Activity a) {
        return laidOut(a.findViewById(R.id.rv_exchange));
    }

    static int count(Activity a) {
        return count(rows(a));
    }

    static View row(Activity a, int i) {
        return rows(a).getChildAt(i);
    }

    /** The label at the end of row i (cancel button or the trade's state). */
    static String label(Activity a, int i) {
        return text(row(a, i), R.id.tv_ban_info);
    }

    // ---- the server's market ----

    static JsonObject market(String kind, String id) {
        return find(TradeRoutes.market(server.store()).getAsJsonArray(kind), "id", id);
    }

    static JsonObject newest(String kind) {
        com.google.gson.JsonArray all = TradeRoutes.market(server.store()).getAsJsonArray(kind);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    static String state(String tradeId) {
        return market("trades", tradeId).get("state").getAsString();
    }
}
