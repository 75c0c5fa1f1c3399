package com.mall.gooddynamicmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mall.gooddynamicmall.dp.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

/** The stored user goes through the local database as login, profile refresh and log-off use it. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoStoreTest {

    @Test
    public void storedUserRoundTrip() {
        UserInfo user = new UserInfo();
        user.setToken("t1");
        user.setNickname("first");
        user.setOpenTrade("1");
        user.save();

        UserInfo fresh = new UserInfo();
        fresh.setNickname("second");
        fresh.updateAll("token = ? ", "t1");
        UserInfo stored = DataSupport.findFirst(UserInfo.class);
        assertEquals("second", stored.getNickname());
        assertEquals("1", stored.getOpenTrade());

        UserInfo pwd = new UserInfo();
        pwd.setPwd_status("1");
        pwd.update(stored.getId());
        assertEquals("1", DataSupport.findFirst(UserInfo.class).getPwd_status());

        DataSupport.deleteAll(UserInfo.class);
        assertNull(DataSupport.findFirst(UserInfo.class));
    }
}
