// Stands in for the Duoyou game API: signed, paged game-offer lists filtered by type.
package com.gartenex.lite.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class DuoyouApi {

    static void register(BackendServer s) {
        Store st = s.store;
        JSONObject conf = st.seed.getJSONObject("duoyou");
        BackendServer.Route list = r -> {
            Map<String, String> signed = new TreeMap<>();
            for (String k : new String[]{"media_id", "user_id", "device_type", "device_ids"}) signed.put(k, String.valueOf(r.params.get(k)));
            st.duoyouRequests.add(r.params);
            if (!conf.getString("media_id").equals(r.str("media_id"))) throw new BackendServer.Refusal(401, "媒体不存在");
            if (!BackendServer.md5(BackendServer.join(signed) + conf.getString("secret")).equals(r.str("sign"))) {
                throw new BackendServer.Refusal(403, "签名错误");
            }
            String path = r.str("@path"), type = r.str("type");
            List<JSONObject> games = new ArrayList<>();
            for (JSONObject g : Store.list(conf, "games")) {
                if ("game/recommend".equals(path) && !g.getBooleanValue("recommend")) continue;
                if (type != null && !"all".equals(type) && !g.getJSONArray("types").contains(type)) continue;
                games.add(game(st, g));
            }
            games.sort(Comparator.comparing((JSONObject g) -> g.getLongValue("created")).reversed());
            return AccountApi.page(games, r);
        };
        s.onDuoyou("game/list", list);
        s.onDuoyou("game/type_list", list);
        s.onDuoyou("game/recommend", list);
    }

    /** An offer as DuoyouGameObject reads it: prices in yuan, income in cat food. */
    static JSONObject game(Store st, JSONObject g) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"advert_id", "title", "price", "member_income", "account_count"}) o.put(k, g.getString(k));
        o.put("price_desc", g.getString("price"));
        o.put("price_desc_raw", g.getString("price") + "元");
        o.put("member_income_desc", g.getString("member_income"));
        o.put("min_price", g.getString("member_income"));
        o.put("max_price", g.getString("price"));
        o.put("line_status", "1");
        o.put("package_name", "com.example.game" + g.getString("advert_id"));
        o.put("product_id", g.getString("advert_id"));
        o.put("created", g.getString("created"));
        o.put("product_icon", st.base + "img/game_" + g.getString("advert_id") + ".png");
        o.put("product_introduction", g.getString("title") + "：试玩达标即得猫粮");
        return o;
    }
}
