// Stand-in for the app's back end (its server can't be had): the action codes posted to "Main" as
// {aut, name, cod, prm}, each answered {ret, msg, cod, pld} from the request and the State.
package com.torrozo.kaixin.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torrozo.kaixin.stubserver.State.Complaint;
import com.torrozo.kaixin.stubserver.State.Feedback;
import com.torrozo.kaixin.stubserver.State.Locksmith;
import com.torrozo.kaixin.stubserver.State.Lockset;
import com.torrozo.kaixin.stubserver.State.Message;
import com.torrozo.kaixin.stubserver.State.Order;
import com.torrozo.kaixin.stubserver.State.Payment;
import com.torrozo.kaixin.stubserver.State.Review;
import com.torrozo.kaixin.stubserver.State.User;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Dispatches each request by its action code: handle looks up the Action registered by add, and
 * for codes marked as needing a token resolves the token to a user in the State, failing with
 * TOKEN when none matches. It then runs the action with an empty object in place of null
 * parameters, and wraps the payload, or a thrown Fail's ret and message, in the reply envelope.
 * Actions read and change the shared State directly, and the order and complaint actions also add
 * a message for the user. The aut field holds the current request's token, so logout drops exactly
 * that one. List actions page through window, which fails with NOMORE on an empty range.
 */
final class Actions {

    /** ret codes: 0 and the app's Constant.EMPTY / Constant.NOMORE; the failures have no constant there. */
    static final int SUCCESS = 0, FAIL = -1, TOKEN = -2, EMPTY = -3, NOMORE = -4;
    static final String TOKEN_MSG = "Token已失效。";

    interface Action {
        JsonElement run(User user, JsonObject prm);
    }

    static final class Fail extends RuntimeException {
        final int ret;

