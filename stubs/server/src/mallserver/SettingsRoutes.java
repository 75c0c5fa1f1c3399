// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Answers the requests of the app package mysystemsettings: log off, the 口令, the profile, the
 * membership and city ambassador, my articles, donations and love activities (publish, edit,
 * delete), business-circle orders (list, confirm receipt), the merchant love code and love
 * transfer, my team, and the real-name verification (info, the 1-yuan WeChat payment, the face
 * check). Seeded from data/settings.json; the donations and activities are the ones of
 * data/movement.json (shared with the movement screens that show them).
 *
 * Real-name verification: the payment is confirmed only by WeChat's payment notice, and the face
 * check result only by the face-check service; neither reaches this machine, so no user passes
 * the payment or the face check here. The seed has no real-name record and no verified user.
 */
final class SettingsRoutes {
    private static final int PAGE_SIZE = 10;
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private SettingsRoutes() {
    }

    static void register(MallServer server) {
        server.route("logOut", SettingsRoutes::logOut);
        server.route("updateChangePayPassword", SettingsRoutes::changePayPassword);
        server.route("updateUserInfo", SettingsRoutes::updateUserInfo);
        server.route("getCityGoodwillAmbassador", SettingsRoutes::ambassador);
        server.route("citySubmitted", SettingsRoutes::citySubmitted);
        server.route("getUserPaymentCode", SettingsRoutes::paymentCode);
        server.route("merchantsLove", SettingsRoutes::merchantsLove);
        server.route("getMemberMyteamInfo", SettingsRoutes::myTeam);
        server.route("getArticleListBean", (body, store) -> list(body, store, articles(store)));
        server.route("getArticleInfoBean", SettingsRoutes::articleInfo);
        server.route("submitArticleInfo", SettingsRoutes::submitArticle);
        server.route("getCaringDonationReleaseList", (body, store) -> list(body, store, givings(store)));
        server.route("releaseCaringDonationLoveInfo", SettingsRoutes::releaseGiving);
        server.route("getCompassionLoveInfoList", (body, store) -> list(body, store, compassions(store)));
        server.route("releaseCompassionActivity", SettingsRoutes::releaseCompassion);
        server.route("getBusinessCircleOrderList", SettingsRoutes::orderList);
        server.route("confirmGoods", SettingsRoutes::confirmGoods);
        server.route("getHaveRealNameInfo", SettingsRoutes::haveRealName);
        server.route("getRealPeopleCertificationBean", SettingsRoutes::certificationInfo);
        server.route("getThePaymentInformation", SettingsRoutes::paymentInformation);
        server.route("getAccessInformationAuthentication", SettingsRoutes::faceCheckToken);
        server.route("successfullyRealPeopleCertification", SettingsRoutes::faceCheckResult);
    }

    // ---- account ----

    /** {token}: the token is refused from now on, until the user's next login. */
    private static JsonObject logOut(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        user.addProperty("token_time", Store.now());
        return Reply.ok("退出成功");
    }

    /** {payPassword, newPassword, cfNewPassword}: changes the 口令. */
    private static JsonObject changePayPassword(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String newPassword = Store.str(body, "newPassword");
        if (empty(Store.str(body, "payPassword"))) {
            return Reply.fail("请输入原密码");
        }
        if (!Store.str(body, "payPassword").equals(Store.str(user, "paypwd"))) {
            return Reply.fail("原口令错误");
        }
        if (empty(newPassword)) {
            return Reply.fail("请输入新密码");
        }
        if (!newPassword.equals(Store.str(body, "cfNewPassword"))) {
            return Reply.fail("两次密码输入不一致");
        }
        user.addProperty("paypwd", newPassword);
        user.addProperty("pwd_status", "1");
        return Reply.ok("修改成功");
    }

    /** {nickname, avatar}: avatar "-1" (none picked and none before) keeps the avatar. */
    private static JsonObject updateUserInfo(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String nickname = Store.str(body, "nickname");
        String avatar = Store.str(body, "avatar");
        if (empty(nickname)) {
            return Reply.fail("请输入昵称");
        }
        user.addProperty("nickname", nickname.trim());
        if (!empty(avatar) && !"-1".equals(avatar)) {
            user.addProperty("avatar", avatar);
        }
        return Reply.ok("修改成功");
    }

