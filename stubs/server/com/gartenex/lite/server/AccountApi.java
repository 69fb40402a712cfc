// Stands in for the app backend's account and app endpoints: app info, banners, feedback, captcha,
// images, login/register, user info, balance, messages.
package com.gartenex.lite.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class AccountApi {

    /** Segments a-g of each digit, as in a seven-segment display. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("GET app/info", r -> st.app);
        s.on("POST banners", r -> Store.list(st.seed, "banners").stream()
                .filter(b -> b.getString("position").equals(r.str("position"))).toList());
        s.on("POST feedback", r -> {
            String content = r.str("content");
            Store.refuseIf(content == null || content.isBlank(), "请填写反馈内容");
            Store.User u = st.byToken(r.headers.get("token"));
            st.feedback.add(new JSONObject(true).fluentPut("content", content).fluentPut("contact", r.str("contact"))
                    .fluentPut("user_id", u == null ? null : u.id).fluentPut("created_at", st.time()));
            return null;
        });
        s.on("GET captcha", r -> {
            String code = String.format("%04d", st.random.nextInt(10000));
            st.captchas.put(r.str("rand_str"), code);
            return png(captcha(code));
        });
        s.on("GET avatar/*", r -> png(solid(96, 96, new Color(0xF2A33A))));
        s.on("GET img/*", r -> png(solid(640, 280, new Color(0x4A90E2 + r.str("@path").hashCode() % 0x40))));
        s.on("GET page/*", r -> {
            List<String> page = st.seed.getJSONObject("pages").getJSONArray(r.str("@path").substring(5)).toJavaList(String.class);
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page.get(0) + "</title></head><body><h3>"
                    + page.get(0) + "</h3><p>" + page.get(1) + "</p></body></html>";
            return new BackendServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.on("GET update/*", r -> updatePackage(st.app.getJSONObject("version")));

        s.on("POST user/login", r -> {
            String rand = r.str("rand_str"), code = r.str("verify_code");
            Store.refuseIf(rand == null || code == null || !code.equalsIgnoreCase(st.captchas.get(rand)), "验证码错误");
            Store.User u = st.byAccount(String.valueOf(r.str("username")));
            Store.refuseIf(u == null, "账号不存在");
            Store.refuseIf(!u.password.equals(r.str("password")), "密码错误");
            st.captchas.remove(rand);
            st.newToken(u);
            st.roll(u);
            return st.userObject(u);
        });
        s.on("POST user/register", r -> {
            Store.refuseIf(!st.app.getBooleanValue("register_phone_switch"), "暂未开放手机号注册");
            String account = r.str("mobile") == null ? r.str("account") : r.str("mobile");
            Store.refuseIf(account == null || !account.matches("1\\d{10}"), "请输入正确的手机号");
            Store.refuseIf(r.str("password") == null || r.str("password").length() < 6, "密码至少6位");
            Store.refuseIf(st.byAccount(account) != null, "该手机号已注册");
            String invite = r.str("tjrAccount");
            Store.User inviter = null;
            if (invite != null && !invite.isBlank()) {
                inviter = st.users.stream().filter(x -> x.regCode.equalsIgnoreCase(invite.trim())).findFirst().orElse(null);
                Store.refuseIf(inviter == null, "邀请码不存在");
            }
            Store.User u = st.addUser(account, r.str("password"), "用户" + account.substring(7), inviter == null ? null : inviter.id);
            if (inviter != null) st.count(inviter, "invite");
            return st.newToken(u);
        });
        s.on("POST user/login_token", r -> {
            Store.User u = st.byToken(r.str("token"));
            if (u == null) throw new BackendServer.Refusal(540, "登录已过期，请重新登录");
            st.roll(u);
            return st.userObject(u);
        });
        s.on("GET user/info", r -> st.userObject(r.me()));
        s.on("GET user/balance", r -> st.balance(r.me()));
        s.on("POST user/balance_records", r -> {
            List<JSONObject> records = new ArrayList<>(r.me().records);
            Collections.reverse(records);
            return new JSONObject().fluentPut("data", page(records, r));
        });
        s.on("GET user/logout", r -> {
            r.me().token = null;
            return null;
        });
        s.on("GET user/config", r -> st.userConfig(r.me()));
        s.on("POST messages", r -> {
            Store.User u = r.me();
            List<JSONObject> messages = new ArrayList<>();
            for (JSONObject m : Store.list(st.seed, "messages")) {
                JSONObject o = (JSONObject) m.clone();
                o.put("new", u.readMessages.add(m.getInteger("id")) ? 1 : 0);
                o.put("status", 1);
                o.put("updated_at", m.getString("created_at"));
                messages.add(o);
            }
            messages.sort((a, b) -> b.getIntValue("top") - a.getIntValue("top") != 0
                    ? b.getIntValue("top") - a.getIntValue("top") : b.getString("created_at").compareTo(a.getString("created_at")));
            return new JSONObject().fluentPut("data", page(messages, r));
        });
    }

    /** The items of the requested page (page from 1, page_size default 15). */
    static <T> List<T> page(List<T> all, BackendServer.Req r) {
        int size = r.num("page_size", r.num("size", 15)), from = (r.num("page", 1) - 1) * size;
        return from < 0 || from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static BackendServer.Raw png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new BackendServer.Raw("image/png", out.toByteArray());
    }

    static BufferedImage solid(int w, int h, Color color) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return img;
    }

    /** The code drawn as seven-segment digits (no fonts needed), with a few noise lines. */
    static BufferedImage captcha(String code) {
        BufferedImage img = solid(120, 48, new Color(0xF4F1E8));
        Graphics2D g = img.createGraphics();
        java.util.Random rnd = new java.util.Random();
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(rnd.nextInt(0xFFFFFF)).brighter());
            g.drawLine(rnd.nextInt(120), rnd.nextInt(48), rnd.nextInt(120), rnd.nextInt(48));
        }
        g.setColor(new Color(0x2D3A8C));
        for (int i = 0; i < code.length(); i++) {
            int seg = SEGMENTS[code.charAt(i) - '0'], x = 12 + i * 26, y = 8 + rnd.nextInt(5), w = 16, h = 14, t = 3;
            int[][] rects = {{x, y, w, t}, {x + w - t, y, t, h}, {x + w - t, y + h, t, h}, {x, y + 2 * h - t, w, t},
                    {x, y + h, t, h}, {x, y, t, h}, {x, y + h - 1, w, t}};
            for (int k = 0; k < 7; k++) {
                if ((seg >> k & 1) != 0) g.fillRect(rects[k][0], rects[k][1], rects[k][2], rects[k][3]);
            }
        }
        g.dispose();
        return img;
    }

    /** The update package for version.pkg_url: a zip naming the version it carries. */
    static BackendServer.Raw updatePackage(JSONObject version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((version.getString("version") + " (" + version.getString("version_code") + ")\n" + version.getString("update_content"))
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new BackendServer.Raw("application/vnd.android.package-archive", out.toByteArray());
    }
}