        Fail(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    private final State st;
    private final Gson gson = new Gson();
    /** Code -> action name, as the app names them; Main/bindings lists these. */
    final Map<Integer, String> names = new TreeMap<>();
    private final Map<Integer, Action> actions = new HashMap<>();
    private final Map<Integer, Boolean> needsToken = new HashMap<>();
    /** The token of the request being handled (calls are one at a time, under the State's lock). */
    private String aut;

    Actions(State st) {
        this.st = st;
        add(10001, "userLogin", false, this::passwordLogin);
        add(10005, "GetSystemInfoAction", false, (u, p) -> st.system);
        add(200100, "GetAreaInfoAction", false, (u, p) -> obj("area", st.areas));
        add(210001, "GetRegister_V_code_Action", false, (u, p) -> sendCode(p, false));
        add(210002, "UserRegisterAction", false, this::register);
        add(210003, "UserLoginAction", false, this::codeLogin);
        add(210004, "GetLogin_V_code_Action", false, (u, p) -> sendCode(p, true));
        add(210005, "GetLoginOutAction", true, this::logout);
        add(210006, "GetUserInfoAction", true, (u, p) -> userInfo(u));
        add(210007, "EditUserInfoAction", true, this::editUser);
        add(220001, "GetOrderListAction", true, this::orderList);
        add(220002, "GetOrderinfoAction", true, (u, p) -> orderJson(ownOrder(u, p)));
        add(220003, "AddOrderAction", true, this::addOrder);
        add(220004, "CancelOrderAction", true, this::cancelOrder);
        add(220005, "PayOrderAction", true, this::payOrder);
        add(220006, "ComplainOrderAction", true, this::complain);
        add(220007, "EvaluateOrderAction", true, this::evaluate);
        add(220008, "Getlockset_info_listAction", true, (u, p) -> lockList());
        add(220009, "Getlockset_infoAction", true, (u, p) -> gson.toJsonTree(lockset(str(p, "lockset_id"))));
        add(220010, "GetlocksmithLocationinfoAction", true, (u, p) -> locksmithJson(locksmith(str(p, "lockmith_id")), null, null));
        add(220011, "AgreenegotiatedpricesAction", true, this::agreePrice);
        add(230001, "GetlocksmithlistAction", true, this::locksmithList);
        add(230002, "GetlocksmithinfoAction", true,
                (u, p) -> locksmithJson(locksmith(str(p, "locksmith_id")), str(p, "longitude"), str(p, "latitude")));
        add(230003, "GetlocksmithevaluatelistAction", true, this::reviewList);
        add(240001, "GetNewsysMsgCountAction", true, this::unreadCount);
        add(240002, "GetNewsysMsgListAction", true, this::messageList);
        add(240003, "GetNewsysMsgAction", true, (u, p) -> gson.toJsonTree(message(u, p)));
        add(240004, "ReadNewsysMsgAction", true, (u, p) -> {
            message(u, p).is_read = 1;
            return new JsonObject();
        });
        add(250001, "getComplainlistAction", true, this::complaintList);
        add(250002, "getComplaininfoAction", true, (u, p) -> complaintJson(complaint(u, str(p, "complain_id"))));
        add(400001, "PushChannelIdFromUser", true, (u, p) -> {
            u.channel_id = str(p, "channel_id");
            return new JsonObject();
        });
        add(400002, "UserOpinionAction", true, this::opinion);
        add(400003, "GetServicePhoneNumAction", true, (u, p) -> obj("phonenum", st.servicePhone));
    }

    private void add(int cod, String name, boolean token, Action a) {
        names.put(cod, name);
        needsToken.put(cod, token);
        actions.put(cod, a);
    }

    /** One request: the envelope's code, token and parameters in, the reply envelope out. */
    JsonObject handle(int cod, String aut, JsonObject prm) {
        this.aut = aut;
        JsonObject reply = new JsonObject();
        try {
            Action a = actions.get(cod);
            if (a == null) throw new Fail(FAIL, "未知的指令码：" + cod);
            User user = null;
            if (needsToken.get(cod)) {
                user = st.userByToken(aut);
                if (user == null) throw new Fail(TOKEN, TOKEN_MSG);
            }
            JsonElement pld = a.run(user, prm == null ? new JsonObject() : prm);
            reply.addProperty("ret", SUCCESS);
            reply.addProperty("msg", "成功");
            reply.addProperty("cod", cod);
            reply.add("pld", pld == null ? new JsonObject() : pld);
        } catch (Fail f) {
            reply.addProperty("ret", f.ret);
            reply.addProperty("msg", f.getMessage());
            reply.addProperty("cod", cod);
            reply.add("pld", new JsonObject());
        }
        return reply;
    }

    // ---- accounts ----

    /** 10001 (userLogin {phone, password}, test1 {account, password}) and APIFactory.test's Parm query. */
    JsonElement passwordLogin(User none, JsonObject p) {
        String account = str(p, "phone") != null ? str(p, "phone") : str(p, "account");
        User u = account == null ? null : st.users.get(account);
        if (u == null || u.password == null || !u.password.equals(str(p, "password"))) {
            throw new Fail(FAIL, "账号或密码错误");
        }
        return obj("aut", st.login(u.phone));
    }

    private JsonElement sendCode(JsonObject p, boolean forLogin) {
        String phone = phone(p);
        if (forLogin && !st.users.containsKey(phone)) throw new Fail(FAIL, "该手机号未注册");
        if (!forLogin && st.users.containsKey(phone)) throw new Fail(FAIL, "该手机号已注册");
        String code = st.newCode(phone);
        System.out.println("SMS code for " + phone + ": " + code);
        return new JsonObject();
    }

    private JsonElement register(User none, JsonObject p) {
        String phone = phone(p);
        if (st.users.containsKey(phone)) throw new Fail(FAIL, "该手机号已注册");
        if (!st.useCode(phone, str(p, "v_code"))) throw new Fail(FAIL, "验证码错误");
        User u = new User();
        u.phone = phone;
        u.user_name = str(p, "real_name");
        u.id_number = str(p, "id_code");
        u.head = str(p, "head");
        u.province = integer(p, "province");
        u.city = integer(p, "city");
        u.county = integer(p, "county");
        st.users.put(phone, u);
        return obj("aut", st.login(phone));
    }

    private JsonElement codeLogin(User none, JsonObject p) {
        String phone = phone(p);
        if (!st.users.containsKey(phone)) throw new Fail(FAIL, "该手机号未注册");
        if (!st.useCode(phone, str(p, "v_code"))) throw new Fail(FAIL, "验证码错误");
        return obj("aut", st.login(phone));
    }

    private JsonElement logout(User u, JsonObject p) {
        st.tokens.remove(aut);
        return new JsonObject();
    }

    private JsonElement userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_name", u.user_name);
        o.addProperty("phone_num", u.phone);
        o.addProperty("id_number", u.id_number);
        o.addProperty("head", u.head);
        o.addProperty("province", u.province);
        o.addProperty("city", u.city);
        o.addProperty("county", u.county);
        o.addProperty("address", st.areaName(u.province) + st.areaName(u.city) + st.areaName(u.county));
        return o;
    }

