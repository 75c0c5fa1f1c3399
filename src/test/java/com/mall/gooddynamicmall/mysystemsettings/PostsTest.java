/*
 * Covers the user's own post lists (articles, love donations and love activities): listing,
 * paging, publishing, editing, deleting and form checks, plus the empty view for a user with no
 * posts. A list controller is kept so a pause and resume can reload it after a form closes. The
 * publish or edit form is built from the intent the list starts. Each successful submit must
 * finish the form and leave a toast. Results are then read from the server's settings state for
 * articles and its movement state for givings and compassions.
 */
package com.mall.gooddynamicmall.mysystemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.GalleryPick;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.mysystemsettings.ui.AddUpdateDeleteArticleActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.ArticleShareActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.CaringDonationActivnty;
import com.mall.gooddynamicmall.mysystemsettings.ui.CompassionAddUpdateDeleteActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.CompassionLoveActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MyTeamInformationActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.ReleaseCaringDonationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My articles, love donations and love activities: lists, publish, edit, delete, form checks; empty lists. */
public class PostsTest extends ScreensBase {
    /**
     * Each list screen here shows its rows in the same RecyclerView id.
     */
    private static final int LIST = R.id.rv_hot_goods;

    /** A list screen of the user's posts, once its first page is shown. */
    private static <T extends Activity> ActivityController<T> list(Class<T> screen, int rows) {
        var c = Robolectric.buildActivity(screen).setup();
        waitFor(() -> rows(c.get(), LIST) == rows);
        return c;
    }

