// Stands in for the app backend's home-tab endpoints: timed red packets, lottery rounds with draw
// chances and lucky kings, lottery and reward records, the daily earnings rank.
package com.gartenex.lite.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class LotteryApi {

    /** One draw of a round. */
    public static final class Draw {
        public int id, userId;
        public BigDecimal amount, extra;
        public String createdAt;
    }

    /** One round ("期") of a red-packet pool: max draws, the biggest draw is the lucky king. */
    public static final class Round {
        public int id, no;
        public JSONObject packetn;
        public String status = "ing", createdAt, updatedAt;
        public final List<Draw> draws = new ArrayList<>();

        Draw winner() {
            return draws.stream().filter(d -> d.extra != null).findFirst().orElse(null);
        }
    }

    static void register(BackendServer s) {
        Store st = s.store;
        for (JSONObject p : Store.list(st.seed, "packetns")) {
            for (JSONObject seedRound : Store.list(p, "rounds")) {
                Round round = current(st, p.getIntValue("id"));
                if (round == null || round.no != seedRound.getIntValue("no")) round = open(st, p, seedRound.getIntValue("no"));
                JSONArray draws = seedRound.getJSONArray("draws");
                for (int i = 0; i < draws.size(); i++) {
                    draw(st, round, st.byId(draws.getJSONArray(i).getIntValue(0)), Store.money(draws.getJSONArray(i).getString(1)), false);
                }
            }
            if (current(st, p.getIntValue("id")) == null) open(st, p, 1);
        }

        s.on("GET redpacket/list", r -> {
            Store.User u = r.me();
            JSONArray list = new JSONArray();
            for (JSONObject p : Store.list(st.seed, "redpackets")) list.add(packet(st, u, p));
            return list;
        });
        s.on("POST redpacket/detail", r -> {
            Store.User u = r.me();
            int id = r.num("id", 0);
            JSONObject p = Store.list(st.seed, "redpackets").stream().filter(x -> x.getIntValue("id") == id).findFirst()
                    .orElseThrow(() -> new BackendServer.Refusal(1, "红包不存在"));
            Store.refuseIf(packet(st, u, p).getIntValue("countdown") > 0, "红包还未到开启时间");
            BigDecimal reward = st.randomMoney(p.getString("min"), p.getString("max"));
            st.credit(u, reward, "领取" + p.getString("name"), "4", true);
            st.count(u, "packet");
            u.packetOpenAt.put(id, st.now() + p.getLongValue("time") * 1000);
            u.packetReward.put(id, reward);
            u.doublable.put("packet:" + id, reward);
            return packet(st, u, p);
        });

        s.on("GET lottery/list", r -> {
            r.me();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : Store.list(st.seed, "packetns")) list.add(lottery(st, current(st, p.getIntValue("id")), true));
            for (JSONObject p : Store.list(st.seed, "packetns")) {
                st.rounds.stream().filter(x -> x.packetn.getIntValue("id") == p.getIntValue("id") && "complete".equals(x.status)).reduce((a, b) -> b)
                        .ifPresent(x -> list.add(lottery(st, x, true)));
            }
            return list;
        });
        s.on("POST lottery/open", r -> {
            Store.User u = r.me();
            Round round = round(st, r.str("unit_id"));
            Store.refuseIf(!"ing".equals(round.status), "本期红包已抽完");
            Store.refuseIf(u.redPacketNum <= 0, "拆红包次数不足");
            u.redPacketNum--;
            Draw d = draw(st, round, u, st.randomMoney(round.packetn.getString("min"), round.packetn.getString("max_amount")), true);
            return record(st, round, d);
        });
        s.on("GET lottery/last", r -> {
            Store.User u = r.me();
            JSONObject lucky = u.luckyPending;
            u.luckyPending = null;
            return lucky;
        });
        s.on("POST lottery/records", r -> {
            Store.User u = r.me();
            Round round = round(st, r.str("unit_id"));
            List<Draw> draws = new ArrayList<>(round.draws);
            draws.sort("complete".equals(round.status) ? Comparator.comparing((Draw d) -> d.amount).reversed()
                    : Comparator.comparing((Draw d) -> d.id).reversed());
            List<JSONObject> records = new ArrayList<>();
            for (Draw d : draws) records.add(record(st, round, d));
            List<Draw> mine = round.draws.stream().filter(d -> d.userId == u.id).toList();
            JSONObject user = new JSONObject(true).fluentPut("number", String.valueOf(mine.size()))
                    .fluentPut("amount", Store.str(mine.stream().map(d -> d.amount).reduce(BigDecimal.ZERO, BigDecimal::add)))
                    .fluentPut("info", st.baseUser(u))
                    .fluentPut("unit", new JSONObject(true).fluentPut("first_prize", round.packetn.getString("first_prize"))
                            .fluentPut("no", String.valueOf(round.no)).fluentPut("name", round.packetn.getString("name"))
                            .fluentPut("status", round.status));
            return new JSONObject(true).fluentPut("user", user).fluentPut("data", pageResponse(records, r, "lottery/records"));
        });
        s.on("POST lottery/rewards", r -> {
            Store.User u = r.me();
            List<JSONObject> rewards = new ArrayList<>();
            for (Round round : st.rounds) {
                for (Draw d : round.draws) {
                    if (d.userId != u.id) continue;
                    rewards.add(0, new JSONObject(true).fluentPut("id", String.valueOf(d.id)).fluentPut("uid", String.valueOf(u.id))
                            .fluentPut("unit_id", String.valueOf(round.id)).fluentPut("num", "1").fluentPut("status", round.status)
                            .fluentPut("amount", Store.str(d.extra == null ? d.amount : d.amount.add(d.extra)))
                            .fluentPut("unit", new JSONObject(true).fluentPut("id", String.valueOf(round.id))
                                    .fluentPut("name", round.packetn.getString("name")).fluentPut("no", String.valueOf(round.no))
                                    .fluentPut("created_at", d.createdAt)));
                }
            }
            return pageResponse(rewards, r, "lottery/rewards");
        });
        s.on("POST lottery/exchange", r -> {
            Store.User u = r.me();
            int n = Math.max(1, r.num("num", 1));
            Store.refuseIf(u.today("exchange_money") + n > st.rules.getIntValue("exchange_money_max"), "今日兑换次数已用完");
            BigDecimal cost = Store.money(st.rules.getString("exchange_cost")).multiply(BigDecimal.valueOf(n));
            Store.refuseIf(u.money.compareTo(cost) < 0, "猫粮不足");
            st.credit(u, cost.negate(), "兑换拆红包次数", "5", false);
            for (int i = 0; i < n; i++) st.count(u, "exchange_money");
            u.redPacketNum += n;
            return new JSONObject().fluentPut("red_packet_num", u.redPacketNum);
        });

        s.on("GET rank", r -> {
            Store.User u = r.me();
            List<Store.User> ranked = st.users.stream().peek(st::roll).filter(x -> x.todayMoney.signum() > 0)
                    .sorted(Comparator.comparing((Store.User x) -> x.todayMoney).reversed()).limit(10).toList();
            JSONArray list = new JSONArray();
            for (Store.User x : ranked) {
                list.add(new JSONObject(true).fluentPut("rank_money", Store.str(x.todayMoney)).fluentPut("head", st.avatar(x))
                        .fluentPut("nickname", x.nickname).fluentPut("user_id", String.valueOf(x.id)));
            }
            JSONObject me = new JSONObject(true).fluentPut("rank_money", Store.str(u.todayMoney)).fluentPut("rank", ranked.indexOf(u) + 1)
                    .fluentPut("head", st.avatar(u)).fluentPut("nickname", u.nickname).fluentPut("user_id", String.valueOf(u.id));
            JSONArray rewards = new JSONArray();
            for (JSONObject x : Store.list(st.seed, "rank_reward")) rewards.add(((JSONObject) x.clone()).fluentPut("created_at", st.date().toString()));
            return new JSONObject(true).fluentPut("my_info", me).fluentPut("list", list).fluentPut("rank_reward", rewards);
        });
    }

    static JSONObject packet(Store st, Store.User u, JSONObject p) {
        int id = p.getIntValue("id");
        long left = u.packetOpenAt.getOrDefault(id, 0L) - st.now();
        int countdown = left <= 0 ? 0 : (int) ((left + 999) / 1000);
        BigDecimal last = u.packetReward.get(id);
        return new JSONObject(true).fluentPut("id", id).fluentPut("name", p.getString("name")).fluentPut("countdown", countdown)
                .fluentPut("time", p.getIntValue("time")).fluentPut("reward", last == null ? "0.00" : Store.str(last))
                .fluentPut("status", countdown > 0 ? 0 : 1)
                .fluentPut("is_double", last != null && !u.doublable.containsKey("packet:" + id) ? 1 : 0)
                .fluentPut("c_time", last == null ? 0 : (int) ((u.packetOpenAt.get(id) - p.getLongValue("time") * 1000) / 1000));
    }

    private static Round open(Store st, JSONObject p, int no) {
        Round round = new Round();
        round.id = st.rounds.size() + 1;
        round.no = no;
        round.packetn = p;
        round.createdAt = round.updatedAt = st.time();
        st.rounds.add(round);
        return round;
    }

    private static Round current(Store st, int packetnId) {
        return st.rounds.stream().filter(x -> x.packetn.getIntValue("id") == packetnId && "ing".equals(x.status)).findFirst().orElse(null);
    }

    private static Round round(Store st, String id) {
        return st.rounds.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst()
                .orElseThrow(() -> new BackendServer.Refusal(1, "该期红包不存在"));
    }

    /** Adds a draw; the last draw of a round settles it, pays the lucky king and opens the next round. */
    private static Draw draw(Store st, Round round, Store.User u, BigDecimal amount, boolean pay) {
        Draw d = new Draw();
        d.id = round.draws.size() + 1;
        d.userId = u.id;
        d.amount = amount;
        d.createdAt = round.updatedAt = st.time();
        round.draws.add(d);
        if (pay) {
            st.credit(u, amount, "拆红包第" + round.no + "期", "6", true);
            st.count(u, "draw");
        }
        if (round.draws.size() >= round.packetn.getIntValue("max")) {
            round.status = "complete";
            Draw best = round.draws.stream().max(Comparator.comparing((Draw x) -> x.amount)).orElseThrow();
            best.extra = Store.money(round.packetn.getString("first_prize"));
            Store.User king = st.byId(best.userId);
            if (pay) {
                st.credit(king, best.extra, "第" + round.no + "期运气王奖励", "7", false);
                king.luckyPending = record(st, round, best);
            }
            if (current(st, round.packetn.getIntValue("id")) == null) open(st, round.packetn, round.no + 1);
        }
        return d;
    }

    static JSONObject lottery(Store st, Round round, boolean withWinner) {
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(round.id));
        o.put("packetn_id", round.packetn.getString("id"));
        o.put("no", String.valueOf(round.no));
        o.put("first_prize", round.packetn.getString("first_prize"));
        o.put("user_num", String.valueOf(round.draws.stream().map(d -> d.userId).distinct().count()));
        o.put("max", round.packetn.getIntValue("max"));
        o.put("num", round.draws.size());
        o.put("status", round.status);
        o.put("created_at", round.createdAt);
        o.put("updated_at", round.updatedAt);
        o.put("packetn", new JSONObject(true).fluentPut("id", round.packetn.getString("id")).fluentPut("name", round.packetn.getString("name")));
        if (withWinner && round.winner() != null) o.put("winner", record(st, round, round.winner()));
        return o;
    }

    static JSONObject record(Store st, Round round, Draw d) {
        return new JSONObject(true).fluentPut("id", String.valueOf(d.id)).fluentPut("amount", Store.str(d.amount))
                .fluentPut("extra_prize", d.extra == null ? null : Store.str(d.extra)).fluentPut("created_at", d.createdAt)
                .fluentPut("updated_at", d.createdAt).fluentPut("unit_id", String.valueOf(round.id))
                .fluentPut("user", st.baseUser(st.byId(d.userId))).fluentPut("unit", lottery(st, round, false));
    }

    static JSONObject pageResponse(List<JSONObject> all, BackendServer.Req r, String path) {
        int page = r.num("page", 1), size = r.num("page_size", 15);
        boolean more = page * size < all.size();
        return new JSONObject(true).fluentPut("current_page", page).fluentPut("per_page", size).fluentPut("path", path)
                .fluentPut("first_page_url", path + "?page=1").fluentPut("prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null)
                .fluentPut("next_page_url", more ? path + "?page=" + (page + 1) : null)
                .fluentPut("from", (page - 1) * size + 1).fluentPut("to", Math.min(all.size(), page * size))
                .fluentPut("data", AccountApi.page(all, r));
    }
}