    /** 210007 from RequstEditUserInfo or the Router's EditUserInfoActionSend (which adds idcard); absent or 0 keeps a value. */
    private JsonElement editUser(User u, JsonObject p) {
        if (str(p, "user_name") != null) u.user_name = str(p, "user_name");
        if (str(p, "head") != null && !str(p, "head").isEmpty()) u.head = str(p, "head");
        if (str(p, "idcard") != null) u.id_number = str(p, "idcard");
        Integer province = integer(p, "province"), city = integer(p, "city"), county = integer(p, "county");
        if (province != null && province != 0) u.province = province;
        if (city != null && city != 0) u.city = city;
        if (county != null && county != 0) u.county = county;
        return new JsonObject();
    }

    private JsonElement opinion(User u, JsonObject p) {
        String text = str(p, "opinion");
        if (text == null || text.trim().isEmpty()) throw new Fail(FAIL, "意见内容不能为空");
        Feedback f = new Feedback();
        f.phone = u.phone;
        f.user_type = str(p, "user_type");
        f.opinion = text;
        f.t_type = integer(p, "t_type");
        f.time = State.now();
        st.feedback.add(f);
        return new JsonObject();
    }

    // ---- locksmiths and locksets ----

    private JsonElement locksmithList(User u, JsonObject p) {
        String lon = str(p, "longitude"), lat = str(p, "latitude");
        List<Locksmith> sorted = new ArrayList<>(st.locksmiths);
        sorted.sort(Comparator.comparingInt(l -> distance(l, lon, lat)));
        JsonArray list = new JsonArray();
        for (Locksmith l : window(sorted, p, "锁匠")) list.add(locksmithJson(l, lon, lat));
        return obj("locksmithlist", list);
    }

    /** A locksmith as ResponselocksmithInfo; distance in whole metres when a position is sent. */
    private JsonObject locksmithJson(Locksmith l, String lon, String lat) {
        JsonObject o = gson.toJsonTree(l).getAsJsonObject();
        o.remove("rated");
        o.addProperty("score", l.score());
        if (lon != null && lat != null) o.addProperty("distance", distance(l, lon, lat));
        return o;
    }

    private JsonElement reviewList(User u, JsonObject p) {
        Locksmith l = locksmith(str(p, "locksmith_id"));
        List<Review> mine = new ArrayList<>();
        for (Review r : st.reviews) if (r.locksmith_id.equals(l.id)) mine.add(0, r);
        return obj("evaluatelist", gson.toJsonTree(window(mine, p, "评价")));
    }

    private JsonElement lockList() {
        return obj("lockset_list", gson.toJsonTree(st.locksets));
    }

    // ---- orders ----