    /** The form the list opens: with 发布, or with the row at position. */
    private static <T extends Activity> T form(Activity list, int position, Class<T> screen) {
        // A negative position means the publish button; any other value opens the edit form for
        // that row.
        if (position < 0) {
            click(list, R.id.tv_complete);
        } else {
            row(list, LIST, position).findViewById(R.id.ly_head).performClick();
        }
        // Replays the intent the list started, so the form gets the same extras as in the app.
        return Robolectric.buildActivity(screen, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static JsonArray movement(String key) {
        return serverState("movement").getAsJsonArray(key);
    }

    /** Picks a day in the date dialog; days from today. Returns it as the server keeps it. */
    private static String pickDay(Activity a, int days) {
        // days may be negative; yesterday is used to trigger the date check. Calendar months count
        // from 0, as updateDate expects. The returned text is yyyy-MM-dd, for example today plus
        // 30 days, and is compared with the server's endtime.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        click(a, R.id.ly_time);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /**
     * Waits for the form to finish before reading the toast, so the toast comes from the completed
     * request.
     */
    private static void submit(Activity form, int button, String reply) {
        click(form, button);
        waitFor(form::isFinishing);
        assertEquals(reply, toast());
    }

    @Test
    public void articlesListedPagedAndOnePublished() throws Exception {
        loginAs("13800000001");
        var c = list(ArticleShareActivity.class, 3);
        var a = c.get();
        assertEquals("带上家人一起运动", text(row(a, LIST, 0), R.id.tv_title));
        assertEquals("待审核", text(row(a, LIST, 0), R.id.tv_type));
        pagePastTheEnd(a, LIST, 3);

        var form = form(a, -1, AddUpdateDeleteArticleActivity.class);
        type(form, R.id.edt_title, "晨跑打卡");
        type(form, R.id.edt_context, "每天五公里");
        upload(form, R.id.img_con, "returnPath");
        submit(form, R.id.tv_release, "发布成功，请等待审核");
        c.pause().resume();
        waitFor(() -> rows(a, LIST) == 4);
        assertEquals("晨跑打卡", text(row(a, LIST, 0), R.id.tv_title));
    }

    @Test
    public void articlePictureUploadThatFailsClosesItsDialog() throws Exception {
        loginAs("13800000001");
        var a = list(ArticleShareActivity.class, 3).get();
        var form = form(a, -1, AddUpdateDeleteArticleActivity.class);
        click(form, R.id.img_con);
        server.stop();
        pickPicture(form);
        waitFor(GalleryPick::uploaded);
        settle();
    }

    @Test
    public void articleEditedThenDeleted() {
        loginAs("13800000001");
        var a = list(ArticleShareActivity.class, 3).get();
        var form = form(a, 2, AddUpdateDeleteArticleActivity.class);
        waitText(form, R.id.edt_title, "坚持健走一百天");
        type(form, R.id.edt_title, "坚持健走两百天");
        submit(form, R.id.tv_upadate, "修改成功，请等待审核");
        JsonObject article = find(serverState("settings").getAsJsonArray("articles"), "id", "1");
        assertEquals("坚持健走两百天", article.get("title").getAsString());
        assertEquals("http://127.0.0.1:8089/files/article1.png", article.get("thumb").getAsString());

        var again = form(a, 2, AddUpdateDeleteArticleActivity.class);
        submit(again, R.id.tv_delete, "删除成功");
        assertNull(find(serverState("settings").getAsJsonArray("articles"), "id", "1"));
    }

    @Test
    public void articleFormChecks() {
        loginAs("13800000001");
        var a = list(ArticleShareActivity.class, 3).get();
        var publish = form(a, -1, AddUpdateDeleteArticleActivity.class);
        assertEquals(View.GONE, visibility(publish, R.id.ly_one));
        tapSays(publish, R.id.tv_release, "请输入标题");
        type(publish, R.id.edt_title, "晨跑打卡");
        type(publish, R.id.edt_context, "每天五公里");
        tapSays(publish, R.id.tv_release, "请上传文章图片");

        var edit = form(a, 2, AddUpdateDeleteArticleActivity.class);
        waitText(edit, R.id.edt_title, "坚持健走一百天");
        type(edit, R.id.edt_context, " ");
        tapSays(edit, R.id.tv_upadate, "请输入文章内容");
        type(edit, R.id.edt_title, "");
        tapSays(edit, R.id.tv_upadate, "请输入标题");
        assertFalse(edit.isFinishing());
        assertEquals(4, serverState("settings").getAsJsonArray("articles").size());
    }

    @Test
    public void donationsListedPagedAndOnePublished() throws Exception {
        loginAs("13800000001");
        var c = list(CaringDonationActivnty.class, 2);
        var a = c.get();
        assertEquals("独居老人助餐计划", text(row(a, LIST, 0), R.id.tv_title));
        pagePastTheEnd(a, LIST, 2);

        var form = form(a, -1, ReleaseCaringDonationActivity.class);
        assertEquals("1", text(form, R.id.tv_user_numbet));
        type(form, R.id.edt_title, "社区助学");
        type(form, R.id.edt_love_number, "2000");
        String end = pickDay(form, 30);
        upload(form, R.id.img_zhu, "strImgZhu");
        upload(form, R.id.img_pngImage0, "PngImage0");
        type(form, R.id.edt_content, "为社区孩子购买文具");
        submit(form, R.id.tv_release, "发布成功，请等待审核");

        c.pause().resume();
        waitFor(() -> rows(a, LIST) == 3);
        JsonObject giving = movement("givings").get(3).getAsJsonObject();
        assertEquals("社区助学", giving.get("title").getAsString());
        assertEquals(end, giving.get("endtime").getAsString());
        assertEquals(field(form, "PngImage0"), giving.getAsJsonObject("multithumb").get("pngImage0").getAsString());
    }

    @Test
    public void listsScrolledBeforeTheirReloadArrivesShowItOnce() {
        loginAs("13800000001");
        int[] rows = {2, 1};
        List<Class<? extends Activity>> screens = List.of(CaringDonationActivnty.class, CompassionLoveActivity.class);
        for (int i = 0; i < rows.length; i++) {
            var c = list(screens.get(i), rows[i]);
            synchronized (server.store()) { // the server answers the reload only after the scroll
                c.pause().resume();
                scrollSettles(c.get(), LIST);
            }
            waitLoaded();
            assertEquals(rows[i], rows(c.get(), LIST));
        }
    }

    @Test
    public void donationEditedThenDeleted() {
        loginAs("13800000001");
        var a = list(CaringDonationActivnty.class, 2).get();
        var form = form(a, 1, ReleaseCaringDonationActivity.class);
        waitText(form, R.id.edt_title, "山区儿童过冬衣物");
        assertEquals("5000", text(form, R.id.edt_love_number));
        type(form, R.id.edt_title, "山区儿童过冬棉衣");
        String end = pickDay(form, 60);
        submit(form, R.id.tv_upadate, "修改成功，请等待审核");
        JsonObject giving = find(movement("givings"), "id", "1");
        assertEquals("山区儿童过冬棉衣", giving.get("title").getAsString());
        assertEquals(end, giving.get("endtime").getAsString());
        assertEquals(3, giving.getAsJsonObject("multithumb").size());

        var again = form(a, 0, ReleaseCaringDonationActivity.class);
        submit(again, R.id.tv_delete, "删除成功");
        assertNull(find(movement("givings"), "id", "3"));
    }

    @Test
    public void donationFormChecks() {
        loginAs("13800000001");
        var a = list(CaringDonationActivnty.class, 2).get();
        var publish = form(a, -1, ReleaseCaringDonationActivity.class);
        tapSays(publish, R.id.tv_release, "请填写标题");
        type(publish, R.id.edt_title, "社区助学");
        tapSays(publish, R.id.tv_release, "请填写爱心总数");
        type(publish, R.id.edt_love_number, "2000");
        type(publish, R.id.edt_content, "为社区孩子购买文具");
        tapSays(publish, R.id.tv_release, "请选择截至时间");
        pickDay(publish, 30);
        tapSays(publish, R.id.tv_release, "请选择主图");

        var edit = form(a, 1, ReleaseCaringDonationActivity.class);
        waitText(edit, R.id.edt_title, "山区儿童过冬衣物");
        type(edit, R.id.edt_content, "");
        tapSays(edit, R.id.tv_upadate, "请填写捐赠内容");
        type(edit, R.id.edt_content, "新的内容");
        pickDay(edit, -1);
        click(edit, R.id.tv_upadate);
        waitToast("截至时间不能早于今天");
        assertFalse(edit.isFinishing());
        assertEquals("山区儿童过冬衣物", find(movement("givings"), "id", "1").get("title").getAsString());
    }

    @Test
    public void activitiesListedPagedAndOnePublished() throws Exception {
        loginAs("13800000001");
        var c = list(CompassionLoveActivity.class, 1);
        var a = c.get();
        assertEquals("公园健走捡垃圾", text(row(a, LIST, 0), R.id.tv_title));
        pagePastTheEnd(a, LIST, 1);

        var form = form(a, -1, CompassionAddUpdateDeleteActivity.class);
        type(form, R.id.edt_title, "河边健走");
        type(form, R.id.edt_content, "周日早上沿河健走");
        upload(form, R.id.img_zhu, "strImgZhu");
        submit(form, R.id.tv_release, "发布成功，请等待审核");

        c.pause().resume();
        waitFor(() -> rows(a, LIST) == 2);
        assertEquals("河边健走", text(row(a, LIST, 0), R.id.tv_title));
        assertEquals(field(form, "strImgZhu"), movement("compassions").get(2).getAsJsonObject().get("thumb").getAsString());
    }

    @Test
    public void activityEditedThenDeleted() {
        loginAs("13800000001");
        var a = list(CompassionLoveActivity.class, 1).get();
        var form = form(a, 0, CompassionAddUpdateDeleteActivity.class);
        waitText(form, R.id.edt_title, "公园健走捡垃圾");
        type(form, R.id.edt_title, "公园健走护绿");
        submit(form, R.id.tv_upadate, "修改成功，请等待审核");
        JsonObject activity = find(movement("compassions"), "id", "1");
        assertEquals("公园健走护绿", activity.get("title").getAsString());
        assertEquals(4, activity.getAsJsonObject("multithumb").size());

        var again = form(a, 0, CompassionAddUpdateDeleteActivity.class);
        submit(again, R.id.tv_delete, "删除成功");
        assertNull(find(movement("compassions"), "id", "1"));
    }

    @Test
    public void activityFormChecks() throws Exception {
        loginAs("13800000001");
        var a = list(CompassionLoveActivity.class, 1).get();
        var publish = form(a, -1, CompassionAddUpdateDeleteActivity.class);
        tapSays(publish, R.id.tv_release, "请填写标题");
        type(publish, R.id.edt_title, "河边健走");
        tapSays(publish, R.id.tv_release, "请选择主图");
        upload(publish, R.id.img_zhu, "strImgZhu");
        tapSays(publish, R.id.tv_release, "请填写捐赠内容");

        var edit = form(a, 0, CompassionAddUpdateDeleteActivity.class);
        waitText(edit, R.id.edt_title, "公园健走捡垃圾");
        type(edit, R.id.edt_content, "");
        tapSays(edit, R.id.tv_upadate, "请填写活动内容");
        assertEquals(2, movement("compassions").size());
    }

    @Test
    public void listsWithoutRowsShowTheEmptyView() {
        loginAs("13800000002");
        for (Class<? extends Activity> screen : new Class[]{ArticleShareActivity.class,
                CaringDonationActivnty.class, CompassionLoveActivity.class, MyTeamInformationActivity.class}) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            waitFor(() -> visibility(a, R.id.ly_null_empty) == View.VISIBLE);
            assertEquals(View.GONE, visibility(a, LIST));
        }
    }
}
