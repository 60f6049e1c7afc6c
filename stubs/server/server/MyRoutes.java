// Stand-in for the app's server: the "my" module's endpoints (profile, wallet, team, school, orders,
// refunds, addresses, places on the map, conferences and courses of the user, applications and the
// sponsor's check-in), computed from the Store's tables and the request.
package server;

import static server.Backend.fail;
import static server.Backend.obj;

import java.util.*;

class MyRoutes {

    static void register(Backend b) {
        profile(b);
        wallet(b);
        orders(b);
        addresses(b);
        conferences(b);
        checkIn(b);
    }

    // ---- profile, logout, invite, study time, work orders ----
    private static void profile(Backend b) {
        Store s = b.store();

        // The user's profile, with the sponsor they run (if any) and its conference prices.
        b.route("GET", "/api/usercenter/detail", req -> {
            Map<String, Object> user = req.needUser();
            Map<String, Object> sponsor = s.all("sponsor", obj("user_id", user.get("id"))).stream().findFirst().orElse(null);
            Map<String, Object> profile = new LinkedHashMap<>(user);
            profile.remove("token");
            profile.put("avatar", user.get("avatar_url"));
            profile.put("is_sponsor", sponsor == null ? 0 : 1);
            profile.put("sponsor_id", sponsor == null ? 0 : sponsor.get("id"));
            profile.put("conference_price", sponsor == null ? null : sponsor.get("conference_price"));
            return profile;
        });

        b.route("GET", "/api/user/logout", req -> {
            s.update("user", req.needUser().get("id"), obj("token", null));
            return new Backend.Ok("退出成功", obj());
        });

        // The edited profile; empty fields are kept as they are (avatar is the record's avatar_url).
        b.route("POST", "/api/usercenter/detailedit", req -> {
            Map<String, Object> user = req.needUser(), changes = new LinkedHashMap<>();
            if (req.param("nickname").isEmpty()) throw fail("请输入昵称");
            for (String f : List.of("nickname", "truename", "mobile", "wechat", "birthday", "avatar", "wechat_qr_code_image", "province_id", "city_id", "area_id"))
                if (!req.param(f).isEmpty()) changes.put(f.equals("avatar") ? "avatar_url" : f, req.param(f));
            if (!s.all("user", r -> String.valueOf(r.get("mobile")).equals(req.param("mobile")) && !r.get("id").equals(user.get("id"))).isEmpty()) throw fail("该手机号已被使用");
            s.update("user", user.get("id"), changes);
            return new Backend.Ok("保存成功", obj());
        });

        // The poster (not wrapped by the app) and the user's own invite code, made on first ask.
        b.route("POST", "/api/usercenter/getInviteBgImg", req -> {
            Object id = req.needUser().get("id");
            Map<String, Object> code = s.all("invite_code", obj("user_id", id)).stream().findFirst()
                    .orElseGet(() -> s.insert("invite_code", obj("code", String.format("YQ%06d", id), "user_id", id)));
            return obj("image", s.all("invite_poster", (Map<String, ?>) null).get(0).get("image"), "invite_code", code.get("code"));
        });

        // From HomeRoutes' study records (study_length in seconds). They carry no date: all were made
        // since the stand-in started, so they count as today's.
        b.route("GET", "/api/course/my_study", req -> {
            List<Map<String, Object>> rows = s.all("course_study", obj("user_id", req.param("user_id")));
            long minutes = rows.stream().mapToLong(r -> ((Number) r.get("study_length")).longValue()).sum() / 60;
            return obj("total_lesson", rows.stream().map(r -> r.get("lesson_id")).distinct().count(), "study_days", rows.isEmpty() ? "0" : "1",
                    "study_time", String.valueOf(minutes), "today_study_time", minutes);
        });

        b.route("GET", "/api/workorder/workordertypelist", req -> s.all("workorder_type", (Map<String, ?>) null));
    }


    // ---- wallet, earnings, team, business school ----
    private static void wallet(Backend b) {
    }


    // ---- shop orders, refunds, reviews ----
    private static void orders(Backend b) {
    }


    // ---- addresses, places on the map ----
    private static void addresses(Backend b) {
    }


    // ---- conferences and courses of the user, applications, spouse code ----
    private static void conferences(Backend b) {
    }


    // ---- the sponsor's check-in places and checkers ----
    private static void checkIn(Backend b) {
    }
}