    // ---- city ambassador ----

    /** {token} -> {isCityAgent, arr{avatar, thumb, id, city, total, base, addition, isPost}}. */
    private static JsonObject ambassador(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject result = new JsonObject();
        JsonObject agent = ambassadorOf(store, user);
        if (agent == null) {
            result.addProperty("isCityAgent", "0");
            return Reply.ok(result);
        }
        JsonObject arr = new JsonObject();
        arr.addProperty("avatar", Store.str(user, "avatar"));
        arr.addProperty("thumb", Store.str(agent, "thumb"));
        arr.addProperty("id", Store.str(user, "id"));
        arr.addProperty("city", Store.str(user, "partner_city"));
        arr.addProperty("total", Store.str(agent, "total"));
        arr.addProperty("base", Store.str(agent, "base"));
        arr.addProperty("addition", Store.str(agent, "addition"));
        arr.addProperty("isPost", Store.str(agent, "isPost"));
        result.addProperty("isCityAgent", "1");
        result.add("arr", arr);
        return Reply.ok(result);
    }

    /** {thumb}: the ambassador's advertising picture, to be reviewed. */
    private static JsonObject citySubmitted(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject agent = ambassadorOf(store, user);
        if (agent == null) {
            return Reply.fail("您还不是城市爱心大使");
        }
        String thumb = Store.str(body, "thumb");
        if (empty(thumb) || "-1".equals(thumb)) {
            return Reply.fail("请上传广告图片");
        }
        agent.addProperty("thumb", thumb);
        agent.addProperty("isPost", "1");
        return Reply.ok("提交成功，请等待审核");
    }

    /** The ambassador record of an opened city ambassador (made on first use), else null. */
    private static JsonObject ambassadorOf(Store store, JsonObject user) {
        if (!"1".equals(Store.str(user, "partner_city_status"))) {
            return null;
        }
        JsonObject all = settings(store).getAsJsonObject("ambassadors");
        String id = Store.str(user, "id");
        if (!all.has(id)) {
            JsonObject agent = new JsonObject();
            agent.addProperty("thumb", "");
            agent.addProperty("total", "0.00");
            agent.addProperty("base", "0.00");
            agent.addProperty("addition", "0.00");
            agent.addProperty("isPost", "0");
            all.add(id, agent);
        }
        return all.getAsJsonObject(id);
    }

    // ---- merchant love code ----

    /** {token} -> {paymentCode}: what a payer scans to pay this user. */
    private static JsonObject paymentCode(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String code = Store.str(user, "paymentCode");
        if (empty(code) || !"1".equals(Store.str(user, "isUserPaymentCode"))) {
            return Reply.fail("暂未开通收款码");
        }
        JsonObject result = new JsonObject();
        result.addProperty("paymentCode", code);
        return Reply.ok(result);
    }