    private JsonElement addOrder(User u, JsonObject p) {
        Lockset set = st.lockset(str(p, "lockset_id"));
        if (set == null) throw new Fail(FAIL, "请选择锁具类型");
        String lon = str(p, "longitude"), lat = str(p, "latitude");
        String wanted = str(p, "locksmith_id");
        Locksmith smith = wanted != null && !wanted.isEmpty() ? locksmith(wanted)
                : st.locksmiths.stream().min(Comparator.comparingInt(l -> distance(l, lon, lat))).get();
        Order o = new Order();
        o.order_id = st.nextId();
        o.order_time = State.now();
        o.order_num = "KX" + o.order_time.replaceAll("\\D", "") + o.order_id;
        o.phone = u.phone;
        o.lockset_id = set.lockset_id;
        o.lockset_name = set.lockset_name;
        o.is_back_lock = integer(p, "is_back_lock");
        o.price = set.price;
        o.negotiated_prices = set.price;
        o.locksmith_id = smith.id;
        o.address = str(p, "address");
        o.baidu_location = str(p, "baidu_location");
        o.longitude = lon;
        o.latitude = lat;
        o.remark = str(p, "remark");
        o.scene_pictures = str(p, "scene_pictures");
        o.order_state = 0;
        st.orders.add(o);
        st.message(u.phone, "订单已提交", "您的订单" + o.order_num + "（" + o.lockset_name + "）已提交，等待" + smith.name + "接单。");
        return orderJson(o);
    }

    private JsonElement orderList(User u, JsonObject p) {
        List<Order> mine = new ArrayList<>();
        for (Order o : st.orders) if (o.phone.equals(u.phone)) mine.add(0, o);
        JsonArray list = new JsonArray();
        for (Order o : window(mine, p, "订单")) list.add(orderJson(o));
        return obj("orderlist", list);
    }

    /** An order as ResponseOrderInfo (a superset of ResponseOrder), with its locksmith. */
    private JsonObject orderJson(Order o) {
        Locksmith l = st.locksmith(o.locksmith_id);
        JsonObject info = new JsonObject();
        info.addProperty("phonenum", l.phonenum);
        info.addProperty("is_auth", l.is_auth);
        info.addProperty("locksmith_id", l.id);
        info.addProperty("locksmith_name", l.name);
        info.addProperty("locksmith_head", l.head);
        info.addProperty("locksmith_score", l.score());
        info.addProperty("locksmith_years", l.unlockyears);
        info.addProperty("order_count", l.ordercount);
        info.addProperty("longitude", l.longitude);
        info.addProperty("latitude", l.latitude);
        JsonObject j = new JsonObject();
        j.addProperty("order_id", o.order_id);
        j.addProperty("order_num", o.order_num);
        j.addProperty("order_time", o.order_time);
        j.addProperty("order_state", o.order_state);
        j.addProperty("lockset_id", o.lockset_id);
        j.addProperty("lockset_name", o.lockset_name);
        j.addProperty("price", money(o.price));
        j.addProperty("negotiated_prices", money(o.negotiated_prices));
        j.addProperty("address", o.address);
        j.addProperty("baidu_location", o.baidu_location);
        j.addProperty("longitude", o.longitude);
        j.addProperty("latitude", o.latitude);
        j.addProperty("remark", o.remark);
        j.addProperty("scene_pictures", o.scene_pictures);
        j.addProperty("locksmith_head", l.head);
        j.add("locksmith_info", info);
        return j;
    }

    private JsonElement cancelOrder(User u, JsonObject p) {
        Order o = ownOrder(u, p);
        if (o.order_state != 0 && o.order_state != 1 && o.order_state != 2 && o.order_state != -3) {
            throw new Fail(FAIL, "订单当前状态不能取消");
        }
        o.order_state = -2;
        st.message(u.phone, "订单已取消", "您的订单" + o.order_num + "已取消。");
        return new JsonObject();
    }

    private JsonElement agreePrice(User u, JsonObject p) {
        Order o = ownOrder(u, p);
        if (o.order_state != -3) throw new Fail(FAIL, "订单当前没有待确认的议价");
        o.order_state = 2;
        st.message(u.phone, "已同意议价", "您已同意订单" + o.order_num + "的议价¥" + money(o.negotiated_prices) + "，锁匠正在赶来。");
        return new JsonObject();
    }

