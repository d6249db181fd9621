// Stand-in for the app's back end (its server can't be had): the server's data, kept in memory and
// seeded from stubs/server/seed.json. Tests read and change it through the public members below.
package com.torrozo.kaixin.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class State {

    public static class User {
        public String phone, user_name, id_number, head, channel_id;
        public Integer province, city, county;
        public String password;          // only seeded users have one (action 10001)
    }

    public static class Locksmith {
        public String id, name, phonenum, head, latitude, longitude, institution;
        public int unlockyears, ordercount, is_individual, is_auth;
        public double technology_score, speed_score, attitude_score;
        public int rated;                // how many evaluations the averages stand for

        public double score() {
            return Math.round((technology_score + speed_score + attitude_score) / 3 * 100) / 100.0;
        }
    }

    public static class Lockset {
        public String lockset_id, lockset_name, lockset_synopsis, lockset_details;
        public float price, lock_price;
    }

    public static class Review {
        public String locksmith_id, user_name, user_head, evaluate, score, baidu_location, evaluate_time;
    }

    public static class Order {
        public String order_id, order_num, order_time, phone, lockset_id, lockset_name, locksmith_id;
        public String address, baidu_location, longitude, latitude, remark, scene_pictures;
        public int order_state;
        public Integer is_back_lock;
        public float price, negotiated_prices;
    }

    public static class Message {
        public String sys_msg_id, phone, sys_msg_title, sys_msg_content, msg_time;
        public int is_read;
    }

    public static class Complaint {
        public String complain_id, order_id, phone, content, complain_time, handle_time = "", reply = "";
        public int complain_state;
    }

    public static class Feedback {
        public String phone, user_type, opinion, time;
        public Integer t_type;
    }

    public static class Payment {
        public String order_id, phone;
        public Integer pay_type;
        public String order_str;         // what was answered: the Alipay string or the WeChat fields as JSON
    }

    public static class Upload {
        public String name, contentType;
        public byte[] data;
    }

    public final String serverId = UUID.randomUUID().toString();
    public volatile String latestVersion, minVersion;
    public String servicePhone;
    public JsonObject system;
    /** The "area" array of the app's city.json (province, pcity, city, area with aid/aname). */
    public JsonArray areas = new JsonArray();

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Locksmith> locksmiths = new ArrayList<>();
    public final List<Lockset> locksets = new ArrayList<>();
    public final List<Review> reviews = new CopyOnWriteArrayList<>();
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    public final List<Complaint> complaints = new CopyOnWriteArrayList<>();
    public final List<Feedback> feedback = new CopyOnWriteArrayList<>();
    public final List<Payment> payments = new CopyOnWriteArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();       // token -> phone
    final Map<String, String> pendingCodes = new HashMap<>(); // phone -> code not used yet
    final Map<String, String> sentCodes = new HashMap<>();    // phone -> last code sent
    private final Random random = new Random();
    private int seq = 1000;

    /** Reads the seed file (-Dkaixin.server.seed, default stubs/server/seed.json) and the app's city.json. */
    State(String baseUrl) {
        Gson gson = new Gson();
        JsonObject seed = JsonParser.parseString(read(System.getProperty("kaixin.server.seed", "stubs/server/seed.json"))).getAsJsonObject();
        latestVersion = seed.get("latest_version").getAsString();
        minVersion = seed.get("min_version").getAsString();
        servicePhone = seed.get("service_phone").getAsString();
        system = seed.getAsJsonObject("system");
        for (User u : gson.<List<User>>fromJson(seed.get("users"), new TypeToken<List<User>>() {}.getType())) {
            users.put(u.phone, u);
        }
        locksmiths.addAll(gson.fromJson(seed.get("locksmiths"), new TypeToken<List<Locksmith>>() {}.getType()));
        locksets.addAll(gson.fromJson(seed.get("locksets"), new TypeToken<List<Lockset>>() {}.getType()));
        reviews.addAll(gson.fromJson(seed.get("reviews"), new TypeToken<List<Review>>() {}.getType()));
        for (Locksmith l : locksmiths) {
            if (!l.head.contains("://")) l.head = baseUrl + l.head;
        }
        Path city = Paths.get(System.getProperty("kaixin.server.city", "src/main/assets/city.json"));
        if (Files.exists(city)) {
            JsonElement root = JsonParser.parseString(read(city.toString()));
            if (root.isJsonArray()) {
                areas = root.getAsJsonArray();
            } else {
                JsonObject o = root.getAsJsonObject();
                areas = (o.has("pld") ? o.getAsJsonObject("pld") : o).getAsJsonArray("area");
            }
        }
    }

    private static String read(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot read " + Paths.get(path).toAbsolutePath(), e);
        }
    }

    // ---- for tests ----

    /** The last SMS code sent to the phone (210001/210004), or null. */
    public synchronized String smsCode(String phone) {
        return sentCodes.get(phone);
    }

    public synchronized void setVersions(String latest, String min) {
        latestVersion = latest;
        minVersion = min;
    }

    public synchronized Order order(String orderId) {
        for (Order o : orders) if (o.order_id.equals(orderId)) return o;
        return null;
    }

    /** What the locksmith's app would change: accepting (1), proposing a price (-3), unlocking (3), ... */
    public synchronized void setOrderState(String orderId, int state) {
        order(orderId).order_state = state;
    }

    public synchronized void setNegotiatedPrice(String orderId, float price) {
        order(orderId).negotiated_prices = price;
    }

    public synchronized List<Message> messages(String phone) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) if (m.phone.equals(phone)) out.add(m);
        return out;
    }

    public synchronized String channelId(String phone) {
        User u = users.get(phone);
        return u == null ? null : u.channel_id;
    }

    /** Opens a session for a registered phone, as a code login would, and returns its token. */
    public synchronized String login(String phone) {
        if (!users.containsKey(phone)) throw new IllegalArgumentException("not registered: " + phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    // ---- for the actions ----

    synchronized User userByToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(phone, code);
        sentCodes.put(phone, code);
        return code;
    }

    /** True once per code sent: a right code is used up. */
    synchronized boolean useCode(String phone, String code) {
        if (code == null || !code.equals(pendingCodes.get(phone))) return false;
        pendingCodes.remove(phone);
        return true;
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    Locksmith locksmith(String id) {
        for (Locksmith l : locksmiths) if (l.id.equals(id)) return l;
        return null;
    }

    Lockset lockset(String id) {
        for (Lockset l : locksets) if (l.lockset_id.equals(id)) return l;
        return null;
    }

    synchronized void message(String phone, String title, String content) {
        Message m = new Message();
        m.sys_msg_id = nextId();
        m.phone = phone;
        m.sys_msg_title = title;
        m.sys_msg_content = content;
        m.msg_time = now();
        messages.add(m);
    }

    /** The aname of the area with this aid anywhere in city.json, or "". */
    String areaName(Integer aid) {
        return aid == null ? "" : findName(areas, aid);
    }

    private static String findName(JsonElement e, int aid) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                String n = findName(c, aid);
                if (!n.isEmpty()) return n;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("aid") && o.has("aname") && o.get("aid").isJsonPrimitive()
                    && o.get("aid").getAsString().equals(String.valueOf(aid))) {
                return o.get("aname").getAsString();
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                String n = findName(c.getValue(), aid);
                if (!n.isEmpty()) return n;
            }
        }
        return "";
    }
}
