// Stands in for the app backend's data: the in-memory state of the stand-in server, filled from seed.json.
package com.gartenex.lite.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** One account and everything the server keeps for it. */
    public static final class User {
        public int id;
        public String account, password, nickname, regCode, token;
        public Integer inviterId;
        public long regTime;
        public BigDecimal money = BigDecimal.ZERO, todayMoney = BigDecimal.ZERO, yesterdayMoney = BigDecimal.ZERO;
        /** Balance records, oldest first: id, uid, money, total, note, is_type, edit_time (s). */
        public final List<JSONObject> records = new ArrayList<>();
        public LocalDate day, lastSign;
        public int streak, answerEnergy, idiomEnergy, redPacketNum, question, idiom;
        /** Counters of the current day (cleared at midnight) and of all time. */
        public final Map<String, Integer> today = new HashMap<>(), total = new HashMap<>();
        /** Claimed rewards: task names, "answer:ID"/"idiom:ID" game tasks (cleared daily unless single). */
        public final Set<String> claimed = new HashSet<>();
        /** Reward-ad types reported and not yet granted. */
        public final Set<String> pendingAds = new HashSet<>();
        /** Last rewards that a video can double: key "packet:ID", "answer:ID", "idiom:ID" -> amount. */
        public final Map<String, BigDecimal> doublable = new HashMap<>();
        public final Map<Integer, Long> packetOpenAt = new HashMap<>();
        public final Map<Integer, BigDecimal> packetReward = new HashMap<>();
        public final Set<Integer> readMessages = new HashSet<>();
        /** A lucky-king draw record not yet shown to the user. */
        public JSONObject luckyPending;
        public String dlIncome = "0.00";

        public int today(String key) {
            return today.getOrDefault(key, 0);
        }
    }

    final String base;
    public final JSONObject seed;
    final JSONObject rules;
    /** The app info that app/info returns (tests may change its version). */
    public final JSONObject app;
    final Random random = new Random();
    public final List<User> users = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    public final List<LotteryApi.Round> rounds = new ArrayList<>();
    /** Duoyou game-detail requests and signed list requests seen, for tests. */
    public final List<JSONObject> duoyouRequests = new ArrayList<>();
    final Map<String, String> captchas = new HashMap<>();
    /** Added to the wall clock, so tests can let countdowns and days pass. */
    public long clockOffsetMs;

    Store(Path seedFile, String base) throws IOException {
        this.base = base;
        seed = JSON.parseObject(Files.readString(seedFile, StandardCharsets.UTF_8).replace("{base}", base));
        rules = seed.getJSONObject("rules");
        app = seed.getJSONObject("app");
        app.getJSONObject("version").put("pkg_url", base + "update/app-release.apk");
        for (JSONObject s : list(seed, "users")) {
            User u = addUser(s.getString("account"), s.getString("password"), s.getString("nickname"), null);
            u.regCode = s.getString("reg_code");
            credit(u, money(s.getString("money")).subtract(money(s.getString("today_money"))), "初始余额", "0", false);
            credit(u, money(s.getString("today_money")), "今日收益", "1", true);
        }
    }

    static List<JSONObject> list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    public long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    LocalDate date() {
        return LocalDate.ofInstant(java.time.Instant.ofEpochMilli(now()), ZoneId.systemDefault());
    }

    String time() {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(now()), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s == null || s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
    }

    static String str(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A random amount between min and max, in cents. */
    BigDecimal randomMoney(String min, String max) {
        int lo = money(min).movePointRight(2).intValue(), hi = money(max).movePointRight(2).intValue();
        return BigDecimal.valueOf(lo + random.nextInt(hi - lo + 1), 2);
    }

    User addUser(String account, String password, String nickname, Integer inviterId) {
        User u = new User();
        u.id = users.size() + 1;
        u.account = account;
        u.password = password;
        u.nickname = nickname;
        u.inviterId = inviterId;
        u.regTime = now() / 1000;
        u.regCode = Integer.toString(100000 + u.id * 7919 % 900000, 36).toUpperCase();
        users.add(u);
        roll(u);
        return u;
    }

    public User byAccount(String account) {
        return users.stream().filter(u -> u.account.equals(account)).findFirst().orElse(null);
    }

    public User byId(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return users.stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    String newToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    /** Starts a new day for the user: daily counters reset, free energy and draw chances topped up. */
    void roll(User u) {
        LocalDate d = date();
        if (d.equals(u.day)) return;
        u.yesterdayMoney = d.minusDays(1).equals(u.day) ? u.todayMoney : BigDecimal.ZERO;
        u.todayMoney = BigDecimal.ZERO;
        u.today.clear();
        u.claimed.removeIf(k -> !k.startsWith("single:"));
        u.answerEnergy = Math.max(u.answerEnergy, rules.getIntValue("answer_give"));
        u.idiomEnergy = Math.max(u.idiomEnergy, rules.getIntValue("idiom_give"));
        u.redPacketNum = Math.max(u.redPacketNum, rules.getIntValue("day_packet_num"));
        u.day = d;
    }

    void count(User u, String key) {
        u.today.merge(key, 1, Integer::sum);
        u.total.merge(key, 1, Integer::sum);
    }

    /** Adds (or with a negative amount takes) money and writes a balance record. */
    void credit(User u, BigDecimal amount, String note, String type, boolean ranked) {
        u.money = u.money.add(amount);
        if (ranked && amount.signum() > 0) u.todayMoney = u.todayMoney.add(amount);
        JSONObject r = new JSONObject(true);
        r.put("id", String.valueOf(u.records.size() + 1));
        r.put("uid", String.valueOf(u.id));
        r.put("money", str(amount));
        r.put("total", str(u.money));
        r.put("note", note);
        r.put("is_type", type);
        r.put("edit_time", String.valueOf(now() / 1000));
        u.records.add(r);
    }

    static void refuseIf(boolean cond, String msg) {
        if (cond) throw new BackendServer.Refusal(1, msg);
    }

    String avatar(User u) {
        return base + "avatar/" + u.id + ".png";
    }

    JSONObject baseUser(User u) {
        return new JSONObject(true).fluentPut("user_id", String.valueOf(u.id)).fluentPut("nickname", u.nickname)
                .fluentPut("head", avatar(u)).fluentPut("reg_code", u.regCode);
    }

    JSONObject balance(User u) {
        return new JSONObject(true).fluentPut("money", str(u.money)).fluentPut("today_money", str(u.todayMoney))
                .fluentPut("yesterday_money", str(u.yesterdayMoney));
    }

    JSONObject userObject(User u) {
        JSONObject o = baseUser(u);
        o.put("account", u.account);
        o.put("phone", u.account);
        o.put("mobile", u.account);
        o.put("now_time", String.valueOf(now() / 1000));
        o.put("reg_time", String.valueOf(u.regTime));
        o.put("money", balance(u));
        o.put("wallet_hide", "0");
        if (u.inviterId != null) {
            o.put("inviter", baseUser(byId(u.inviterId)));
            o.put("tjr_id", String.valueOf(u.inviterId));
        }
        o.put("dl_income", u.dlIncome);
        o.put("token", u.token);
        long unread = list(seed, "messages").stream().filter(m -> !u.readMessages.contains(m.getInteger("id"))).count();
        o.put("unread", String.valueOf(unread));
        return o;
    }

    JSONObject userConfig(User u) {
        JSONObject o = new JSONObject(true);
        o.put("answer_desc", rules.getString("answer_desc"));
        o.put("answer_num", String.valueOf(u.answerEnergy));
        o.put("day_answer_num", String.valueOf(u.today("answer")));
        o.put("day_answer_give_num", rules.getString("answer_give"));
        o.put("idiom_desc", rules.getString("idiom_desc"));
        o.put("idiom_num", String.valueOf(u.idiomEnergy));
        o.put("day_idiom_num", String.valueOf(u.today("idiom")));
        o.put("day_idiom_give_num", rules.getString("idiom_give"));
        int energyVideos = rules.getIntValue("video_energy_times");
        o.put("day_video_answer_num", String.valueOf(energyVideos - u.today("video_answer_num")));
        o.put("day_video_idiom_num", String.valueOf(energyVideos - u.today("video_idiom_num")));
        o.put("luck_video_answer_num", rules.getString("video_energy"));
        o.put("luck_video_idiom_num", rules.getString("video_energy"));
        o.put("video_num", String.valueOf(videosLeft(u)));
        o.put("red_packet_num", String.valueOf(u.redPacketNum));
        o.put("day_packet_num", rules.getString("day_packet_num"));
        o.put("packetn_exchange_money", rules.getString("exchange_money_max"));
        o.put("today_exchange_money", String.valueOf(u.today("exchange_money")));
        o.put("packetn_exchange_video", rules.getString("exchange_video_max"));
        o.put("today_exchange_video", String.valueOf(u.today("exchange_video")));
        return o;
    }

    int videosLeft(User u) {
        return rules.getIntValue("video_max") - u.today("video");
    }
}
