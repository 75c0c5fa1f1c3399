// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Answers the requests of the app package homemaininterface (and the start screen): the home tabs.
 * Own state: data/home.json under "home" ({@link #home(Store)}): banner, roll, version and the
 * goods (con "0" love / "1" cash). The tabs list what other packages keep: the caring donations
 * and love activities ({@link MovementRoutes#givings}, {@link MovementRoutes#compassions}; status
 * "1" = approved), the love teams (kind "love" in {@link MovementRoutes#teams}, members = user ids;
 * invitations in the movement state). The love market (receiveLoveDelivery) is TradeRoutes'.
 */
public final class HomeRoutes {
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
        server.route("getCaringDonationList", (body, store) -> list(body, store, MovementRoutes.givings(store), "id", "thumb", "title", "total", "havetotal"));
        server.route("getCompassionActivityInfo", (body, store) -> list(body, store, MovementRoutes.compassions(store), "id", "thumb", "title", "createtime"));
        server.route("getTradingArea", HomeRoutes::tradingArea);
        server.route("getLoveMyTeamInfo", HomeRoutes::teamList);
        server.route("exitTeam", HomeRoutes::exitTeam);
        server.route("getMemberMembership", (body, store, user) -> {
            JsonObject level = new JsonObject();
            level.add("level", user.get("level"));
            level.add("levelname", user.get("levelname"));
            return Reply.ok(level);
        });
    }

    /** The home state (data/home.json; live objects, changes last until the next reset; for tests too). */
    public static JsonObject home(Store store) {
        return store.state("home", () -> store.load("home.json").getAsJsonObject());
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

    /** {token, page}: one page of the approved items, newest first, with the fields the rows show. */
    private static JsonObject list(JsonObject body, Store store, JsonArray items, String... fields) {
        if (store.user(body) == null) {
            return Reply.expired();
        }
        JsonArray approved = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) {
            if ("1".equals(Store.str(items.get(i).getAsJsonObject(), "status"))) {
                approved.add(items.get(i));
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", pick(Store.page(approved, body, PAGE_SIZE), fields));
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
     * {token, con, page}: con "1" the love teams I am in (status "1" where I lead), "2" the other
     * love teams, "3" the other people (yao_status "1" invited to or in my team, "2" not); "2" and
     * "3" list my city first. type 1: the user leads no love team and may create one.
     */
    private static JsonObject teamList(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String uid = Store.str(user, "id");
        String con = Store.str(body, "con");
        String city = Store.str(user, "city");
        JsonObject led = ledTeam(store, uid);
        List<JsonObject> rows = new ArrayList<>();
        if ("1".equals(con) || "2".equals(con)) {
            for (JsonObject team : loveTeams(store)) {
                if (members(team).contains(uid) == "1".equals(con)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.str(team, "id"));
                    row.addProperty("homeid", Store.str(team, "id"));
                    row.addProperty("standard", Store.str(team, "standard"));
                    row.addProperty("title", Store.str(team, "title"));
                    row.addProperty("address", Store.str(team, "address"));
                    row.addProperty("status", uid.equals(Store.str(team, "leader")) ? "1" : "0");
                    row.addProperty("city", Store.str(team, "city"));
                    rows.add(row);
                }
            }
        } else if ("3".equals(con)) {
            for (JsonElement e : store.users()) {
                JsonObject other = e.getAsJsonObject();
                String oid = Store.str(other, "id");
                if (uid.equals(oid)) {
                    continue;
                }
                boolean done = led != null && (members(led).contains(oid) || invitation(store, Store.str(led, "id"), oid) != null);
                JsonObject row = new JsonObject();
                row.addProperty("id", oid);
                row.addProperty("avatar", Store.str(other, "avatar"));
                String name = Store.str(other, "realname");
                row.addProperty("realname", name == null || name.isEmpty() ? Store.str(other, "nickname") : name);
                row.addProperty("activation", Store.str(other, "activation"));
                row.addProperty("yao_status", done ? "1" : "2");
                row.addProperty("city", Store.str(other, "city"));
                rows.add(row);
            }
        } else {
            return Reply.fail("列表类型错误");
        }
        if (!"1".equals(con) && city != null) {
            rows.sort(Comparator.comparing(r -> !city.equals(Store.str(r, "city"))));
        }
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("city");
            all.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("type", led == null ? 1 : 0);
        result.add("home1", Store.page(all, body, PAGE_SIZE));
        return Reply.ok(result);
    }

    /**
     * {token} and one of: status "0" + aid (leave love team aid), status "1" + aid (dissolve the
     * team I lead), cid (join that team), eid (invite that person to my team).
     */
    private static JsonObject exitTeam(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        String uid = Store.str(user, "id");
        String aid = Store.str(body, "aid");
        String cid = Store.str(body, "cid");
        String eid = Store.str(body, "eid");
        JsonArray invitations = invitations(store);
        if (aid != null) {
            JsonObject team = loveTeam(store, aid);
            if (team == null || !members(team).contains(uid)) {
                return Reply.fail("您不在该队伍中");
            }
            boolean leader = uid.equals(Store.str(team, "leader"));
            String status = Store.str(body, "status");
            if ("0".equals(status)) {
                if (leader) {
                    return Reply.fail("队长不能退出队伍，请解散队伍");
                }
                JsonArray members = team.getAsJsonArray("members");
                for (int i = members.size() - 1; i >= 0; i--) {
                    if (uid.equals(members.get(i).getAsString())) {
                        members.remove(i);
                    }
                }
                return Reply.ok("退出成功");
            }
            if ("1".equals(status)) {
                if (!leader) {
                    return Reply.fail("只有队长可以解散队伍");
                }
                MovementRoutes.teams(store).remove(team);
                for (int i = invitations.size() - 1; i >= 0; i--) {
                    if (aid.equals(Store.str(invitations.get(i).getAsJsonObject(), "homeid"))) {
                        invitations.remove(i);
                    }
                }
                return Reply.ok("解散成功");
            }
            return Reply.fail("操作类型错误");
        }
        if (cid != null) {
            JsonObject team = loveTeam(store, cid);
            if (team == null) {
                return Reply.fail("该队伍不存在");
            }
            if (members(team).contains(uid)) {
                return Reply.fail("您已加入该队伍");
            }
            team.getAsJsonArray("members").add(uid);
            return Reply.ok("加入成功");
        }
        if (eid != null) {
            JsonObject led = ledTeam(store, uid);
            if (led == null) {
                return Reply.fail("您还没有创建队伍");
            }
            String homeid = Store.str(led, "id");
            if (find(store.users(), "id", eid) == null || uid.equals(eid)) {
                return Reply.fail("该用户不存在");
            }
            if (members(led).contains(eid)) {
                return Reply.fail("该用户已在您的队伍中");
            }
            if (invitation(store, homeid, eid) != null) {
                return Reply.fail("已邀请过该用户");
            }
            JsonObject inv = new JsonObject();
            inv.addProperty("id", store.nextId());
            inv.addProperty("to", eid);
            inv.addProperty("from", uid);
            inv.addProperty("kind", "love");
            inv.addProperty("homeid", homeid);
            inv.addProperty("createtime", Store.nowSeconds());
            invitations.add(inv);
            return Reply.ok("邀请成功");
        }
        return Reply.fail("参数错误");
    }

    /** The love teams, live. */
    private static List<JsonObject> loveTeams(Store store) {
        List<JsonObject> teams = new ArrayList<>();
        for (JsonElement e : MovementRoutes.teams(store)) {
            JsonObject team = e.getAsJsonObject();
            if ("love".equals(Store.str(team, "kind"))) {
                teams.add(team);
            }
        }
        return teams;
    }

    private static JsonObject loveTeam(Store store, String id) {
        for (JsonObject team : loveTeams(store)) {
            if (id.equals(Store.str(team, "id"))) {
                return team;
            }
        }
        return null;
    }

    /** The love team uid leads, or null. */
    static JsonObject ledTeam(Store store, String uid) {
        for (JsonObject team : loveTeams(store)) {
            if (uid.equals(Store.str(team, "leader"))) {
                return team;
            }
        }
        return null;
    }

    private static List<String> members(JsonObject team) {
        List<String> ids = new ArrayList<>();
        if (team.has("members")) {
            for (JsonElement e : team.getAsJsonArray("members")) {
                ids.add(e.getAsString());
            }
        } else {
            ids.add(Store.str(team, "leader"));
        }
        return ids;
    }

    /** The invitations of the movement state ({to, from, kind, homeid, createtime}), live. */
    private static JsonArray invitations(Store store) {
        return store.state("movement", () -> store.load("movement.json").getAsJsonObject()).getAsJsonArray("invitations");
    }

    private static JsonObject invitation(Store store, String homeid, String uid) {
        for (JsonElement e : invitations(store)) {
            JsonObject inv = e.getAsJsonObject();
            if ("love".equals(Store.str(inv, "kind")) && homeid.equals(Store.str(inv, "homeid"))
                    && uid.equals(Store.str(inv, "to"))) {
                return inv;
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

    /** value / 10^scale, with digits decimals. */
    private static String decimal(long value, int scale, int digits) {
        return BigDecimal.valueOf(value, scale).setScale(digits, RoundingMode.HALF_UP).toPlainString();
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