    /** 220005: pay_type 1 answers an Alipay order string, 2 the WeChat fields; the order stays unpaid. */
    private JsonElement payOrder(User u, JsonObject p) {
        Order o = ownOrder(u, p);
        if (o.order_state != 3) throw new Fail(FAIL, "订单当前不能支付");
        Integer type = integer(p, "pay_type");
        String amount = money(o.negotiated_prices);
        JsonElement orderStr;
        if (type != null && type == 1) {
            String content = "{\"out_trade_no\":\"" + o.order_num + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"开锁服务-" + o.lockset_name + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String unsigned = "app_id=" + st.serverId + "&biz_content=" + content + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&sign_type=MD5&timestamp=" + State.now() + "&version=1.0";
            orderStr = new JsonPrimitive(unsigned + "&sign=" + md5(unsigned));
        } else if (type != null && type == 2) {
            Map<String, String> f = new TreeMap<>();
            f.put("appid", "wx" + st.serverId.replace("-", "").substring(0, 16));
            f.put("partnerid", "1900000109");
            f.put("prepayid", "wx" + o.order_num);
            f.put("package", "Sign=WXPay");
            f.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : f.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            f.put("sign", md5(sb.append("key=").append(st.serverId).toString()).toUpperCase(Locale.ROOT));
            orderStr = gson.toJsonTree(f);
        } else {
            throw new Fail(FAIL, "不支持的支付方式");
        }
        Payment pay = new Payment();
        pay.order_id = o.order_id;
        pay.phone = u.phone;
        pay.pay_type = type;
        pay.order_str = orderStr.isJsonPrimitive() ? orderStr.getAsString() : orderStr.toString();
        st.payments.add(pay);
        st.message(u.phone, "支付已发起", "订单" + o.order_num + "的" + (type == 1 ? "支付宝" : "微信") + "支付已发起，金额¥" + amount + "。");
        return obj("order_str", orderStr);
    }

    private JsonElement evaluate(User u, JsonObject p) {
        Order o = ownOrder(u, p);
        if (o.order_state != 4) throw new Fail(FAIL, "订单当前不能评价");
        Float tech = flt(p, "technology_score"), speed = flt(p, "speed_score"), att = flt(p, "attitude_score");
        if (tech == null || speed == null || att == null) throw new Fail(FAIL, "请为锁匠评分");
        Locksmith l = st.locksmith(o.locksmith_id);
        l.technology_score = avg(l.technology_score, l.rated, tech);
        l.speed_score = avg(l.speed_score, l.rated, speed);
        l.attitude_score = avg(l.attitude_score, l.rated, att);
        l.rated++;
        l.ordercount++;
        Review r = new Review();
        r.locksmith_id = l.id;
        r.user_name = u.user_name;
        r.user_head = u.head;
        r.evaluate = str(p, "content");
        r.score = String.valueOf(Math.round((tech + speed + att) / 3 * 10) / 10.0);
        r.baidu_location = o.baidu_location;
        r.evaluate_time = State.now();
        st.reviews.add(r);
        o.order_state = 5;
        st.message(u.phone, "评价成功", "感谢您对订单" + o.order_num + "的评价。");
        return new JsonObject();
    }

    // ---- complaints and messages ----

    private JsonElement complain(User u, JsonObject p) {
        Order o = ownOrder(u, p);
        String content = str(p, "content");
        if (content == null || content.trim().isEmpty()) throw new Fail(FAIL, "投诉内容不能为空");
        Complaint c = new Complaint();
        c.complain_id = st.nextId();
        c.order_id = o.order_id;
        c.phone = u.phone;
        c.content = content;
        c.complain_time = State.now();
        c.complain_state = 0;
        st.complaints.add(c);
        st.message(u.phone, "投诉已提交", "您对订单" + o.order_num + "的投诉已提交，我们会尽快处理。");
        return new JsonObject();
    }

    private JsonElement complaintList(User u, JsonObject p) {
        List<Complaint> mine = new ArrayList<>();
        for (Complaint c : st.complaints) if (c.phone.equals(u.phone)) mine.add(0, c);
        JsonArray list = new JsonArray();
        for (Complaint c : window(mine, p, "投诉")) list.add(complaintJson(c));
        return obj("complainlist", list);
    }

