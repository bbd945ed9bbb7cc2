/*
 * A stand-in for the app's backend, which can't be had here: in-memory, written from the app's
 * calls (its Retrofit services and the beans its screens parse).
 */
package com.system.miyoproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.system.miyoproject.server.State.Dispatch;
import com.system.miyoproject.server.State.FriendApply;
import com.system.miyoproject.server.State.GiftRecord;
import com.system.miyoproject.server.State.Order;
import com.system.miyoproject.server.State.Owned;
import com.system.miyoproject.server.State.Recharge;
import com.system.miyoproject.server.State.Room;
import com.system.miyoproject.server.State.Seat;
import com.system.miyoproject.server.State.SkillApply;
import com.system.miyoproject.server.State.User;

import io.rong.imlib.RongIMClient;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * The endpoints: one table from path to handler. Each handler reads the JSON body, works on the
 * state and returns the data the calling screen parses (field names follow the app's beans).
 * Room power: 1 owner, 2 admin, 4 everyone else.
 */
final class Api {

    interface Handler {
        Object handle(Req r);
    }

    /** Ends a request with code (0 unless said) and a message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its body, the user its token names, and the message to answer with. */
    final class Req {
        final JsonObject p;
        User user;
        String msg = "操作成功";

        Req(JsonObject p) {
            this.p = p;
        }

        boolean has(String k) {
            String v = Json.text(p, k);
            return v != null && !v.isEmpty();
        }

        String s(String k) {
            return Json.text(p, k);
        }

        String need(String k, String what) {
            failIf(!has(k), what);
            return s(k).trim();
        }

        long n(String k, long def) {
            return Json.number(p, k, def);
        }

        User me() {
            failIf(user == null, "请先登录");
            return user;
        }
    }

    private static final int PAGE = 10;
    private final State st;
    private final String base;
    private final Map<String, Handler> routes = new HashMap<>();

    Api(State st, String base) {
        this.st = st;
        this.base = base;
        accounts();
        profile();
        wallet();
        home();
        roomsAndSeats();
        gifts();
        shop();
        social();
        skills();
    }

    /** Answers path with {code, msg, data}, or null when the path is not an endpoint. */
    Map<String, Object> call(String path, JsonObject params) {
        Handler h = routes.get(path);
        if (h == null) {
            return null;
        }
        Req r = new Req(params);
        try {
            if (r.has("token")) {
                String id = st.tokens.get(r.s("token"));
                failIf(id == null, "登录已失效，请重新登录");
                r.user = st.users.get(id);
            }
            Object data = h.handle(r);
            return Json.obj("code", 1, "msg", r.msg, "data", data);
        } catch (Fail f) {
            return Json.obj("code", f.code, "msg", f.getMessage(), "data", null);
        }
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static void failIf(boolean condition, String msg) {
        if (condition) {
            throw fail(msg);
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static String str(long v) {
        return String.valueOf(v);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static boolean contains(String text, String part) {
        return part == null || part.isEmpty() || (text != null && text.contains(part));
    }

    /** A page of 10 when "page" is sent (1-based), else the whole list. */
    private static <T> List<T> page(List<T> all, Req r) {
        if (!r.has("page")) {
            return all;
        }
        int from = (int) Math.max(0, (r.n("page", 1) - 1) * PAGE);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static Stream<JsonElement> stream(JsonArray array) {
        return StreamSupport.stream(array.spliterator(), false);
    }

    private User user(String id) {
        User u = id == null ? null : st.users.get(id);
        failIf(u == null, "用户不存在");
        return u;
    }

    private Room room(Req r) {
        Room room = st.rooms.get(r.need("room_id", "房间号不能为空"));
        failIf(room == null, "房间不存在");
        return room;
    }

    // ---------------------------------------------------------------- accounts

    private void accounts() {
        on("index/sms", r -> {
            String phone = r.need("phone", "手机号不能为空");
            failIf(!phone.matches("\\d{5,15}"), "手机号格式不正确");
            String code = String.format("%06d", State.RANDOM.nextInt(1000000));
            st.smsCodes.put(phone, new String[]{code, str(System.currentTimeMillis() + 5 * 60000)});
            // The code is only printed to the server's standard output, where a backend would send
            // it to the phone by SMS, so whoever tests code sign-in reads it from the server log.
            System.out.println("[stand-in server] SMS to " + phone + ": " + code);
            return Json.obj("phone", phone, "expire", 300);
        });
        on("login/register", r -> {
            String phone = r.need("phone", "手机号不能为空");
            String password = r.need("password", "密码不能为空");
            checkCode(phone, r.need("code", "验证码不能为空"), false);
            failIf(st.userByPhone(phone) != null, "该手机号已注册");
            User u = st.newUser(phone);
            u.password = hash(u, password);
            st.users.values().stream().filter(x -> x != u && x.id.equals(r.s("invite_code"))).forEach(x -> u.inviter = x.id);
            return signIn(u);
        });
        // Forgot password: a verified code sets a new password for a known phone.
        on("login/signUp", r -> {
            String phone = r.need("phone", "手机号不能为空");
            String password = r.need("password", "密码不能为空");
            checkCode(phone, r.need("code", "验证码不能为空"), false);
            User u = st.userByPhone(phone);
            failIf(u == null, "该手机号未注册");
            u.password = hash(u, password);
            r.msg = "密码已重置";
            return Json.obj();
        });
        on("login/password", r -> {
            User u = st.userByPhone(r.need("phone", "手机号不能为空"));
            failIf(u == null || u.password == null || !u.password.equals(hash(u, r.need("password", "密码不能为空"))), "手机号或密码错误");
            return signIn(u);
        });
        on("login/login", r -> {
            String phone = r.need("phone", "手机号不能为空");
            checkCode(phone, r.need("code", "验证码不能为空"), true);
            User u = st.userByPhone(phone);
            return signIn(u != null ? u : st.newUser(phone));
        });
        // An account without a password (code sign-in) sets its first one here.
        on("user/editPwd", r -> {
            User me = r.me();
            failIf(me.password != null && !me.password.equals(hash(me, r.need("old_password", "请输入旧密码"))), "旧密码错误");
            me.password = hash(me, r.need("password", "请输入新密码"));
            r.msg = "密码修改成功";
            return Json.obj();
        });
        on("user/loginOut", r -> {
            r.me();
            st.tokens.remove(r.s("token"));
            return Json.obj();
        });
    }

    /**
     * A code index/sms issued for the phone must match and be fresh. With no code issued here,
     * register and signUp take the code the app's SMS SDK has already checked (strict = false).
     */
    private void checkCode(String phone, String code, boolean strict) {
        String[] issued = st.smsCodes.get(phone);
        if (issued == null) {
            failIf(strict, "请先获取验证码");
            return;
        }
        failIf(!issued[0].equals(code) || Long.parseLong(issued[1]) < System.currentTimeMillis(), "验证码错误或已过期");
        st.smsCodes.remove(phone);
    }

    private static String hash(User u, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((u.id + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new API token for u; the answer is the user plus token and r_token (RongCloud). */
    private Map<String, Object> signIn(User u) {
        String token = State.randomToken(16);
        st.tokens.put(token, u.id);
        Map<String, Object> m = userInfo(u);
        m.put("token", token);
        m.put("r_token", u.rToken);
        return m;
    }

    // ---------------------------------------------------------------- profile

    private Map<String, Object> userInfo(User u) {
        return Json.obj("user_id", u.id, "ID", u.checkId, "nick_name", u.nick, "header_img", orEmpty(u.head),
                "headWear", headWear(u), "uuid", u.uuid, "sex", u.sex, "phone", orEmpty(u.phone),
                "level", level(u)[0], "noble_id", u.nobleId);
    }

    private Map<String, Object> brief(User u) {
        return Json.obj("user_id", u.id, "nick_name", u.nick, "header_img", orEmpty(u.head), "headWear", headWear(u),
                "uuid", u.uuid, "sign", orEmpty(u.sign), "level", level(u)[0], "sex", u.sex);
    }

    /** The animated frame of the head-wear in use, or "". */
    private String headWear(User u) {
        for (Owned o : u.cars.values()) {
            JsonObject car = st.find("cars", "car_id", o.carId);
            if (o.inUse && o.expire > System.currentTimeMillis() && car != null && Json.number(car, "type", 1) == 2) {
                return Json.text(car, "img");
            }
        }
        return "";
    }

    /** {level, experience, next level's experience} from the seed's VIP table. */
    private long[] level(User u) {
        long level = 0;
        long next = 0;
        for (JsonElement e : st.list("vip_levels")) {
            long need = Json.number(e.getAsJsonObject(), "experience", 0);
            if (u.exp >= need) {
                level = Json.number(e.getAsJsonObject(), "level", 0);
            } else if (next == 0) {
                next = need;
            }
        }
        return new long[]{level, u.exp, next == 0 ? u.exp : next};
    }

    private int fans(User u) {
        return (int) st.users.values().stream().filter(x -> x.following.contains(u.id)).count();
    }

    /** SelfInfoBean: the profile of u as seen by viewer. */
    private Map<String, Object> selfInfo(User u, User viewer) {
        Room in = u.roomId == null ? null : st.rooms.get(u.roomId);
        Map<String, Map<String, Object>> wall = new LinkedHashMap<>();
        for (GiftRecord g : st.gifts) {
            JsonObject gift = st.find("gifts", "gift_id", g.giftId);
            if (g.to.equals(u.id) && gift != null) {
                Map<String, Object> item = wall.get(g.giftId);
                if (item == null) {
                    item = giftBean(gift, 0);
                    wall.put(g.giftId, item);
                }
                item.put("num", (Integer) item.get("num") + g.num);
            }
        }
        List<Object> cars = new ArrayList<>();
        for (Owned o : u.cars.values()) {
            JsonObject car = st.find("cars", "car_id", o.carId);
            if (car != null && Json.number(car, "type", 1) == 1 && o.expire > System.currentTimeMillis()) {
                cars.add(Json.obj("car_id", o.carId, "car_name", Json.text(car, "car_name"),
                        "thumbnail", Json.text(car, "thumbnail"), "img", Json.text(car, "img")));
            }
        }
        List<Object> skills = new ArrayList<>();
        for (SkillApply a : st.applies.values()) {
            JsonObject skill = st.find("skills", "skill_id", a.skillId);
            if (a.userId.equals(u.id) && a.status == 1 && skill != null) {
                skills.add(Json.obj("skill_id", a.skillId, "skill_name", Json.text(skill, "skill_name")));
            }
        }
        int[] age = age(u.birthday);
        return Json.obj("user_id", u.id, "nick_name", u.nick, "header_img", orEmpty(u.head), "headWear", headWear(u),
                "bg", orEmpty(u.bg), "sign", orEmpty(u.sign), "age", age == null ? "" : str(age[0]),
                "constellation", age == null ? "" : constellation(age[1], age[2]), "birthday", orEmpty(u.birthday),
                "sex", u.sex, "level", level(u)[0], "noble_id", u.nobleId, "uuid", u.uuid, "fans_num", fans(u),
                "hobby", orEmpty(u.hobby), "place", orEmpty(u.place), "ID", u.checkId,
                "is_follow", viewer.blacks.contains(u.id) ? 2 : viewer.following.contains(u.id) ? 1 : 0,
                "is_friend", viewer.friends.contains(u.id) ? 1 : 0, "room_id", in == null ? "0" : in.id,
                "roomInfo", in == null ? null : Json.obj("room_id", in.id, "room_name", in.name, "is_lock", in.isLock,
                        "img", orEmpty(in.img), "topic", orEmpty(in.topic),
                        "bg_img", orEmpty(in.bgImg), "is_vague", in.isVague),
                "imgs", u.imgs, "gift_list", new ArrayList<>(wall.values()), "cars", cars, "skill_list", skills);
    }

    /** {age, month, day} from a "yyyy-M-d" birthday, or null. */
    private static int[] age(String birthday) {
        if (birthday == null || !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return null;
        }
        String[] p = birthday.split("-");
        int y = Integer.parseInt(p[0]);
        int m = Integer.parseInt(p[1]);
        int d = Integer.parseInt(p[2]);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - y;
        if (now.get(Calendar.MONTH) + 1 < m || (now.get(Calendar.MONTH) + 1 == m && now.get(Calendar.DAY_OF_MONTH) < d)) {
            age--;
        }
        return new int[]{Math.max(0, age), m, d};
    }

    private static String constellation(int month, int day) {
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return names[day < starts[month - 1] ? month - 1 : month];
    }

    private void profile() {
        on("user/getUser", r -> userInfo(r.me()));
        on("user/selfInfo", r -> selfInfo(r.me(), r.me()));
        on("user/otherInfo", r -> selfInfo(user(r.need("id", "用户id不能为空")), r.me()));
        on("api/sysInfo", r -> {
            User u = user(r.need("id", "用户id不能为空"));
            return Json.obj("user_id", u.id, "nick_name", u.nick, "header_img", orEmpty(u.head));
        });
        on("user/editInfo", r -> {
            User me = r.me();
            String nick = r.need("nick_name", "昵称不能为空");
            failIf(nick.length() > 8, "昵称不能超过8个字");
            me.nick = nick;
            if (r.s("images") != null) {
                me.imgs = new ArrayList<>();
                for (String img : r.s("images").split(",")) {
                    if (!img.trim().isEmpty()) {
                        me.imgs.add(img.trim());
                    }
                }
            }
            // A picked date sets the birthday; the age the profile shows, sent back, keeps it.
            int[] shown = age(me.birthday);
            if (r.has("birthday") && !(shown != null && r.s("birthday").equals(str(shown[0])))) {
                failIf(age(r.s("birthday")) == null, "生日格式不正确");
                me.birthday = r.s("birthday");
            }
            me.bg = r.has("bg") ? r.s("bg") : me.bg;
            me.sex = r.has("sex") ? (int) r.n("sex", me.sex) : me.sex;
            me.sign = r.s("sign") != null ? r.s("sign") : me.sign;
            me.head = r.has("header_img") ? r.s("header_img") : me.head;
            me.hobby = r.s("hobby") != null ? r.s("hobby") : me.hobby;
            me.place = r.s("place") != null ? r.s("place") : me.place;
            return selfInfo(me, me);
        });
        on("user/level", r -> {
            long[] l = level(r.me());
            return Json.obj("level", l[0], "experience", l[1], "nextExperience", l[2]);
        });
        on("api/checkView", r -> Json.obj("check_explain", st.text("check_explain"), "face_example",
                st.text("face_example"), "back_example", st.text("back_example"), "self_example", st.text("self_example")));
        on("api/check", r -> {
            User me = r.me();
            Map<String, Object> check = Json.obj("user_id", me.id, "face", r.need("face", "请上传身份证正面照"),
                    "back", r.need("back", "请上传身份证反面照"), "img", r.need("img", "请上传手持身份证照"));
            me.checkId = Integer.parseInt(st.newId());
            check.put("id", me.checkId);
            st.keep("check", check);
            return Json.obj("ID", me.checkId);
        });
        on("api/service", r -> st.users.values().stream().filter(u -> u.staff)
                .map(u -> Json.obj("user_id", u.id, "nick_name", u.nick, "header_img", orEmpty(u.head))).collect(Collectors.toList()));
        on("api/bug", r -> keep(r, "bug", "content", "on_time", "phone", "qq", "img"));
        on("user/feedback", r -> keep(r, "feedback", "content"));
        on("api/report", r -> keep(r, "report", "reason", "type", "id", "img", "phone", "qq"));
        on("notice/funQuestions", r -> st.list("fun_questions"));
        on("notice/hotQuestions", r -> st.list("hot_questions"));
        on("index/agreement", r -> Json.obj("user_text", st.text("user_text"), "privacy", st.text("privacy")));
        on("index/protocol", r -> st.text("protocol"));
        on("index/vipView", r -> st.text("vip_view"));
    }

    /** Keeps a bug report, feedback or report; the first field is required. */
    private Object keep(Req r, String box, String... fields) {
        Map<String, Object> item = Json.obj("user_id", r.me().id);
        r.need(fields[0], "内容不能为空");
        for (String f : fields) {
            item.put(f, orEmpty(r.s(f)));
        }
        st.keep(box, item);
        return Json.obj();
    }

    // ---------------------------------------------------------------- wallet

    private Map<String, Object> balance(User u) {
        return Json.obj("money", str(u.money), "coin", str(u.coin), "gift_coin", str(u.giftCoin), "cash", str(u.cash));
    }

    private int bag(User u, String id) {
        Integer n = u.bag.get(id);
        return n == null ? 0 : n;
    }

    private void take(User u, String id, int n) {
        int left = bag(u, id) - n;
        if (left > 0) {
            u.bag.put(id, left);
        } else {
            u.bag.remove(id);
        }
    }

    private void spendMoney(User u, long amount, String title, String remark) {
        failIf(u.money < amount, "钻石余额不足，请先充值");
        u.money -= amount;
        u.exp += amount;
        st.book(u, 1, -amount, title, remark);
    }

    /** Takes an amount from gift income (gift coins) or companion income (cash). */
    private static void debit(User u, boolean gift, long amount) {
        u.giftCoin -= gift ? amount : 0;
        u.cash -= gift ? 0 : amount;
    }

    private void wallet() {
        on("user/balance", r -> balance(r.me()));
        on("user/rechargeConfig", r -> {
            User me = r.me();
            return Json.obj("balance", balance(me), "rows", st.list("recharge"), "cardNum", str(bag(me, "901")));
        });
        on("api/getRecharge", routes.get("user/rechargeConfig"));
        // Coin tasks: a daily sign-in of sign_coin coins ("sum" is what is left to claim today).
        on("user/coinInfo", r -> Json.obj("coin", str(r.me().coin),
                "sum", str(date(System.currentTimeMillis()).equals(r.me().lastSignDay) ? 0 : st.rule("sign_coin", 0)),
                "wx_share", str(st.rule("wx_share", 0)), "qq_share", str(st.rule("qq_share", 0)),
                "wb_share", str(st.rule("wb_share", 0)), "perfect", str(st.rule("perfect", 0))));
        on("user/SignIn", r -> {
            User me = r.me();
            String today = date(System.currentTimeMillis());
            failIf(today.equals(me.lastSignDay), "今天已经签到过了");
            me.lastSignDay = today;
            me.coin += st.rule("sign_coin", 0);
            st.book(me, 2, st.rule("sign_coin", 0), "签到", today);
            r.msg = "签到成功，获得" + st.rule("sign_coin", 0) + "金币";
            return balance(me);
        });
        on("pays/paySign", r -> {
            User me = r.me();
            JsonObject row = st.find("recharge", "r_id", r.need("id", "请选择充值金额"));
            failIf(row == null, "充值项不存在");
            Recharge order = new Recharge();
            order.orderNo = "R" + System.currentTimeMillis() + st.newId();
            order.userId = me.id;
            order.money = Json.number(row, "money", 0);
            order.payType = r.has("payType") ? r.s("payType") : "alipay";
            if (r.n("useCard", 0) == 1) {
                failIf(bag(me, "901") < 1, "没有可用的充值卡");
                take(me, "901", 1);
                order.card = true;
            }
            st.recharges.put(order.orderNo, order);
            // The Alipay order string built below holds only the trade number, amount and subject,
            // with no app id or signature, both of which Alipay's SDK needs to open a payment; the
            // WeChat fields hold fixed words and random text rather than an app id, merchant id,
            // prepay id and signature issued through WeChat, so neither SDK can start a real
            // payment from these answers.
            String price = Json.text(row, "price");
            if ("wechat".equals(order.payType)) {
                return Json.obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", order.orderNo,
                        "package", "Sign=WXPay", "noncestr", State.randomToken(8),
                        "timestamp", str(System.currentTimeMillis() / 1000), "sign", State.randomToken(16));
            }
            // ChongZFragment reads this through GsonUtil.GsonToBean(data, JsonElement.class), which parses a
            // String as JSON text: so the Alipay order string travels as a JSON string literal.
            return Json.write("out_trade_no=" + order.orderNo + "&total_amount=" + price + "&subject=" + order.money + "钻石");
        });
        // The payment provider's notice that an order was paid; the app never calls it.
        on("pays/notify", r -> {
            Recharge order = st.recharges.get(r.need("order_no", "订单号不能为空"));
            failIf(order == null, "订单不存在");
            if (!order.paid) {
                order.paid = true;
                User u = user(order.userId);
                long amount = order.money + (order.card ? order.money * st.rule("recharge_card_bonus_percent", 10) / 100 : 0);
                u.money += amount;
                st.book(u, 1, amount, "充值", order.orderNo);
            }
            return Json.obj("order_no", order.orderNo, "paid", true, "money", str(user(order.userId).money));
        });
        on("money/detail", r -> {
            User me = r.me();
            int kind = (int) r.n("money_type", 1);
            List<Object> rows = new ArrayList<>();
            for (int i = st.ledger.size() - 1; i >= 0; i--) {
                State.Entry e = st.ledger.get(i);
                if (e.userId.equals(me.id) && e.kind == kind) {
                    rows.add(Json.obj("title", e.title, "remark", e.remark, "create_time", time(e.time), "money", str(e.amount)));
                }
            }
            long[] totals = {me.money, me.coin, me.giftCoin, me.cash};
            return Json.obj("data", page(rows, r), "total", str(totals[Math.max(1, Math.min(4, kind)) - 1]));
        });
        on("money/cashView", r -> {
            User me = r.me();
            return Json.obj("alipay", Json.obj("account_id", orEmpty(me.alipayId), "account", orEmpty(me.alipayAccount),
                    "real_name", orEmpty(me.alipayName)), "balance", balance(me), "cardNum", str(bag(me, "902")),
                    "exchange", st.text("exchange_tips"), "tips", st.text("cash_tips"));
        });
        on("user/editAccount", r -> {
            User me = r.me();
            me.alipayName = r.need("real_name", "请填写真实姓名");
            me.alipayAccount = r.need("account", "请填写支付宝账号");
            if (me.alipayId == null) {
                me.alipayId = st.newId();
            }
            return Json.obj("account_id", me.alipayId);
        });
        on("money/cash", r -> {
            User me = r.me();
            long amount = r.n("money", 0);
            boolean gift = "gift_coin".equals(r.s("coin_type"));
            failIf(amount <= 0, "请输入金额");
            failIf(amount > (gift ? me.giftCoin : me.cash), "余额不足");
            int kind = gift ? 3 : 4;
            if (r.n("type", 1) == 2) {
                long diamonds = amount / Math.max(1, st.rule("exchange_points_per_diamond", 1));
                debit(me, gift, amount);
                me.money += diamonds;
                st.book(me, kind, -amount, "兑换钻石", diamonds + "钻石");
                st.book(me, 1, diamonds, "收益兑换", "兑换" + diamonds + "钻石");
                return balance(me);
            }
            failIf(me.alipayId == null || !me.alipayId.equals(r.s("account_id")), "请先绑定支付宝账号");
            boolean card = r.n("use_card", 0) == 1;
            failIf(card && bag(me, "902") < 1, "没有可用的提现卡");
            if (card) {
                take(me, "902", 1);
            }
            long fee = card ? 0 : amount * st.rule("cash_fee_percent", 0) / 100;
            debit(me, gift, amount);
            st.book(me, kind, -amount, "提现", "手续费" + fee);
            st.keep("cash", Json.obj("user_id", me.id, "amount", amount, "fee", fee, "account", me.alipayAccount,
                    "real_name", me.alipayName, "status", "pending"));
            return balance(me);
        });
        on("money/buyNoble", r -> {
            User me = r.me();
            JsonObject noble = st.find("nobles", "noble_id", r.need("noble_id", "请选择爵位"));
            failIf(noble == null, "爵位不存在");
            spendMoney(me, Json.number(noble, "price", 0), "购买爵位", Json.text(noble, "name"));
            me.nobleId = (int) Json.number(noble, "noble_id", 0);
            return balance(me);
        });
        on("user/spreadView", r -> {
            User me = r.me();
            long reward = st.rule("spread_reward", 0);
            List<Object> items = new ArrayList<>();
            for (User u : st.users.values()) {
                if (me.id.equals(u.inviter)) {
                    items.add(Json.obj("nick_name", u.nick, "header_img", orEmpty(u.head), "uuid", u.uuid, "total", str(reward)));
                }
            }
            long total = reward * items.size();
            return Json.obj("info", Json.obj("spread_cash", total - me.spreadClaimed, "spread_total", total),
                    "items", items, "tips", st.text("spread_tips"));
        });
        on("user/jewel", r -> {
            User me = r.me();
            long amount = r.n("money", 0);
            long total = st.rule("spread_reward", 0) * st.users.values().stream().filter(u -> me.id.equals(u.inviter)).count();
            failIf(amount <= 0 || amount > total - me.spreadClaimed, "可领取奖励不足");
            me.spreadClaimed += amount;
            me.money += amount;
            st.book(me, 1, amount, "邀请奖励", "领取" + amount + "钻石");
            return balance(me);
        });
        on("upload/token", r -> {
            r.me();
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = Base64.getUrlEncoder().encodeToString(Json.write(Json.obj("scope", "miyo", "deadline", deadline))
                    .getBytes(StandardCharsets.UTF_8));
            // The first part of this token is a fixed word and the middle part is random text
            // rather than a signature computed over the policy, so a storage service that checks
            // upload tokens that way would refuse it; files can only go to a store that ignores
            // the signature.
            String token = "standin:" + State.randomToken(10) + ":" + policy;
            st.uploadTokens.put(token, deadline);
            return Json.obj("upload_token", token, "domain", base + "files");
        });
    }

    // ---------------------------------------------------------------- home, room lists

    /** Value of the gifts given in the room. */
    private long hot(Room room) {
        return st.gifts.stream().filter(g -> room.id.equals(g.roomId)).mapToLong(g -> g.value).sum();
    }

    private int power(Room room, String userId) {
        if (room.owner.equals(userId)) {
            return 1;
        }
        Long end = room.admins.get(userId);
        return end != null && (end == 0 || end > System.currentTimeMillis() / 1000) ? 2 : 4;
    }

    private void needPower(Room room, User me, int most) {
        failIf(power(room, me.id) > most, "没有权限");
    }

    private String typeName(int type) {
        String name = Json.text(st.seed.has("room_types") ? st.seed.getAsJsonObject("room_types") : null, str(type));
        return name == null ? "" : name;
    }

    /** One room as every list bean reads it (RoomListBean, RoomItemBean, RookieRooms, OrderRoom, His). */
    private Map<String, Object> roomItem(Room room, User me) {
        User owner = st.users.get(room.owner);
        return Json.obj("room_id", room.id, "room_name", room.name, "img", orEmpty(room.img), "nick_name", owner.nick,
                "header_img", orEmpty(owner.head), "user_id", owner.id, "type", str(room.type), "type_name", typeName(room.type),
                "show_id", room.id, "hot", str(hot(room)), "remark", orEmpty(room.topic), "topic", orEmpty(room.topic),
                "notice", orEmpty(room.notice), "is_lock", room.isLock,
                "power", me == null ? 4 : power(room, me.id), "online_count", room.online.size(),
                "onlineUser", room.online.size(), "is_order", room.isOrder, "bg_img", orEmpty(room.bgImg), "is_vague", room.isVague);
    }

    private List<Object> roomItems(List<Room> rooms, User me) {
        List<Object> out = new ArrayList<>();
        for (Room room : rooms) {
            out.add(roomItem(room, me));
        }
        return out;
    }

    /** Rooms by hot value, then by people in them. */
    private List<Room> byHot() {
        List<Room> list = new ArrayList<>(st.rooms.values());
        Map<String, Long> hot = new HashMap<>();
        for (Room room : list) {
            hot.put(room.id, hot(room) * 1000 + room.online.size());
        }
        list.sort((a, b) -> Long.compare(hot.get(b.id), hot.get(a.id)));
        return list;
    }

    private void home() {
        on("index/getBanner", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("banners")) {
                if (!r.has("cid") || r.s("cid").equals(Json.text(e.getAsJsonObject(), "cid"))) {
                    out.add(e);
                }
            }
            return out;
        });
        on("index/notice", r -> st.list("notices"));
        on("index/activity", r -> st.list("activities"));
        on("index/chatInfo", r -> st.seed.get("chat_room"));
        on("index/users", r -> board(0, null, null, "to", false, null).stream().limit(10).collect(Collectors.toList()));
        on("play/top", r -> {
            List<Object> list = roomItems(byHot(), r.user);
            return list.size() > 20 ? list.subList(0, 20) : list;
        });
        on("play/hot", r -> roomItems(byHot(), r.user));
        on("play/rookieRooms", r -> {
            List<Room> list = st.rooms.values().stream().filter(room -> room.created > System.currentTimeMillis() - 7L * 24 * 3600000)
                    .sorted((a, b) -> Long.compare(b.created, a.created)).collect(Collectors.toList());
            return Json.obj("data", roomItems(list, r.user));
        });
        on("play/roomList", r -> {
            List<Room> list = byHot().stream().filter(room -> !r.has("type") || r.n("type", 1) == room.type).collect(Collectors.toList());
            return Json.obj("data", roomItems(page(list, r), r.user));
        });
        on("play/roomSearch", r -> {
            String key = r.need("keyword", "请输入关键字");
            st.searches.merge(key, 1, Integer::sum);
            List<Room> list = byHot().stream().filter(room -> contains(room.id, key) || contains(room.name, key)).collect(Collectors.toList());
            return roomItems(page(list, r), r.user);
        });
        on("index/hotField", r -> st.searches.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .limit(10).map(Map.Entry::getKey).collect(Collectors.toList()));
        on("play/orderRooms", r -> {
            List<Room> list = st.rooms.values().stream().filter(room -> room.isOrder == 1)
                    .sorted((a, b) -> Long.compare(b.lastOrder, a.lastOrder)).collect(Collectors.toList());
            return Json.obj("data", roomItems(page(list, r), r.user));
        });
        on("play/myCircle", r -> {
            Room mine = ownRoom(r.me());
            return mine == null ? Json.obj("room_id", "0") : roomItem(mine, r.me());
        });
        on("play/createRoom", r -> {
            User me = r.me();
            String name = r.need("room_name", "房间名称不能为空");
            failIf(ownRoom(me) != null, "你已经创建过房间了");
            Room room = new Room();
            room.id = str(10000 + st.rooms.size() + 1);
            room.owner = me.id;
            room.name = name;
            room.img = me.head;
            room.type = (int) r.n("type", 1);
            room.created = System.currentTimeMillis();
            room.seats = new Seat[(int) st.rule("seats", 9)];
            for (int i = 0; i < room.seats.length; i++) {
                room.seats[i] = new Seat();
                room.seats[i].no = i;
            }
            st.rooms.put(room.id, room);
            return roomItem(room, me);
        });
        on("play/history", r -> {
            List<Room> list = r.me().history.keySet().stream().map(st.rooms::get).filter(room -> room != null).collect(Collectors.toList());
            Collections.reverse(list);
            return Json.obj("data", roomItems(list, r.me()));
        });
        on("user/rooms", r -> roomItems(r.me().followRooms.stream().map(st.rooms::get).filter(room -> room != null)
                .collect(Collectors.toList()), r.me()));
        on("follow/roomFollow", r -> {
            r.me().followRooms.add(room(r).id);
            return Json.obj("is_follow", 1);
        });
        on("follow/roomCancel", r -> {
            r.me().followRooms.remove(room(r).id);
            return Json.obj("is_follow", 0);
        });
    }

    private Room ownRoom(User u) {
        return st.rooms.values().stream().filter(room -> room.owner.equals(u.id)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- in a room

    /** Gift value the user received in the room (the heart count on a seat). */
    private long received(Room room, String userId) {
        return st.gifts.stream().filter(g -> room.id.equals(g.roomId) && g.to.equals(userId)).mapToLong(g -> g.value).sum();
    }

    private List<Object> seats(Room room) {
        List<Object> out = new ArrayList<>();
        for (Seat s : room.seats) {
            User u = s.userId == null ? null : st.users.get(s.userId);
            out.add(Json.obj("wheat_id", s.no, "user_id", u == null ? "" : u.id, "nick_name", u == null ? "" : u.nick,
                    "header_img", u == null ? "" : orEmpty(u.head), "headWear", u == null ? "" : headWear(u),
                    "uuid", u == null ? "0" : u.uuid, "power", u == null ? 4 : power(room, u.id),
                    "st", s.st, "status", u == null ? 0 : 1, "count", u == null ? "0" : str(received(room, u.id)),
                    "maixu", orEmpty(s.maixu), "is_close", s.isClose));
        }
        return out;
    }

    /** JoinRoomBean: the room as the user inside it sees it, with the mic seats. */
    private Map<String, Object> roomDetail(Room room, User me) {
        Map<String, Object> m = roomItem(room, me);
        long[] level = level(me);
        m.putAll(Json.obj("onLineUser", room.online.size(), "chat", room.chat, "show_lz", room.type == st.rule("longzhu_room_type", 0) ? 1 : 0, "bg_id", room.bgId == null ? "0" : room.bgId,
                "is_free", room.isFree, "is_follow", me.followRooms.contains(room.id) ? 1 : 0, "self", me.id,
                "noble_id", me.nobleId, "level", level[0], "baned", room.banned.contains(me.id), "wheat", seats(room)));
        return m;
    }

    /** A room notice about a user ("Miyo:Chatroom:" + type, {"id"}), sent through the IM service as the backend does. */
    private void notice(Room room, User from, String type, String userId) {
        RongIMClient.publishChatRoomMessage(from.id, room.id, "Miyo:Chatroom:" + type, Json.write(Json.obj("id", userId)));
    }

    /** Takes the user out of the room: presence, seat and queues. */
    private void leave(Room room, String userId) {
        room.online.remove(userId);
        for (Seat s : room.seats) {
            if (userId.equals(s.userId)) {
                s.userId = null;
                s.maixu = null;
            }
        }
        for (List<String> q : room.queues.values()) {
            q.remove(userId);
        }
        User u = st.users.get(userId);
        if (u != null && room.id.equals(u.roomId)) {
            u.roomId = null;
        }
    }

    private Seat seat(Room room, long no) {
        failIf(no < 0 || no >= room.seats.length, "麦位不存在");
        return room.seats[(int) no];
    }

    private List<String> queue(Room room, Req r) {
        int type = (int) r.n("type", 1);
        failIf(type != 1 && type != 2, "队列类型不正确");
        List<String> q = room.queues.get(type);
        if (q == null) {
            q = new ArrayList<>();
            room.queues.put(type, q);
        }
        return q;
    }

    private List<Object> usersOf(List<String> ids, Room room) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            User u = st.users.get(id);
            if (u != null) {
                Map<String, Object> b = brief(u);
                if (room != null) {
                    b.put("power", power(room, id));
                }
                out.add(b);
            }
        }
        return out;
    }

    /** PdEndBean: dispatches in the room since its round began, those taken, and gift value per taken one. */
    private Map<String, Object> orderRound(Room room) {
        int all = 0;
        int normal = 0;
        for (Dispatch d : st.dispatches.values()) {
            if (room.id.equals(d.roomId) && d.created >= room.orderFrom) {
                all++;
                normal += d.acceptedBy == null ? 0 : 1;
            }
        }
        long value = st.gifts.stream().filter(g -> room.id.equals(g.roomId) && g.time >= room.orderFrom).mapToLong(g -> g.value).sum();
        return Json.obj("all", all, "normal", normal, "avg", normal == 0 ? "0" : String.format("%.2f", value / (double) normal));
    }

    /** 交友 (pairing) on or off, by the room's owner or an admin. */
    private Object pair(Req r, int on) {
        Room room = room(r);
        needPower(room, r.me(), 2);
        room.pair = on;
        room.pairStart = on == 1 ? System.currentTimeMillis() / 1000 : room.pairStart;
        r.msg = on == 1 ? "交友已开始" : "交友已结束";
        return Json.obj("room_id", room.id, "is_pair", room.pair, "start_time", room.pairStart);
    }

    private void roomsAndSeats() {
        on("play/joinRoom", r -> {
            User me = r.me();
            Room room = room(r);
            Long until = room.kicked.get(me.id);
            if (until != null && until > System.currentTimeMillis()) {
                throw new Fail(403, "你已被移出该房间，" + ((until - System.currentTimeMillis()) / 60000 + 1) + "分钟后可再进入");
            }
            boolean inside = room.online.contains(me.id);
            if (room.isLock != 0 && !inside && power(room, me.id) > 2 && !orEmpty(room.password).equals(r.s("password"))) {
                throw new Fail(403, "房间密码错误");
            }
            if (me.roomId != null && !me.roomId.equals(room.id) && st.rooms.containsKey(me.roomId)) {
                leave(st.rooms.get(me.roomId), me.id);
            }
            room.online.add(me.id);
            me.roomId = room.id;
            me.history.remove(room.id);
            me.history.put(room.id, System.currentTimeMillis());
            return roomDetail(room, me);
        });
        on("play/outRoom", r -> {
            leave(room(r), r.me().id);
            return Json.obj();
        });
        on("play/onlineUser", r -> {
            Room room = room(r);
            return Json.obj("data", usersOf(new ArrayList<>(room.online), room));
        });
        on("radio/upWheat", r -> {
            User me = r.me();
            Room room = room(r);
            String who = r.has("id") ? r.s("id") : me.id;
            if (!who.equals(me.id)) {
                needPower(room, me, 2);
            }
            failIf(!room.online.contains(who), "用户不在房间内");
            Seat target = null;
            if (r.has("wheat_id")) {
                target = seat(room, r.n("wheat_id", -1));
            } else {
                for (int i = room.seats.length - 1; i >= 1; i--) {
                    Seat s = room.seats[i];
                    target = s.userId == null && s.st == 1 ? s : target;
                }
            }
            failIf(target == null, "没有空麦位");
            failIf(target.st != 1, "该麦位已锁");
            failIf(target.no == 0 && power(room, who) > 2, "主持麦仅房主和管理员可上");
            failIf(target.userId != null && !target.userId.equals(who), "该麦位已有人");
            for (Seat s : room.seats) {
                s.userId = who.equals(s.userId) ? null : s.userId;
            }
            target.userId = who;
            for (List<String> q : room.queues.values()) {
                q.remove(who);
            }
            return seats(room);
        });
        on("radio/downWheat", r -> {
            User me = r.me();
            Room room = room(r);
            String who = r.has("id") ? r.s("id") : null;
            if (who == null && r.has("wheat_id")) {
                who = seat(room, r.n("wheat_id", -1)).userId;
            }
            who = who == null ? me.id : who;
            if (!who.equals(me.id)) {
                needPower(room, me, 2);
            }
            for (Seat s : room.seats) {
                if (who.equals(s.userId)) {
                    s.userId = null;
                    s.maixu = null;
                }
            }
            return seats(room);
        });
        on("radio/wheatChange", r -> {
            User me = r.me();
            Room room = room(r);
            Seat s = seat(room, r.n("wheat_id", -1));
            boolean own = me.id.equals(s.userId) && !r.has("st");
            if (!own) {
                needPower(room, me, 2);
            }
            if (r.has("st")) {
                s.st = (int) r.n("st", 1);
                s.userId = s.st == 1 ? s.userId : null;
            }
            if (r.has("is_close")) {
                s.isClose = (int) r.n("is_close", 0);
            }
            return seats(room);
        });
        on("radio/wheatRequest", r -> {
            Room room = room(r);
            failIf(!room.online.contains(r.me().id), "请先进入房间");
            List<String> q = queue(room, r);
            if (!q.contains(r.me().id)) {
                q.add(r.me().id);
            }
            return usersOf(q, null);
        });
        on("radio/wheatRequestList", r -> usersOf(queue(room(r), r), null));
        on("radio/cancelRequest", r -> {
            Room room = room(r);
            String who = r.has("id") ? r.s("id") : r.me().id;
            if (!who.equals(r.me().id)) {
                needPower(room, r.me(), 2);
            }
            List<String> q = queue(room, r);
            q.remove(who);
            return usersOf(q, null);
        });
        on("radio/Banned", r -> {
            Room room = room(r);
            needPower(room, r.me(), 2);
            String who = user(r.need("id", "用户id不能为空")).id;
            boolean ban = r.has("type") ? r.n("type", 1) == 1 : !room.banned.contains(who);
            if (ban) {
                room.banned.add(who);
            } else {
                room.banned.remove(who);
            }
            return Json.obj("user_id", who, "baned", ban);
        });
        on("radio/addBlack", r -> {
            User me = r.me();
            Room room = room(r);
            User who = user(r.need("id", "用户id不能为空"));
            needPower(room, me, 2);
            failIf(power(room, who.id) <= power(room, me.id), "不能移出该用户");
            leave(room, who.id);
            room.kicked.put(who.id, System.currentTimeMillis() + Math.max(1, r.n("time", 60)) * 60000);
            notice(room, me, "UserBlock", who.id);
            return Json.obj("user_id", who.id);
        });
        on("play/blackList", r -> {
            Room room = room(r);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : room.kicked.entrySet()) {
                if (e.getValue() > System.currentTimeMillis()) {
                    Map<String, Object> b = brief(user(e.getKey()));
                    b.put("end_time", e.getValue() / 1000);
                    out.add(b);
                }
            }
            return Json.obj("data", out);
        });
        on("radio/roomManage", r -> {
            Room room = room(r);
            needPower(room, r.me(), 1);
            User who = user(r.need("id", "用户id不能为空"));
            failIf(who.id.equals(room.owner), "房主不能设为管理员");
            long hours = r.n("time", 0);
            long now = System.currentTimeMillis() / 1000;
            Long end = room.admins.get(who.id);
            long from = end == null || end != 0 && end < now ? now : end;
            room.admins.put(who.id, hours == 0 || (end != null && end == 0) ? 0 : from + hours * 3600);
            notice(room, r.me(), "AdminAdd", who.id);
            return Json.obj("user_id", who.id, "end_time", room.admins.get(who.id));
        });
        on("radio/manageList", r -> {
            Room room = room(r);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : room.admins.entrySet()) {
                if (power(room, e.getKey()) == 2) {
                    Map<String, Object> b = brief(user(e.getKey()));
                    b.put("end_time", e.getValue());
                    out.add(b);
                }
            }
            return Json.obj("data", out);
        });
        on("radio/cancelManage", r -> {
            Room room = room(r);
            needPower(room, r.me(), 1);
            String who = r.need("id", "用户id不能为空");
            room.admins.remove(who);
            notice(room, r.me(), "AdminRemove", who);
            return Json.obj();
        });
        on("play/bgList", r -> {
            JsonArray items = st.list("backgrounds");
            return Json.obj("items", items, "num", items.size());
        });
        on("radio/bgChange", r -> {
            User me = r.me();
            Room room = room(r);
            needPower(room, me, 2);
            if (r.has("id")) {
                JsonObject bg = st.find("backgrounds", "bg_id", r.s("id"));
                failIf(bg == null, "背景不存在");
                room.bgId = Json.text(bg, "bg_id");
                room.bgImg = Json.text(bg, "img");
            } else {
                room.bgId = "0";
                room.bgImg = r.need("bg_img", "请选择背景");
            }
            room.isVague = (int) r.n("is_vague", room.isVague);
            return roomDetail(room, me);
        });
        on("api/musicList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("music")) {
                JsonObject m = e.getAsJsonObject();
                if (contains(Json.text(m, "song_name"), r.s("keyword")) || contains(Json.text(m, "singer"), r.s("keyword"))) {
                    out.add(m);
                }
            }
            return Json.obj("data", out);
        });
        // A lucky draw (砸蛋): costs diamonds, puts random gifts of the seed's pool into the bag.
        on("play/draw", r -> {
            User me = r.me();
            int times = (int) Math.max(1, Math.min(100, r.n("num", 1)));
            JsonObject draw = st.seed.has("draw") ? st.seed.getAsJsonObject("draw") : new JsonObject();
            JsonArray pool = draw.has("pool") ? draw.getAsJsonArray("pool") : new JsonArray();
            failIf(pool.size() == 0, "暂未开放");
            spendMoney(me, Json.number(draw, "price", 0) * times, "砸蛋", times + "次");
            Map<String, Integer> won = new LinkedHashMap<>();
            for (int i = 0; i < times; i++) {
                won.merge(pool.get(State.RANDOM.nextInt(pool.size())).getAsString(), 1, Integer::sum);
            }
            List<Object> out = new ArrayList<>();
            List<String> detail = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, Integer> w : won.entrySet()) {
                JsonObject gift = st.find("gifts", "gift_id", w.getKey());
                me.bag.merge(w.getKey(), w.getValue(), Integer::sum);
                total += Json.number(gift, "price", 0) * w.getValue();
                detail.add(Json.text(gift, "gift_name") + "x" + w.getValue());
                out.add(Json.obj("name", Json.text(gift, "gift_name"), "img", Json.text(gift, "thumbnail"), "num", w.getValue()));
            }
            st.prizes.add(Json.obj("user_id", me.id, "create_time", time(System.currentTimeMillis()),
                    "detail", String.join(",", detail), "total", str(total)));
            me.lastDraw = out;
            return out;
        });
        // The prizes of the user's last draw, asked for once its animation is over.
        on("play/draw_sec", r -> {
            r.msg = r.me().lastDraw.isEmpty() ? "还没有抽奖" : "开奖啦";
            return r.me().lastDraw;
        });
        Handler hotChange = r -> {
            Room room = room(r);
            return Json.obj("hot", str(hot(room)), "onlineUser", room.online.size());
        };
        on("play/roomLog", hotChange);
        on("play/giftCount", hotChange);
        // 麦序: the caller's seat draws a mic-order digit 0-9.
        on("radio/voice", r -> {
            Room room = room(r);
            Seat mine = Arrays.stream(room.seats).filter(s -> r.me().id.equals(s.userId)).findFirst().orElse(null);
            failIf(mine == null, "请先上麦");
            mine.maixu = str(State.RANDOM.nextInt(10));
            r.msg = "麦序：" + mine.maixu;
            return seats(room);
        });
        on("play/chat", r -> {
            Room room = room(r);
            needPower(room, r.me(), 2);
            room.chat = r.n("chat", 1 - room.chat) == 1 ? 1 : 0;
            r.msg = room.chat == 1 ? "公屏已打开" : "公屏已关闭";
            return Json.obj("room_id", room.id, "chat", room.chat);
        });
        on("radio/count", r -> orderRound(room(r)));
        // 完成点单: closes the order round; the answer is the round's count.
        on("radio/end", r -> {
            Room room = room(r);
            needPower(room, r.me(), 2);
            Map<String, Object> round = orderRound(room);
            room.orderFrom = System.currentTimeMillis();
            round.put("end_time", room.orderFrom / 1000);
            r.msg = "点单已完成";
            return round;
        });
        on("radio/clickPair", r -> pair(r, 1));
        on("radio/endPair", r -> pair(r, 0));
        on("play/prise", r -> {
            List<Object> out = st.prizes.stream().filter(p -> r.me().id.equals(p.get("user_id"))).collect(Collectors.toList());
            Collections.reverse(out);
            return Json.obj("data", out);
        });
    }

    // ---------------------------------------------------------------- gifts and ranks

    private Map<String, Object> giftBean(JsonObject gift, int num) {
        return Json.obj("gift_id", Json.text(gift, "gift_id"), "gift_name", Json.text(gift, "gift_name"),
                "gift_type", Json.number(gift, "gift_type", 1), "img", Json.text(gift, "img"),
                "thumbnail", Json.text(gift, "thumbnail"), "price", orEmpty(Json.text(gift, "price")), "num", num);
    }

    /**
     * A leaderboard from the gifts given since the time (and before "until" if set), in one room
     * or all: "to" ranks receivers, "from" senders, "owner" the owners of the rooms they went to.
     */
    private List<Map<String, Object>> board(long since, Long until, String roomId, String who, boolean weekGiftsOnly, String giftId) {
        Map<String, Long> totals = new LinkedHashMap<>();
        for (GiftRecord g : st.gifts) {
            if (g.time < since || (until != null && g.time >= until) || (roomId != null && !roomId.equals(g.roomId))
                    || (giftId != null && !giftId.equals(g.giftId))) {
                continue;
            }
            if (weekGiftsOnly && !isWeekGift(g.giftId)) {
                continue;
            }
            String key = "to".equals(who) || "count".equals(who) ? g.to : "from".equals(who) ? g.from
                    : g.roomId == null || !st.rooms.containsKey(g.roomId) ? null : st.rooms.get(g.roomId).owner;
            if (key != null) {
                totals.put(key, (totals.containsKey(key) ? totals.get(key) : 0) + ("count".equals(who) ? g.num : g.value));
            }
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : sorted) {
            User u = st.users.get(e.getKey());
            out.add(Json.obj("user_id", u.id, "nick_name", u.nick, "header_img", orEmpty(u.head), "sign", orEmpty(u.sign),
                    "uuid", u.uuid, "total", str(e.getValue())));
        }
        return out;
    }

    private boolean isWeekGift(String giftId) {
        JsonObject gift = st.find("gifts", "gift_id", giftId);
        return gift != null && gift.has("week") && gift.get("week").getAsBoolean();
    }

    /** Gifts the user received ("to") or sent ("from"), newest first, as the gift-record beans read them. */
    private List<Object> records(User me, boolean received, Long since) {
        List<Object> out = new ArrayList<>();
        for (int i = st.gifts.size() - 1; i >= 0; i--) {
            GiftRecord g = st.gifts.get(i);
            if ((received ? g.to : g.from).equals(me.id) && (since == null || g.time >= since)) {
                User other = st.users.get(received ? g.from : g.to);
                JsonObject gift = st.find("gifts", "gift_id", g.giftId);
                out.add(Json.obj("nick_name", other.nick, "header_img", orEmpty(other.head), "user_id", other.id,
                        "to_user", st.users.get(g.to).nick, "gift_name", Json.text(gift, "gift_name"),
                        "thumbnail", Json.text(gift, "thumbnail"), "num", g.num, "value", str(g.value),
                        "create_time", time(g.time)));
            }
        }
        return out;
    }

    /** The prop cards (道具卡) in the user's bag. */
    private List<Object> cardsOf(User me) {
        List<Object> cards = new ArrayList<>();
        for (Map.Entry<String, Integer> e : me.bag.entrySet()) {
            JsonObject c = st.find("cards", "gift_id", e.getKey());
            if (c != null) {
                cards.add(giftBean(c, e.getValue()));
            }
        }
        return cards;
    }

    private void gifts() {
        on("gift/giftList", r -> {
            List<Object> list = stream(st.list("gifts")).map(JsonElement::getAsJsonObject)
                    .filter(g -> !r.has("type") || r.n("type", 1) == Json.number(g, "gift_type", 1))
                    .map(g -> giftBean(g, 0)).collect(Collectors.toList());
            return Json.obj("gift", list, "card", cardsOf(r.me()));
        });
        on("gift/myPackage", r -> {
            List<Object> gifts = new ArrayList<>();
            for (Map.Entry<String, Integer> e : r.me().bag.entrySet()) {
                JsonObject g = st.find("gifts", "gift_id", e.getKey());
                if (g != null) {
                    gifts.add(giftBean(g, e.getValue()));
                }
            }
            return Json.obj("gift", gifts, "card", cardsOf(r.me()));
        });
        on("gift/giftGiving", r -> {
            User me = r.me();
            JsonObject gift = st.find("gifts", "gift_id", r.need("id", "请选择礼物"));
            failIf(gift == null, "礼物不存在");
            User to = user(r.need("to_user", "请选择送礼对象"));
            failIf(to == me, "不能给自己送礼物");
            int num = (int) r.n("num", 1);
            failIf(num <= 0, "数量不正确");
            Room room = r.has("room_id") ? room(r) : null;
            String name = Json.text(gift, "gift_name") + "x" + num;
            long value = Json.number(gift, "price", 0) * num;
            int type = (int) Json.number(gift, "gift_type", 1);
            GiftRecord rec = new GiftRecord();
            rec.fromBag = bag(me, Json.text(gift, "gift_id")) >= num;
            if (rec.fromBag) {
                take(me, Json.text(gift, "gift_id"), num);
            } else if (type == 2) {
                failIf(me.coin < value, "金币不足");
                me.coin -= value;
                st.book(me, 2, -value, "送出礼物", name);
            } else {
                spendMoney(me, value, "送出礼物", name + " 给 " + to.nick);
            }
            if (type == 1) {
                to.giftCoin += value;
                st.book(to, 3, value, "收到礼物", name + " 来自 " + me.nick);
            }
            rec.from = me.id;
            rec.to = to.id;
            rec.roomId = room == null ? null : room.id;
            rec.giftId = Json.text(gift, "gift_id");
            rec.num = num;
            rec.giftType = type;
            rec.value = value;
            rec.time = System.currentTimeMillis();
            st.gifts.add(rec);
            Map<String, Object> out = balance(me);
            out.putAll(Json.obj("gift_id", rec.giftId, "num", num, "to_user", to.id, "value", str(value)));
            return out;
        });
        on("play/roomGift", r -> {
            Room room = room(r);
            List<Object> out = new ArrayList<>();
            for (int i = st.gifts.size() - 1; i >= 0 && out.size() < 100; i--) {
                GiftRecord g = st.gifts.get(i);
                if (room.id.equals(g.roomId)) {
                    JsonObject gift = st.find("gifts", "gift_id", g.giftId);
                    out.add(Json.obj("nick_name", st.users.get(g.from).nick, "to_user", st.users.get(g.to).nick,
                            "gift_name", Json.text(gift, "gift_name"), "thumbnail", Json.text(gift, "thumbnail"),
                            "num", str(g.num), "format_time", time(g.time)));
                }
            }
            return Json.obj("data", out);
        });
        on("gift/giftDetail", r -> {
            List<Object> rows = records(r.me(), r.n("type", 1) == 1, null);
            long total = 0;
            for (Object row : rows) {
                total += Long.parseLong((String) ((Map<?, ?>) row).get("value"));
            }
            return Json.obj("data", page(rows, r), "total", str(total));
        });
        on("gift/myGiftList", r -> {
            User me = r.me();
            long earned = 0;
            for (GiftRecord g : st.gifts) {
                earned += g.to.equals(me.id) && g.giftType == 1 ? g.value : 0;
            }
            return Json.obj("data", page(records(me, true, null), r), "total", str(earned));
        });
        // status 2 = this week, 1 = all time
        on("gift/starList", r -> Json.obj("data", board(r.n("status", 1) == 2 ? State.weekStart() : 0, null, null, "to", false, null)));
        on("gift/richList", r -> Json.obj("data", board(r.n("status", 1) == 2 ? State.weekStart() : 0, null, null, "from", false, null)));
        on("gift/popularityList", r -> Json.obj("data", board(r.n("status", 1) == 2 ? State.weekStart() : 0, null, null, "owner", false, null)));
        on("gift/weekGifts", r -> stream(st.list("gifts")).map(JsonElement::getAsJsonObject)
                .filter(g -> isWeekGift(Json.text(g, "gift_id")))
                .map(g -> Json.obj("gift_id", Json.text(g, "gift_id"), "gift_name", Json.text(g, "gift_name"))).collect(Collectors.toList()));
        // type 1 charm (received), 2 contribution (sent); gift_id 0 = all week gifts
        on("gift/weekList", r -> {
            String gift = r.has("gift_id") && !"0".equals(r.s("gift_id")) ? r.s("gift_id") : null;
            return Json.obj("data", board(State.weekStart(), null, null, r.n("type", 1) == 2 ? "from" : "to", true, gift));
        });
        // in a room: status 1 this week, 2 all time; type 1 stars (value received), 2 rich (sent), 3 popularity (gifts received)
        on("gift/rankingList", r -> {
            long type = r.n("type", 1);
            long since = r.n("status", 1) == 1 ? State.weekStart() : 0;
            return Json.obj("data", board(since, null, room(r).id, type == 2 ? "from" : type == 3 ? "count" : "to", false, null));
        });
        // time today / yesterday: gifts received that day
        on("index/RankingList", r -> {
            boolean yesterday = "yesterday".equals(r.s("time"));
            return Json.obj("data", board(State.dayStart(yesterday ? -1 : 0), yesterday ? State.dayStart(0) : null, null, "to", false, null));
        });
    }

    // ---------------------------------------------------------------- mounts and head-wear

    private List<Object> carsOf(User me, int type, boolean ownedOnly) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : st.list("cars")) {
            JsonObject car = e.getAsJsonObject();
            if (Json.number(car, "type", 1) != type) {
                continue;
            }
            Owned o = me.cars.get(Json.text(car, "car_id"));
            boolean owned = o != null && o.expire > System.currentTimeMillis();
            if (ownedOnly && !owned) {
                continue;
            }
            Map<String, Object> m = Json.obj("car_id", Json.text(car, "car_id"), "car_name", Json.text(car, "car_name"),
                    "price", Json.text(car, "price"), "thumbnail", Json.text(car, "thumbnail"), "img", Json.text(car, "img"),
                    "is_buy", owned ? 1 : 0, "is_use", owned && o.inUse ? 1 : 0);
            m.put("expire_time", ownedOnly || (owned && type == 2) ? date(o.expire) + "到期"
                    : type == 2 ? Json.number(car, "expire_time", 0) + "天" : Json.number(car, "expire_time", 0));
            out.add(m);
        }
        return out;
    }

    private void shop() {
        on("car/cars", r -> carsOf(r.me(), 1, false));
        on("car/HeadWear", r -> carsOf(r.me(), 2, false));
        on("car/myCars", r -> carsOf(r.me(), 1, true));
        on("car/buyCar", r -> {
            User me = r.me();
            JsonObject car = st.find("cars", "car_id", r.need("car_id", "请选择座驾"));
            failIf(car == null, "商品不存在");
            spendMoney(me, Json.number(car, "price", 0), "购买", Json.text(car, "car_name"));
            Owned o = me.cars.get(Json.text(car, "car_id"));
            if (o == null) {
                o = new Owned();
                o.carId = Json.text(car, "car_id");
                me.cars.put(o.carId, o);
            }
            o.expire = Math.max(o.expire, System.currentTimeMillis()) + Json.number(car, "expire_time", 30) * 24 * 3600000;
            return balance(me);
        });
        on("car/useCar", r -> {
            User me = r.me();
            Owned o = me.cars.get(r.need("id", "请选择座驾"));
            failIf(o == null || o.expire <= System.currentTimeMillis(), "未拥有或已过期");
            long type = Json.number(st.find("cars", "car_id", o.carId), "type", 1);
            for (Owned x : me.cars.values()) {
                x.inUse = Json.number(st.find("cars", "car_id", x.carId), "type", 1) == type ? x == o : x.inUse;
            }
            return Json.obj("car_id", o.carId, "is_use", 1);
        });
        on("car/unload", r -> {
            long type = r.n("type", 2);
            for (Owned x : r.me().cars.values()) {
                x.inUse = Json.number(st.find("cars", "car_id", x.carId), "type", 1) == type ? false : x.inUse;
            }
            return Json.obj();
        });
    }

    // ---------------------------------------------------------------- follows, friends, blacklist

    /** AttentionBean rows: room_id is the room the user is in now (0 when none). */
    private List<Object> people(Iterable<String> ids, User me, String keyword) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            User u = st.users.get(id);
            if (u != null && (contains(u.nick, keyword) || u.uuid.equals(keyword))) {
                Map<String, Object> b = brief(u);
                b.put("is_black", me.blacks.contains(id) ? 1 : 0);
                b.put("room_id", u.roomId == null ? "0" : u.roomId);
                out.add(b);
            }
        }
        return out;
    }

    private List<String> fansOf(User me) {
        return st.users.values().stream().filter(u -> u.following.contains(me.id)).map(u -> u.id).collect(Collectors.toList());
    }

    /** Great-circle distance between two stored positions, in km. */
    private static double km(User a, User b) {
        double h = Math.pow(Math.sin(Math.toRadians(b.lat - a.lat) / 2), 2) + Math.cos(Math.toRadians(a.lat))
                * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(Math.toRadians(b.lng - a.lng) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(Math.min(1, h)));
    }

    private void makeFriends(User a, User b) {
        a.friends.add(b.id);
        b.friends.add(a.id);
    }

    private void social() {
        on("api/search", r -> {
            String key = r.need("nick_name", "请输入昵称或ID");
            return st.users.values().stream().filter(u -> !u.staff && u != r.me() && (u.uuid.equals(key) || contains(u.nick, key)))
                    .map(this::brief).collect(Collectors.toList());
        });
        // Nearby people: keeps the caller's position; answers the others within nearby_km, nearest first.
        on("api/latSearch", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            if (!r.has("lat") || !r.has("lng")) {
                return out;
            }
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(r.s("lat"));
                lng = Double.parseDouble(r.s("lng"));
            } catch (NumberFormatException e) {
                throw fail("位置不正确");
            }
            failIf(Math.abs(lat) > 90 || Math.abs(lng) > 180, "位置不正确");
            me.lat = lat;
            me.lng = lng;
            st.users.values().stream().filter(u -> u != me && u.lat != null && !me.blacks.contains(u.id) && !u.blacks.contains(me.id)
                    && km(me, u) <= st.rule("nearby_km", 100)).sorted((a, b) -> Double.compare(km(me, a), km(me, b))).forEach(u -> {
                        int[] age = age(u.birthday);
                        out.add(Json.obj("user_id", u.id, "nick_name", u.nick, "header_img", orEmpty(u.head), "sign", orEmpty(u.sign),
                                "age", age == null ? "" : str(age[0]), "sex", u.sex, "distance", Math.round(km(me, u) * 100) / 100.0));
                    });
            return out;
        });
        on("follow/follow", r -> {
            User who = user(r.need("id", "用户id不能为空"));
            failIf(who == r.me(), "不能关注自己");
            failIf(who.blacks.contains(r.me().id), "对方已将你拉黑");
            r.me().following.add(who.id);
            return Json.obj("is_follow", 1, "fans_num", fans(who));
        });
        on("follow/cancel", r -> {
            User who = user(r.need("id", "用户id不能为空"));
            r.me().following.remove(who.id);
            return Json.obj("is_follow", 0, "fans_num", fans(who));
        });
        on("follow/following", r -> Json.obj("data", people(r.me().following, r.me(), r.s("keyword"))));
        on("follow/friends", r -> Json.obj("data", people(r.me().friends, r.me(), r.s("keyword"))));
        on("follow/searchFriendAndFans", r -> Json.obj("friend", people(r.me().friends, r.me(), r.s("keyword")),
                "fans", people(fansOf(r.me()), r.me(), r.s("keyword"))));
        on("follow/friendApply", r -> {
            User me = r.me();
            User who = user(r.need("id", "用户id不能为空"));
            failIf(who == me || me.friends.contains(who.id), who == me ? "不能添加自己" : "你们已经是好友了");
            failIf(who.blacks.contains(me.id), "对方已将你拉黑");
            for (FriendApply a : st.friendApplies) {
                if (a.status == 2 && a.from.equals(who.id) && a.to.equals(me.id)) {
                    a.status = 1;
                    makeFriends(me, who);
                    return Json.obj("is_friend", 1);
                }
                failIf(a.status == 2 && a.from.equals(me.id) && a.to.equals(who.id), "已发送申请，请等待对方同意");
            }
            FriendApply a = new FriendApply();
            a.from = me.id;
            a.to = who.id;
            a.time = System.currentTimeMillis();
            st.friendApplies.add(a);
            return Json.obj("is_friend", 0);
        });
        // status: 1 agreed, 2 waiting, 3 refused
        on("follow/applyList", r -> {
            List<Object> out = new ArrayList<>();
            for (int i = st.friendApplies.size() - 1; i >= 0; i--) {
                FriendApply a = st.friendApplies.get(i);
                if (a.to.equals(r.me().id)) {
                    Map<String, Object> b = brief(st.users.get(a.from));
                    b.put("status", a.status);
                    b.put("create_time", time(a.time));
                    out.add(b);
                }
            }
            return out;
        });
        on("follow/agreeApply", r -> {
            User me = r.me();
            String from = r.need("id", "用户id不能为空");
            for (FriendApply a : st.friendApplies) {
                if (a.status == 2 && a.from.equals(from) && a.to.equals(me.id)) {
                    a.status = "refuse".equals(r.s("type")) ? 3 : 1;
                    if (a.status == 1) {
                        makeFriends(me, user(from));
                    }
                    return Json.obj("status", a.status);
                }
            }
            throw fail("申请不存在");
        });
        on("follow/delete", r -> {
            User who = user(r.need("id", "用户id不能为空"));
            r.me().friends.remove(who.id);
            who.friends.remove(r.me().id);
            return Json.obj();
        });
        on("follow/pullBlack", r -> {
            User who = user(r.need("id", "用户id不能为空"));
            failIf(who == r.me(), "不能拉黑自己");
            r.me().blacks.add(who.id);
            return Json.obj("is_black", 1);
        });
        on("follow/removeBlack", r -> {
            r.me().blacks.remove(r.need("id", "用户id不能为空"));
            return Json.obj("is_black", 0);
        });
        on("follow/blackList", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.me().blacks) {
                out.add(brief(user(id)));
            }
            return Json.obj("data", out);
        });
    }

    // ---------------------------------------------------------------- skills, orders, dispatch

    private JsonObject skill(String id) {
        JsonObject skill = st.find("skills", "skill_id", id);
        failIf(skill == null, "技能不存在");
        return skill;
    }

    private JsonObject form(JsonObject skill, String formId) {
        if (skill.has("skill_form") && formId != null) {
            for (JsonElement f : skill.getAsJsonArray("skill_form")) {
                if (formId.equals(Json.text(f.getAsJsonObject(), "id"))) {
                    return f.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Price per order of an approved skill: its level's price, else the skill's. */
    private long price(SkillApply a) {
        JsonObject skill = skill(a.skillId);
        JsonObject f = form(skill, a.formId);
        return Json.number(f != null ? f : skill, "price", 0);
    }

    private List<SkillApply> skillsOf(String userId) {
        return st.applies.values().stream().filter(a -> a.userId.equals(userId) && a.status == 1).collect(Collectors.toList());
    }

    private int doneOrders(String seller) {
        return (int) st.orders.values().stream().filter(o -> o.seller.equals(seller) && (o.status == 3 || o.status == 4)).count();
    }

    private List<Object> skillsOfType(int type) {
        return stream(st.list("skills")).filter(e -> Json.number(e.getAsJsonObject(), "type", 1) == type).collect(Collectors.toList());
    }

    private Order order(Req r) {
        Order o = st.orders.get(r.need("id", "订单号不能为空"));
        failIf(o == null || !(o.buyer.equals(r.me().id) || o.seller.equals(r.me().id)), "订单不存在");
        return o;
    }

    private void skills() {
        on("index/skillList", r -> Json.obj("game", skillsOfType(1), "fun", skillsOfType(2)));
        on("skill/skill", r -> {
            List<Object> my = new ArrayList<>();
            for (SkillApply a : st.applies.values()) {
                JsonObject skill = st.find("skills", "skill_id", a.skillId);
                if (a.userId.equals(r.me().id) && skill != null) {
                    my.add(Json.obj("skill_id", a.skillId, "skill_name", Json.text(skill, "skill_name"),
                            "type", Json.number(skill, "type", 1), "status", a.status));
                }
            }
            return Json.obj("game", skillsOfType(1), "fun", skillsOfType(2), "my", my);
        });
        on("skill/detail", r -> {
            JsonObject skill = skill(r.need("id", "技能id不能为空"));
            SkillApply mine = st.applies.get(r.me().id + ":" + Json.text(skill, "skill_id"));
            return Json.obj("skill", skill, "my", mine == null ? null : Json.obj("img", mine.img, "explain", mine.explain,
                    "skill_form_id", mine.formId == null ? 0 : Long.parseLong(mine.formId), "status", mine.status));
        });
        // No reviewer stands behind this server: an application is approved as it arrives.
        on("skill/apply", r -> {
            User me = r.me();
            JsonObject skill = skill(r.need("skill_id", "技能id不能为空"));
            String img = r.need("img", "请上传技能截图");
            String key = me.id + ":" + Json.text(skill, "skill_id");
            SkillApply a = st.applies.get(key);
            if (a == null) {
                a = new SkillApply();
                a.id = st.newId();
                a.userId = me.id;
                a.skillId = Json.text(skill, "skill_id");
                st.applies.put(key, a);
            }
            failIf(r.has("skill_form_id") && form(skill, r.s("skill_form_id")) == null, "段位不存在");
            a.formId = r.has("skill_form_id") ? r.s("skill_form_id") : a.formId;
            a.img = img;
            a.explain = orEmpty(r.s("explain"));
            a.status = 1;
            return Json.obj("apply_id", a.id, "status", a.status);
        });
        on("skill/recommendUsers", r -> {
            List<Object> out = new ArrayList<>();
            for (User u : st.users.values()) {
                List<SkillApply> mine = skillsOf(u.id);
                if (!mine.isEmpty()) {
                    Map<String, Object> b = brief(u);
                    b.put("skill_name", Json.text(skill(mine.get(0).skillId), "skill_name"));
                    b.put("price", str(price(mine.get(0))));
                    b.put("apply_id", mine.get(0).id);
                    out.add(b);
                }
            }
            return Json.obj("data", page(out, r));
        });
        on("skill/invite", r -> {
            User seller = user(r.need("id", "用户id不能为空"));
            List<Object> rows = new ArrayList<>();
            for (SkillApply a : skillsOf(seller.id)) {
                JsonObject f = form(skill(a.skillId), a.formId);
                rows.add(Json.obj("apply_id", a.id, "skill_name", Json.text(skill(a.skillId), "skill_name"),
                        "form_name", f == null ? "" : Json.text(f, "name"), "price", price(a)));
            }
            return Json.obj("rows", rows, "userInfo", Json.obj("user_id", seller.id, "nick_name", seller.nick,
                    "header_img", orEmpty(seller.head), "order_num", doneOrders(seller.id)));
        });
        on("skill/order", r -> {
            User me = r.me();
            User seller = user(r.need("to_user", "请选择陪玩"));
            SkillApply a = null;
            for (SkillApply x : skillsOf(seller.id)) {
                a = x.id.equals(r.s("apply_id")) ? x : a;
            }
            failIf(a == null, "该技能不可下单");
            failIf(seller == me, "不能给自己下单");
            int num = (int) r.n("num", 1);
            failIf(num <= 0, "数量不正确");
            Order o = new Order();
            o.id = str(System.currentTimeMillis() / 1000) + st.newId();
            o.buyer = me.id;
            o.seller = seller.id;
            o.skillName = Json.text(skill(a.skillId), "skill_name");
            JsonObject f = form(skill(a.skillId), a.formId);
            o.formName = f == null ? "" : Json.text(f, "name");
            o.unitPrice = price(a);
            o.num = num;
            o.orderTime = r.n("order_time", System.currentTimeMillis() / 1000) * 1000;
            o.remark = orEmpty(r.s("remark"));
            o.created = System.currentTimeMillis();
            spendMoney(me, o.unitPrice * num, "下单", o.skillName + "x" + num);
            st.orders.put(o.id, o);
            return Json.obj("order_id", o.id, "money", str(me.money));
        });
        // type 1 all, 2 in progress, 3 finished; orders the user bought or serves
        on("skill/receipt", r -> {
            User me = r.me();
            long type = r.n("type", 1);
            List<Object> out = new ArrayList<>();
            List<Order> all = new ArrayList<>(st.orders.values());
            Collections.reverse(all);
            for (Order o : all) {
                boolean mine = o.buyer.equals(me.id) || o.seller.equals(me.id);
                boolean fits = type == 1 || (type == 2 && (o.status == 1 || o.status == 2)) || (type == 3 && (o.status == 3 || o.status == 4));
                if (mine && fits) {
                    User other = st.users.get(o.buyer.equals(me.id) ? o.seller : o.buyer);
                    out.add(Json.obj("order_id", o.id, "price", str(o.unitPrice * o.num), "form_name",
                            o.formName.isEmpty() ? o.skillName : o.skillName + "-" + o.formName, "form_price", str(o.unitPrice),
                            "num", o.num, "status", o.status, "create_time", time(o.created),
                            "user_info", Json.obj("user_id", other.id, "nick_name", other.nick, "header_img", orEmpty(other.head))));
                }
            }
            return Json.obj("data", out);
        });
        on("skill/inviteDetail", r -> {
            Order o = order(r);
            User seller = st.users.get(o.seller);
            return Json.obj("order_id", o.id, "status", o.status, "user_id", o.buyer, "to_user", o.seller,
                    "nick_name", seller.nick, "header_img", orEmpty(seller.head), "sign", orEmpty(seller.sign),
                    "content", orEmpty(o.content), "remark", o.remark, "skill_name", o.skillName, "form_name", o.formName,
                    "price", str(o.unitPrice), "num", o.num, "order_sum", doneOrders(o.seller),
                    "order_time", time(o.orderTime), "create_time", time(o.created), "score", str(o.score));
        });
        // type 1 start, 2 refuse (seller, while waiting); 3 finish (buyer, while in progress)
        on("skill/orderStatus", r -> {
            User me = r.me();
            Order o = order(r);
            long type = r.n("type", 0);
            if ((type == 1 || type == 2) && o.seller.equals(me.id) && o.status == 1) {
                o.status = type == 1 ? 2 : 5;
                if (type == 2) {
                    User buyer = user(o.buyer);
                    buyer.money += o.unitPrice * o.num;
                    st.book(buyer, 1, o.unitPrice * o.num, "订单退款", o.skillName);
                }
            } else if (type == 3 && o.buyer.equals(me.id) && o.status == 2) {
                o.status = 3;
                User seller = user(o.seller);
                seller.cash += o.unitPrice * o.num;
                st.book(seller, 4, o.unitPrice * o.num, "订单收入", o.skillName + "x" + o.num);
            } else {
                throw fail("当前订单状态不能进行此操作");
            }
            return Json.obj("order_id", o.id, "status", o.status);
        });
        on("skill/orderEvaluate", r -> {
            Order o = order(r);
            failIf(!o.buyer.equals(r.me().id) || o.status != 3, "当前订单不能评价");
            o.score = (int) Math.max(1, Math.min(5, r.n("score", 5)));
            o.content = orEmpty(r.s("content"));
            o.status = 4;
            return Json.obj("order_id", o.id, "status", o.status);
        });
        // A dispatch in a room; the answer is the notice a push would carry, plus who may take it.
        on("skill/fastOrder", r -> {
            User me = r.me();
            Room room = room(r);
            JsonObject skill = skill(r.need("skill_id", "请选择技能"));
            Dispatch d = new Dispatch();
            d.id = st.newId();
            d.roomId = room.id;
            d.skillId = Json.text(skill, "skill_id");
            d.sex = (int) r.n("sex", 0);
            d.remark = orEmpty(r.s("remark"));
            d.created = System.currentTimeMillis();
            st.dispatches.put(d.id, d);
            room.isOrder = 1;
            room.lastOrder = d.created;
            List<String> to = new ArrayList<>();
            for (SkillApply a : st.applies.values()) {
                User u = st.users.get(a.userId);
                if (a.status == 1 && a.skillId.equals(d.skillId) && u != me && (d.sex == 0 || d.sex == u.sex)) {
                    to.add(u.id);
                }
            }
            return Json.obj("tips_id", d.id, "room_id", room.id, "skill_name", Json.text(skill, "skill_name"),
                    "skill_img", Json.text(skill, "skill_img"), "remark", d.remark, "create_time", time(d.created), "to_users", to);
        });
        on("skill/acceptOrder", r -> {
            User me = r.me();
            Dispatch d = st.dispatches.get(r.need("id", "订单号不能为空"));
            failIf(d == null || d.acceptedBy != null || d.created < System.currentTimeMillis() - st.rule("dispatch_minutes", 10) * 60000, "订单已被抢或已过期");
            failIf(st.applies.get(me.id + ":" + d.skillId) == null || st.applies.get(me.id + ":" + d.skillId).status != 1, "你还没有该技能的资质");
            failIf(d.sex != 0 && d.sex != me.sex, "该订单要求的性别不符");
            d.acceptedBy = me.id;
            return roomItem(st.rooms.get(d.roomId), me);
        });
    }
}