    /**
     * {mobile, love, paypassword, verification, is_string}: moves love from the user's credit1 to
     * the credit1 of the user with that phone. verification is md5("x8"+口令+"ld"+love+"v");
     * is_string is the one-time string getRandomString gave this user.
     */
    private static JsonObject merchantsLove(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String mobile = Store.str(body, "mobile");
        String love = Store.str(body, "love");
        String password = Store.str(body, "paypassword");
        if (empty(mobile) || !MOBILE.matcher(mobile.trim()).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        BigDecimal amount = amount(love);
        if (amount == null) {
            return Reply.fail("请输入正确的爱心数量");
        }
        if (empty(password)) {
            return Reply.fail("请输入口令");
        }
        JsonObject to = store.userByMobile(mobile.trim());
        if (to == null) {
            return Reply.fail("对方账号不存在");
        }
        if (to == user) {
            return Reply.fail("不能转让给自己");
        }
        if (!password.equals(Store.str(user, "paypwd"))) {
            return Reply.fail("口令错误");
        }
        if (!md5("x8" + password + "ld" + love + "v").equals(Store.str(body, "verification"))) {
            return Reply.fail("数据校验失败");
        }
        if (!MovementRoutes.takeRandomString(store, user, Store.str(body, "is_string"))) {
            return Reply.fail("请求已失效，请重新进入页面");
        }
        BigDecimal have = amount0(Store.str(user, "credit1"));
        if (have.compareTo(amount) < 0) {
            return Reply.fail("爱心不足");
        }
        user.addProperty("credit1", money(have.subtract(amount)));
        to.addProperty("credit1", money(amount0(Store.str(to, "credit1")).add(amount)));
        return Reply.ok("转让成功");
    }

    // ---- my team ----

    /**
     * {page} -> the user's direct referrals (team, paged) and the totals: teamnum (whole team),
     * agentnum (direct referrals), aixin (own love), teamaixin (team love), row (love of the
     * strongest line), rowmin (love of the other lines).
     */
    private static JsonObject myTeam(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> direct = referrals(store, user);
        BigDecimal teamLove = BigDecimal.ZERO;
        BigDecimal strongest = BigDecimal.ZERO;
        int teamSize = 0;
        JsonArray team = new JsonArray();
        for (JsonObject member : direct) {
            List<JsonObject> line = downline(store, member);
            BigDecimal lineLove = amount0(Store.str(member, "credit1"));
            BigDecimal belowLove = BigDecimal.ZERO;
            for (JsonObject m : line) {
                belowLove = belowLove.add(amount0(Store.str(m, "credit1")));
            }
            lineLove = lineLove.add(belowLove);
            teamLove = teamLove.add(lineLove);
            strongest = strongest.max(lineLove);
            teamSize += 1 + line.size();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"avatar", "id", "openid", "mobile", "realname", "credit1", "tyoo", "levelname"}) {
                row.addProperty(key, Store.str(member, key));
            }
            row.addProperty("teamnum", String.valueOf(line.size()));
            row.addProperty("teamaixin", money(belowLove));
            team.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("teamnum", String.valueOf(teamSize));
        result.addProperty("agentnum", String.valueOf(direct.size()));
        result.addProperty("aixin", Store.str(user, "credit1"));
        result.addProperty("teamaixin", money(teamLove));
        result.addProperty("row", money(strongest));
        result.addProperty("rowmin", money(teamLove.subtract(strongest)));
        result.add("team", Store.page(team, body, PAGE_SIZE));
        return Reply.ok(result);
    }

