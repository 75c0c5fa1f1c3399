package com.mall.gooddynamicmall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.dp.UserInfo;

import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that go through the server stand-in: it runs on this machine at the address
 * of the server_url setting, and every test starts from its seed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static MallServer server;

    @Before
    public void startServer() {
        server = MallServer.start(8089);
        server.reset();
    }

    /** Runs the main looper until cond holds: replies arrive on other threads. */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", cond.getAsBoolean());
    }

    /** Stores the seeded user with this mobile as the logged-in user, as the login screen does. */
    protected static UserInfo loginAs(String mobile) {
        JsonObject u = server.store().userByMobile(mobile);
        JsonObject fields = u.deepCopy();
        fields.remove("id");
        UserInfo userInfo = new Gson().fromJson(fields, UserInfo.class);
        userInfo.setUserId(u.get("id").getAsString());
        userInfo.setTalen(u.get("talent").getAsString());
        userInfo.setStatus(u.get("isblack").getAsString());
        userInfo.save();
        return userInfo;
    }
}
