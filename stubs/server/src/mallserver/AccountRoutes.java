// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Answers the requests of the app package userinformation: login, profile, position, SMS codes,
 * register, forgotten and changed passwords, unbinding the device, the agreement.
 * An account is bound to the device it registered or first logged in on (body device_id); a login
 * from another device is refused until the account is unbound (removeBinding).
 */
final class AccountRoutes {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private AccountRoutes() {
    }

    static void register(MallServer server) {
        server.route("loginsUser", AccountRoutes::login);
        server.route("uploadPositioning", (body, store) -> {
            JsonObject user = store.user(body);
            if (user == null) {
                return Reply.expired();
            }
            for (String key : new String[]{"lngs", "lats", "province", "city", "area"}) {
                copy(body, key, user);
            }
            return Reply.ok("上报成功");
        });
        server.route("getUserInformationBean", (body, store) -> {
            JsonObject user = store.user(body);
            if (user == null) {
                return Reply.expired();
            }
            JsonObject result = new JsonObject();
            result.addProperty("token", Store.str(user, "token"));
            result.add("mem", mem(user));
            return Reply.ok(result);
        });
        server.route("getVerifycode", AccountRoutes::verifycode);
        server.route("toRegister", AccountRoutes::toRegister);
        server.route("userForgetPayPassword", AccountRoutes::forgetPassword);
        server.route("updateUserPassword", (body, store) -> {
            JsonObject user = store.user(body);
            if (user == null) {
                return Reply.expired();
            }
            String newPassword = Store.str(body, "newPassword");
            if (!same(Store.str(user, "pwd"), Store.str(body, "password"))) {
                return Reply.fail("原密码错误");
            }
            if (empty(newPassword)) {
                return Reply.fail("请输入新密码");
            }
            if (!newPassword.equals(Store.str(body, "cfNewPassword"))) {
                return Reply.fail("两次密码输入不一致");
            }
            user.addProperty("pwd", newPassword);
            return Reply.ok("修改成功");
        });
        server.route("removeBinding", (body, store) -> {
            String mobile = Store.str(body, "mobile");
            JsonObject user = store.userByMobile(mobile);
            if (user == null) {
                return Reply.fail("该手机号码未注册");
            }
            if (!store.checkSmsCode(mobile, Store.str(body, "verifycode"))) {
                return Reply.fail("验证码错误");
            }
            if (!same(Store.str(user, "pwd"), Store.str(body, "password"))) {
                return Reply.fail("登录密码错误");
            }
            devices(store).remove(mobile);
            return Reply.ok("解除绑定成功");
        });
        server.route("getUserRegisterAgreement", (body, store) -> {
            JsonObject result = new JsonObject();
            result.add("agreement", account(store).get("agreement"));
            return Reply.ok(result);
        });
    }

