// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * Answers the requests of the app package movement: the love logs, the task centre, the charity
 * associations (and the members of love teams), announcements and invitations, news, the business
 * school, member levels, donations to giving projects and love transfers. State lives in
 * data/movement.json (key "movement" of the store); the love of a user is credit1 in users.json.
 * Other routes classes may read the shared lists through {@link #teams}, {@link #givings} and
 * {@link #compassions}.
 */
final class MovementRoutes {
    private static final int PAGE_SIZE = 10;

    private MovementRoutes() {
    }

    static void register(MallServer server) {
        // AlwaysLove: the love, bonus and activeness logs.
        server.route("getLoveDetaiInfoBeanList", (b, s, u) -> log(b, s, u, "love"));
        server.route("getLoveDetaiIaddloveLog", (b, s, u) -> log(b, s, u, "bonus"));
        server.route("getActionDetaiInfo", (b, s, u) -> log(b, s, u, "activity"));

        // ThereAreTasks, TaskForLove.
        server.route("getTheGeneralInfo", MovementRoutes::theGeneralInfo);
        server.route("getTaskSingleInfo", MovementRoutes::taskSingleInfo);
        server.route("getTaskSubmittedFor", MovementRoutes::taskSubmittedFor);

        // Charity, CharityDetails, AddTeamCharity, TeamMemberDetails.
        server.route("getMyTeamInfo", MovementRoutes::myTeamInfo);
        server.route("dissolutionQuit", MovementRoutes::dissolutionQuit);
        server.route("createTeam", MovementRoutes::createTeam);
        server.route("getCreateTeamInfo", MovementRoutes::createTeamInfo);
        server.route("getTeamMemberInfo", (b, s, u) -> members(b, s, "charity"));
        server.route("getLoveMyTeamInfoList", (b, s, u) -> members(b, s, "love"));

        // CertificationAnnouncement, AnnouncementDetails.
        server.route("getCertificationAnnouncementInfo", MovementRoutes::certificationAnnouncementInfo);
        server.route("getSystemAnnouncement", MovementRoutes::systemAnnouncement);
        server.route("getNewCharityLoveInfoBean", MovementRoutes::invitationText);
        server.route("invitedjoin", MovementRoutes::invitedJoin);

        // Information, InformationInfo: health news (getConsultingInfo), players' shares and
        // charity news (getPlayersShare with con 1 or 2).
        server.route("getConsultingInfo", (b, s, u) -> news(s, "0"));
        server.route("getPlayersShare", (b, s, u) -> {
            String con = Store.str(b, "con");
            return "1".equals(con) || "2".equals(con) ? news(s, con) : Reply.fail("参数错误");
        });
        server.route("getInformationInfo", MovementRoutes::informationInfo);

        // SchoolOfBusiness, BusinessDetails.
        server.route("getSchoolBusinessInfo", MovementRoutes::schoolBusinessInfo);
        server.route("getAPIInterfaceBaseInfo", MovementRoutes::businessDetails);

        // MembershipGrade.
        server.route("getMemLevelInfo", MovementRoutes::memLevelInfo);

        // GivingDetailsInfo, DonatedLove, LoveCompassion.
        server.route("getGivingDetailsInfo", (b, s, u) -> details(givings(s), b, "项目不存在"));
        server.route("getCompassionLoveInfo", (b, s, u) -> details(compassions(s), b, "活动不存在"));
        server.route("getDonationDonationPayInfo", MovementRoutes::payInfo);
        server.route("submitDonationDonationPayInfo", MovementRoutes::donate);

        // LoveTransfer.
        server.route("getRandomString", MovementRoutes::randomString);
        server.route("submitLove", MovementRoutes::submitLove);

        // TeamMemberRecruitment.
        server.route("getCodeInfo", MovementRoutes::codeInfo);
    }

    // ---- state ----

    private static JsonObject state(Store s) {
        return s.state("movement", () -> s.load("movement.json").getAsJsonObject());
    }

    /** Charity associations (kind "charity") and love teams (kind "love"), live. */
    static JsonArray teams(Store s) {
        return state(s).getAsJsonArray("teams");
    }

    /** The giving (caring donation) projects, live. */
    static JsonArray givings(Store s) {
        return state(s).getAsJsonArray("givings");
    }

    /** The compassion (love) activities, live. */
    static JsonArray compassions(Store s) {
        return state(s).getAsJsonArray("compassions");
    }

    private static JsonObject byId(JsonArray all, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : all) {
            if (id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject userById(Store s, String id) {
        for (JsonElement e : s.users()) {
            if (id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String name(JsonObject user) {
        String real = Store.str(user, "realname");
        return real == null || real.isEmpty() ? Store.str(user, "nickname") : real;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static JsonObject result(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, Store.str(from, k));
        }
        return o;
    }

    // ---- love ----

    /** A positive amount, or null. */
    private static BigDecimal amount(String v) {
        try {
            BigDecimal d = new BigDecimal(v.trim());
            return d.signum() > 0 ? d : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal credit(JsonObject user) {
        String v = Store.str(user, "credit1");
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** At least two decimals, as users.json keeps them; no rounding. */
    private static String money(BigDecimal d) {
        BigDecimal v = d.stripTrailingZeros();
        return (v.scale() < 2 ? v.setScale(2) : v).toPlainString();
    }

    /** The fee in percent of the user (users.json "fee"). */
    private static BigDecimal feeOf(JsonObject user, BigDecimal num) {
        String fee = Store.str(user, "fee");
        BigDecimal percent = fee == null || fee.isEmpty() ? BigDecimal.ZERO : new BigDecimal(fee);
        return num.multiply(percent).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
    }

    /** Adds an entry on top of the user's log kind ("love", "bonus", "activity"). */
    private static void addLog(Store s, JsonObject user, String kind, String content, String value) {
        JsonObject logs = state(s).getAsJsonObject("logs");
        String uid = Store.str(user, "id");
        if (!logs.has(uid)) {
            JsonObject l = new JsonObject();
            l.add("love", new JsonArray());
            l.add("bonus", new JsonArray());
            l.add("activity", new JsonArray());
            logs.add(uid, l);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("content", content);
        entry.addProperty("createtime", Store.now());
        entry.addProperty("love".equals(kind) ? "love" : "bonus".equals(kind) ? "add_love" : "activity", value);
        JsonArray list = logs.getAsJsonObject(uid).getAsJsonArray(kind);
        JsonArray updated = new JsonArray();
        updated.add(entry);
        updated.addAll(list);
        logs.getAsJsonObject(uid).add(kind, updated);
    }

    private static JsonObject log(JsonObject body, Store s, JsonObject user, String kind) {
        JsonObject logs = state(s).getAsJsonObject("logs").getAsJsonObject(Store.str(user, "id"));
        JsonArray all = logs == null ? new JsonArray() : logs.getAsJsonArray(kind);
        JsonObject r = new JsonObject();
        r.addProperty("pagesize", String.valueOf(PAGE_SIZE));
        r.addProperty("total", String.valueOf(all.size()));
        r.add("list", Store.page(all, body, PAGE_SIZE));
        return Reply.ok(r);
    }

    // ---- tasks ----

    private static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The user's redeemed tasks (live), oldest first. */
    private static JsonArray userTasks(Store s, JsonObject user) {
        JsonObject all = state(s).getAsJsonObject("userTasks");
        String uid = Store.str(user, "id");
        if (!all.has(uid)) {
            all.add(uid, new JsonArray());
        }
        return all.getAsJsonArray(uid);
    }

    /** A redeemed task has ended once its end day is past. */
    private static boolean ended(JsonObject redeemed) {
        return Store.str(redeemed, "endtime").compareTo(day(0)) < 0;
    }

    private static JsonObject running(Store s, JsonObject user, String taskId) {
        for (JsonElement e : userTasks(s, user)) {
            JsonObject r = e.getAsJsonObject();
            if (taskId.equals(Store.str(r, "task")) && !ended(r)) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject task(JsonObject t) {
        return copy(t, "id", "title", "love", "pay", "reward", "steps");
    }

    private static JsonObject theGeneralInfo(JsonObject body, Store s, JsonObject user) {
        String type = Store.str(body, "type");
        JsonArray all = new JsonArray();
        JsonArray tasks = state(s).getAsJsonArray("tasks");
        BigDecimal reward = BigDecimal.ZERO;
        for (JsonElement e : userTasks(s, user)) {
            JsonObject t = byId(tasks, Store.str(e.getAsJsonObject(), "task"));
            reward = reward.add(new BigDecimal(Store.str(t, "reward")));
        }
        if ("0".equals(type)) {
            // All tasks the user does not hold right now.
            for (JsonElement e : tasks) {
                if (running(s, user, Store.str(e.getAsJsonObject(), "id")) == null) {
                    all.add(task(e.getAsJsonObject()));
                }
            }
        } else if ("1".equals(type) || "2".equals(type)) {
            // Mine (running) or history (ended), newest first.
            JsonArray mine = userTasks(s, user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject r = mine.get(i).getAsJsonObject();
                if (ended(r) == "2".equals(type)) {
                    JsonObject t = task(byId(tasks, Store.str(r, "task")));
                    t.addProperty("starttime", Store.str(r, "starttime"));
                    t.addProperty("endtime", Store.str(r, "endtime"));
                    t.addProperty("ordersn", Store.str(r, "ordersn"));
                    all.add(t);
                }
            }
        } else {
            return Reply.fail("参数错误");
        }
        JsonObject r = new JsonObject();
        r.addProperty("total_love", Store.str(user, "credit1"));
        r.addProperty("total_reward", String.valueOf(reward));
        r.addProperty("total_steps", Store.str(user, "steps"));
        r.add("task", Store.page(all, body, PAGE_SIZE));
        return Reply.ok(r);
    }

    private static JsonObject taskSingleInfo(JsonObject body, Store s, JsonObject user) {
        JsonObject t = byId(state(s).getAsJsonArray("tasks"), Store.str(body, "id"));
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        JsonArray list = new JsonArray();
        list.add(task(t));
        return Reply.ok(result("taskInfo", list));
    }

    /** Redeems a task: checks the 口令 (pay password), pays its price in love, moves it to "mine". */
    private static JsonObject taskSubmittedFor(JsonObject body, Store s, JsonObject user) {
        String password = Store.str(body, "payPassword");
        JsonObject t = byId(state(s).getAsJsonArray("tasks"), Store.str(body, "id"));
        if (empty(password)) {
            return Reply.fail("请输入口令");
        }
        if (t == null) {
            return Reply.fail("任务不存在");
        }
        if (!password.equals(Store.str(user, "paypwd"))) {
            return Reply.fail("口令错误");
        }
        if (running(s, user, Store.str(t, "id")) != null) {
            return Reply.fail("该任务正在进行中");
        }
        BigDecimal pay = new BigDecimal(Store.str(t, "pay"));
        if (credit(user).compareTo(pay) < 0) {
            return Reply.fail("爱心不足");
        }
        user.addProperty("credit1", money(credit(user).subtract(pay)));
        JsonObject r = new JsonObject();
        r.addProperty("task", Store.str(t, "id"));
        r.addProperty("ordersn", "RW" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.nextId());
        r.addProperty("starttime", day(0));
        r.addProperty("endtime", day(Integer.parseInt(Store.str(t, "days"))));
        userTasks(s, user).add(r);
        addLog(s, user, "love", "兑换任务：" + Store.str(t, "title"), "-" + money(pay));
        return Reply.ok("兑换成功");
    }

    // ---- charity associations and love teams ----

    private static boolean member(JsonObject team, String uid) {
        for (JsonElement e : team.getAsJsonArray("members")) {
            if (uid.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject team(Store s, String id, String kind) {
        JsonObject t = byId(teams(s), id);
        return t != null && kind.equals(Store.str(t, "kind")) ? t : null;
    }

    /** The association the user leads, or null. */
    private static JsonObject ledCharity(Store s, String uid) {
        for (JsonElement e : teams(s)) {
            JsonObject t = e.getAsJsonObject();
            if ("charity".equals(Store.str(t, "kind")) && uid.equals(Store.str(t, "leader"))) {
                return t;
            }
        }
        return null;
    }

    private static boolean invited(Store s, String to, String homeid) {
        for (JsonElement e : state(s).getAsJsonArray("invitations")) {
            JsonObject i = e.getAsJsonObject();
            if (to.equals(Store.str(i, "to")) && homeid.equals(Store.str(i, "homeid"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * con 1: the associations the user is in (status 1 = leads it, may dissolve; 0 = may quit);
     * con 2: the others, to join; con 3: the other users, to invite into the user's association
     * (yao_status 1 = invited or in it already, 2 = not yet). type 1: the user leads none and may
     * create one.
     */
    private static JsonObject myTeamInfo(JsonObject body, Store s, JsonObject user) {
        String con = Store.str(body, "con");
        String uid = Store.str(user, "id");
        JsonArray all = new JsonArray();
        if ("1".equals(con) || "2".equals(con)) {
            for (JsonElement e : teams(s)) {
                JsonObject t = e.getAsJsonObject();
                if ("charity".equals(Store.str(t, "kind")) && member(t, uid) == "1".equals(con)) {
                    JsonObject row = copy(t, "id", "standard", "title", "address");
                    row.addProperty("homeid", Store.str(t, "id"));
                    row.addProperty("status", uid.equals(Store.str(t, "leader")) ? "1" : "0");
                    all.add(row);
                }
            }
        } else if ("3".equals(con)) {
            JsonObject led = ledCharity(s, uid);
            for (JsonElement e : s.users()) {
                JsonObject u = e.getAsJsonObject();
                String id = Store.str(u, "id");
                if (!uid.equals(id)) {
                    JsonObject row = copy(u, "id", "avatar", "activation");
                    row.addProperty("realname", name(u));
                    boolean done = led != null && (member(led, id) || invited(s, id, Store.str(led, "id")));
                    row.addProperty("yao_status", done ? "1" : "2");
                    all.add(row);
                }
            }
        } else {
            return Reply.fail("参数错误");
        }
        JsonObject r = new JsonObject();
        r.addProperty("type", ledCharity(s, uid) == null ? 1 : 0);
        r.add("home1", Store.page(all, body, PAGE_SIZE));
        return Reply.ok(r);
    }

    /** status+aid: quit (0) or dissolve (1) association aid; cid: join cid; eid: invite user eid. */
    private static JsonObject dissolutionQuit(JsonObject body, Store s, JsonObject user) {
        String uid = Store.str(user, "id");
        if (Store.str(body, "cid") != null) {
            JsonObject t = team(s, Store.str(body, "cid"), "charity");
            if (t == null) {
                return Reply.fail("协会不存在");
            }
            if (member(t, uid)) {
                return Reply.fail("你已加入该协会");
            }
            t.getAsJsonArray("members").add(uid);
            return Reply.ok("加入成功");
        }
        if (Store.str(body, "eid") != null) {
            String eid = Store.str(body, "eid");
            JsonObject led = ledCharity(s, uid);
            if (led == null) {
                return Reply.fail("请先创建慈善协会");
            }
            if (userById(s, eid) == null || eid.equals(uid)) {
                return Reply.fail("用户不存在");
            }
            if (member(led, eid) || invited(s, eid, Store.str(led, "id"))) {
                return Reply.fail("已邀请过该用户");
            }
            JsonObject i = new JsonObject();
            i.addProperty("id", s.nextId());
            i.addProperty("to", eid);
            i.addProperty("from", uid);
            i.addProperty("kind", "charity");
            i.addProperty("homeid", Store.str(led, "id"));
            i.addProperty("createtime", Store.nowSeconds());
            state(s).getAsJsonArray("invitations").add(i);
            return Reply.ok("邀请成功");
        }
        String status = Store.str(body, "status");
        JsonObject t = team(s, Store.str(body, "aid"), "charity");
        if (t == null || !member(t, uid)) {
            return Reply.fail("你不在该协会中");
        }
        boolean leader = uid.equals(Store.str(t, "leader"));
        if ("1".equals(status)) {
            if (!leader) {
                return Reply.fail("只有会长可以解散协会");
            }
            teams(s).remove(t);
            JsonArray invitations = state(s).getAsJsonArray("invitations");
            for (int i = invitations.size() - 1; i >= 0; i--) {
                if (Store.str(t, "id").equals(Store.str(invitations.get(i).getAsJsonObject(), "homeid"))) {
                    invitations.remove(i);
                }
            }
            return Reply.ok("协会已解散");
        }
        if ("0".equals(status)) {
            if (leader) {
                return Reply.fail("会长不能退出，请解散协会");
            }
            JsonArray members = t.getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (uid.equals(members.get(i).getAsString())) {
                    members.remove(i);
                }
            }
            return Reply.ok("已退出协会");
        }
        return Reply.fail("参数错误");
    }

    private static JsonObject createTeam(JsonObject body, Store s, JsonObject user) {
        String uid = Store.str(user, "id");
        if (empty(Store.str(body, "standard"))) {
            return Reply.fail("请上传队标");
        }
        if (empty(Store.str(body, "title"))) {
            return Reply.fail("请填写队伍名");
        }
        if (empty(Store.str(body, "address"))) {
            return Reply.fail("请定位具体地址");
        }
        if (ledCharity(s, uid) != null) {
            return Reply.fail("你已创建过慈善协会");
        }
        JsonObject t = copy(body, "standard", "title", "address", "introduce", "province", "city", "area");
        t.addProperty("id", s.nextId());
        t.addProperty("kind", "charity");
        t.addProperty("createtime", Store.nowSeconds());
        t.addProperty("leader", uid);
        JsonArray members = new JsonArray();
        members.add(uid);
        t.add("members", members);
        teams(s).add(t);
        return Reply.ok("创建成功");
    }

    /** One association or love team by homeid. */
    private static JsonObject createTeamInfo(JsonObject body, Store s, JsonObject user) {
        JsonObject t = byId(teams(s), Store.str(body, "homeid"));
        if (t == null) {
            return Reply.fail("队伍不存在");
        }
        JsonObject r = copy(t, "id", "standard", "title", "area", "createtime", "introduce");
        int activation = 0;
        for (JsonElement e : t.getAsJsonArray("members")) {
            JsonObject u = userById(s, e.getAsString());
            if (u != null) {
                activation += Integer.parseInt(Store.str(u, "activation"));
            }
        }
        JsonObject leader = userById(s, Store.str(t, "leader"));
        r.addProperty("num", String.valueOf(t.getAsJsonArray("members").size()));
        r.addProperty("activation", String.valueOf(activation));
        r.addProperty("realname", leader == null ? "" : name(leader));
        return Reply.ok(r);
    }

    /** The members of association (kind charity) or love team (kind love) homeid; status 1 = leader. */
    private static JsonObject members(JsonObject body, Store s, String kind) {
        JsonObject t = team(s, Store.str(body, "homeid"), kind);
        if (t == null) {
            return Reply.fail("队伍不存在");
        }
        JsonArray home = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("members")) {
            JsonObject u = userById(s, e.getAsString());
            if (u != null) {
                JsonObject row = copy(u, "id", "levelname", "activation");
                row.addProperty("standard", Store.str(u, "avatar"));
                row.addProperty("realname", name(u));
                boolean leader = Store.str(u, "id").equals(Store.str(t, "leader"));
                row.addProperty("status", leader ? "1" : "0");
                row.addProperty("is_leader", leader ? "1" : "0");
                home.add(row);
            }
        }
        return Reply.ok(result("home", home));
    }

    // ---- announcements and invitations ----

    /** con 1: announcements; con 2: invitations to love teams; con 3: to charity associations. */
    private static JsonObject certificationAnnouncementInfo(JsonObject body, Store s, JsonObject user) {
        String con = Store.str(body, "con");
        JsonArray all = new JsonArray();
        if ("1".equals(con)) {
            for (JsonElement e : state(s).getAsJsonArray("announcements")) {
                all.add(copy(e.getAsJsonObject(), "id", "title", "createtime"));
            }
        } else if ("2".equals(con) || "3".equals(con)) {
            String kind = "2".equals(con) ? "love" : "charity";
            JsonArray invitations = state(s).getAsJsonArray("invitations");
            for (int i = invitations.size() - 1; i >= 0; i--) {
                JsonObject inv = invitations.get(i).getAsJsonObject();
                JsonObject t = byId(teams(s), Store.str(inv, "homeid"));
                JsonObject from = userById(s, Store.str(inv, "from"));
                if (Store.str(user, "id").equals(Store.str(inv, "to")) && kind.equals(Store.str(inv, "kind"))
                        && t != null) {
                    JsonObject row = copy(inv, "id", "homeid", "createtime");
                    row.addProperty("title", Store.str(t, "title"));
                    row.addProperty("yao_name", from == null ? "" : name(from));
                    all.add(row);
                }
            }
        } else {
            return Reply.fail("参数错误");
        }
        return Reply.ok(result("home", Store.page(all, body, PAGE_SIZE)));
    }

    private static JsonObject systemAnnouncement(JsonObject body, Store s, JsonObject user) {
        JsonObject a = byId(state(s).getAsJsonArray("announcements"), Store.str(body, "aid"));
        if (a == null) {
            return Reply.fail("公告不存在");
        }
        return Reply.ok(result("home1", copy(a, "id", "title", "detail")));
    }

    /** The user's invitation aid of the kind that func names (love: 2, 3; charity: 4), or null. */
    private static JsonObject invitation(JsonObject body, Store s, JsonObject user, String kind) {
        JsonObject inv = byId(state(s).getAsJsonArray("invitations"), Store.str(body, "aid"));
        return inv != null && Store.str(user, "id").equals(Store.str(inv, "to"))
                && kind.equals(Store.str(inv, "kind")) ? inv : null;
    }

    private static JsonObject invitationText(JsonObject body, Store s, JsonObject user) {
        String func = Store.str(body, "func");
        String kind = "2".equals(func) ? "love" : "4".equals(func) ? "charity" : null;
        JsonObject inv = kind == null ? null : invitation(body, s, user, kind);
        JsonObject t = inv == null ? null : byId(teams(s), Store.str(inv, "homeid"));
        if (t == null) {
            return Reply.fail("邀请不存在");
        }
        JsonObject from = userById(s, Store.str(inv, "from"));
        String text = "<p><b>" + (from == null ? "" : name(from)) + "</b> 邀请你加入"
                + ("love".equals(kind) ? "爱心之家" : "慈善协会") + "「" + Store.str(t, "title") + "」。</p>"
                + "<p>" + Store.str(t, "introduce") + "</p>"
                + "<p>地址：" + Store.str(t, "address") + "</p>"
                + "<p>成员：" + t.getAsJsonArray("members").size() + " 人</p>";
        return Reply.ok(result("text", new JsonPrimitive(text)));
    }

    /** Accepts invitation aid (func 3: love team, 4: association): joins the team. */
    private static JsonObject invitedJoin(JsonObject body, Store s, JsonObject user) {
        String func = Store.str(body, "func");
        String kind = "3".equals(func) ? "love" : "4".equals(func) ? "charity" : null;
        JsonObject inv = kind == null ? null : invitation(body, s, user, kind);
        JsonObject t = inv == null ? null : byId(teams(s), Store.str(inv, "homeid"));
        if (t == null) {
            return Reply.fail("邀请不存在");
        }
        state(s).getAsJsonArray("invitations").remove(inv);
        String uid = Store.str(user, "id");
        if (member(t, uid)) {
            return Reply.fail("你已是该队伍成员");
        }
        t.getAsJsonArray("members").add(uid);
        return Reply.ok("加入成功");
    }

    // ---- news and business school ----

    private static JsonObject news(Store s, String con) {
        JsonArray infor = new JsonArray();
        for (JsonElement e : state(s).getAsJsonObject("news").getAsJsonArray(con)) {
            infor.add(copy(e.getAsJsonObject(), "id", "title", "createtime"));
        }
        return Reply.ok(result("infor", infor));
    }

    private static JsonObject informationInfo(JsonObject body, Store s, JsonObject user) {
        String con = Store.str(body, "con");
        JsonObject news = state(s).getAsJsonObject("news");
        JsonObject item = con == null || !news.has(con) ? null : byId(news.getAsJsonArray(con), Store.str(body, "id"));
        if (item == null) {
            return Reply.fail("资讯不存在");
        }
        return Reply.ok(result("infor", copy(item, "id", "title", "detail")));
    }

    private static JsonObject schoolBusinessInfo(JsonObject body, Store s, JsonObject user) {
        String showType = Store.str(body, "showType");
        JsonObject school = state(s).getAsJsonObject("school");
        if (showType == null || !school.has(showType)) {
            return Reply.fail("参数错误");
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : school.getAsJsonArray(showType)) {
            all.add(copy(e.getAsJsonObject(), "id", "thumb", "title", "createtime"));
        }
        return Reply.ok(result("list", Store.page(all, body, PAGE_SIZE)));
    }

    private static JsonObject businessDetails(JsonObject body, Store s, JsonObject user) {
        for (Map.Entry<String, JsonElement> kind : state(s).getAsJsonObject("school").entrySet()) {
            JsonObject item = byId(kind.getValue().getAsJsonArray(), Store.str(body, "id"));
            if (item != null) {
                JsonObject r = copy(item, "id", "title");
                r.addProperty("url", s.url("pages/" + Store.str(item, "page")));
                return Reply.ok(result("list", r));
            }
        }
        return Reply.fail("内容不存在");
    }

    // ---- member level ----

    private static JsonObject memLevelInfo(JsonObject body, Store s, JsonObject user) {
        JsonArray levels = state(s).getAsJsonArray("levels");
        int activation = Integer.parseInt(Store.str(user, "activation"));
        int missing = 0;
        for (JsonElement e : levels) {
            int need = Integer.parseInt(Store.str(e.getAsJsonObject(), "activation"));
            if (need > activation) {
                missing = need - activation;
                break;
            }
        }
        JsonObject r = copy(user, "levelname", "activation");
        r.addProperty("num", String.valueOf(missing));
        r.add("level", levels.deepCopy());
        return Reply.ok(r);
    }

    // ---- giving projects, donations, transfers ----

    /**
     * The item of body.id. For editing (isedit "1") the picture slots pngImage0..5 are all sent,
     * "" for an empty one: the edit screens copy each slot and compare it as a string.
     */
    private static JsonObject details(JsonArray all, JsonObject body, String missing) {
        JsonObject item = byId(all, Store.str(body, "id"));
        if (item == null) {
            return Reply.fail(missing);
        }
        JsonObject list = item.deepCopy();
        if ("1".equals(Store.str(body, "isedit"))) {
            JsonObject multithumb = list.has("multithumb") ? list.getAsJsonObject("multithumb") : new JsonObject();
            for (int i = 0; i < 6; i++) {
                if (Store.str(multithumb, "pngImage" + i) == null) {
                    multithumb.addProperty("pngImage" + i, "");
                }
            }
            list.add("multithumb", multithumb);
        }
        return Reply.ok(result("list", list));
    }

    /** The user's level, fee (percent, a bare number) and love that may be given. */
    private static JsonObject payInfo(JsonObject body, Store s, JsonObject user) {
        JsonObject r = copy(user, "levelname", "fee");
        r.addProperty("love", Store.str(user, "credit1"));
        return Reply.ok(r);
    }

    /** Gives num love (plus the fee) to giving project id, checked by the 口令 (pay password). */
    private static JsonObject donate(JsonObject body, Store s, JsonObject user) {
        BigDecimal num = amount(String.valueOf(Store.str(body, "num")));
        String password = Store.str(body, "payPassword");
        JsonObject project = byId(givings(s), Store.str(body, "id"));
        if (num == null) {
            return Reply.fail("请输入捐赠的爱心数量");
        }
        if (empty(password)) {
            return Reply.fail("请输入口令");
        }
        if (project == null) {
            return Reply.fail("项目不存在");
        }
        if (!password.equals(Store.str(user, "paypwd"))) {
            return Reply.fail("口令错误");
        }
        BigDecimal cost = num.add(feeOf(user, num));
        if (credit(user).compareTo(cost) < 0) {
            return Reply.fail("爱心不足");
        }
        user.addProperty("credit1", money(credit(user).subtract(cost)));
        project.addProperty("havetotal", new BigDecimal(Store.str(project, "havetotal")).add(num).toPlainString());
        addLog(s, user, "love", "捐赠：" + Store.str(project, "title"), "-" + money(cost));
        return Reply.ok("捐赠成功");
    }

    private static JsonObject randoms(Store s) {
        JsonObject st = state(s);
        if (!st.has("randoms")) {
            st.add("randoms", new JsonObject());
        }
        return st.getAsJsonObject("randoms");
    }

    /** A new one-time string for the user's next transfer. */
    private static JsonObject randomString(JsonObject body, Store s, JsonObject user) {
        String value = UUID.randomUUID().toString().replace("-", "");
        randoms(s).addProperty(Store.str(user, "id"), value);
        JsonObject r = new JsonObject();
        r.addProperty("is_string", value);
        return Reply.ok(r);
    }

    /** Whether value is the user's last one-time string (it is used up when it matches). */
    static boolean takeRandomString(Store s, JsonObject user, String value) {
        String uid = Store.str(user, "id");
        if (value == null || !value.equals(Store.str(randoms(s), uid))) {
            return false;
        }
        randoms(s).remove(uid);
        return true;
    }

    /**
     * Transfers num love to the owner of paymentCode; the giver pays num plus the fee. The
     * verification hash is not checked (its salts are not known here).
     */
    private static JsonObject submitLove(JsonObject body, Store s, JsonObject user) {
        BigDecimal num = amount(String.valueOf(Store.str(body, "num")));
        String password = Store.str(body, "payPassword");
        String code = Store.str(body, "paymentCode");
        JsonObject to = null;
        for (JsonElement e : s.users()) {
            if (code != null && code.equals(Store.str(e.getAsJsonObject(), "paymentCode"))) {
                to = e.getAsJsonObject();
            }
        }
        if (num == null) {
            return Reply.fail("请输入爱心数量");
        }
        if (empty(password)) {
            return Reply.fail("请输入交易口令");
        }
        if (to == null) {
            return Reply.fail("收款码无效");
        }
        if (to == user) {
            return Reply.fail("不能转给自己");
        }
        if (!password.equals(Store.str(user, "paypwd"))) {
            return Reply.fail("交易口令错误");
        }
        String random = Store.str(randoms(s), Store.str(user, "id"));
        if (random == null || !random.equals(Store.str(body, "is_string"))) {
            return Reply.fail("请求已失效，请重新进入");
        }
        BigDecimal cost = num.add(feeOf(user, num));
        if (credit(user).compareTo(cost) < 0) {
            return Reply.fail("爱心不足");
        }
        takeRandomString(s, user, random);
        user.addProperty("credit1", money(credit(user).subtract(cost)));
        to.addProperty("credit1", money(credit(to).add(num)));
        addLog(s, user, "love", "爱心转赠给" + name(to), "-" + money(cost));
        addLog(s, to, "love", "收到" + name(user) + "的爱心转赠", "+" + money(num));
        return Reply.ok("转赠成功");
    }

    // ---- recruitment ----

    /** The recruitment link (for the QR code) and the user's promotion code (the mobile). */
    private static JsonObject codeInfo(JsonObject body, Store s, JsonObject user) {
        String code = Store.str(user, "mobile");
        JsonObject r = new JsonObject();
        r.addProperty("url", s.url("pages/recruit.html?code=" + code));
        r.addProperty("id", code);
        return Reply.ok(r);
    }
}
