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
    private static void checkIn(Backend b) {
    }
}
