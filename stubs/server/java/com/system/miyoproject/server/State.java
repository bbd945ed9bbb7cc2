/*
 * A stand-in for the app's backend, which can't be had here: in-memory, written from the app's
 * calls (its Retrofit services and the beans its screens parse).
 */
package com.system.miyoproject.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * Everything the server knows, in memory: accounts, tokens, rooms, gifts given, orders, wallet
 * records. Only the catalogues (gifts, skills, banners, mounts, texts ...) come from seed.json.
 */
final class State {

    static final SecureRandom RANDOM = new SecureRandom();

    /** Catalogues and rules from seed.json. */
    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    /** API token to user id; a new random token per sign-in. */
    final Map<String, String> tokens = new HashMap<>();
    /** Phone to {code, expiry millis} issued by index/sms. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final List<GiftRecord> gifts = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, SkillApply> applies = new LinkedHashMap<>();
    final Map<String, Dispatch> dispatches = new LinkedHashMap<>();
    final List<Entry> ledger = new ArrayList<>();
    final Map<String, Recharge> recharges = new LinkedHashMap<>();
    final List<FriendApply> friendApplies = new ArrayList<>();
    /** Bug reports, feedback, reports, real-name checks and cash-out requests, kept as sent. */
    final Map<String, List<Map<String, Object>>> inbox = new LinkedHashMap<>();
    final List<Map<String, Object>> prizes = new ArrayList<>();
    /** Room search keyword to the times it was searched. */
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Long> uploadTokens = new HashMap<>();
    private long nextId = 1;

