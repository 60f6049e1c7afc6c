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
        Store s = b.store();

        // The user's addresses (deleted ones left out), ordered by the "sort" field ("desc" reverses), page by page.
        b.route("GET", "/api/usercenter/adresslist", req -> {
            Object me = req.needUser().get("id");
            List<Map<String, Object>> rows = s.all("address", r -> me.equals(r.get("user_id")) && r.get("deletetime") == null);
            Comparator<Map<String, Object>> by = Comparator.comparing(r -> String.valueOf(r.get(req.param("sort"))));
            rows.sort("desc".equals(req.param("order")) ? by.reversed() : by);
            return obj("total", rows.size(), "rows", Store.page(rows, req.intParam("page", 1), req.intParam("limit", 10)));
        });

        b.route("POST", "/api/Usercenter/adressAdd", req -> {
            Map<String, Object> address = addressForm(s, req);
            address.put("user_id", req.needUser().get("id"));
            keepOneDefault(s, address);
            s.insert("address", address);
            return new Backend.Ok("添加成功", obj());
        });

        b.route("POST", "/api/Usercenter/adressEdit", req -> {
            Map<String, Object> old = ownAddress(s, req), address = addressForm(s, req);
            address.put("user_id", old.get("user_id"));
            keepOneDefault(s, address);
            s.update("address", old.get("id"), address);
            return new Backend.Ok("修改成功", obj());
        });

        b.route("GET", "/api/usercenter/adressdel", req -> {
            s.update("address", ownAddress(s, req).get("id"), obj("deletetime", System.currentTimeMillis() / 1000));
            return new Backend.Ok("删除成功", obj());
        });

        // The map's reverse geocode: the address of the nearest place and the places within the radius (m), nearest first.
        b.route("GET", "/api/map/regeo", req -> {
            String[] at = req.param("location").split(",");
            double lat = Double.parseDouble(at[0]), lon = Double.parseDouble(at[1]);
            List<Map<String, Object>> places = s.all("map_place", (Map<String, ?>) null);
            places.sort(Comparator.comparingDouble(p -> metres(p, lat, lon)));
            double radius = Double.parseDouble(req.param("radius"));
            return obj("province", places.get(0).get("province"), "city", places.get(0).get("city"), "district", places.get(0).get("district"),
                    "pois", places.stream().filter(p -> metres(p, lat, lon) <= radius).map(MyRoutes::poi).toList());
        });

        // The map's keyword search: the places whose name holds the keywords, in the city if one is given, page by page.
        b.route("GET", "/api/map/poi", req -> {
            String city = req.param("city");
            List<Map<String, Object>> found = s.all("map_place", p -> String.valueOf(p.get("name")).contains(req.param("keywords"))
                    && (city.isEmpty() || city.equals(p.get("city"))));
            return obj("pois", Store.page(found, req.intParam("page", 1), req.intParam("limit", 20)).stream().map(MyRoutes::poi).toList());
        });
    }

    /** The address form: name, phone, detail, default flag, and the region ids with their names from the region tree. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> addressForm(Store s, Backend.Req req) {
        Map<String, Object> address = obj("name", req.param("name"), "phone", req.param("phone"), "detail", req.param("detail"),
                "isdefault", "1".equals(req.param("isdefault")) ? "1" : "0");
        if (address.containsValue("")) throw fail("请填写完整的收货信息");
        List<Map<String, Object>> level = s.all("region", (Map<String, ?>) null);
        for (String key : List.of("province", "city", "region")) {
            Map<String, Object> region = level.stream().filter(r -> String.valueOf(r.get("id")).equals(req.param(key + "_id")))
                    .findFirst().orElseThrow(() -> fail("请选择所在地区"));
            address.put(key + "_id", region.get("id"));
            address.put(key, region.get("name"));
            level = (List<Map<String, Object>>) region.getOrDefault("children", List.of());
        }
        return address;
    }

    /** The logged-in user's address named by "id" that is not deleted. */
    private static Map<String, Object> ownAddress(Store s, Backend.Req req) {
        Map<String, Object> address = s.find("address", req.param("id"));
        if (address == null || address.get("deletetime") != null || !address.get("user_id").equals(req.needUser().get("id"))) throw fail("地址不存在");
        return address;
    }

    /** A new default address takes the flag from the user's other addresses. */
    private static void keepOneDefault(Store s, Map<String, Object> address) {
        if ("1".equals(address.get("isdefault")))
            for (Map<String, Object> other : s.all("address", obj("user_id", address.get("user_id"), "isdefault", "1")))
                s.update("address", other.get("id"), obj("isdefault", "0"));
    }

    private static double metres(Map<String, Object> place, double lat, double lon) {
        double dy = (((Number) place.get("lat")).doubleValue() - lat) * 111000;
        double dx = (((Number) place.get("lon")).doubleValue() - lon) * 111000 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** A place as AMap's PoiItem: title, point, province, city and district names. */
    private static Map<String, Object> poi(Map<String, Object> place) {
        return obj("title", place.get("name"), "point", obj("latitude", place.get("lat"), "longitude", place.get("lon")),
                "provinceName", place.get("province"), "cityName", place.get("city"), "adName", place.get("district"));
    }


    // ---- conferences and courses of the user, applications, spouse code ----
    private static void conferences(Backend b) {
    }


    // ---- the sponsor's check-in places and checkers ----
    private static void checkIn(Backend b) {
    }
}
