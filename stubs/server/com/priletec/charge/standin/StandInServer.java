// Stand-in for the charging server (it commands the piles; not rebuilt): the HTTP API of model.apis, computed from standin-data.json and in-memory state, and an MQTT broker it publishes charging status to.
package com.priletec.charge.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

/**
 * 充电服务端替身：HTTP 接口 + MQTT 代理
 */
public class StandInServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final double NEARBY_METRES = 50000;
    /**
     * 需要请求头 Token 的接口
     */
    private static final Set<String> USER_PATHS = new LinkedHashSet<>(Arrays.asList(
            "api/site/collection", "api/site/collect", "api/charge/start", "api/charge/stop", "api/charge/record",
            "api/charge/list", "api/pay/records", "api/pay/wechat", "api/pay/alipay", "api/user/info", "api/user/avatar",
            "api/user/coupons", "api/exchange/do", "api/user/integral", "api/user/feedback", "api/user/forward",
            "api/user/forwards"));

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Data data;
    private final Map<String, Pile> piles = new HashMap<>();
    private final Map<String, Account> users = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    /**
     * 手机号 + "/" + 短信类型 -> 验证码
     */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /**
     * 充电桩编号 -> 进行中的充电
     */
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final long period = Long.getLong("charge.standin.period.ms", 1000);
    private long nextId = 1000;
    private int nextUserId = 1;
    private int nextMessageId = 1;

    private HttpServer http;
    private ExecutorService httpThreads;
    private Server broker;
    private ScheduledExecutorService timer;
    private String baseUrl;

    private StandInServer() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("standin-data.json")) {
            if (in == null) throw new IOException("standin-data.json not on the classpath");
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        for (Station s : data.Stations) {
            for (Pile p : s.Piles) {
                p.station = s;
                piles.put(p.DeviceId, p);
            }
        }
    }

    /**
     * 启动 HTTP 接口和 MQTT 代理，并设置 charge.api.url / charge.mqtt.uri
     */
    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            server.open();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    private void open() throws IOException {
        timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "standin-charge"));
        broker = new Server();
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(freePort()));
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        broker.startServer(new MemoryConfig(p));

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        httpThreads = Executors.newCachedThreadPool(r -> daemon(r, "standin-http"));
        http.setExecutor(httpThreads);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty("charge.api.url", baseUrl);
        System.setProperty("charge.mqtt.uri", "tcp://127.0.0.1:" + broker.getPort());
        System.out.println("[stand-in] API " + baseUrl + ", MQTT tcp://127.0.0.1:" + broker.getPort());
    }

    public void stop() {
        timer.shutdownNow();
        http.stop(0);
        httpThreads.shutdownNow();
        broker.stopServer();
    }

    /**
     * 最近一次发给该手机号的验证码
     */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /**
     * 预置用户（明文密码，保存为 MD5）
     */
    public synchronized void addUser(String mobile, String password, double balance, int integral) {
        Account a = users.containsKey(mobile) ? users.get(mobile) : newAccount(mobile);
        a.password = md5(password);
        a.balance = balance;
        a.integral = integral;
        if (integral > 0) integralRecord(a, "积分赠送", integral);
    }

    /**
     * 支付平台通知：该手机号未支付的充值订单全部支付成功，余额入账，返回入账金额
     */
    public synchronized double settlePayments(String mobile) {
        // This stub credits balances whenever this method is called, whereas WeChat Pay and Alipay
        // report a completed payment by an asynchronous notification sent to the merchant server.
        double total = 0;
        for (Order o : orders) {
            if (o.paid || !o.user.mobile.equals(mobile)) continue;
            o.paid = true;
            o.user.balance = round2(o.user.balance + o.amount);
            total += o.amount;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("Id", o.id);
            r.put("Amount", o.amount);
            r.put("PayType", o.payType);
            r.put("CreateTime", now());
            o.user.topUps.add(0, r);
        }
        return round2(total);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("upload/")) {
            byte[] image;
            synchronized (this) {
                image = uploads.get(path);
            }
            send(ex, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
            return;
        }
        Object answer;
        try {
            synchronized (this) {
                answer = answer(path, query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders().getFirst("Token"), body);
            }
        } catch (RuntimeException e) {
            answer = fail(500, e.getMessage() == null ? e.toString() : e.getMessage());
        }
        if (answer == null) {
            send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> q, String token, byte[] body) {
        JsonObject b = body.length == 0 || path.equals("api/user/avatar") ? new JsonObject()
                : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        Account me = token == null ? null : tokens.get(token);
        switch (path) {
            case "api/site/nearby": {
                List<Station> near = new ArrayList<>();
                for (Station s : byDistance(q)) {
                    if (distance(s, q) <= NEARBY_METRES) near.add(s);
                }
                return ok(sites(near, q, me));
            }
            case "api/site/distance":
                return ok(sites(page(byDistance(q), q), q, me));
            case "api/site/price": {
                List<Station> list = byDistance(q);
                list.sort(Comparator.comparingDouble(s -> s.UnitPrice));
                return ok(sites(page(list, q), q, me));
            }
            case "api/site/filter": {
                int type = integer(q, "filterType");
                List<Station> list = new ArrayList<>();
                for (Station s : byDistance(q)) {
                    if (type == 0 || (type == 1) == s.Own) list.add(s);
                }
                return ok(sites(page(list, q), q, me));
            }
            case "api/site/search": {
                String keyword = q.containsKey("keyword") ? q.get("keyword").trim().toLowerCase(Locale.ROOT) : "";
                List<Station> list = new ArrayList<>();
                for (Station s : byDistance(q)) {
                    if (!keyword.isEmpty() && (s.Name.toLowerCase(Locale.ROOT).contains(keyword)
                            || s.Address.toLowerCase(Locale.ROOT).contains(keyword))) list.add(s);
                }
                return ok(sites(list, q, me));
            }
            case "api/site/detail": {
                Station s = station(integer(q, "siteId"));
                return s == null ? fail(500, "未找到该充电站") : ok(site(s, q, me));
            }
            case "api/site/info": {
                Pile p = piles.get(q.get("deviceId"));
                if (p == null) return fail(500, "未找到该充电桩");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("StationName", p.station.Name);
                info.put("Type", p.Type);
                info.put("UnitPrice", p.station.UnitPrice);
                info.put("DeviceId", p.DeviceId);
                return ok(info);
            }
            case "api/user/login": {
                Account a = users.get(str(b, "Mobile"));
                if (a == null) return fail(500, "该手机号未注册");
                if (!a.password.equalsIgnoreCase(str(b, "Password"))) return fail(500, "账号或密码错误");
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, a);
                Map<String, Object> user = user(a);
                user.put("Token", newToken);
                return ok(user);
            }
            case "api/user/sms": {
                String mobile = str(b, "Mobile");
                int type = b.has("SmsType") ? b.get("SmsType").getAsInt() : 0;
                if (!mobile.matches("1\\d{10}")) return fail(500, "请输入正确的手机号");
                if (type < 1 || type > 3) return fail(500, "短信类型错误");
                if (type == 1 && users.containsKey(mobile)) return fail(500, "该手机号已注册");
                if (type != 1 && !users.containsKey(mobile)) return fail(500, "该手机号未注册");
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                codes.put(mobile + "/" + type, code);
                lastCodes.put(mobile, code);
                // In this stub the code is only printed and kept for lastCode; it is not sent to
                // the phone by SMS.
                System.out.println("[stand-in SMS] " + mobile + " 验证码 " + code + " (SmsType " + type + ")");
                return ok(null);
            }
            case "api/user/register": {
                String mobile = str(b, "Mobile");
                if (!mobile.matches("1\\d{10}")) return fail(500, "请输入正确的手机号");
                if (users.containsKey(mobile)) return fail(500, "该手机号已注册");
                if (str(b, "Password").isEmpty()) return fail(500, "请输入密码");
                if (!useCode(mobile, 1, str(b, "PassCode"))) return fail(500, "验证码错误");
                newAccount(mobile).password = str(b, "Password").toLowerCase(Locale.ROOT);
                return ok(null);
            }
            case "api/user/password": {
                Account a = users.get(str(b, "Mobile"));
                if (a == null) return fail(500, "该手机号未注册");
                if (str(b, "Password").isEmpty()) return fail(500, "请输入密码");
                if (!useCode(a.mobile, 2, str(b, "PassCode"))) return fail(500, "验证码错误");
                a.password = str(b, "Password").toLowerCase(Locale.ROOT);
                return ok(null);
            }
            case "api/app/version": {
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("AppVersion", data.AppVersion);
                version.put("FileName", baseUrl + data.ApkPath);
                return ok(version);
            }
            case "api/city/list":
                return ok(data.Cities);
            case "api/exchange/list":
                return ok(page(data.ExchangeItems, q));
            default:
                break;
        }
        if (!USER_PATHS.contains(path)) return null;
        if (me == null) return fail(301, "登录已过期");
        return userAnswer(path, q, b, body, me);
    }

    private Object userAnswer(String path, Map<String, String> q, JsonObject b, byte[] body, Account me) {
        switch (path) {
            case "api/site/collection": {
                List<Station> list = new ArrayList<>();
                for (Station s : byDistance(q)) {
                    if (me.favourites.contains(s.Id)) list.add(s);
                }
                return ok(sites(page(list, q), q, me));
            }
            case "api/site/collect": {
                Station s = station(b.has("StationId") ? b.get("StationId").getAsInt() : -1);
                if (s == null) return fail(500, "未找到该充电站");
                if (b.has("Status") && b.get("Status").getAsInt() == 1) {
                    me.favourites.remove(s.Id);
                    return ok(null, "取消收藏成功");
                }
                me.favourites.add(s.Id);
                return ok(null, "收藏成功");
            }
            case "api/charge/start": {
                Pile p = piles.get(str(b, "DeviceId"));
                if (p == null) return fail(500, "未找到该充电桩");
                if (sessions.containsKey(p.DeviceId)) return fail(500, "该充电桩正在使用中");
                if (me.session != null) return fail(500, "您有正在进行的充电");
                if (me.balance <= 0) return fail(500, "余额不足，请先充值");
                Session s = new Session();
                s.user = me;
                s.pile = p;
                s.startMillis = System.currentTimeMillis();
                s.startTime = now();
                sessions.put(p.DeviceId, s);
                me.session = s;
                publish(s, "0", p.DeviceId, reading(s));
                s.task = timer.scheduleAtFixedRate(() -> tick(s), period, period, TimeUnit.MILLISECONDS);
                return ok(null, "充电桩已启动");
            }
            case "api/charge/stop": {
                Session s = sessions.get(str(b, "DeviceId"));
                if (s == null || s.user != me) return fail(500, "该充电桩没有您正在进行的充电");
                end(s);
                return ok(null, "充电已结束");
            }
            case "api/charge/record": {
                for (Map<String, Object> r : me.charges) {
                    if (String.valueOf(r.get("Id")).equals(q.get("chargeId"))) return ok(r);
                }
                return fail(500, "未找到该充电记录");
            }
            case "api/charge/list":
                return ok(page(me.charges, q));
            case "api/pay/records":
                return ok(page(me.topUps, q));
            case "api/pay/wechat": {
                Order o = order(me, b, "微信支付");
                if (o == null) return fail(500, "充值金额必须大于0");
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("AppId", data.WeChatAppId);
                pay.put("PartnerId", data.WeChatPartnerId);
                // This stub makes up PrepayId from the order id and the clock, whereas WeChat Pay
                // issues the prepay_id from its unified-order API for the app to pay against.
                pay.put("PrepayId", "wx" + o.id + Long.toHexString(System.currentTimeMillis()));
                pay.put("Package", "Sign=WXPay");
                pay.put("NonceStr", UUID.randomUUID().toString().replace("-", ""));
                pay.put("TimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // Hashes the six fields without appending the merchant API key, unlike WeChat
                // Pay's MD5 signing, which adds "&key=" and the key before hashing.
                pay.put("Sign", md5("appid=" + pay.get("AppId") + "&noncestr=" + pay.get("NonceStr") + "&package=Sign=WXPay&partnerid="
                        + pay.get("PartnerId") + "&prepayid=" + pay.get("PrepayId") + "&timestamp=" + pay.get("TimeStamp")).toUpperCase(Locale.ROOT));
                return ok(pay);
            }
            case "api/pay/alipay": {
                Order o = order(me, b, "支付宝");
                if (o == null) return fail(500, "充值金额必须大于0");
                String biz = "{\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + money(o.amount)
                        + "\",\"subject\":\"账户充值\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                String order = "app_id=" + data.AliPayAppId + "&biz_content=" + encode(biz) + "&charset=utf-8"
                        + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + encode(now()) + "&version=1.0";
                // The signature is the MD5 hex of the order string although sign_type says RSA2;
                // Alipay expects an RSA2 signature made with the merchant's private key.
                return ok(order + "&sign=" + md5(order));
            }
            case "api/user/info":
                return ok(user(me));
            case "api/user/avatar": {
                if (body.length == 0) return fail(500, "请选择图片");
                String avatar = "upload/avatar_" + me.id + "_" + (nextId++) + ".jpg";
                uploads.put(avatar, body);
                me.avatar = avatar;
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("Avatar", avatar);
                return ok(map);
            }
            case "api/user/coupons":
                return ok(page(me.coupons, q));
            case "api/exchange/do": {
                Item item = null;
                for (Item i : data.ExchangeItems) {
                    if (String.valueOf(i.Id).equals(q.get("id"))) item = i;
                }
                if (item == null) return fail(500, "未找到该兑换项");
                if (me.integral < item.Integral) return fail(500, "积分不足");
                me.integral -= item.Integral;
                integralRecord(me, "兑换" + item.Title, -item.Integral);
                Map<String, Object> coupon = new LinkedHashMap<>();
                coupon.put("Id", nextId++);
                coupon.put("Title", item.Title);
                coupon.put("Amount", item.Amount);
                coupon.put("LimitAmount", item.LimitAmount);
                coupon.put("StartTime", now());
                coupon.put("EndTime", item.EndTime);
                me.coupons.add(0, coupon);
                return ok(null, "兑换成功");
            }
            case "api/user/integral":
                return ok(page(me.integralRecords, q));
            case "api/user/feedback": {
                if (str(b, "Content").trim().isEmpty()) return fail(500, "请输入反馈内容");
                Map<String, Object> feedback = new LinkedHashMap<>();
                feedback.put("Mobile", me.mobile);
                feedback.put("Title", str(b, "Title"));
                feedback.put("Content", str(b, "Content"));
                feedback.put("CreateTime", now());
                feedbacks.add(feedback);
                return ok(null, "感谢您的反馈");
            }
            case "api/user/forward": {
                double amount = b.has("Amount") ? b.get("Amount").getAsDouble() : 0;
                if (amount <= 0) return fail(500, "提现金额必须大于0");
                if (str(b, "Card").isEmpty()) return fail(500, "请输入银行卡号");
                if (amount > round2(me.balance - me.frozen)) return fail(500, "可提现余额不足");
                if (!useCode(me.mobile, 3, str(b, "PassCode"))) return fail(500, "验证码错误");
                me.frozen = round2(me.frozen + amount);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("Id", nextId++);
                r.put("Amount", round2(amount));
                r.put("Bank", str(b, "Bank"));
                r.put("Card", str(b, "Card"));
                r.put("CreateTime", now());
                r.put("Status", 0);
                me.forwards.add(0, r);
                return ok(null, "已收到您的提现请求");
            }
            case "api/user/forwards":
                return ok(page(me.forwards, q));
            default:
                return null;
        }
    }

    /**
     * 充电中：每个周期推送一次充电状态，余额用完或充满时结束
     */
    private synchronized void tick(Session s) {
        if (sessions.get(s.pile.DeviceId) != s) return;
        Reading r = reading(s);
        publish(s, "1", s.pile.DeviceId, r);
        if (r.money >= s.user.balance || r.soc >= 100) end(s);
    }

    private void end(Session s) {
        s.task.cancel(false);
        sessions.remove(s.pile.DeviceId);
        s.user.session = null;
        Reading r = reading(s);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("Id", nextId++);
        record.put("StationName", s.pile.station.Name);
        record.put("DeviceNumber", s.pile.DeviceId);
        record.put("StartTime", s.startTime);
        record.put("EndTime", now());
        record.put("Electricity", round2(r.kWh));
        record.put("Money", round2(r.money));
        record.put("Duration", r.seconds);
        s.user.charges.add(0, record);
        publish(s, "4", String.valueOf(record.get("Id")), r);
        s.user.balance = round2(s.user.balance - r.money);
    }

    private Reading reading(Session s) {
        Reading r = new Reading();
        int power = s.pile.Power;
        // In this stub, elapsed seconds, energy, cost and state of charge are computed from the
        // clock and the pile's rated power, not measured at a charging pile.
        r.seconds = (System.currentTimeMillis() - s.startMillis) / 1000;
        r.kWh = power * r.seconds / 3600.0 / 1000.0;
        r.money = Math.min(s.user.balance, round2(r.kWh * s.pile.station.UnitPrice));
        if (s.pile.Type == 0) {
            r.soc = (int) Math.min(100, data.StartSoc + r.kWh / data.BatteryKWh * 100);
            r.secondsToFull = (long) ((100 - r.soc) / 100.0 * data.BatteryKWh * 1000 / power * 3600);
        }
        return r;
    }

    /**
     * 按约定格式推送到 charge/手机号：[0] 类型 [1] 桩号或充电记录号 ... 共 21 段
     */
    private void publish(Session s, String kind, String second, Reading r) {
        Pile p = s.pile;
        // This stub uses a fixed voltage of 400 or 220 and derives the current from rated power
        // instead of measuring either.
        double volts = p.Type == 0 ? 400 : 220;
        double amps = p.Type == 2 ? p.Power / volts / 3 : p.Power / volts;
        String a = String.format(Locale.ROOT, "%.0f|%.1f", volts, amps);
        String bc = p.Type == 2 ? a + "|" + a : "0|0|0|0";
        String payload = kind + "|" + second + "|" + (p.Type == 0 ? "5" : "3") + "|" + s.user.mobile + "|" + p.DeviceId
                + "|" + s.startTime + "|" + r.seconds + "|" + money(r.kWh) + "|" + (p.Type == 0 ? r.soc : 0)
                + "|" + money(r.money) + "|" + money(s.user.balance - r.money) + "|" + p.station.Id
                + "|" + money(p.station.UnitPrice) + "|" + r.secondsToFull + "|" + p.Power + "|" + a + "|" + bc;
        broker.internalPublish(MqttMessageBuilders.publish()
                .topicName("charge/" + s.user.mobile)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false)
                .messageId(nextMessageId++ % 65535 + 1)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build(), "standin-server");
    }

    private Order order(Account me, JsonObject b, String payType) {
        double amount = b.has("Amount") ? round2(b.get("Amount").getAsDouble()) : 0;
        if (amount <= 0) return null;
        Order o = new Order();
        o.id = nextId++;
        o.user = me;
        o.amount = amount;
        o.payType = payType;
        orders.add(o);
        return o;
    }

    private Account newAccount(String mobile) {
        Account a = new Account();
        a.id = nextUserId++;
        a.mobile = mobile;
        users.put(mobile, a);
        return a;
    }

    private void integralRecord(Account a, String title, int integral) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Id", nextId++);
        r.put("Title", title);
        r.put("Integral", integral);
        r.put("CreateTime", now());
        a.integralRecords.add(0, r);
    }

    private boolean useCode(String mobile, int type, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile + "/" + type))) return false;
        codes.remove(mobile + "/" + type);
        return true;
    }

    private Map<String, Object> user(Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("Id", a.id);
        u.put("Mobile", a.mobile);
        u.put("Balance", round2(a.balance));
        u.put("FrozenBalance", round2(a.frozen));
        u.put("Fee", 0.0);
        u.put("Integral", a.integral);
        u.put("Coupons", a.coupons.size());
        u.put("Avatar", a.avatar == null ? "" : baseUrl + a.avatar);
        return u;
    }

    private List<Map<String, Object>> sites(List<Station> list, Map<String, String> q, Account me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Station s : list) out.add(site(s, q, me));
        return out;
    }

    private Map<String, Object> site(Station s, Map<String, String> q, Account me) {
        int dc = 0, dcBusy = 0, ac = 0, acBusy = 0;
        for (Pile p : s.Piles) {
            boolean busy = sessions.containsKey(p.DeviceId);
            if (p.Type == 0) {
                dc++;
                if (busy) dcBusy++;
            } else {
                ac++;
                if (busy) acBusy++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", s.Id);
        m.put("Name", s.Name);
        m.put("Address", s.Address);
        m.put("Latitude", s.Latitude);
        m.put("Longitude", s.Longitude);
        m.put("UnitPrice", s.UnitPrice);
        m.put("ParkingFee", s.ParkingFee);
        m.put("ZLActiveNum", dc);
        m.put("ZLBusyNum", dcBusy);
        m.put("JLActiveNum", ac);
        m.put("JLBusyNum", acBusy);
        m.put("Distance", (double) Math.round(distance(s, q)));
        m.put("Tags", s.Tags);
        m.put("Collected", me != null && me.favourites.contains(s.Id) ? 1 : 0);
        m.put("Star", s.Star);
        m.put("Avatar", "");
        return m;
    }

    private Station station(int id) {
        for (Station s : data.Stations) {
            if (s.Id == id) return s;
        }
        return null;
    }

    private List<Station> byDistance(Map<String, String> q) {
        List<Station> list = new ArrayList<>(data.Stations);
        list.sort(Comparator.comparingDouble(s -> distance(s, q)));
        return list;
    }

    /**
     * 球面距离（米）
     */
    private static double distance(Station s, Map<String, String> q) {
        double lat1 = Math.toRadians(number(q, "latitude")), lat2 = Math.toRadians(s.Latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(s.Longitude - number(q, "longitude"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int size = q.containsKey("pageSize") ? integer(q, "pageSize") : 20;
        int from = Math.min(all.size(), Math.max(0, integer(q, "pageNo")) * Math.max(1, size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, size))));
    }

    private static Map<String, Object> ok(Object data) {
        return ok(data, "成功");
    }

    private static Map<String, Object> ok(Object data, String message) {
        Map<String, Object> m = fail(200, message);
        m.put("Data", data);
        return m;
    }

    private static Map<String, Object> fail(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", status);
        m.put("Message", message);
        return m;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double number(Map<String, String> q, String key) {
        if (!q.containsKey(key)) throw new IllegalArgumentException("缺少参数 " + key);
        return Double.parseDouble(q.get(key));
    }

    private static int integer(Map<String, String> q, String key) {
        return (int) number(q, key);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static double round2(double x) {
        return Math.round(x * 100) / 100.0;
    }

    private static String money(double x) {
        return String.format(Locale.ROOT, "%.2f", x);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    static class Data {
        List<Station> Stations;
        List<Map<String, Object>> Cities;
        List<Item> ExchangeItems;
        String AppVersion;
        String ApkPath;
        String WeChatAppId;
        String WeChatPartnerId;
        String AliPayAppId;
        double BatteryKWh;
        int StartSoc;
    }

    static class Station {
        int Id;
        String Name;
        String Address;
        double Latitude;
        double Longitude;
        double UnitPrice;
        double ParkingFee;
        float Star;
        String Tags;
        boolean Own;
        List<Pile> Piles;
    }

    static class Pile {
        String DeviceId;
        int Type;
        int Power;
        transient Station station;
    }

    static class Item {
        long Id;
        String Title;
        double Amount;
        double LimitAmount;
        int Integral;
        String StartTime;
        String EndTime;
    }

    static class Account {
        int id;
        String mobile;
        String password = "";
        String avatar;
        double balance;
        double frozen;
        int integral;
        Session session;
        final Set<Integer> favourites = new LinkedHashSet<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final List<Map<String, Object>> integralRecords = new ArrayList<>();
        final List<Map<String, Object>> forwards = new ArrayList<>();
        final List<Map<String, Object>> topUps = new ArrayList<>();
        final List<Map<String, Object>> charges = new ArrayList<>();
    }

    static class Session {
        Account user;
        Pile pile;
        long startMillis;
        String startTime;
        ScheduledFuture<?> task;
    }

    static class Order {
        long id;
        Account user;
        double amount;
        String payType;
        boolean paid;
    }

    static class Reading {
        long seconds;
        double kWh;
        double money;
        int soc;
        long secondsToFull;
    }
}