    /** {mobile, pwd, device_id, province?, city?, area?} -> {token, mem}; renews token_time. */
    private static JsonObject login(JsonObject body, Store store) {
        String mobile = Store.str(body, "mobile");
        String pwd = Store.str(body, "pwd");
        if (empty(mobile) || empty(pwd)) {
            return Reply.fail("请输入手机号码和密码");
        }
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            return Reply.fail("该手机号码未注册");
        }
        if (!pwd.equals(Store.str(user, "pwd"))) {
            return Reply.fail("密码错误");
        }
        String device = Store.str(body, "device_id");
        Map<String, String> devices = devices(store);
        String bound = devices.get(mobile);
        if (bound != null && !bound.equals(device)) {
            return Reply.fail("该账号已绑定其他设备，请先解除绑定");
        }
        if (bound == null && !empty(device)) {
            devices.put(mobile, device);
        }
        for (String key : new String[]{"province", "city", "area"}) {
            copy(body, key, user);
        }
        // The same token, good for another 30 days.
        user.addProperty("token_time", Store.time(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)));
        JsonObject result = new JsonObject();
        result.addProperty("token", Store.str(user, "token"));
        result.add("mem", mem(user));
        result.addProperty("message", "登录成功");
        return Reply.ok(result);
    }

    /**
     * {mobile, temp}: "sms_reg" for a phone not yet registered, "sms_forget" for a registered
     * one. The code goes to the server's log (the stand-in for the SMS gateway).
     */
    private static JsonObject verifycode(JsonObject body, Store store) {
        String mobile = Store.str(body, "mobile");
        String temp = Store.str(body, "temp");
        if (empty(mobile) || !MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号码");
        }
        boolean known = store.userByMobile(mobile) != null;
        if ("sms_reg".equals(temp) && known) {
            return Reply.fail("该手机号码已注册");
        }
        if ("sms_forget".equals(temp) && !known) {
            return Reply.fail("该手机号码未注册");
        }
        if (!"sms_reg".equals(temp) && !"sms_forget".equals(temp)) {
            return Reply.fail("短信类型错误");
        }
        store.newSmsCode(mobile);
        return Reply.ok("验证码已发送");
    }

    /**
     * {agentid, username, mobile, password, verifycode, confirm_pwd, device_id, province?, city?,
     * area?, payPassword}: adds a user referred by the user whose id is agentid.
     */
    private static JsonObject toRegister(JsonObject body, Store store) {
        String mobile = Store.str(body, "mobile");
        String password = Store.str(body, "password");
        String username = Store.str(body, "username");
        String payPassword = Store.str(body, "payPassword");
        if (empty(mobile) || !MOBILE.matcher(mobile).matches()) {
            return Reply.fail("请输入正确的手机号码");
        }
        if (empty(username)) {
            return Reply.fail("请输入昵称");
        }
        if (empty(password) || empty(payPassword)) {
            return Reply.fail("请输入密码和口令");
        }
        if (!password.equals(Store.str(body, "confirm_pwd"))) {
            return Reply.fail("两次密码输入不一致");
        }
        if (store.userByMobile(mobile) != null) {
            return Reply.fail("该手机号码已注册");
        }
        JsonObject agent = byId(store, Store.str(body, "agentid"));
        if (agent == null) {
            return Reply.fail("推荐人不存在");
        }
        if (!store.checkSmsCode(mobile, Store.str(body, "verifycode"))) {
            return Reply.fail("验证码错误");
        }
        String id = store.nextId();
        JsonObject user = account(store).getAsJsonObject("newUser").deepCopy();
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", username);
        user.addProperty("pwd", password);
        user.addProperty("paypwd", payPassword);
        user.addProperty("token", "tok" + UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("agentid", Store.str(agent, "id"));
        user.addProperty("agentname", Store.str(agent, "nickname"));
        user.addProperty("agentmobile", Store.str(agent, "mobile"));
        user.addProperty("avatar", store.url("files/avatar" + id + ".png"));
        user.addProperty("paymentCode", "PAY" + mobile);
        user.addProperty("xjURL", store.url("pages/talent.html"));
        user.addProperty("stepkey", Store.todayKey());
        for (String key : new String[]{"province", "city", "area"}) {
            copy(body, key, user);
        }
        store.users().add(user);
        String device = Store.str(body, "device_id");
        if (!empty(device)) {
            devices(store).put(mobile, device);
        }
        return Reply.ok("注册成功，请登录");
    }

    /**
     * {mobile, verifycode, newPassword, cfNewPassword, forget_type}: type "0" resets the login
     * password, type "1" the 口令 of the logged-in user (token) whose phone this is.
     */
    private static JsonObject forgetPassword(JsonObject body, Store store) {
        String mobile = Store.str(body, "mobile");
        String type = Store.str(body, "forget_type");
        String newPassword = Store.str(body, "newPassword");
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            return Reply.fail("该手机号码未注册");
        }
        if (!store.checkSmsCode(mobile, Store.str(body, "verifycode"))) {
            return Reply.fail("验证码错误");
        }
        if (empty(newPassword)) {
            return Reply.fail("请输入新密码");
        }
        if (!newPassword.equals(Store.str(body, "cfNewPassword"))) {
            return Reply.fail("两次密码输入不一致");
        }
        if ("0".equals(type)) {
            user.addProperty("pwd", newPassword);
            return Reply.ok("重置密码成功");
        }
        if ("1".equals(type)) {
            JsonObject me = store.user(body);
            if (me == null) {
                return Reply.expired();
            }
            if (me != user) {
                return Reply.fail("手机号码与当前账号不一致");
            }
            user.addProperty("paypwd", newPassword);
            user.addProperty("pwd_status", "1");
            return Reply.ok("重置口令成功");
        }
        return Reply.fail("找回类型错误");
    }

    /** The member fields the app stores: the user without its secrets. */
    private static JsonObject mem(JsonObject user) {
        JsonObject mem = user.deepCopy();
        mem.remove("pwd");
        mem.remove("paypwd");
        mem.remove("token");
        return mem;
    }

    private static JsonObject byId(Store store, String id) {
        if (id == null) {
            return null;
        }
        for (int i = 0; i < store.users().size(); i++) {
            JsonObject u = store.users().get(i).getAsJsonObject();
            if (id.equals(Store.str(u, "id"))) {
                return u;
            }
        }
        return null;
    }

    /** The bound device of each mobile (none at the seed). */
    private static Map<String, String> devices(Store store) {
        return store.state("account.devices", HashMap::new);
    }

    /** data/account.json: the agreement and the fields a new user starts with. */
    private static JsonObject account(Store store) {
        return store.state("account", () -> store.load("account.json").getAsJsonObject());
    }

    private static void copy(JsonObject body, String key, JsonObject user) {
        String value = Store.str(body, key);
        if (value != null) {
            user.addProperty(key, value);
        }
    }

    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