    private static List<JsonObject> referrals(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        String id = Store.str(user, "id");
        for (JsonElement e : store.users()) {
            if (id != null && id.equals(Store.str(e.getAsJsonObject(), "agentid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Everyone below user, at any depth. */
    private static List<JsonObject> downline(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> next = referrals(store, user);
        while (!next.isEmpty()) {
            List<JsonObject> below = new ArrayList<>();
            for (JsonObject m : next) {
                if (!out.contains(m) && m != user) {
                    out.add(m);
                    below.addAll(referrals(store, m));
                }
            }
            next = below;
        }
        return out;
    }

    // ---- articles, donations, love activities: lists ----

    /** {page} -> {list[{id, thumb, createtime, title, statusname}]}: the user's own posts, newest first. */
    private static JsonObject list(JsonObject body, Store store, JsonArray all) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonArray mine = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject post = all.get(i).getAsJsonObject();
            if (owns(user, post)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.str(post, "id"));
                row.addProperty("thumb", Store.str(post, "thumb"));
                row.addProperty("createtime", dateTime(Store.str(post, "createtime")));
                row.addProperty("title", Store.str(post, "title"));
                row.addProperty("statusname", "1".equals(Store.str(post, "status")) ? "审核通过" : "待审核");
                mine.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", Store.page(mine, body, PAGE_SIZE));
        return Reply.ok(result);
    }

    // ---- articles ----

    /** {id} -> {list{title, detail, thumb}}. */
    private static JsonObject articleInfo(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject article = own(user, articles(store), Store.str(body, "id"));
        if (article == null) {
            return Reply.fail("文章不存在");
        }
        JsonObject list = new JsonObject();
        list.addProperty("title", Store.str(article, "title"));
        list.addProperty("detail", Store.str(article, "detail"));
        list.addProperty("thumb", Store.str(article, "thumb"));
        JsonObject result = new JsonObject();
        result.add("list", list);
        return Reply.ok(result);
    }

    /** {title, thumb, content, id?, isDelete}: publish (no id), edit (id) or delete (isDelete "1"). */
    private static JsonObject submitArticle(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonArray all = articles(store);
        String id = Store.str(body, "id");
        JsonObject article = null;
        if (!empty(id)) {
            article = own(user, all, id);
            if (article == null) {
                return Reply.fail("文章不存在");
            }
        }
        if ("1".equals(Store.str(body, "isDelete"))) {
            if (article == null) {
                return Reply.fail("文章不存在");
            }
            all.remove(article);
            return Reply.ok("删除成功");
        }
        String title = Store.str(body, "title");
        String thumb = Store.str(body, "thumb");
        String content = Store.str(body, "content");
        if (empty(title)) {
            return Reply.fail("请输入标题");
        }
        if (empty(thumb) || "-1".equals(thumb)) {
            return Reply.fail("请上传文章图片");
        }
        if (empty(content)) {
            return Reply.fail("请输入文章内容");
        }
        boolean created = article == null;
        if (created) {
            article = newPost(store, user);
            all.add(article);
        }
        article.addProperty("title", title.trim());
        article.addProperty("thumb", thumb);
        article.addProperty("detail", content.trim());
        article.addProperty("status", "0");
        return Reply.ok(created ? "发布成功，请等待审核" : "修改成功，请等待审核");
    }

    // ---- donations ----

    /**
     * {title, total, endtime (unix seconds), thumb, pngImage0..5, content, id?, isDelete}: publish,
     * edit or delete a love donation. The end date is kept as yyyy-MM-dd, as the detail shows it.
     */
    private static JsonObject releaseGiving(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonArray all = givings(store);
        String id = Store.str(body, "id");
        JsonObject giving = null;
        if (!empty(id)) {
            giving = own(user, all, id);
            if (giving == null) {
                return Reply.fail("捐赠不存在");
            }
        }
        if ("1".equals(Store.str(body, "isDelete"))) {
            if (giving == null) {
                return Reply.fail("捐赠不存在");
            }
            all.remove(giving);
            return Reply.ok("删除成功");
        }
        String title = Store.str(body, "title");
        BigDecimal total = amount(Store.str(body, "total"));
        String endDate = date(Store.str(body, "endtime"));
        String thumb = Store.str(body, "thumb");
        String content = Store.str(body, "content");
        if (empty(title)) {
            return Reply.fail("请填写标题");
        }
        if (total == null) {
            return Reply.fail("请填写正确的爱心总数");
        }
        if (endDate == null) {
            return Reply.fail("请选择截至时间");
        }
        if (endDate.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
            return Reply.fail("截至时间不能早于今天");
        }
        if (empty(thumb) || "-1".equals(thumb)) {
            return Reply.fail("请选择主图");
        }
        if (empty(content)) {
            return Reply.fail("请填写捐赠内容");
        }
        boolean created = giving == null;
        if (created) {
            giving = newPost(store, user);
            giving.addProperty("havetotal", "0");
            all.add(giving);
        }
        giving.addProperty("title", title.trim());
        giving.addProperty("total", total.stripTrailingZeros().toPlainString());
        giving.addProperty("endtime", endDate);
        giving.addProperty("thumb", thumb);
        giving.add("multithumb", multithumb(body));
        giving.addProperty("content", content.trim());
        giving.addProperty("status", "0");
        return Reply.ok(created ? "发布成功，请等待审核" : "修改成功，请等待审核");
    }

    // ---- love activities ----

    /** {title, thumb, pngImage0..5, content, id?, isDelete}: publish, edit or delete a love activity. */
    private static JsonObject releaseCompassion(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonArray all = compassions(store);
        String id = Store.str(body, "id");
        JsonObject activity = null;
        if (!empty(id)) {
            activity = own(user, all, id);
            if (activity == null) {
                return Reply.fail("活动不存在");
            }
        }
        if ("1".equals(Store.str(body, "isDelete"))) {
            if (activity == null) {
                return Reply.fail("活动不存在");
            }
            all.remove(activity);
            return Reply.ok("删除成功");
        }
        String title = Store.str(body, "title");
        String thumb = Store.str(body, "thumb");
        String content = Store.str(body, "content");
        if (empty(title)) {
            return Reply.fail("请填写标题");
        }
        if (empty(thumb) || "-1".equals(thumb)) {
            return Reply.fail("请选择主图");
        }
        if (empty(content)) {
            return Reply.fail("请填写活动内容");
        }
        boolean created = activity == null;
        if (created) {
            activity = newPost(store, user);
            all.add(activity);
        }
        activity.addProperty("title", title.trim());
        activity.addProperty("thumb", thumb);
        activity.add("multithumb", multithumb(body));
        activity.addProperty("content", content.trim());
        activity.addProperty("status", "0");
        return Reply.ok(created ? "发布成功，请等待审核" : "修改成功，请等待审核");
    }

    /** A new post of user: id, owner (openid = user id), realname, createtime (unix seconds). */
    private static JsonObject newPost(Store store, JsonObject user) {
        JsonObject post = new JsonObject();
        post.addProperty("id", store.nextId());
        post.addProperty("openid", Store.str(user, "id"));
        post.addProperty("realname", Store.str(user, "realname"));
        post.addProperty("createtime", Store.nowSeconds());
        return post;
    }

    /** The detail pictures sent (pngImage0..5, those not empty), each in its own slot. */
    private static JsonObject multithumb(JsonObject body) {
        JsonObject multithumb = new JsonObject();
        for (int i = 0; i < 6; i++) {
            String png = Store.str(body, "pngImage" + i);
            if (!empty(png) && !"-1".equals(png)) {
                multithumb.addProperty("pngImage" + i, png);
            }
        }
        return multithumb;
    }

    // ---- business-circle orders ----

    /**
     * {con, page} -> {list[...]}: con "1" all, "2" to be shipped (status 1), "3" to be received
     * (status 2), "4" completed (status 3); newest first.
     */
    private static JsonObject orderList(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String con = Store.str(body, "con");
        String status;
        if ("1".equals(con)) {
            status = null;
        } else if ("2".equals(con) || "3".equals(con) || "4".equals(con)) {
            status = String.valueOf(Integer.parseInt(con) - 1);
        } else {
            return Reply.fail("订单类型错误");
        }
        JsonArray all = orders(store);
        JsonArray mine = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject order = all.get(i).getAsJsonObject();
            String s = Store.str(order, "status");
            boolean listed = "1".equals(s) || "2".equals(s) || "3".equals(s);
            if (owns(user, order) && listed && (status == null || status.equals(s))) {
                JsonObject row = order.deepCopy();
                row.remove("openid");
                mine.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", Store.page(mine, body, PAGE_SIZE));
        return Reply.ok(result);
    }

    /** {id, status "3"}: the buyer confirms receipt of a shipped order. */
    private static JsonObject confirmGoods(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = own(user, orders(store), Store.str(body, "id"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!"3".equals(Store.str(body, "status"))) {
            return Reply.fail("订单状态错误");
        }
        if (!"2".equals(Store.str(order, "status"))) {
            return Reply.fail("该订单不是待收货状态");
        }
        order.addProperty("status", "3");
        order.addProperty("finishtime", Store.nowSeconds());
        return Reply.ok("确认收货成功");
    }

    // ---- real-name verification ----

    /** {token} -> {mem{id, tyoo, realname, idcard, alipay_number}}: what the user filled in last. */
    private static JsonObject haveRealName(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject record = realName(store, user);
        JsonObject mem = new JsonObject();
        mem.addProperty("id", Store.str(user, "id"));
        mem.addProperty("tyoo", Store.str(user, "tyoo"));
        mem.addProperty("realname", pick(Store.str(record, "realname"), Store.str(user, "realname")));
        mem.addProperty("idcard", pick(Store.str(record, "idcard"), Store.str(user, "idcard")));
        mem.addProperty("alipay_number", pick(Store.str(record, "alipay_number"), Store.str(user, "alipay_number")));
        JsonObject result = new JsonObject();
        result.add("mem", mem);
        return Reply.ok(result);
    }

    /**
     * {token} -> {certificationInfo{status, num, isWrite, certificationCount}}: status "1" once the
     * info is submitted; certificationCount (face checks left today) only once the fee is paid.
     */
    private static JsonObject certificationInfo(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject record = realName(store, user);
        boolean written = record != null && !"1".equals(Store.str(user, "tyoo"));
        JsonObject info = new JsonObject();
        info.addProperty("status", written ? "1" : "0");
        info.addProperty("isWrite", written ? "1" : "0");
        info.addProperty("num", String.valueOf(dailyAttempts(store)));
        if (written && record.get("paid").getAsBoolean()) {
            info.addProperty("certificationCount", String.valueOf(attemptsLeft(store, record)));
        }
        JsonObject result = new JsonObject();
        result.add("certificationInfo", info);
        return Reply.ok(result);
    }

    /**
     * {realname, idcard, alipay_number, tran_psw}: keeps the info and opens the 1-yuan WeChat
     * payment; answers {mem{...}, data{appid, partnerid, prepayid, noncestr, timestamp, sign}}.
     * Changing the info after paying keeps the payment.
     */
    private static JsonObject paymentInformation(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        if ("1".equals(Store.str(user, "tyoo"))) {
            return Reply.fail("您已完成实名认证");
        }
        String name = Store.str(body, "realname");
        String idcard = Store.str(body, "idcard");
        String alipay = Store.str(body, "alipay_number");
        if (empty(name)) {
            return Reply.fail("请输入您的真实姓名");
        }
        if (empty(idcard) || !ID_CARD.matcher(idcard.trim()).matches()) {
            return Reply.fail("请输入正确的身份证号");
        }
        if (empty(alipay)) {
            return Reply.fail("请输入您的支付宝账号");
        }
        if (!same(Store.str(user, "paypwd"), Store.str(body, "tran_psw"))) {
            return Reply.fail("口令错误");
        }
        JsonObject record = realName(store, user);
        if (record == null) {
            record = new JsonObject();
            // A new record starts unpaid, and no method here ever sets paid to true. The payment
            // notice that would do so never reaches this machine. So for a record made here,
            // certificationInfo leaves out certificationCount, and faceCheckToken answers
            // 请先支付认证费用.
            record.addProperty("paid", false);
            record.addProperty("used", 0);
            record.addProperty("day", today());
            realNames(store).add(Store.str(user, "id"), record);
        }
        record.addProperty("realname", name.trim());
        record.addProperty("idcard", idcard.trim().toUpperCase());
        record.addProperty("alipay_number", alipay.trim());
        JsonObject pay = settings(store).getAsJsonObject("wechatPay");
        JsonObject data = weChatPay(store, pay);
        record.addProperty("prepayid", Store.str(data, "prepayid"));
        JsonObject mem = new JsonObject();
        mem.addProperty("realname", Store.str(record, "realname"));
        mem.addProperty("idcard", Store.str(record, "idcard"));
        mem.addProperty("alipay_number", Store.str(record, "alipay_number"));
        JsonObject result = new JsonObject();
        result.add("mem", mem);
        result.add("data", data);
        return Reply.ok(result);
    }

    /**
     * {realname, idcard} -> {token}: a face-check token, for a user who paid the fee and has
     * checks left today; each token counts as one check.
     */
    private static JsonObject faceCheckToken(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        if ("1".equals(Store.str(user, "tyoo"))) {
            return Reply.fail("您已完成实名认证");
        }
        JsonObject record = realName(store, user);
        if (record == null) {
            return Reply.fail("请先提交认证资料");
        }
        if (!record.get("paid").getAsBoolean()) {
            return Reply.fail("请先支付认证费用");
        }
        if (!same(Store.str(record, "realname"), Store.str(body, "realname"))
                || !same(Store.str(record, "idcard"), Store.str(body, "idcard"))) {
            return Reply.fail("认证资料不一致");
        }
        if (attemptsLeft(store, record) <= 0) {
            return Reply.fail("今天认证次数已用完");
        }
        record.addProperty("used", record.get("used").getAsInt() + 1);
        String token = "rp" + UUID.randomUUID().toString().replace("-", "");
        record.addProperty("rpToken", token);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        return Reply.ok(result);
    }

    /**
     * {acsResponseStatus}: what the app's face check said. The server trusts only the
     * face-check service's own result for the token it gave out, which never reaches this
     * machine: a claimed pass is refused, a failure is recorded.
     */
    private static JsonObject faceCheckResult(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject record = realName(store, user);
        if (record == null || Store.str(record, "rpToken") == null) {
            return Reply.fail("请先进行人脸认证");
        }
        record.remove("rpToken");
        if ("1".equals(Store.str(body, "acsResponseStatus"))) {
            return Reply.fail("未查询到人脸认证通过的结果，认证未通过");
        }
        return Reply.ok("人脸认证未通过，请重试");
    }

    private static int dailyAttempts(Store store) {
        return settings(store).getAsJsonObject("wechatPay").get("dailyAttempts").getAsInt();
    }

    /** Face checks left today (the count starts again each day). */
    private static int attemptsLeft(Store store, JsonObject record) {
        if (!today().equals(Store.str(record, "day"))) {
            record.addProperty("day", today());
            record.addProperty("used", 0);
        }
        return Math.max(dailyAttempts(store) - record.get("used").getAsInt(), 0);
    }

    private static JsonObject realName(Store store, JsonObject user) {
        JsonElement e = realNames(store).get(Store.str(user, "id"));
        return e == null ? null : e.getAsJsonObject();
    }

    private static JsonObject realNames(Store store) {
        return settings(store).getAsJsonObject("realnames");
    }

    // ---- state ----

    /** data/settings.json: articles, ambassadors, orders, real-name records, the WeChat Pay merchant. */
    private static JsonObject settings(Store store) {
        return store.state("settings", () -> store.load("settings.json").getAsJsonObject());
    }

    private static JsonArray articles(Store store) {
        return settings(store).getAsJsonArray("articles");
    }

    static JsonArray orders(Store store) {
        return settings(store).getAsJsonArray("orders");
    }

    private static JsonArray givings(Store store) {
        return MovementRoutes.givings(store);
    }

    private static JsonArray compassions(Store store) {
        return MovementRoutes.compassions(store);
    }

    // ---- helpers ----

    private static boolean owns(JsonObject user, JsonObject post) {
        return same(Store.str(user, "id"), Store.str(post, "openid"));
    }

    /** The item of all with that id when it belongs to user, else null. */
    private static JsonObject own(JsonObject user, JsonArray all, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(Store.str(o, "id"))) {
                return owns(user, o) ? o : null;
            }
        }
        return null;
    }

    /** A positive amount with at most 2 decimals, else null. */
    private static BigDecimal amount(String s) {
        if (empty(s) || !s.trim().matches("\\d+(\\.\\d{1,2})?")) {
            return null;
        }
        BigDecimal v = new BigDecimal(s.trim());
        return v.signum() > 0 ? v : null;
    }

    private static BigDecimal amount0(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Unix seconds as yyyy-MM-dd HH:mm:ss (other text as it is). */
    private static String dateTime(String seconds) {
        if (seconds == null || !seconds.matches("\\d{9,10}")) {
            return seconds;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** Unix seconds as yyyy-MM-dd; null when it is not a time. */
    private static String date(String seconds) {
        if (seconds == null || !seconds.trim().matches("\\d{9,10}")) {
            return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A signed WeChat pay request {appid, partnerid, prepayid, noncestr, timestamp, sign} for the merchant pay. */
    static JsonObject weChatPay(Store store, JsonObject pay) {
        JsonObject data = new JsonObject();
        data.addProperty("appid", Store.str(pay, "appid"));
        data.addProperty("partnerid", Store.str(pay, "partnerid"));
        // The prepay id is made up here from the current seconds and a store id. A real WeChat Pay
        // prepay id is issued by WeChat's order API, so this one is not an id WeChat gave out.
        data.addProperty("prepayid", "wx" + Store.nowSeconds() + store.nextId());
        data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timestamp", Store.nowSeconds());
        data.addProperty("sign", md5("appid=" + Store.str(data, "appid") + "&noncestr=" + Store.str(data, "noncestr")
                + "&package=Sign=WXPay&partnerid=" + Store.str(data, "partnerid") + "&prepayid="
                + Store.str(data, "prepayid") + "&timestamp=" + Store.str(data, "timestamp") + "&key="
                + Store.str(pay, "key")).toUpperCase());
        return data;
    }

    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String pick(String first, String second) {
        return first != null ? first : second;
    }

    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