    /** A complaint as ResponseComplainInfo: its own fields and its order's. */
    private JsonObject complaintJson(Complaint c) {
        Order o = st.order(c.order_id);
        JsonObject j = new JsonObject();
        j.addProperty("complain_id", c.complain_id);
        j.addProperty("content", c.content);
        j.addProperty("complain_time", c.complain_time);
        j.addProperty("complain_state", String.valueOf(c.complain_state));
        j.addProperty("handle_time", c.handle_time);
        j.addProperty("reply", c.reply);
        j.addProperty("order_num", o.order_num);
        j.addProperty("order_time", o.order_time);
        j.addProperty("lockset_name", o.lockset_name);
        j.addProperty("price", money(o.price));
        j.addProperty("negotiated_prices", money(o.negotiated_prices));
        j.addProperty("locksmith_head", st.locksmith(o.locksmith_id).head);
        return j;
    }

    private Complaint complaint(User u, String id) {
        for (Complaint c : st.complaints) if (c.complain_id.equals(id) && c.phone.equals(u.phone)) return c;
        throw new Fail(FAIL, "投诉不存在");
    }

    private JsonElement unreadCount(User u, JsonObject p) {
        int n = 0;
        for (Message m : st.messages(u.phone)) if (m.is_read == 0) n++;
        if (n == 0) throw new Fail(EMPTY, "当前用户无未读消息");
        return obj("count", new JsonPrimitive(n));
    }

    private JsonElement messageList(User u, JsonObject p) {
        List<Message> mine = st.messages(u.phone);
        Collections.reverse(mine);
        return obj("sys_msg_list", gson.toJsonTree(window(mine, p, "消息")));
    }

    private Message message(User u, JsonObject p) {
        String id = str(p, "sys_msg_id");
        for (Message m : st.messages(u.phone)) if (m.sys_msg_id.equals(id)) return m;
        throw new Fail(FAIL, "消息不存在");
    }

    // ---- helpers ----

    /** Items index (inclusive) to count (exclusive), as the screens page them (0/10, 10/20, ...). */
    private static <T> List<T> window(List<T> all, JsonObject p, String what) {
        Integer index = integer(p, "index"), count = integer(p, "count");
        int from = index == null ? 0 : Math.max(0, index);
        int to = Math.min(all.size(), count == null ? from + 10 : count);
        if (from >= to) throw new Fail(NOMORE, from == 0 ? "暂无" + what : "没有更多" + what + "了");
        return new ArrayList<>(all.subList(from, to));
    }

    private Order ownOrder(User u, JsonObject p) {
        Order o = st.order(str(p, "order_id"));
        if (o == null || !o.phone.equals(u.phone)) throw new Fail(FAIL, "订单不存在");
        return o;
    }

    private Locksmith locksmith(String id) {
        Locksmith l = id == null ? null : st.locksmith(id);
        if (l == null) throw new Fail(FAIL, "锁匠不存在");
        return l;
    }

    private Lockset lockset(String id) {
        Lockset l = id == null ? null : st.lockset(id);
        if (l == null) throw new Fail(FAIL, "锁具不存在");
        return l;
    }

    private static String phone(JsonObject p) {
        String phone = str(p, "phonenum");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(FAIL, "请输入正确的手机号");
        return phone;
    }

    /** Great-circle distance in whole metres; a position that is not a number counts as 0. */
    static int distance(Locksmith l, String lon, String lat) {
        double la1 = Math.toRadians(num(lat)), la2 = Math.toRadians(num(l.latitude));
        double dLat = la2 - la1, dLon = Math.toRadians(num(l.longitude) - num(lon));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double avg(double mean, int n, float added) {
        return Math.round((mean * n + added) / (n + 1) * 100) / 100.0;
    }

    private static String money(float v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject obj(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static JsonObject obj(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    static String str(JsonObject p, String name) {
        JsonElement e = p.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer integer(JsonObject p, String name) {
        try {
            String s = str(p, name);
            return s == null || s.isEmpty() ? null : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Float flt(JsonObject p, String name) {
        try {
            String s = str(p, name);
            return s == null ? null : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
