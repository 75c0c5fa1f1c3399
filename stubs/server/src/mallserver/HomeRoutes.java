package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the requests of the app package homemaininterface (and the start screen): the five home
 * tabs. The state is data/home.json, kept under "home" ({@link #home(Store)}): banner, roll,
 * version, donations, activities, goods (con "0" love / "1" cash), the love teams (teams,
 * members {id, homeid, uid}, invites {id, homeid, uid, from}) and the love market (market.listings
 * {id, tradetype "1" buy / "2" sell, uid, price, num}, market.trades {day, price, num, seller,
 * buyer}). The detail screens of other packages read the same objects through home(store).
 */
final class HomeRoutes {
    private static final int PAGE_SIZE = 10;

    private HomeRoutes() {
    }

    static void register(MallServer server) {
        // The start screen asks before login, so the token may be absent; a stale one is refused.
        server.route("getBannerImgInfo", (body, store) -> {
            if (Store.str(body, "token") != null && store.user(body) == null) {
                return Reply.expired();
            }
            JsonObject result = new JsonObject();
            result.add("banner", home(store).get("banner"));
            return Reply.ok(result);
        });
        server.route("getBannerAdsInfo", (body, store) -> {
            if (store.user(body) == null) {
                return Reply.expired();
            }
            JsonObject result = new JsonObject();
            result.add("roll", home(store).get("roll"));
            return Reply.ok(result);
        });
        server.route("getVersionControlBean", (body, store) -> {
            if (store.user(body) == null) {
                return Reply.expired();
            }
            JsonObject result = new JsonObject();
            result.add("data", home(store).get("version"));
            return Reply.ok(result);
        });
        server.route("keepTheStep", HomeRoutes::keepTheStep);
        server.route("scanCodeValidation", HomeRoutes::scanCodeValidation);
        server.route("getCaringDonationList", (body, store) -> list(body, store, "donations", "id", "thumb", "title", "total", "havetotal"));
        server.route("getCompassionActivityInfo", (body, store) -> list(body, store, "activities", "id", "thumb", "title", "createtime"));
        server.route("getTradingArea", HomeRoutes::tradingArea);
        server.route("getLoveMyTeamInfo", HomeRoutes::teamList);
        server.route("exitTeam", HomeRoutes::exitTeam);
        server.route("getMemberMembership", (body, store) -> store.user(body) == null ? Reply.expired() : Reply.ok("ok"));
    }

    /** The home state (data/home.json; live objects, changes last until the next reset). */
    static JsonObject home(Store store) {
        return store.state("home", () -> {
            JsonObject home = store.load("home.json").getAsJsonObject();
            // The seed dates its trades in days before today.
            for (JsonElement e : home.getAsJsonObject("market").getAsJsonArray("trades")) {
                JsonObject trade = e.getAsJsonObject();
                trade.addProperty("day", day(-trade.remove("daysAgo").getAsInt()));
            }
            return home;
        });
    }

    /** {token, steps, key}: today's step total; distance (km), calorie and today's love follow. */
    private static JsonObject keepTheStep(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String key = Store.str(body, "key");
        long steps;
        try {
            steps = Long.parseLong(Store.str(body, "steps"));
        } catch (NumberFormatException e) {
            return Reply.fail("步数错误");
        }
        if (steps < 0) {
            return Reply.fail("步数错误");
        }
        if (!Store.todayKey().equals(key)) {
            return Reply.fail("只能保存今天的步数");
        }
        // The same day never loses steps already saved (a phone that starts counting anew).
        if (key.equals(Store.str(user, "stepkey"))) {
            steps = Math.max(steps, Long.parseLong(Store.str(user, "steps")));
        }
        user.addProperty("stepkey", key);
        user.addProperty("steps", String.valueOf(steps));
        user.addProperty("distance", decimal(steps * 7, 4, 2));
        user.addProperty("calorie", decimal(steps * 3, 2, 1));
        user.addProperty("daylove", decimal(steps, 3, 2));
        return Reply.ok("保存成功");
    }

    /** {token, scan_result}: a wallet code (a user's paymentCode) is type "1"; anything else "2". */
    private static JsonObject scanCodeValidation(JsonObject body, Store store) {
        if (store.user(body) == null) {
            return Reply.expired();
        }
        String code = Store.str(body, "scan_result");
        if (code == null || code.trim().isEmpty()) {
            return Reply.fail("二维码内容为空");
        }
        JsonObject result = new JsonObject();
        if (find(store.users(), "paymentCode", code.trim()) != null) {
            result.addProperty("type", "1");
            result.addProperty("scan_result", code.trim());
        } else {
            result.addProperty("type", "2");
            result.addProperty("scan_result", "无法识别的二维码");
        }
        return Reply.ok(result);
    }

    /** {token, page}: one page of home[key] as result.list, with the fields the rows show. */
    private static JsonObject list(JsonObject body, Store store, String key, String... fields) {
        if (store.user(body) == null) {
            return Reply.expired();
        }
        JsonObject result = new JsonObject();
        result.add("list", pick(Store.page(home(store).getAsJsonArray(key), body, PAGE_SIZE), fields));
        return Reply.ok(result);
    }

    /** {token, page, con "0" love | "1" cash}: one page of those goods. */
    private static JsonObject tradingArea(JsonObject body, Store store) {
        if (store.user(body) == null) {
            return Reply.expired();
        }
        String con = Store.str(body, "con");
        if (!"0".equals(con) && !"1".equals(con)) {
            return Reply.fail("兑换方式错误");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : home(store).getAsJsonArray("goods")) {
            if (con.equals(Store.str(e.getAsJsonObject(), "con"))) {
                goods.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.add("goods", pick(Store.page(goods, body, PAGE_SIZE), "id", "thumb", "title", "marketprice", "total"));
        return Reply.ok(result);
    }

    /**
     * {token, con, page}: con "1" my teams (id = membership, status "1" where I lead), "2" the
     * other teams nearest first, "3" the other people nearest first (yao_status "1" invited to my
     * team, "2" not). type 1: the user leads no team and may create one.
     */
    static JsonObject teamList(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String uid = Store.str(user, "id");
        String con = Store.str(body, "con");
        JsonObject home = home(store);
        JsonObject led = ledTeam(home, uid);
        List<JsonObject> rows = new ArrayList<>();
        if ("1".equals(con)) {
            for (JsonElement e : home.getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject team = find(home.getAsJsonArray("teams"), "id", Store.str(m, "homeid"));
                if (uid.equals(Store.str(m, "uid")) && team != null) {
                    JsonObject row = teamRow(team);
                    row.addProperty("id", Store.str(m, "id"));
                    row.addProperty("homeid", Store.str(team, "id"));
                    row.addProperty("status", uid.equals(Store.str(team, "leader")) ? "1" : "0");
                    rows.add(row);
                }
            }
        } else if ("2".equals(con)) {
            for (JsonElement e : home.getAsJsonArray("teams")) {
                JsonObject team = e.getAsJsonObject();
                if (member(home, Store.str(team, "id"), uid) == null) {
                    JsonObject row = teamRow(team);
                    row.addProperty("id", Store.str(team, "id"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingDouble(r -> distance(user, r)));
        } else if ("3".equals(con)) {
            String ledId = led == null ? null : Store.str(led, "id");
            for (JsonElement e : store.users()) {
                JsonObject other = e.getAsJsonObject();
                String oid = Store.str(other, "id");
                if (uid.equals(oid) || (ledId != null && member(home, ledId, oid) != null)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", oid);
                row.addProperty("avatar", Store.str(other, "avatar"));
                String name = Store.str(other, "realname");
                row.addProperty("realname", name == null || name.isEmpty() ? Store.str(other, "nickname") : name);
                row.addProperty("activation", Store.str(other, "activation"));
                row.addProperty("yao_status", ledId != null && invite(home, ledId, oid) != null ? "1" : "2");
                row.addProperty("lngs", Store.str(other, "lngs"));
                row.addProperty("lats", Store.str(other, "lats"));
                rows.add(row);
            }
            rows.sort(Comparator.comparingDouble(r -> distance(user, r)));
        } else {
            return Reply.fail("列表类型错误");
        }
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("lngs");
            row.remove("lats");
            all.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("type", led == null ? 1 : 0);
        result.add("home1", Store.page(all, body, PAGE_SIZE));
        return Reply.ok(result);
    }

    /**
     * {token} and one of: status "0" + aid (leave, aid = my membership), status "1" + aid
     * (dissolve the team I lead), cid (join that team), eid (invite that person to my team).
     */
    static JsonObject exitTeam(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String uid = Store.str(user, "id");
        JsonObject home = home(store);
        JsonArray teams = home.getAsJsonArray("teams");
        JsonArray members = home.getAsJsonArray("members");
        JsonArray invites = home.getAsJsonArray("invites");
        String aid = Store.str(body, "aid");
        String cid = Store.str(body, "cid");
        String eid = Store.str(body, "eid");
        if (aid != null) {
            JsonObject m = find(members, "id", aid);
            if (m == null || !uid.equals(Store.str(m, "uid"))) {
                return Reply.fail("您不在该队伍中");
            }
            String homeid = Store.str(m, "homeid");
            boolean leader = uid.equals(Store.str(find(teams, "id", homeid), "leader"));
            String status = Store.str(body, "status");
            if ("0".equals(status)) {
                if (leader) {
                    return Reply.fail("队长不能退出队伍，请解散队伍");
                }
                members.remove(m);
                return Reply.ok("退出成功");
            }
            if ("1".equals(status)) {
                if (!leader) {
                    return Reply.fail("只有队长可以解散队伍");
                }
                teams.remove(find(teams, "id", homeid));
                removeAll(members, "homeid", homeid);
                removeAll(invites, "homeid", homeid);
                return Reply.ok("解散成功");
            }
            return Reply.fail("操作类型错误");
        }
        if (cid != null) {
            if (find(teams, "id", cid) == null) {
                return Reply.fail("该队伍不存在");
            }
            if (member(home, cid, uid) != null) {
                return Reply.fail("您已加入该队伍");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", store.nextId());
            m.addProperty("homeid", cid);
            m.addProperty("uid", uid);
            members.add(m);
            return Reply.ok("加入成功");
        }
        if (eid != null) {
            JsonObject led = ledTeam(home, uid);
            if (led == null) {
                return Reply.fail("您还没有创建队伍");
            }
            String homeid = Store.str(led, "id");
            if (find(store.users(), "id", eid) == null || uid.equals(eid)) {
                return Reply.fail("该用户不存在");
            }
            if (member(home, homeid, eid) != null) {
                return Reply.fail("该用户已在您的队伍中");
            }
            if (invite(home, homeid, eid) != null) {
                return Reply.fail("已邀请过该用户");
            }
            JsonObject inv = new JsonObject();
            inv.addProperty("id", store.nextId());
            inv.addProperty("homeid", homeid);
            inv.addProperty("uid", eid);
            inv.addProperty("from", uid);
            invites.add(inv);
            return Reply.ok("邀请成功");
        }
        return Reply.fail("参数错误");
    }

    /**
     * {token, tradetype "1" buy demands | "2" sell offers, page, mobile?}: the price summary
     * (tradeInfo), the last 7 days' volume and rate (result) and a page of open listings, newest
     * first, those of phones containing mobile when given.
     */
    private static JsonObject loveDelivery(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String tradetype = Store.str(body, "tradetype");
        if (!"1".equals(tradetype) && !"2".equals(tradetype)) {
            return Reply.fail("交易类型错误");
        }
        String mobile = Store.str(body, "mobile");
        JsonObject market = home(store).getAsJsonObject("market");
        JsonArray trades = market.getAsJsonArray("trades");
        String uid = Store.str(user, "id");
        JsonArray listings = new JsonArray();
        JsonArray all = market.getAsJsonArray("listings");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject l = all.get(i).getAsJsonObject();
            JsonObject poster = find(store.users(), "id", Store.str(l, "uid"));
            if (!tradetype.equals(Store.str(l, "tradetype")) || poster == null
                    || (mobile != null && !Store.str(poster, "mobile").contains(mobile.trim()))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(l, "id"));
            row.addProperty("isPost", uid.equals(Store.str(l, "uid")) ? "1" : "0");
            row.addProperty("avatar", Store.str(poster, "avatar"));
            row.addProperty("mobile", Store.str(poster, "mobile"));
            row.addProperty("monthTotal", String.valueOf(monthTotal(trades, Store.str(l, "uid"))));
            row.addProperty("price", Store.str(l, "price"));
            row.addProperty("num", Store.str(l, "num"));
            row.addProperty("totalprice", new BigDecimal(Store.str(l, "price"))
                    .multiply(new BigDecimal(Store.str(l, "num"))).setScale(2, RoundingMode.HALF_UP).toPlainString());
            listings.add(row);
        }
        // Per day of the last 7: volume and closing price; the rate is the close against the
        // previous day's, in whole percent.
        Map<String, long[]> volume = new LinkedHashMap<>();
        Map<String, BigDecimal> close = new LinkedHashMap<>();
        for (int d = -7; d <= 0; d++) {
            volume.put(day(d), new long[1]);
        }
        BigDecimal now = null;
        BigDecimal min = null;
        BigDecimal max = null;
        long todayVolume = 0;
        String today = day(0);
        for (JsonElement e : trades) {
            JsonObject t = e.getAsJsonObject();
            BigDecimal price = new BigDecimal(Store.str(t, "price"));
            long num = Long.parseLong(Store.str(t, "num"));
            String d = Store.str(t, "day");
            if (volume.containsKey(d)) {
                volume.get(d)[0] += num;
                close.put(d, price);
            }
            now = price;
            if (today.equals(d)) {
                min = min == null || price.compareTo(min) < 0 ? price : min;
                max = max == null || price.compareTo(max) > 0 ? price : max;
                todayVolume += num;
            }
        }
        JsonArray volumeLine = new JsonArray();
        JsonArray rateLine = new JsonArray();
        BigDecimal previous = close.get(day(-7));
        for (int d = -6; d <= 0; d++) {
            String key = day(d);
            BigDecimal c = close.get(key);
            JsonObject v = new JsonObject();
            v.addProperty("day", key.substring(5));
            v.addProperty("volume", String.valueOf(volume.get(key)[0]));
            volumeLine.add(v);
            JsonObject r = new JsonObject();
            r.addProperty("day", key.substring(5));
            r.addProperty("rate", String.valueOf(rate(previous, c).setScale(0, RoundingMode.HALF_UP).intValue()));
            rateLine.add(r);
            if (c != null) {
                previous = c;
            }
        }
        BigDecimal yesterday = null;
        for (Map.Entry<String, BigDecimal> e : close.entrySet()) {
            if (!today.equals(e.getKey())) {
                yesterday = e.getValue();
            }
        }
        JsonObject tradeInfo = new JsonObject();
        String nowText = now == null ? "0.00" : now.setScale(2, RoundingMode.HALF_UP).toPlainString();
        tradeInfo.addProperty("now_price", nowText);
        tradeInfo.addProperty("min_price", min == null ? nowText : min.setScale(2, RoundingMode.HALF_UP).toPlainString());
        tradeInfo.addProperty("max_price", max == null ? nowText : max.setScale(2, RoundingMode.HALF_UP).toPlainString());
        tradeInfo.addProperty("tradeOrder", String.valueOf(todayVolume));
        tradeInfo.addProperty("successTotalOrder", String.valueOf(trades.size()));
        tradeInfo.addProperty("rate", rate(yesterday, close.get(today)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%");
        JsonObject lines = new JsonObject();
        lines.add("volumeLine", volumeLine);
        lines.add("rateLine", rateLine);
        JsonObject result = new JsonObject();
        result.add("tradeInfo", tradeInfo);
        result.add("result", lines);
        result.add("tradeList", Store.page(listings, body, PAGE_SIZE));
        return Reply.ok(result);
    }

    /** Change from before to after in percent; 0 when either is missing. */
    private static BigDecimal rate(BigDecimal before, BigDecimal after) {
        if (before == null || after == null || before.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return after.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 4, RoundingMode.HALF_UP);
    }

    /** The trades of uid (as seller or buyer) in the last 30 days. */
    private static int monthTotal(JsonArray trades, String uid) {
        String from = day(-30);
        int n = 0;
        for (JsonElement e : trades) {
            JsonObject t = e.getAsJsonObject();
            if ((uid.equals(Store.str(t, "seller")) || uid.equals(Store.str(t, "buyer")))
                    && Store.str(t, "day").compareTo(from) >= 0) {
                n++;
            }
        }
        return n;
    }

    /** yyyy-MM-dd of today plus offset days. */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** value / 10^scale, with digits decimals. */
    private static String decimal(long value, int scale, int digits) {
        return BigDecimal.valueOf(value, scale).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject teamRow(JsonObject team) {
        JsonObject row = new JsonObject();
        row.addProperty("standard", Store.str(team, "standard"));
        row.addProperty("title", Store.str(team, "title"));
        row.addProperty("address", Store.str(team, "address"));
        row.addProperty("lngs", Store.str(team, "lngs"));
        row.addProperty("lats", Store.str(team, "lats"));
        return row;
    }

    /** Squared degrees between the user and the row; rows without a position come last. */
    private static double distance(JsonObject user, JsonObject row) {
        try {
            double dx = Double.parseDouble(Store.str(user, "lngs")) - Double.parseDouble(Store.str(row, "lngs"));
            double dy = Double.parseDouble(Store.str(user, "lats")) - Double.parseDouble(Store.str(row, "lats"));
            return dx * dx + dy * dy;
        } catch (RuntimeException e) {
            return Store.str(row, "lngs") == null ? Double.MAX_VALUE : Double.MAX_VALUE / 2;
        }
    }

    /** The team uid leads, or null. */
    static JsonObject ledTeam(JsonObject home, String uid) {
        return find(home.getAsJsonArray("teams"), "leader", uid);
    }

    static JsonObject member(JsonObject home, String homeid, String uid) {
        for (JsonElement e : home.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (homeid.equals(Store.str(m, "homeid")) && uid.equals(Store.str(m, "uid"))) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject invite(JsonObject home, String homeid, String uid) {
        for (JsonElement e : home.getAsJsonArray("invites")) {
            JsonObject m = e.getAsJsonObject();
            if (homeid.equals(Store.str(m, "homeid")) && uid.equals(Store.str(m, "uid"))) {
                return m;
            }
        }
        return null;
    }

    /** The first object of array whose key is value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(Store.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void removeAll(JsonArray array, String key, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (value.equals(Store.str(array.get(i).getAsJsonObject(), key))) {
                array.remove(i);
            }
        }
    }

    /** Copies of the objects with only the given fields. */
    private static JsonArray pick(JsonArray items, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject row = new JsonObject();
            for (String f : fields) {
                row.add(f, e.getAsJsonObject().get(f));
            }
            out.add(row);
        }
        return out;
    }
}
