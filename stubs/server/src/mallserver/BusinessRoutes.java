// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Answers the requests of the app packages businesscircle and homelove: a goods item's details,
 * orders in love mode (con "0", paid with love) or cash mode (con "1", WeChat Pay or Alipay), the
 * merchant application with its entry fee (paid with love, or in cash with a voucher) and the
 * creation of a love team.
 *
 * State: data/business.json under "business" (supplier, pay merchants, merchant entry settings,
 * applications {id, uid, status "0" fee unpaid / "1" in review / "2" rejected / "4" approved,
 * ...}). The goods (with their stock, total) and the love teams are the home tab's
 * ({@link HomeRoutes#home}); the orders are the list the My tab's order screen reads
 * ({@link SettingsRoutes#orders}): {id, openid (buyer's user id), ordersn, goodsid, goodsname,
 * suppname, thumb, price, number, con, paytypename, status "0" unpaid / "1" paid, to ship /
 * "2" shipped / "3" received, createtime, paytime, name, mobile, address, remarks, love, pinz}.
 * A user's love is credit1 in users.json.
 *
 * No payment service reaches this machine: a cash order is never confirmed paid here.
 */
final class BusinessRoutes {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static KeyPair alipayKey;

    private BusinessRoutes() {
    }

    static void register(MallServer server) {
        // BusinessCircleGoodsInfo.
        server.route("getTradingDetailInfo", BusinessRoutes::goodsDetail);
        server.route("placeTheOrder", BusinessRoutes::placeOrder);
        // LoveExchange.
        server.route("getUserLeveInfo", BusinessRoutes::loveOrderInfo);
        server.route("payLevelExchange", BusinessRoutes::payWithLove);
        // CashConversion.
        server.route("getShopTradingEx", BusinessRoutes::cashOrderInfo);
        server.route("palyCashPurchase", BusinessRoutes::cashPurchase);
        server.route("getPayment", BusinessRoutes::payment);
        server.route("getBusinessOrderInfo", BusinessRoutes::orderPaid);
        // Merchants, LovePayMerchants, CashPaymentsMarchants.
        server.route("getMerchantsToJoinInInfo", BusinessRoutes::application);
        server.route("submitOrders", BusinessRoutes::apply);
        server.route("submitPayLoveInfo", BusinessRoutes::entryLoveInfo);
        server.route("submitPayLoveInfoPay", BusinessRoutes::payEntryWithLove);
        server.route("getSubmitPayCashBean", BusinessRoutes::entryCashInfo);
        server.route("setSubmitPayCashPay", BusinessRoutes::payEntryInCash);
        // AddLoveTeam.
        server.route("addTeamInfo", BusinessRoutes::addTeam);
    }

    // ---- goods and orders ----

    /** {goodsid} -> {goods{thumb, title, marketprice, total, content}}. */
    private static JsonObject goodsDetail(JsonObject body, Store store, JsonObject user) {
        JsonObject goods = goods(store, Store.str(body, "goodsid"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        JsonObject g = new JsonObject();
        for (String f : new String[] {"thumb", "title", "marketprice", "total", "content"}) {
            g.addProperty(f, Store.str(goods, f));
        }
        JsonObject result = new JsonObject();
        result.add("goods", g);
        return Reply.ok(result);
    }

    /** {goodsid, con}: a new unpaid order of one piece, in the goods' own mode -> {orderid}. */
    private static JsonObject placeOrder(JsonObject body, Store store, JsonObject user) {
        JsonObject goods = goods(store, Store.str(body, "goodsid"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        String con = Store.str(body, "con");
        if (!"0".equals(con) && !"1".equals(con)) {
            return Reply.fail("兑换方式错误");
        }
        if (!con.equals(Store.str(goods, "con"))) {
            return Reply.fail("0".equals(con) ? "该商品不支持爱心兑换" : "该商品不支持现金兑换");
        }
        if ("0".equals(Store.str(user, "tyoo"))) {
            return Reply.fail("请先进行实名认证!");
        }
        if (stock(goods) <= 0) {
            return Reply.fail("库存不足");
        }
        String id = store.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("openid", Store.str(user, "id"));
        order.addProperty("ordersn", "SQ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.addProperty("goodsid", Store.str(goods, "id"));
        order.addProperty("goodsname", Store.str(goods, "title"));
        order.addProperty("suppname", Store.str(state(store).getAsJsonObject("supplier"), "suppname"));
        order.addProperty("thumb", Store.str(goods, "thumb"));
        order.addProperty("price", Store.str(goods, "marketprice"));
        order.addProperty("number", "1");
        order.addProperty("con", con);
        order.addProperty("paytypename", "0".equals(con) ? "爱心兑换" : "现金支付");
        order.addProperty("status", "0");
        order.addProperty("createtime", Store.nowSeconds());
        SettingsRoutes.orders(store).add(order);
        JsonObject result = new JsonObject();
        result.addProperty("orderid", id);
        result.addProperty("message", "下单成功");
        return Reply.ok(result);
    }

    /** {orderid} of a love order -> {aixin (price plus the user's fee), level{levelname, commission, credit1}}. */
    private static JsonObject loveOrderInfo(JsonObject body, Store store, JsonObject user) {
        JsonObject order = order(store, user, body, "0");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject level = new JsonObject();
        level.addProperty("levelname", Store.str(user, "levelname"));
        level.addProperty("commission", percent(user).stripTrailingZeros().toPlainString() + "%");
        level.addProperty("credit1", Store.str(user, "credit1"));
        JsonObject result = new JsonObject();
        result.addProperty("aixin", money(withFee(user, dec(Store.str(order, "price")))));
        result.add("level", level);
        return Reply.ok(result);
    }

    /**
     * {orderid, tran_psw, name, mobile, address, remarks}: pays a love order. The price plus the
     * user's fee leaves credit1, the goods' stock drops by the order's number, and the order is
     * paid (status "1", to be shipped).
     */
    private static JsonObject payWithLove(JsonObject body, Store store, JsonObject user) {
        JsonObject order = order(store, user, body, "0");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!"0".equals(Store.str(order, "status"))) {
            return Reply.fail("该订单已支付");
        }
        JsonObject refused = address(body);
        if (refused != null) {
            return refused;
        }
        String password = Store.str(body, "tran_psw");
        if (empty(password)) {
            return Reply.fail("请输入口令");
        }
        if (!password.equals(Store.str(user, "paypwd"))) {
            return Reply.fail("口令错误");
        }
        JsonObject goods = goods(store, Store.str(order, "goodsid"));
        int number = Integer.parseInt(Store.str(order, "number"));
        if (goods == null || stock(goods) < number) {
            return Reply.fail("库存不足");
        }
        BigDecimal love = withFee(user, dec(Store.str(order, "price")));
        BigDecimal have = dec(Store.str(user, "credit1"));
        if (have.compareTo(love) < 0) {
            return Reply.fail("爱心不足");
        }
        user.addProperty("credit1", money(have.subtract(love)));
        goods.addProperty("total", String.valueOf(stock(goods) - number));
        keepAddress(order, body);
        order.addProperty("love", money(love));
        order.addProperty("status", "1");
        order.addProperty("paytime", Store.nowSeconds());
        return Reply.ok("兑换成功");
    }

    /** {orderid} of a cash order -> {order{price}, supp{card_number, alipay_number}}. */
    private static JsonObject cashOrderInfo(JsonObject body, Store store, JsonObject user) {
        JsonObject order = order(store, user, body, "1");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject supplier = state(store).getAsJsonObject("supplier");
        JsonObject o = new JsonObject();
        o.addProperty("price", Store.str(order, "price"));
        JsonObject supp = new JsonObject();
        supp.addProperty("card_number", Store.str(supplier, "card_number"));
        supp.addProperty("alipay_number", Store.str(supplier, "alipay_number"));
        JsonObject result = new JsonObject();
        result.add("order", o);
        result.add("supp", supp);
        return Reply.ok(result);
    }

    /** {orderid, pinz (voucher path, "-1" for none), remarks}: kept on the user's cash order; nothing is marked paid. */
    private static JsonObject cashPurchase(JsonObject body, Store store, JsonObject user) {
        JsonObject order = order(store, user, body, "1");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        order.addProperty("pinz", Store.str(body, "pinz"));
        order.addProperty("remarks", Store.str(body, "remarks"));
        return Reply.ok("提交成功");
    }

    /**
     * {orderid, name, mobile, address, isUserAlipay "1"?}: the payment request of a cash order ->
     * {data{appid, partnerid, prepayid, noncestr, timestamp, sign}} for WeChat Pay, or
     * {data{paytreasure}} (the signed Alipay order string) with isUserAlipay.
     */
    private static JsonObject payment(JsonObject body, Store store, JsonObject user) {
        JsonObject order = order(store, user, body, "1");
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!"0".equals(Store.str(order, "status"))) {
            return Reply.fail("该订单已支付");
        }
        if (empty(Store.str(body, "name"))) {
            return Reply.fail("请输入收件人姓名");
        }
        if (empty(Store.str(body, "address"))) {
            return Reply.fail("请输入收件人地址");
        }
        JsonObject goods = goods(store, Store.str(order, "goodsid"));
        if (goods == null || stock(goods) < Integer.parseInt(Store.str(order, "number"))) {
            return Reply.fail("库存不足");
        }
        keepAddress(order, body);
        JsonObject data;
        if ("1".equals(Store.str(body, "isUserAlipay"))) {
            data = new JsonObject();
            data.addProperty("paytreasure", alipayOrder(store, order));
        } else {
            data = SettingsRoutes.weChatPay(store, state(store).getAsJsonObject("wechatPay"));
            order.addProperty("prepayid", Store.str(data, "prepayid"));
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.ok(result);
    }

    /** {id}: whether the order is paid (1) or not (0). */
    private static JsonObject orderPaid(JsonObject body, Store store, JsonObject user) {
        JsonObject order = order(store, user, Store.str(body, "id"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if ("0".equals(Store.str(order, "status"))) {
            return Reply.fail("订单未支付");
        }
        return Reply.ok("支付成功");
    }

    /** The Alipay app-pay order string, signed (RSA2) with this stand-in's own key. */
    private static String alipayOrder(Store store, JsonObject order) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", Store.str(order, "ordersn"));
        biz.addProperty("total_amount", Store.str(order, "price"));
        biz.addProperty("subject", Store.str(order, "goodsname"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", Store.str(state(store).getAsJsonObject("alipay"), "app_id"));
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", Store.now());
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String sep = plain.length() == 0 ? "" : "&";
            plain.append(sep).append(e.getKey()).append('=').append(e.getValue());
            encoded.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(alipayKey().getPrivate());
            s.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(s.sign());
            return encoded + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized KeyPair alipayKey() throws GeneralSecurityException {
        if (alipayKey == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            alipayKey = g.generateKeyPair();
        }
        return alipayKey;
    }

    /** The receiver's name, phone and address are required: a refusal, or null. */
    private static JsonObject address(JsonObject body) {
        if (empty(Store.str(body, "name"))) {
            return Reply.fail("请输入收件人姓名");
        }
        if (empty(Store.str(body, "mobile"))) {
            return Reply.fail("请输入收件人电话");
        }
        if (empty(Store.str(body, "address"))) {
            return Reply.fail("请输入收件人地址");
        }
        return null;
    }

    private static void keepAddress(JsonObject order, JsonObject body) {
        for (String f : new String[] {"name", "mobile", "address", "remarks"}) {
            String v = Store.str(body, f);
            order.addProperty(f, v == null ? "" : v.trim());
        }
    }

    private static JsonObject goods(Store store, String id) {
        return HomeRoutes.find(HomeRoutes.home(store).getAsJsonArray("goods"), "id", id);
    }

    private static int stock(JsonObject goods) {
        return Integer.parseInt(Store.str(goods, "total"));
    }

    /** The user's order of body.orderid in mode con ("0" love, "1" cash), or null. */
    private static JsonObject order(Store store, JsonObject user, JsonObject body, String con) {
        JsonObject order = order(store, user, Store.str(body, "orderid"));
        return order != null && con.equals(Store.str(order, "con")) ? order : null;
    }

    /** The user's order with that id, or null. */
    private static JsonObject order(Store store, JsonObject user, String id) {
        JsonObject order = HomeRoutes.find(SettingsRoutes.orders(store), "id", id);
        return order != null && Store.str(user, "id").equals(Store.str(order, "openid")) ? order : null;
    }

    // ---- merchant application ----

    /**
     * {token} -> {type, realname, mobile, uname, merchname, salecate, license, cardz, cardf}: type
     * "3" may apply (none yet, or the fee of the last one is unpaid), "0" applications are
     * closed, "1" in review, "2" rejected (may apply again), "4" approved.
     */
    private static JsonObject application(JsonObject body, Store store, JsonObject user) {
        JsonObject app = applicationOf(store, user);
        JsonObject result = new JsonObject();
        if (app == null || "0".equals(Store.str(app, "status"))) {
            result.addProperty("type", entryOpen(store) ? "3" : "0");
            return Reply.ok(result);
        }
        result.addProperty("type", Store.str(app, "status"));
        for (String f : new String[] {"realname", "mobile", "uname", "merchname", "salecate", "license", "cardz", "cardf"}) {
            result.addProperty(f, Store.str(app, f));
        }
        return Reply.ok(result);
    }

    /**
     * {realname, mobile, uname, upass, license, cardz, cardf, merchname, salecate}: a new
     * application, its fee unpaid (it replaces an unpaid or rejected one) -> {id}.
     */
    private static JsonObject apply(JsonObject body, Store store, JsonObject user) {
        if (!entryOpen(store)) {
            return Reply.fail("未开启商户入驻申请");
        }
        JsonObject old = applicationOf(store, user);
        if (old != null && "1".equals(Store.str(old, "status"))) {
            return Reply.fail("您的申请正在审核中");
        }
        if (old != null && "4".equals(Store.str(old, "status"))) {
            return Reply.fail("您已是入驻商家");
        }
        String[][] required = {
            {"realname", "请输入法人姓名"}, {"mobile", "请输入电话"}, {"merchname", "请输入店铺名称"},
            {"salecate", "请输入主营项目"}, {"uname", "请输入后台登录账号名"}, {"upass", "请输入后台登录密码"},
            {"license", "请上传营业执照"}, {"cardz", "请上传身份证正面照"}, {"cardf", "请上传身份证反面照"},
        };
        for (String[] r : required) {
            String v = Store.str(body, r[0]);
            if (empty(v) || "-1".equals(v)) {
                return Reply.fail(r[1]);
            }
        }
        if (!MOBILE.matcher(Store.str(body, "mobile").trim()).matches()) {
            return Reply.fail("请输入正确的电话");
        }
        JsonArray apps = state(store).getAsJsonArray("applications");
        String uname = Store.str(body, "uname").trim();
        for (JsonElement e : apps) {
            JsonObject a = e.getAsJsonObject();
            if (a != old && uname.equals(Store.str(a, "uname"))) {
                return Reply.fail("该后台登录账号已被使用");
            }
        }
        if (old != null) {
            apps.remove(old);
        }
        JsonObject app = new JsonObject();
        app.addProperty("id", store.nextId());
        app.addProperty("uid", Store.str(user, "id"));
        app.addProperty("status", "0");
        for (String[] r : required) {
            app.addProperty(r[0], Store.str(body, r[0]).trim());
        }
        app.addProperty("createtime", Store.nowSeconds());
        apps.add(app);
        JsonObject result = new JsonObject();
        result.addProperty("id", Store.str(app, "id"));
        result.addProperty("message", "提交成功");
        return Reply.ok(result);
    }

    /** {id} -> {data{id, levelname, commission_bl (fee %), credit1, aixin (the fee), commission (to pay)}}. */
    private static JsonObject entryLoveInfo(JsonObject body, Store store, JsonObject user) {
        JsonObject app = unpaidApplication(store, user, Store.str(body, "id"));
        if (app == null) {
            return Reply.fail("申请不存在或已支付");
        }
        BigDecimal aixin = dec(Store.str(entry(store), "aixin"));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(app, "id"));
        data.addProperty("levelname", Store.str(user, "levelname"));
        data.addProperty("commission_bl", percent(user).stripTrailingZeros().toPlainString());
        data.addProperty("credit1", Store.str(user, "credit1"));
        data.addProperty("aixin", Store.str(entry(store), "aixin"));
        data.addProperty("commission", money(withFee(user, aixin)));
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.ok(result);
    }

    /** {id, commission, tran_psw}: pays the entry fee (plus the user's fee) with love; the application goes to review. */
    private static JsonObject payEntryWithLove(JsonObject body, Store store, JsonObject user) {
        JsonObject app = unpaidApplication(store, user, Store.str(body, "id"));
        if (app == null) {
            return Reply.fail("申请不存在或已支付");
        }
        String password = Store.str(body, "tran_psw");
        if (empty(password)) {
            return Reply.fail("请输入口令");
        }
        if (!password.equals(Store.str(user, "paypwd"))) {
            return Reply.fail("口令错误");
        }
        BigDecimal due = withFee(user, dec(Store.str(entry(store), "aixin")));
        BigDecimal sent;
        try {
            sent = new BigDecimal(Store.str(body, "commission").trim());
        } catch (RuntimeException e) {
            sent = null;
        }
        if (sent == null || sent.compareTo(due) != 0) {
            return Reply.fail("支付金额有误");
        }
        BigDecimal have = dec(Store.str(user, "credit1"));
        if (have.compareTo(due) < 0) {
            return Reply.fail("爱心不足");
        }
        user.addProperty("credit1", money(have.subtract(due)));
        app.addProperty("paytype", "love");
        app.addProperty("love", money(due));
        app.addProperty("paytime", Store.nowSeconds());
        app.addProperty("status", "1");
        return Reply.ok("支付成功，请等待审核");
    }

    /** {id} -> {data{id, xianjin, card_number, alipay_number}}: where to transfer the entry fee. */
    private static JsonObject entryCashInfo(JsonObject body, Store store, JsonObject user) {
        JsonObject app = unpaidApplication(store, user, Store.str(body, "id"));
        if (app == null) {
            return Reply.fail("申请不存在或已支付");
        }
        JsonObject entry = entry(store);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(app, "id"));
        data.addProperty("xianjin", Store.str(entry, "xianjin"));
        data.addProperty("card_number", Store.str(entry, "card_number"));
        data.addProperty("alipay_number", Store.str(entry, "alipay_number"));
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.ok(result);
    }

    /** {id, xianjin, pinz (voucher), remarks}: the fee was transferred; the application goes to review. */
    private static JsonObject payEntryInCash(JsonObject body, Store store, JsonObject user) {
        JsonObject app = unpaidApplication(store, user, Store.str(body, "id"));
        if (app == null) {
            return Reply.fail("申请不存在或已支付");
        }
        String pinz = Store.str(body, "pinz");
        if (empty(pinz) || "-1".equals(pinz)) {
            return Reply.fail("请上传支付截图");
        }
        if (empty(Store.str(body, "remarks"))) {
            return Reply.fail("请填写备注");
        }
        BigDecimal sent;
        try {
            sent = new BigDecimal(Store.str(body, "xianjin").trim());
        } catch (RuntimeException e) {
            sent = null;
        }
        if (sent == null || sent.compareTo(dec(Store.str(entry(store), "xianjin"))) != 0) {
            return Reply.fail("支付金额有误");
        }
        app.addProperty("paytype", "cash");
        app.addProperty("xianjin", Store.str(entry(store), "xianjin"));
        app.addProperty("pinz", pinz);
        app.addProperty("remarks", Store.str(body, "remarks").trim());
        app.addProperty("paytime", Store.nowSeconds());
        app.addProperty("status", "1");
        return Reply.ok("提交成功，请等待审核");
    }

    /** The user's application (the last one), or null. */
    private static JsonObject applicationOf(Store store, JsonObject user) {
        JsonObject found = null;
        for (JsonElement e : state(store).getAsJsonArray("applications")) {
            if (Store.str(user, "id").equals(Store.str(e.getAsJsonObject(), "uid"))) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private static JsonObject unpaidApplication(Store store, JsonObject user, String id) {
        JsonObject app = applicationOf(store, user);
        return app != null && Store.str(app, "id").equals(id) && "0".equals(Store.str(app, "status")) ? app : null;
    }

    private static JsonObject entry(Store store) {
        return state(store).getAsJsonObject("merchantEntry");
    }

    private static boolean entryOpen(Store store) {
        return "1".equals(Store.str(entry(store), "open"));
    }

    // ---- love teams ----

    /**
     * {standard, title, address, introduce, province, city, area}: a new love team led by the user
     * (one at most), in the shared teams (kind "love"), with the user as its first member.
     */
    private static JsonObject addTeam(JsonObject body, Store store, JsonObject user) {
        String standard = Store.str(body, "standard");
        if (empty(standard) || "-1".equals(standard)) {
            return Reply.fail("请上传队标");
        }
        if (empty(Store.str(body, "title"))) {
            return Reply.fail("请填写队伍名");
        }
        String address = Store.str(body, "address");
        if (empty(address) || "位置".equals(address.trim())) {
            return Reply.fail("请定位具体地址");
        }
        String uid = Store.str(user, "id");
        if (HomeRoutes.ledTeam(store, uid) != null) {
            return Reply.fail("您已创建过爱心队伍");
        }
        JsonObject team = new JsonObject();
        team.addProperty("id", store.nextId());
        team.addProperty("kind", "love");
        team.addProperty("title", Store.str(body, "title").trim());
        team.addProperty("standard", standard);
        team.addProperty("address", address.trim());
        for (String f : new String[] {"province", "city", "area", "introduce"}) {
            String v = Store.str(body, f);
            team.addProperty(f, v == null ? "" : v.trim());
        }
        team.addProperty("createtime", Store.nowSeconds());
        team.addProperty("leader", uid);
        JsonArray members = new JsonArray();
        members.add(uid);
        team.add("members", members);
        MovementRoutes.teams(store).add(team);
        return Reply.ok("创建成功");
    }

    // ---- helpers ----

    /** data/business.json (live objects, changes last until the next reset). */
    private static JsonObject state(Store store) {
        return store.state("business", () -> store.load("business.json").getAsJsonObject());
    }

    /** The user's fee in percent (users.json "fee"). */
    private static BigDecimal percent(JsonObject user) {
        return dec(Store.str(user, "fee"));
    }

    /** amount plus the user's fee, to the cent. */
    private static BigDecimal withFee(JsonObject user, BigDecimal amount) {
        return amount.add(amount.multiply(percent(user)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))
                .setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal dec(String s) {
        return empty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
