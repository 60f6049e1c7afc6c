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
    // Lists take FastAdmin's filter and op (JSON objects; op "=" or "LIKE"); a deleted record keeps its deletetime.
    private static void checkIn(Backend b) {
        Store s = b.store();

        b.route("GET", "/api/sponsor/getSponsorCheckPlaceList", req -> s.all("sponsor_check_place", filtered(req)));

        b.route("GET", "/api/sponsor/getSponsorCheckerList", req -> s.page("sponsor_checker", filtered(req),
                req.intParam("page", 1), req.intParam("limit", 10)).stream().map(c -> withUser(s, c)).toList());

        // Users found by the filter, as {total, rows:[{user_id, user}]}.
        b.route("GET", "/api/user/memberList", req -> {
            req.needUser();
            List<Map<String, Object>> found = s.all("user", filtered(req));
            return obj("total", found.size(), "rows", Store.page(found, req.intParam("page", 1), req.intParam("limit", 10)).stream()
                    .map(u -> withUser(s, obj("user_id", u.get("id")))).toList());
        });

        b.route("POST", "/api/sponsor/addSponsorCheckPlace", req -> {
            Map<String, Object> place = place(req);
            place.put("sponsor_id", sponsor(s, req, req.param("sponsor_id")).get("id"));
            return s.insert("sponsor_check_place", place);
        });

        b.route("POST", "/api/sponsor/updateSponsorCheckPlace/", req ->
                s.update("sponsor_check_place", owned(s, req, "sponsor_check_place", req.param("id")).get("id"), place(req)));

        b.route("POST", "/api/sponsor/deleteSponsorCheckerPlace", req -> s.update("sponsor_check_place",
                owned(s, req, "sponsor_check_place", req.param("check_place_id")).get("id"), obj("deletetime", System.currentTimeMillis() / 1000)));

        // A user is a sponsor's checker once: setting them again changes their status and place.
        b.route("POST", "/api/sponsor/setChecker", req -> {
            Object sponsor = sponsor(s, req, req.param("sponsor_id")).get("id");
            if (s.find("user", req.param("user_id")) == null) throw fail("请选择签到人员");
            Map<String, Object> place = s.find("sponsor_check_place", req.param("check_place_id"));
            if (place == null || place.get("deletetime") != null || !place.get("sponsor_id").equals(sponsor)) throw fail("请选择签到地点");
            Map<String, Object> set = obj("sponsor_id", sponsor, "user_id", Long.valueOf(req.param("user_id")),
                    "check_place_id", place.get("id"), "status", req.intParam("status", 1));
            Map<String, Object> was = s.all("sponsor_checker", r -> r.get("deletetime") == null
                    && Store.where(obj("sponsor_id", sponsor, "user_id", set.get("user_id"))).test(r)).stream().findFirst().orElse(null);
            return was == null ? s.insert("sponsor_checker", set) : s.update("sponsor_checker", was.get("id"), set);
        });

        b.route("POST", "/api/sponsor/deleteSponsorChecker", req -> s.update("sponsor_checker",
                owned(s, req, "sponsor_checker", req.param("checker_id")).get("id"), obj("deletetime", System.currentTimeMillis() / 1000)));
    }

    /** Undeleted records that match the request's filter by its op. */
    private static java.util.function.Predicate<Map<String, Object>> filtered(Backend.Req req) {
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType();
        Map<String, String> filter = new com.google.gson.Gson().fromJson(req.param("filter"), type), op = new com.google.gson.Gson().fromJson(req.param("op"), type);
        return r -> r.get("deletetime") == null && (filter == null || filter.entrySet().stream().allMatch(f -> {
            String have = String.valueOf(r.get(f.getKey()));
            return op != null && "LIKE".equalsIgnoreCase(op.get(f.getKey())) ? have.contains(f.getValue()) : have.equals(f.getValue());
        }));
    }

    private static Map<String, Object> place(Backend.Req req) {
        if (req.param("latitude").isEmpty() || req.param("longitude").isEmpty()) throw fail("请选择签到位置");
        if (req.param("name").isEmpty()) throw fail("请输入签到地点名称");
        if (req.param("mobile").isEmpty()) throw fail("请输入联系电话");
        return obj("name", req.param("name"), "mobile", req.param("mobile"), "latitude", req.param("latitude"),
                "longitude", req.param("longitude"), "detail", req.param("detail"), "status", req.intParam("status", 1));
    }

    /** The sponsor of that id, run by the logged-in user. */
    private static Map<String, Object> sponsor(Store s, Backend.Req req, Object id) {
        Map<String, Object> sponsor = s.find("sponsor", id);
        if (sponsor == null || !sponsor.get("user_id").equals(req.needUser().get("id"))) throw fail("您还不是主办方");
        return sponsor;
    }

    /** An undeleted record of the logged-in user's sponsor. */
    private static Map<String, Object> owned(Store s, Backend.Req req, String table, Object id) {
        Map<String, Object> r = s.find(table, id);
        if (r == null || r.get("deletetime") != null) throw fail("记录不存在");
        sponsor(s, req, r.get("sponsor_id"));
        return r;
    }

    private static Map<String, Object> withUser(Store s, Map<String, Object> r) {
        Map<String, Object> u = s.find("user", r.get("user_id"));
        r.put("user", obj("avatar", u.get("avatar_url"), "truename", u.getOrDefault("truename", u.get("nickname")), "mobile", u.get("mobile")));
        return r;
    }
}