    State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : list("staff")) {
            JsonObject s = e.getAsJsonObject();
            User u = newUser(null);
            u.nick = Json.text(s, "nick_name");
            u.head = Json.text(s, "header_img");
            u.staff = true;
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    User newUser(String phone) {
        User u = new User();
        u.id = newId();
        u.uuid = String.valueOf(100000 + users.size() + 1);
        u.phone = phone;
        u.nick = "用户" + u.uuid;
        // The IM service takes the user id from the part of its token before "@".
        u.rToken = u.id + "@" + randomToken(16);
        u.created = System.currentTimeMillis();
        JsonObject starter = seed.has("starter") ? seed.getAsJsonObject("starter") : new JsonObject();
        u.coin = Json.number(starter, "coin", 0);
        u.money = Json.number(starter, "money", 0);
        for (String kind : new String[]{"gifts", "cards"}) {
            if (starter.has(kind)) {
                for (Map.Entry<String, JsonElement> g : starter.getAsJsonObject(kind).entrySet()) {
                    u.bag.put(g.getKey(), g.getValue().getAsInt());
                }
            }
        }
        users.put(u.id, u);
        return u;
    }

    User userByPhone(String phone) {
        return users.values().stream().filter(u -> phone != null && phone.equals(u.phone)).findFirst().orElse(null);
    }

    /** A catalogue list of seed.json, e.g. "gifts". */
    JsonArray list(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    /** The catalogue entry whose idKey equals id, or null. */
    JsonObject find(String name, String idKey, String id) {
        for (JsonElement e : list(name)) {
            if (id != null && id.equals(Json.text(e.getAsJsonObject(), idKey))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String text(String key) {
        JsonObject texts = seed.has("texts") ? seed.getAsJsonObject("texts") : new JsonObject();
        String t = Json.text(texts, key);
        return t == null ? "" : t;
    }

    long rule(String key, long def) {
        return Json.number(seed.has("rules") ? seed.getAsJsonObject("rules") : new JsonObject(), key, def);
    }

    /** Records a wallet change; kind 1 diamonds, 2 coins, 3 gift coins, 4 companion income. */
    void book(User u, int kind, long amount, String title, String remark) {
        Entry e = new Entry();
        e.userId = u.id;
        e.kind = kind;
        e.amount = amount;
        e.title = title;
        e.remark = remark;
        e.time = System.currentTimeMillis();
        ledger.add(e);
    }

    void keep(String box, Map<String, Object> item) {
        List<Map<String, Object>> list = inbox.get(box);
        if (list == null) {
            list = new ArrayList<>();
            inbox.put(box, list);
        }
        item.put("create_time", Api.time(System.currentTimeMillis()));
        list.add(item);
    }

    /** Start of today (offset 0), yesterday (-1) ... in local time, in millis. */
    static long dayStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTimeInMillis();
    }

    /** Start of this week (Monday 00:00, local time), in millis. */
    static long weekStart() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(0));
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTimeInMillis();
    }

    /**
     * The text of seed.json: the file named by system property miyo.server.seed, else seed.json on
     * the class path, else the first seed.json found walking up from this class's location.
     */
    static String loadSeedText() {
        try {
            String path = System.getProperty("miyo.server.seed");
            if (path != null) {
                return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            }
            InputStream in = State.class.getResourceAsStream("/seed.json");
            if (in != null) {
                try (Scanner scanner = new Scanner(in, "UTF-8")) {
                    return scanner.useDelimiter("\\A").next();
                }
            }
            URL where = State.class.getProtectionDomain().getCodeSource().getLocation();
            for (File dir = new File(where.toURI()); dir != null; dir = dir.getParentFile()) {
                for (File f : new File[]{new File(dir, "seed.json"), new File(dir, "stubs/server/seed.json")}) {
                    if (f.isFile()) {
                        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable: " + e, e);
        }
        throw new IllegalStateException("seed.json not found (class path, -Dmiyo.server.seed or stubs/server)");
    }

    /** An account. Wallet amounts are whole units: diamonds, coins, and gift/companion points. */
    static final class User {
        String id, uuid, phone, password, nick, head, bg, sign, birthday, hobby, place;
        String rToken, roomId, inviter, alipayId, alipayAccount, alipayName, lastSignDay;
        int sex, nobleId, checkId;
        long money, coin, giftCoin, cash, exp, spreadClaimed, created;
        boolean staff;
        /** Last position sent to api/latSearch, null when none. */
        Double lat, lng;
        /** Prizes of the last play/draw, as play/draw_sec answers them. */
        List<Object> lastDraw = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        /** Gift or card id to count held in the bag. */
        Map<String, Integer> bag = new LinkedHashMap<>();
        /** Car or head-wear id to the one owned. */
        Map<String, Owned> cars = new LinkedHashMap<>();
        Set<String> following = new LinkedHashSet<>();
        Set<String> friends = new LinkedHashSet<>();
        Set<String> blacks = new LinkedHashSet<>();
        Set<String> followRooms = new LinkedHashSet<>();
        /** Room id to last visit, most recent last. */
        LinkedHashMap<String, Long> history = new LinkedHashMap<>();
    }

    static final class Owned {
        String carId;
        long expire;
        boolean inUse;
    }

    static final class Room {
        String id, owner, name, img, topic, notice, password, bgId, bgImg;
        int isLock, type = 1, isVague, isFree = 1, isOrder, chat = 1, pair;
        /** orderFrom: millis the current order round began (radio/end starts the next); pairStart: unix seconds. */
        long created, lastOrder, orderFrom, pairStart;
        Seat[] seats;
        Set<String> online = new LinkedHashSet<>();
        /** Admin user id to end time in unix seconds, 0 = permanent. */
        Map<String, Long> admins = new LinkedHashMap<>();
        /** Kicked user id to the millis until which they may not come back. */
        Map<String, Long> kicked = new LinkedHashMap<>();
        Set<String> banned = new LinkedHashSet<>();
        /** Mic queues: 1 boss queue, 2 companion queue. */
        Map<Integer, List<String>> queues = new HashMap<>();
    }

    static final class Seat {
        int no;
        String userId, maixu;
        int st = 1, isClose;
    }

    static final class GiftRecord {
        String from, to, roomId, giftId;
        int num, giftType;
        long value, time;
        boolean fromBag;
    }

    static final class Order {
        String id, buyer, seller, skillName, formName, remark, content;
        long unitPrice, orderTime, created;
        int num, status = 1, score;
    }

    static final class SkillApply {
        String id, userId, skillId, formId, img, explain;
        int status = 1;
    }

    static final class Dispatch {
        String id, roomId, skillId, remark, acceptedBy;
        int sex;
        long created;
    }

    static final class Entry {
        String userId, title, remark;
        int kind;
        long amount, time;
    }

    static final class Recharge {
        String orderNo, userId, payType;
        long money;
        boolean paid, card;
    }

    static final class FriendApply {
        String from, to;
        int status = 2;
        long time;
    }

    static final class Upload {
        byte[] data;
        String type, hash;
    }
}
