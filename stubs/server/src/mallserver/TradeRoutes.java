// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Answers the requests of the app package lovetransfer (the love market), and the market of the
 * home tab (receiveLoveDelivery). State under "trade", seeded from data/trade.json:
 * <ul>
 * <li>listings (挂单): type "1" buy, "2" sell; status "0" listed, "1" taken by a trade, "2"
 * cancelled. A sell listing keeps its fee.</li>
 * <li>trades (交易): state "1" placed (awaiting the payment), "2" paid (voucher uploaded, awaiting
 * the seller's receipt), "3" received and completed, "4" cancelled, "5" complained about (still
 * awaiting the receipt). Love moves only on completion: the seller gives num + fee, the buyer gets
 * num.</li>
 * </ul>
 * The fee rate is the commission of the member's level in the level table (movement.json
 * "levels"), else the user's fee. Love that open sell listings and open trades hold is not
 * available for new ones. The party that did not place a trade (the listing's poster) gets a code
 * by SMS and enters it (tradingVerificationCcode) before moving the trade. Listing and trade ids
 * share one sequence, so an id names one of them.
 */
public final class TradeRoutes {
    private static final int PAGE = 10;

    private TradeRoutes() {
    }

    static void register(MallServer server) {
        server.route("getTradeInfo", TradeRoutes::tradeInfo);
        server.route("submitTradeTradePost", TradeRoutes::post);
        server.route("getTradePostLogList", TradeRoutes::records);
        server.route("getTradePostCancel", TradeRoutes::cancel);
        server.route("tradingVerificationCcode", TradeRoutes::verify);
        server.route("orderDetailsInfo", TradeRoutes::details);
        server.route("submitOrderDetailsInfo", TradeRoutes::submitOrder);
        server.route("receiveLoveDelivery", TradeRoutes::delivery);
    }

    /** The live market: config, listings and trades (for tests too). */
    public static JsonObject market(Store store) {
        return store.state("trade", () -> seed(store));
    }

    private static JsonObject seed(Store store) {
        JsonObject m = store.load("trade.json").getAsJsonObject();
        long now = nowSec();
        for (JsonElement e : m.getAsJsonArray("listings")) {
            ago(e.getAsJsonObject(), "minutesAgo", "createsec", now);
        }
        for (JsonElement e : m.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            ago(t, "minutesAgo", "createsec", now);
            ago(t, "paidMinutesAgo", "paysec", now);
            ago(t, "doneMinutesAgo", "donesec", now);
        }
        JsonArray levels = new JsonArray();
        try {
            levels = store.load("movement.json").getAsJsonObject().getAsJsonArray("levels");
        } catch (RuntimeException noTable) {
            // no level table: the users' own fee applies
        }
        m.add("levels", levels == null ? new JsonArray() : levels);
        return m;
    }

    private static void ago(JsonObject o, String from, String to, long now) {
        if (o.has(from)) {
            o.addProperty(to, String.valueOf(now - 60L * o.remove(from).getAsLong()));
        }
    }

    // ---- the forms ----

    /** tradetype "1" buy form, "2" sell form, "3" + id: one buy listing to sell into. */
    private static JsonObject tradeInfo(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject m = market(store);
        String type = Store.str(body, "tradetype");
        JsonObject r = memberInfo(m, user);
        JsonObject config = m.getAsJsonObject("config");
        for (String key : new String[]{"min_price", "max_price", "min_total", "max_total"}) {
            r.addProperty(key, Store.str(config, key));
        }
        r.addProperty("ratio", nowPrice(m) + "元");
        JsonArray order = new JsonArray();
        if ("3".equals(type)) {
            JsonObject l = find(m, "listings", Store.str(body, "id"));
            if (l == null || !"1".equals(Store.str(l, "type")) || !"0".equals(Store.str(l, "status"))) {
                return Reply.fail("该买入挂单已不存在");
            }
            BigDecimal num = dec(Store.str(l, "num"));
            JsonObject o = new JsonObject();
            o.addProperty("price", Store.str(l, "price"));
            o.addProperty("num", Store.str(l, "num"));
            o.addProperty("fee", money(fee(num, rate(m, user))));
            o.addProperty("totalprice", Store.str(l, "totalprice"));
            order.add(o);
        } else if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.fail("交易类型错误");
        }
        r.add("tradeOrder", order);
        return Reply.ok(r);
    }

    /** levelname, fee (percent) and the love that may still be sold. */
    private static JsonObject memberInfo(JsonObject m, JsonObject user) {
        JsonObject r = new JsonObject();
        r.addProperty("levelname", Store.str(user, "levelname"));
        r.addProperty("fee", rate(m, user).stripTrailingZeros().toPlainString());
        r.addProperty("love", money(available(m, user)));
        return r;
    }

    /**
     * tradetype "1" posts a buy order, "2" a sell order (each with the SMS code as verifycode),
     * "3" sells into buy listing id.
     */
    private static JsonObject post(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject m = market(store);
        String type = Store.str(body, "tradetype");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            return Reply.fail("交易类型错误");
        }
        if (!"1".equals(Store.str(user, "tyoo"))) {
            return Reply.fail("请先进行实名认证");
        }
        String pwd = Store.str(body, "payPassword");
        if (pwd == null || pwd.isEmpty()) {
            return Reply.fail("请输入口令");
        }
        if (!pwd.equals(Store.str(user, "paypwd"))) {
            return Reply.fail("口令错误");
        }
        // A buy or sell order carries the SMS code sent to the user's phone (getVerifycode).
        if (!"3".equals(type)
                && !store.checkSmsCode(Store.str(user, "mobile"), Store.str(body, "verifycode"))) {
            return Reply.fail("验证码错误");
        }
        if ("3".equals(type)) {
            JsonObject l = find(m, "listings", Store.str(body, "id"));
            if (l == null || !"1".equals(Store.str(l, "type")) || !"0".equals(Store.str(l, "status"))) {
                return Reply.fail("该买入挂单已不存在");
            }
            if (Store.str(user, "id").equals(Store.str(l, "user"))) {
                return Reply.fail("不能与自己的挂单交易");
            }
            BigDecimal num = dec(Store.str(l, "num"));
            BigDecimal fee = fee(num, rate(m, user));
            if (available(m, user).compareTo(num.add(fee)) < 0) {
                return Reply.fail("可转让爱心不足");
            }
            newTrade(store, m, l, Store.str(l, "user"), Store.str(user, "id"), fee);
            return Reply.ok("转让成功，请等待买家付款");
        }
        JsonObject config = m.getAsJsonObject("config");
        BigDecimal price = dec(Store.str(body, "price"));
        BigDecimal total = dec(Store.str(body, "total"));
        if (price == null) {
            return Reply.fail("请输入单价");
        }
        if (total == null) {
            return Reply.fail("请输入爱心数量");
        }
        if (price.compareTo(dec(Store.str(config, "min_price"))) < 0) {
            return Reply.fail("单价要高于 " + Store.str(config, "min_price"));
        }
        if (price.compareTo(dec(Store.str(config, "max_price"))) > 0) {
            return Reply.fail("单价要低于 " + Store.str(config, "max_price"));
        }
        if (total.compareTo(dec(Store.str(config, "min_total"))) < 0) {
            return Reply.fail("爱心数量要大于 " + Store.str(config, "min_total"));
        }
        if (total.compareTo(dec(Store.str(config, "max_total"))) > 0) {
            return Reply.fail("爱心数量要小于 " + Store.str(config, "max_total"));
        }
        BigDecimal fee = "2".equals(type) ? fee(total, rate(m, user)) : BigDecimal.ZERO;
        if ("2".equals(type) && available(m, user).compareTo(total.add(fee)) < 0) {
            return Reply.fail("可转让爱心不足");
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", store.nextId());
        l.addProperty("type", type);
        l.addProperty("user", Store.str(user, "id"));
        l.addProperty("price", money(price));
        l.addProperty("num", amount(total));
        l.addProperty("fee", money(fee));
        l.addProperty("totalprice", money(price.multiply(total)));
        l.addProperty("status", "0");
        l.addProperty("createsec", String.valueOf(nowSec()));
        m.getAsJsonArray("listings").add(l);
        return Reply.ok("1".equals(type) ? "挂单买入成功" : "挂单卖出成功");
    }

    /** A trade on listing l, placed by the party that is not its poster; the poster gets the code. */
    private static JsonObject newTrade(Store store, JsonObject m, JsonObject l, String buyer, String seller,
                                       BigDecimal fee) {
        String poster = Store.str(l, "user");
        JsonObject t = new JsonObject();
        String id = store.nextId();
        t.addProperty("id", id);
        t.addProperty("ordersn", "LT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        t.addProperty("listing", Store.str(l, "id"));
        t.addProperty("buyer", buyer);
        t.addProperty("seller", seller);
        t.addProperty("poster", poster);
        t.addProperty("price", Store.str(l, "price"));
        t.addProperty("num", Store.str(l, "num"));
        t.addProperty("fee", money(fee));
        t.addProperty("totalprice", Store.str(l, "totalprice"));
        t.addProperty("state", "1");
        t.addProperty("code", store.newSmsCode(Store.str(user(store, poster), "mobile")));
        t.addProperty("buyerChecked", poster.equals(buyer) ? "0" : "1");
        t.addProperty("sellerChecked", poster.equals(seller) ? "0" : "1");
        t.addProperty("createsec", String.valueOf(nowSec()));
        l.addProperty("status", "1");
        m.getAsJsonArray("trades").add(t);
        return t;
    }

    // ---- records ----

    /** listtype "1" my buy listings, "2" my sell listings, "3" my open trades, "4" completed. */
    private static JsonObject records(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject m = market(store);
        String me = Store.str(user, "id");
        String type = Store.str(body, "listtype");
        List<JsonObject> rows = new ArrayList<>();
        if ("1".equals(type) || "2".equals(type)) {
            for (JsonObject l : newestFirst(m.getAsJsonArray("listings"), "createsec")) {
                if (type.equals(Store.str(l, "type")) && me.equals(Store.str(l, "user"))
                        && "0".equals(Store.str(l, "status"))) {
                    rows.add(row(l, user, "createsec", "挂单中", "0", "1"));
                }
            }
        } else if ("3".equals(type) || "4".equals(type)) {
            boolean done = "4".equals(type);
            for (JsonObject t : newestFirst(m.getAsJsonArray("trades"), done ? "donesec" : "createsec")) {
                String role = role(t, me);
                String state = Store.str(t, "state");
                boolean open = "1".equals(state) || "2".equals(state) || "5".equals(state);
                if (role == null || (done ? !"3".equals(state) : !open)) {
                    continue;
                }
                JsonObject other = user(store, Store.str(t, "buyer".equals(role) ? "seller" : "buyer"));
                rows.add(row(t, other, done ? "donesec" : "createsec", statusName(state, role),
                        "1".equals(state) ? "1" : done ? "3" : "2", Store.str(t, role + "Checked")));
            }
        } else {
            return Reply.fail("记录类型错误");
        }
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject r = new JsonObject();
        r.add("list", Store.page(all, body, PAGE));
        return Reply.ok(r);
    }

    private static JsonObject row(JsonObject o, JsonObject who, String timeKey, String statusname,
                                  String status, String checked) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.str(o, "id"));
        r.addProperty("avatar", Store.str(who, "avatar"));
        r.addProperty("realname", name(who));
        r.addProperty("createtime", time(Store.str(o, timeKey)));
        r.addProperty("statusname", statusname);
        r.addProperty("status", status);
        r.addProperty("is_check_status", checked);
        return r;
    }

    private static String statusName(String state, String role) {
        switch (state) {
            case "1":
                return "buyer".equals(role) ? "待付款" : "等待买家付款";
            case "2":
                return "seller".equals(role) ? "待确认收款" : "等待卖家收款";
            case "5":
                return "投诉中";
            case "3":
                return "已完成";
            default:
                return "已取消";
        }
    }

    // ---- moving a listing or a trade ----

    /** Cancels my listing, or a trade: placed by either party, paid only by the seller. */
    private static JsonObject cancel(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject m = market(store);
        String me = Store.str(user, "id");
        String id = Store.str(body, "id");
        JsonObject l = find(m, "listings", id);
        if (l != null) {
            if (!me.equals(Store.str(l, "user"))) {
                return Reply.fail("无权取消该挂单");
            }
            if (!"0".equals(Store.str(l, "status"))) {
                return Reply.fail("该挂单已成交或已取消");
            }
            l.addProperty("status", "2");
            return Reply.ok("取消成功");
        }
        JsonObject t = find(m, "trades", id);
        if (t == null) {
            return Reply.fail("订单不存在");
        }
        String role = role(t, me);
        if (role == null) {
            return Reply.fail("无权操作该订单");
        }
        String state = Store.str(t, "state");
        if ("5".equals(state)) {
            return Reply.fail("订单投诉处理中，不能取消");
        }
        if (!"1".equals(state) && !"2".equals(state)) {
            return Reply.fail("订单已完成或已取消");
        }
        if (!mayCancel(t, role)) {
            return Reply.fail("买家已付款，只有卖家可以取消订单");
        }
        t.addProperty("state", "4");
        t.addProperty("cancelsec", String.valueOf(nowSec()));
        JsonObject listing = find(m, "listings", Store.str(t, "listing"));
        if (listing != null) {
            listing.addProperty("status", "0");
        }
        return Reply.ok("订单已取消");
    }

    private static JsonObject verify(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject t = find(market(store), "trades", Store.str(body, "id"));
        if (t == null) {
            return Reply.fail("订单不存在");
        }
        String role = role(t, Store.str(user, "id"));
        if (role == null) {
            return Reply.fail("无权操作该订单");
        }
        String code = Store.str(body, "code");
        if (code == null || code.isEmpty()) {
            return Reply.fail("请输入验证码");
        }
        if (!code.equals(Store.str(t, "code"))) {
            return Reply.fail("验证码错误");
        }
        t.addProperty(role + "Checked", "1");
        return Reply.ok("验证成功");
    }

    /**
     * paytype "0" buys sell listing id; on trade id: "1" the buyer has paid (voucher and note),
     * "2" the seller has received the money (the trade completes), "3" a complaint (note).
     */
    private static JsonObject submitOrder(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject m = market(store);
        String me = Store.str(user, "id");
        String type = Store.str(body, "paytype");
        if ("0".equals(type)) {
            JsonObject l = find(m, "listings", Store.str(body, "id"));
            if (l == null || !"2".equals(Store.str(l, "type")) || !"0".equals(Store.str(l, "status"))) {
                return Reply.fail("该卖出挂单已不存在");
            }
            if (me.equals(Store.str(l, "user"))) {
                return Reply.fail("不能与自己的挂单交易");
            }
            if (!"1".equals(Store.str(user, "tyoo"))) {
                return Reply.fail("请先进行实名认证");
            }
            newTrade(store, m, l, me, Store.str(l, "user"), dec(Store.str(l, "fee")));
            return Reply.ok("下单成功，请在" + Store.str(m.getAsJsonObject("config"), "payMinutes") + "分钟内付款");
        }
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            return Reply.fail("操作类型错误");
        }
        JsonObject t = find(m, "trades", Store.str(body, "id"));
        if (t == null) {
            return Reply.fail("订单不存在");
        }
        String role = role(t, me);
        if (role == null) {
            return Reply.fail("无权操作该订单");
        }
        if (!"1".equals(Store.str(t, role + "Checked"))) {
            return Reply.fail("请先输入交易验证码");
        }
        String state = Store.str(t, "state");
        String content = Store.str(body, "content");
        if ("1".equals(type)) {
            if (!"buyer".equals(role)) {
                return Reply.fail("只有买家可以确认付款");
            }
            if (!"1".equals(state)) {
                return Reply.fail("订单不在待付款状态");
            }
            if (payDeadline(m, t) == null) {
                return Reply.fail("付款时间已过，请取消订单");
            }
            if (!uploaded(store, Store.str(body, "payment"))) {
                return Reply.fail("请上传支付截图");
            }
            if (content == null || content.trim().isEmpty()) {
                return Reply.fail("请填写备注");
            }
            t.addProperty("state", "2");
            t.addProperty("payment", Store.str(body, "payment"));
            t.addProperty("content", content.trim());
            t.addProperty("paysec", String.valueOf(nowSec()));
            return Reply.ok("付款成功，请等待卖家确认收款");
        }
        if ("2".equals(type)) {
            if (!"seller".equals(role)) {
                return Reply.fail("只有卖家可以确认收款");
            }
            if (!"2".equals(state) && !"5".equals(state)) {
                return Reply.fail("1".equals(state) ? "买家尚未付款" : "订单已完成或已取消");
            }
            JsonObject buyer = user(store, Store.str(t, "buyer"));
            BigDecimal num = dec(Store.str(t, "num"));
            BigDecimal cost = num.add(dec(Store.str(t, "fee")));
            if (credit(user).compareTo(cost) < 0) {
                return Reply.fail("卖家爱心不足，无法完成交易");
            }
            user.addProperty("credit1", money(credit(user).subtract(cost)));
            buyer.addProperty("credit1", money(credit(buyer).add(num)));
            t.addProperty("state", "3");
            t.addProperty("donesec", String.valueOf(nowSec()));
            return Reply.ok("确认收款成功，交易完成");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail("请填写备注");
        }
        if ("5".equals(state)) {
            return Reply.fail("该订单已投诉，请等待处理");
        }
        if (!"2".equals(state)) {
            return Reply.fail("1".equals(state) ? "买家付款后才能投诉" : "订单已完成或已取消");
        }
        t.addProperty("state", "5");
        t.addProperty("complaint", content.trim());
        t.addProperty("complainant", me);
        return Reply.ok("投诉已提交，请等待处理");
    }

    /** A URL of a file uploaded to this server. */
    private static boolean uploaded(Store store, String url) {
        return url != null && url.startsWith("/files/") && store.file(url.substring("/files/".length())) != null;
    }

    // ---- details ----

    /** onetradetype "1": a listing (or a trade, for the complaint screen); "2": a trade. */
    private static JsonObject details(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject m = market(store);
        String me = Store.str(user, "id");
        String type = Store.str(body, "onetradetype");
        String id = Store.str(body, "id");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.fail("订单类型错误");
        }
        JsonObject l = "1".equals(type) ? find(m, "listings", id) : null;
        JsonObject t = l == null ? find(m, "trades", id) : null;
        JsonObject info = new JsonObject();
        if (l != null) {
            boolean mine = me.equals(Store.str(l, "user"));
            if (!mine && !"0".equals(Store.str(l, "status"))) {
                return Reply.fail("该挂单已不存在");
            }
            JsonObject poster = user(store, Store.str(l, "user"));
            JsonObject other = mine ? null : user;
            boolean buy = "1".equals(Store.str(l, "type"));
            parties(info, buy ? poster : other, buy ? other : poster);
            copy(l, info, "num", "price", "totalprice");
            info.addProperty("ordersn", "");
            info.addProperty("isPost", mine ? "1" : "0");
            info.addProperty("isSell", (buy ? other : poster) == user ? "1" : "0");
        } else if (t != null) {
            String role = role(t, me);
            if (role == null) {
                return Reply.fail("无权查看该订单");
            }
            parties(info, user(store, Store.str(t, "buyer")), user(store, Store.str(t, "seller")));
            copy(t, info, "num", "price", "totalprice", "ordersn", "payment", "content");
            info.addProperty("paylong", payDeadline(m, t));
            info.addProperty("makelong", receiveDeadline(m, t));
            String state = Store.str(t, "state");
            boolean open = "1".equals(state) || "2".equals(state);
            info.addProperty("isPost", open && mayCancel(t, role) ? "1" : "0");
            boolean waits = "1".equals(state) ? "seller".equals(role) : "buyer".equals(role);
            info.addProperty("isSell", waits ? "1" : "0");
        } else {
            return Reply.fail("订单不存在");
        }
        JsonObject r = new JsonObject();
        r.add("orderInfo", info);
        return Reply.ok(r);
    }

    private static void parties(JsonObject info, JsonObject buyer, JsonObject seller) {
        info.addProperty("buyrealname", buyer == null ? "" : name(buyer));
        info.addProperty("buymobile", buyer == null ? "" : Store.str(buyer, "mobile"));
        info.addProperty("buyavatar", buyer == null ? "" : Store.str(buyer, "avatar"));
        info.addProperty("sellrealname", seller == null ? "" : name(seller));
        info.addProperty("sellmobile", seller == null ? "" : Store.str(seller, "mobile"));
        info.addProperty("sellavatar", seller == null ? "" : Store.str(seller, "avatar"));
        info.addProperty("sellalipay", seller == null ? "" : Store.str(seller, "alipay_number"));
    }

    /** Placed: either party may cancel; paid: only the seller. */
    private static boolean mayCancel(JsonObject t, String role) {
        String state = Store.str(t, "state");
        return "1".equals(state) || ("2".equals(state) && "seller".equals(role));
    }

    /** The end of the payment time (unix seconds) while the trade awaits it, else null. */
    private static String payDeadline(JsonObject m, JsonObject t) {
        if (!"1".equals(Store.str(t, "state"))) {
            return null;
        }
        return deadline(Store.str(t, "createsec"), m.getAsJsonObject("config").get("payMinutes").getAsLong());
    }

    private static String receiveDeadline(JsonObject m, JsonObject t) {
        String state = Store.str(t, "state");
        if (!"2".equals(state) && !"5".equals(state)) {
            return null;
        }
        return deadline(Store.str(t, "paysec"), m.getAsJsonObject("config").get("receiveMinutes").getAsLong());
    }

    private static String deadline(String from, long minutes) {
        long end = Long.parseLong(from) + minutes * 60;
        return end > nowSec() ? String.valueOf(end) : null;
    }

    // ---- the home tab ----

    /** The listings of tradetype ("1" buy, "2" sell; by poster's mobile), price summary, chart. */
    private static JsonObject delivery(JsonObject body, Store store) {
        JsonObject user = store.user(body);
        if (user == null) {
            return Reply.expired();
        }
        JsonObject m = market(store);
        String type = Store.str(body, "tradetype");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.fail("交易类型错误");
        }
        String mobile = Store.str(body, "mobile");
        List<JsonObject> done = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("trades")) {
            if ("3".equals(Store.str(e.getAsJsonObject(), "state"))) {
                done.add(e.getAsJsonObject());
            }
        }
        done.sort(Comparator.comparingLong(t -> Long.parseLong(Store.str(t, "donesec"))));
        long today = Long.parseLong(Store.todayKey());
        BigDecimal now = dec(nowPrice(m));
        BigDecimal before = null;
        BigDecimal low = null;
        BigDecimal high = null;
        BigDecimal volume = BigDecimal.ZERO;
        for (JsonObject t : done) {
            BigDecimal price = dec(Store.str(t, "price"));
            if (Long.parseLong(Store.str(t, "donesec")) < today) {
                before = price;
            } else {
                low = low == null || price.compareTo(low) < 0 ? price : low;
                high = high == null || price.compareTo(high) > 0 ? price : high;
                volume = volume.add(dec(Store.str(t, "num")));
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("min_price", money(low == null ? now : low));
        info.addProperty("now_price", money(now));
        info.addProperty("tradeOrder", amount(volume));
        info.addProperty("max_price", money(high == null ? now : high));
        info.addProperty("successTotalOrder", String.valueOf(done.size()));
        info.addProperty("rate", percent(now, before));

        JsonArray volumeLine = new JsonArray();
        JsonArray rateLine = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("MM-dd");
        BigDecimal last = null;
        for (int d = 6; d >= 0; d--) {
            long start = today - d * 86400L;
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal paid = BigDecimal.ZERO;
            for (JsonObject t : done) {
                long at = Long.parseLong(Store.str(t, "donesec"));
                if (at >= start && at < start + 86400L) {
                    BigDecimal num = dec(Store.str(t, "num"));
                    sum = sum.add(num);
                    paid = paid.add(num.multiply(dec(Store.str(t, "price"))));
                }
            }
            BigDecimal average = sum.signum() == 0 ? null : paid.divide(sum, 4, RoundingMode.HALF_UP);
            int rate = average == null || last == null ? 0
                    : average.subtract(last).multiply(BigDecimal.valueOf(100))
                    .divide(last, 0, RoundingMode.HALF_UP).intValue();
            last = average == null ? last : average;
            String label = day.format(new Date(start * 1000));
            JsonObject v = new JsonObject();
            v.addProperty("day", label);
            v.addProperty("volume", String.valueOf(sum.setScale(0, RoundingMode.HALF_UP).intValue()));
            volumeLine.add(v);
            JsonObject r = new JsonObject();
            r.addProperty("day", label);
            r.addProperty("rate", String.valueOf(rate));
            rateLine.add(r);
        }
        JsonObject lines = new JsonObject();
        lines.add("volumeLine", volumeLine);
        lines.add("rateLine", rateLine);

        JsonArray list = new JsonArray();
        long monthAgo = nowSec() - 30 * 86400L;
        for (JsonObject l : newestFirst(m.getAsJsonArray("listings"), "createsec")) {
            JsonObject poster = user(store, Store.str(l, "user"));
            if (!type.equals(Store.str(l, "type")) || !"0".equals(Store.str(l, "status"))
                    || (mobile != null && !Store.str(poster, "mobile").contains(mobile))) {
                continue;
            }
            int month = 0;
            for (JsonObject t : done) {
                if (role(t, Store.str(poster, "id")) != null && Long.parseLong(Store.str(t, "donesec")) >= monthAgo) {
                    month++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(l, "id"));
            row.addProperty("isPost", poster == user ? "1" : "0");
            row.addProperty("avatar", Store.str(poster, "avatar"));
            row.addProperty("mobile", Store.str(poster, "mobile"));
            row.addProperty("monthTotal", String.valueOf(month));
            copy(l, row, "price", "num", "totalprice");
            list.add(row);
        }
        JsonObject r = new JsonObject();
        r.add("tradeInfo", info);
        r.add("result", lines);
        r.add("tradeList", Store.page(list, body, PAGE));
        return Reply.ok(r);
    }

    /** The price of the last completed trade, else the configured one. */
    private static String nowPrice(JsonObject m) {
        String price = Store.str(m.getAsJsonObject("config"), "price");
        long at = Long.MIN_VALUE;
        for (JsonElement e : m.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            if ("3".equals(Store.str(t, "state")) && Long.parseLong(Store.str(t, "donesec")) > at) {
                at = Long.parseLong(Store.str(t, "donesec"));
                price = Store.str(t, "price");
            }
        }
        return money(dec(price));
    }

    private static String percent(BigDecimal now, BigDecimal before) {
        if (before == null || before.signum() == 0) {
            return "0.00%";
        }
        BigDecimal p = now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP);
        return (p.signum() > 0 ? "+" : "") + p.toPlainString() + "%";
    }

    // ---- helpers ----

    /** "buyer" or "seller" when user id is a party of trade t, else null. */
    private static String role(JsonObject t, String id) {
        if (id.equals(Store.str(t, "buyer"))) {
            return "buyer";
        }
        return id.equals(Store.str(t, "seller")) ? "seller" : null;
    }

    /** The fee rate (percent) of the user's member level. */
    private static BigDecimal rate(JsonObject m, JsonObject user) {
        for (JsonElement e : m.getAsJsonArray("levels")) {
            JsonObject level = e.getAsJsonObject();
            if (String.valueOf(Store.str(user, "level")).equals(Store.str(level, "level"))) {
                return dec(Store.str(level, "commission"));
            }
        }
        BigDecimal fee = dec(Store.str(user, "fee"));
        return fee == null ? BigDecimal.ZERO : fee;
    }

    private static BigDecimal fee(BigDecimal num, BigDecimal rate) {
        return num.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** credit1 less the love that the user's open sell listings and open trades as seller hold. */
    private static BigDecimal available(JsonObject m, JsonObject user) {
        String id = Store.str(user, "id");
        BigDecimal love = credit(user);
        for (JsonElement e : m.getAsJsonArray("listings")) {
            JsonObject l = e.getAsJsonObject();
            if ("2".equals(Store.str(l, "type")) && "0".equals(Store.str(l, "status")) && id.equals(Store.str(l, "user"))) {
                love = love.subtract(dec(Store.str(l, "num")).add(dec(Store.str(l, "fee"))));
            }
        }
        for (JsonElement e : m.getAsJsonArray("trades")) {
            JsonObject t = e.getAsJsonObject();
            String state = Store.str(t, "state");
            if (id.equals(Store.str(t, "seller")) && ("1".equals(state) || "2".equals(state) || "5".equals(state))) {
                love = love.subtract(dec(Store.str(t, "num")).add(dec(Store.str(t, "fee"))));
            }
        }
        return love.max(BigDecimal.ZERO);
    }

    private static BigDecimal credit(JsonObject user) {
        BigDecimal c = dec(Store.str(user, "credit1"));
        return c == null ? BigDecimal.ZERO : c;
    }

    private static JsonObject user(Store store, String id) {
        for (JsonElement e : store.users()) {
            if (id != null && id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String name(JsonObject user) {
        String realname = Store.str(user, "realname");
        return realname == null || realname.isEmpty() ? Store.str(user, "nickname") : realname;
    }

    private static JsonObject find(JsonObject m, String kind, String id) {
        for (JsonElement e : m.getAsJsonArray(kind)) {
            if (id != null && id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(JsonArray all, String timeKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) {
            if (Store.str(e.getAsJsonObject(), timeKey) != null) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(Store.str(o, timeKey))).reversed());
        return out;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            to.addProperty(k, Store.str(from, k) == null ? "" : Store.str(from, k));
        }
    }

    private static String time(String sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(sec) * 1000));
    }

    private static long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    /** A number sent as text ("12.0", "100"), or null. */
    private static BigDecimal dec(String s) {
        try {
            return s == null ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String amount(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
