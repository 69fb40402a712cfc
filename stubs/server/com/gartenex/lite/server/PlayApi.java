// Stands in for the app backend's play endpoints: quiz and idiom questions, their tasks, the task
// list, daily sign-in and reward videos.
package com.gartenex.lite.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class PlayApi {

    private static final Set<String> AD_TYPES = Set.of("double_sign_in_speed", "red_redpacket_num", "activity_red_packet_speed",
            "idiom_task_speed", "idiom", "idiom_num", "answer_task_speed", "answer", "answer_num");

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET answer", r -> answer(st, r.me()));
        s.on("POST answer/submit", r -> {
            Store.User u = r.me();
            List<JSONObject> all = Store.list(st.seed, "questions");
            JSONObject q = all.get(u.question % all.size());
            Store.refuseIf(!String.valueOf(u.question).equals(r.str("id")), "题目已更新，请重新作答");
            Store.refuseIf(u.answerEnergy <= 0, "体力不足，看视频可补充体力");
            boolean right = q.getString("answer").equals(r.str("answer"));
            BigDecimal reward = right ? Store.money(q.getString("reward")) : BigDecimal.ZERO;
            settle(st, u, "answer", right, reward);
            u.answerEnergy--;
            u.question++;
            JSONObject o = new JSONObject(true);
            o.put("is_right", right ? 1 : 0);
            o.put("answer", q.getJSONArray("options").getString(q.getIntValue("answer") - 1));
            o.put("reward_num", Store.str(reward));
            o.put("quiz", q.getString("quiz"));
            o.put("question", answer(st, u));
            return o;
        });
        s.on("GET answer/task", r -> gameTask(st, r.me(), "answer"));
        s.on("GET idiom", r -> idiom(st, r.me()));
        s.on("POST idiom/submit", r -> {
            Store.User u = r.me();
            List<JSONObject> all = Store.list(st.seed, "idioms");
            JSONObject q = all.get(u.idiom % all.size());
            Store.refuseIf(!String.valueOf(u.idiom).equals(r.str("id")), "题目已更新，请重新作答");
            Store.refuseIf(u.idiomEnergy <= 0, "体力不足，看视频可补充体力");
            boolean right = q.getString("answer").equals(r.str("answer"));
            BigDecimal reward = right ? Store.money(q.getString("reward")) : BigDecimal.ZERO;
            settle(st, u, "idiom", right, reward);
            u.idiomEnergy--;
            u.idiom++;
            return new JSONObject(true).fluentPut("is_right", right ? 1 : 0)
                    .fluentPut("reward_num", reward.intValue())
                    .fluentPut("idiom_model", idiom(st, u));
        });
        s.on("GET idiom/task", r -> gameTask(st, r.me(), "idiom"));

        s.on("GET task/home", r -> {
            Store.User u = r.me();
            JSONObject o = new JSONObject(true).fluentPut("sign", signInfo(st, u));
            JSONArray daily = new JSONArray(), single = new JSONArray();
            for (JSONObject t : Store.list(st.seed, "tasks")) {
                ("daily".equals(t.getString("kind")) ? daily : single).add(task(st, u, t));
            }
            return o.fluentPut("daily", daily).fluentPut("single", single);
        });
        s.on("POST task/receive", r -> {
            Store.User u = r.me();
            JSONObject t = Store.list(st.seed, "tasks").stream().filter(x -> x.getString("name").equals(r.str("name")))
                    .findFirst().orElseThrow(() -> new BackendServer.Refusal(1, "任务不存在"));
            String status = task(st, u, t).getJSONObject("uTask").getString("status");
            Store.refuseIf("receive".equals(status), "奖励已领取");
            Store.refuseIf(!"complete".equals(status), "任务未完成");
            u.claimed.add(taskKey(t));
            BigDecimal reward = Store.money(t.getString("reward"));
            st.credit(u, reward, "任务奖励：" + t.getString("title"), "3", true);
            return new JSONObject(true).fluentPut("num", Store.str(reward)).fluentPut("amount", Store.str(u.money))
                    .fluentPut("prize", "money");
        });
        s.on("GET task/sign", r -> sign(st, r.me(), 1));

        s.on("POST ad/report", r -> {
            Store.User u = r.me();
            String type = r.str("type");
            Store.refuseIf(!AD_TYPES.contains(type), "未知的广告类型");
            Store.refuseIf(st.videosLeft(u) <= 0, "今日视频次数已用完");
            u.pendingAds.add(type);
            return null;
        });
        s.on("POST ad/reward", r -> {
            Store.User u = r.me();
            String type = r.str("type"), id = r.str("red_packet_id");
            Store.refuseIf(!u.pendingAds.contains(type), "奖励已领取");
            JSONObject ad = new JSONObject(true);
            switch (type) {
                case "double_sign_in_speed" -> {
                    JSONObject sign = sign(st, u, 2);
                    ad.put("sign_info", sign);
                    ad.put("reward", sign.getString("res"));
                }
                case "activity_red_packet_speed" -> {
                    BigDecimal first = u.doublable.remove("packet:" + id);
                    Store.refuseIf(first == null, "该红包奖励已翻倍");
                    st.credit(u, first, "红包翻倍奖励", "2", true);
                    u.packetReward.put(Integer.valueOf(id), first.add(first));
                    ad.put("reward", Store.str(first));
                    ad.put("envelopId", id);
                    ad.put("sign_info", new JSONObject(true).fluentPut("status", "complete").fluentPut("val", Store.str(first))
                            .fluentPut("res", Store.str(first.add(first))).fluentPut("prize", "money"));
                }
                case "red_redpacket_num" -> {
                    Store.refuseIf(u.today("exchange_video") >= st.rules.getIntValue("exchange_video_max"), "今日视频兑换次数已用完");
                    st.count(u, "exchange_video");
                    u.redPacketNum++;
                    ad.put("reward", "1");
                }
                case "answer", "idiom" -> {
                    BigDecimal first = u.doublable.remove(type + ":" + id);
                    Store.refuseIf(first == null, "本题奖励不能翻倍");
                    st.credit(u, first, "answer".equals(type) ? "答题翻倍奖励" : "成语接龙翻倍奖励", "2", true);
                    ad.put("reward", Store.str(first.add(first)));
                }
                case "answer_num", "idiom_num" -> {
                    String key = "video_" + type;
                    Store.refuseIf(u.today(key) >= st.rules.getIntValue("video_energy_times"), "今日看视频补充体力次数已用完");
                    st.count(u, key);
                    int energy = st.rules.getIntValue("video_energy");
                    if ("answer_num".equals(type)) u.answerEnergy += energy;
                    else u.idiomEnergy += energy;
                    ad.put("reward", String.valueOf(energy));
                }
                default -> { // answer_task_speed, idiom_task_speed
                    String game = type.substring(0, type.indexOf('_'));
                    JSONObject t = Store.list(st.seed, game + "_tasks").stream().filter(x -> x.getString("id").equals(id))
                            .findFirst().orElseThrow(() -> new BackendServer.Refusal(1, "任务不存在"));
                    Store.refuseIf(gameTaskStatus(u, game, t) != 1, "任务未达成或奖励已领取");
                    u.claimed.add(game + ":" + id);
                    BigDecimal reward = Store.money(t.getString("reward_num"));
                    st.credit(u, reward, "任务奖励：" + t.getString("desc"), "3", true);
                    ad.put("reward", Store.str(reward));
                }
            }
            u.pendingAds.remove(type);
            st.count(u, "video");
            ad.put("id", String.valueOf(u.total.get("video")));
            ad.put("type", type);
            ad.put("title", "激励视频奖励");
            ad.put("add_time", String.valueOf(st.now() / 1000));
            ad.put("state", "1");
            ad.put("times", st.videosLeft(u));
            return ad;
        });
    }

    /** Marks an answer: counters, reward and the reward a video may double. */
    private static void settle(Store st, Store.User u, String game, boolean right, BigDecimal reward) {
        st.count(u, game);
        if (!right) return;
        st.count(u, game + "_right");
        st.credit(u, reward, "answer".equals(game) ? "答题奖励" : "成语接龙奖励", "2", true);
        u.doublable.put(game + ":" + ("answer".equals(game) ? u.question : u.idiom), reward);
    }

    static JSONObject answer(Store st, Store.User u) {
        List<JSONObject> all = Store.list(st.seed, "questions");
        JSONObject q = all.get(u.question % all.size());
        return new JSONObject(true).fluentPut("id", String.valueOf(u.question)).fluentPut("quiz", q.getString("quiz"))
                .fluentPut("options", q.getJSONArray("options")).fluentPut("answer_num", String.valueOf(u.answerEnergy))
                .fluentPut("day_answer_num", String.valueOf(u.today("answer")))
                .fluentPut("day_answer_give_num", st.rules.getString("answer_give"))
                .fluentPut("remain_video_num", st.rules.getIntValue("video_energy_times") - u.today("video_answer_num"))
                .fluentPut("luck_video_give_num", st.rules.getIntValue("video_energy"));
    }

    static JSONObject idiom(Store st, Store.User u) {
        List<JSONObject> all = Store.list(st.seed, "idioms");
        JSONObject q = all.get(u.idiom % all.size());
        return new JSONObject(true).fluentPut("id", String.valueOf(u.idiom)).fluentPut("words", q.getJSONArray("words"))
                .fluentPut("alternatives", q.getString("alternatives")).fluentPut("idiom_num", u.idiomEnergy)
                .fluentPut("day_idiom_num", u.today("idiom")).fluentPut("day_idiom_give_num", st.rules.getIntValue("idiom_give"))
                .fluentPut("remain_video_num", st.rules.getIntValue("video_energy_times") - u.today("video_idiom_num"))
                .fluentPut("luck_video_give_num", st.rules.getIntValue("video_energy"));
    }

    /** 0 = not reached, 1 = reached (a video claims it), 2 = claimed. */
    static int gameTaskStatus(Store.User u, String game, JSONObject t) {
        if (u.claimed.contains(game + ":" + t.getString("id"))) return 2;
        return u.today(game + "_right") >= t.getIntValue("num") ? 1 : 0;
    }

    static JSONObject gameTask(Store st, Store.User u, String game) {
        JSONArray list = new JSONArray();
        int red = 0;
        for (JSONObject t : Store.list(st.seed, game + "_tasks")) {
            int status = gameTaskStatus(u, game, t);
            if (status == 1) red = 1;
            list.add(((JSONObject) t.clone()).fluentPut("num", t.getString("num")).fluentPut("status", status));
        }
        return new JSONObject(true).fluentPut("is_red", red).fluentPut("list", list);
    }

    private static String taskKey(JSONObject t) {
        return (t.getBooleanValue("total") ? "single:" : "task:") + t.getString("name");
    }

    static JSONObject task(Store st, Store.User u, JSONObject t) {
        String metric = t.getString("metric");
        int max = t.getIntValue("max");
        int done = t.getBooleanValue("total") ? u.total.getOrDefault(metric, 0) : u.today(metric);
        // locked until the user has done the "unlock" action once
        boolean locked = t.containsKey("unlock") && u.total.getOrDefault(t.getString("unlock"), 0) == 0;
        String status = u.claimed.contains(taskKey(t)) ? "receive" : locked ? "lock" : done >= max ? "complete" : "ing";
        JSONObject o = new JSONObject(true);
        o.put("id", t.getString("name"));
        o.put("type", t.getString("kind"));
        for (String k : new String[]{"event", "name", "title", "desc", "label"}) o.put(k, t.getString(k));
        o.put("max", String.valueOf(max));
        o.put("status", "1");
        o.put("icon", st.base + "img/task_" + t.getString("event") + ".png");
        o.put("auto", "0");
        o.put("auto_receive", "0");
        if (t.containsKey("url")) o.put("extra", new JSONObject(true).fluentPut("url", t.getString("url")));
        o.put("uTask", new JSONObject(true).fluentPut("num", Math.min(done, max)).fluentPut("max", max).fluentPut("status", status));
        o.put("receive", new JSONObject(true).fluentPut("num", t.getString("reward")).fluentPut("prize", "money"));
        return o;
    }

    /** Day of the 7-day cycle the user is on (signed today: today's day; else the day to sign). */
    private static int signDay(Store st, Store.User u) {
        boolean signedToday = st.date().equals(u.lastSign);
        boolean kept = signedToday || st.date().minusDays(1).equals(u.lastSign);
        int streak = kept ? u.streak + (signedToday ? 0 : 1) : 1;
        return (streak - 1) % 7 + 1;
    }

    static JSONObject signObject(Store st, Store.User u) {
        List<String> days = st.seed.getJSONObject("sign").getJSONArray("days").toJavaList(String.class);
        int day = signDay(st, u);
        boolean signed = st.date().equals(u.lastSign);
        return new JSONObject(true).fluentPut("status", signed ? "complete" : "ing").fluentPut("num", day)
                .fluentPut("turn", String.valueOf(day)).fluentPut("val", days.get(day - 1)).fluentPut("prize", "money")
                .fluentPut("icon", st.base + "img/sign_day.png");
    }

    static JSONObject signInfo(Store st, Store.User u) {
        JSONObject sign = st.seed.getJSONObject("sign");
        JSONArray list = new JSONArray();
        List<String> days = sign.getJSONArray("days").toJavaList(String.class);
        for (int i = 0; i < days.size(); i++) {
            list.add(new JSONObject(true).fluentPut("val", days.get(i)).fluentPut("coin", days.get(i)).fluentPut("prize", "money")
                    .fluentPut("icon", st.base + (i == days.size() - 1 ? "img/sign_bonus.png" : "img/sign_day.png")));
        }
        return new JSONObject(true).fluentPut("id", 1).fluentPut("type", "sign").fluentPut("auto", 0)
                .fluentPut("title", sign.getString("title")).fluentPut("name", "sign").fluentPut("label", sign.getString("label"))
                .fluentPut("max", days.size()).fluentPut("uSign", signObject(st, u))
                .fluentPut("extra", new JSONObject().fluentPut("list", list)).fluentPut("receive", new ArrayList<>(days));
    }

    /** Signs the user in for today with the day's reward times factor; refused once signed. */
    static JSONObject sign(Store st, Store.User u, int factor) {
        Store.refuseIf(st.date().equals(u.lastSign), "今日已签到");
        JSONObject o = signObject(st, u);
        u.streak = st.date().minusDays(1).equals(u.lastSign) ? u.streak + 1 : 1;
        u.lastSign = st.date();
        st.count(u, "sign");
        BigDecimal reward = Store.money(o.getString("val")).multiply(BigDecimal.valueOf(factor));
        st.credit(u, reward, factor > 1 ? "签到奖励（翻倍）" : "签到奖励", "1", true);
        return o.fluentPut("status", "complete").fluentPut("res", Store.str(reward)).fluentPut("times", factor);
    }
}
