// Stand-in for the app's server: the conference (会务) endpoints — types, cities (by letter, hot,
// by position), the province/city/area tree, details, the sponsor's list and detail, creating a
// conference, signing up (an order for the token's user) — and the pay endpoints. Payment is
// billing: the pay endpoints answer unpaid and never mark an order paid; the bank card's SMS code
// is printed like the login SMS. The public list is HomeRoutes' api/conference/list, which takes
// the time filters of when(req).
package server;

import static server.Backend.fail;
import static server.Backend.obj;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class MemberRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "/api/conference/classlist", req -> s.all("conference_class", (Map<String, ?>) null));

        b.route("GET", "/api/conference/pcatree", req -> s.all("region", (Map<String, ?>) null));

        b.route("GET", "/api/conference/citylist", req -> {
            Map<String, List<Object>> byLetter = new TreeMap<>();
            for (Map<String, Object> c : s.all("city", (Map<String, ?>) null))
                byLetter.computeIfAbsent(String.valueOf(c.get("letter")), k -> new ArrayList<>()).add(obj("id", c.get("id"), "name", c.get("name")));
            return obj("first_key", new ArrayList<>(byLetter.keySet()), "city_list", byLetter,
                    "hot_city", s.all("city", obj("hot", 1)).stream().map(c -> obj("id", c.get("id"), "name", c.get("name"))).collect(Collectors.toList()));
        });

        // The city nearest to lat/lon.
        b.route("GET", "/api/conference/getcityidbygeo", req -> {
            double lat = Double.parseDouble(req.param("lat")), lon = Double.parseDouble(req.param("lon"));
            Map<String, Object> c = s.all("city", (Map<String, ?>) null).stream().min(Comparator.comparingDouble(r ->
                    Math.pow(num(r, "lat") - lat, 2) + Math.pow(num(r, "lon") - lon, 2))).orElseThrow(() -> fail("定位失败"));
            return obj("id", c.get("id"), "name", c.get("name"));
        });

        b.route("GET", "/api/conference/detail", req -> detail(s, found(s.find("conference", req.param("id")))));

        b.route("GET", "/api/conference/sponsorlist", req -> {
            Object user = req.needUser().get("id");
            return obj("list", s.page("conference", HomeRoutes.matches(req).and(c -> String.valueOf(user).equals(String.valueOf(c.get("user_id")))),
                    req.intParam("page", 1), req.intParam("limit", 10)).stream().map(c -> MyRoutes.counted(s, c)).collect(Collectors.toList()));
        });

        b.route("GET", "/api/conference/sponsordetail", req -> {
            Map<String, Object> c = found(s.find("conference", req.param("id")));
            if (!String.valueOf(req.needUser().get("id")).equals(String.valueOf(c.get("user_id")))) throw fail("无权查看该会务");
            return detail(s, c);
        });

        b.route("POST", "/api/conference/add", req -> {
            Map<String, Object> user = req.needUser();
            if (req.param("conference_name").isEmpty()) throw fail("请填写会务名称");
            s.insert("conference", obj("conference_name", req.param("conference_name"), "conference_cover_arr", repeated(req, "conference_cover"),
                    "start_time", req.param("start_time"), "end_time", req.param("end_time"), "conference_apply_num", 0,
                    "conference_total_num", req.intParam("conference_total_num", 0),
                    "addressInfo", regionNames(s, req.param("province"), req.param("city"), req.param("area")) + req.param("address"),
                    "conference_class_id", req.intParam("conference_class_id", 0), "province", req.intParam("province", 0),
                    "city", req.intParam("city", 0), "area", req.intParam("area", 0), "address", req.param("address"),
                    "price", String.format("%.2f", Double.parseDouble(req.param("price"))), "is_offline", req.intParam("is_offline", 1),
                    "live_streaming_url", req.param("live_streaming_url"), "lecturer", req.param("lecturer"), "describe", req.param("describe"),
                    "detail", req.param("detail"), "sponsor_id", req.intParam("sponsor_id", -1), "device", req.intParam("device", 0),
                    "user_id", user.get("id")));
            return new Backend.Ok("发起成功", List.of());
        });

        // One order per user and conference: an unpaid one is handed back again; a free one is paid.
        b.route("POST", "/api/conference/orderplace", req -> {
            Map<String, Object> user = req.needUser(), c = found(s.find("conference", req.param("conference_id")));
            Map<String, Object> order = s.all("conference_order", obj("user_id", user.get("id"), "conference_id", c.get("id"))).stream().findFirst().orElse(null);
            if (order != null && num(order, "pay_state") == 1) throw fail("您已报名该会务");
            if (order == null) {
                if (num(c, "conference_apply_num") >= num(c, "conference_total_num")) throw fail("报名人数已满");
                boolean free = Double.parseDouble(String.valueOf(c.get("price"))) == 0;
                order = s.insert("conference_order", obj("order_sn", "HW" + System.currentTimeMillis() + user.get("id"), "user_id", user.get("id"),
                        "conference_id", c.get("id"), "amount", c.get("price"), "pay_state", free ? 1 : 0));
                if (free) s.update("conference", c.get("id"), obj("conference_apply_num", (long) num(c, "conference_apply_num") + 1));
            }
            return new Backend.Ok("报名成功", obj("order_id", order.get("id"), "order_sn", order.get("order_sn"),
                    "conference_id", c.get("id"), "amount", order.get("amount")));
        });

        b.route("GET", "/api/pay/paytype", req -> obj("pay_type", s.all("pay_type", (Map<String, ?>) null).stream()
                        .map(t -> obj("code", t.get("code"), "name", t.get("name"))).collect(Collectors.toList()),
                "bank_list", cards(s, req.needUser())));

        b.route("POST", "/api/pay/order", req -> {
            Map<String, Object> user = req.needUser(), order = payable(s, user, req.param("conference_id"));
            String type = req.param("payment_type");
            Map<String, Object> way = s.all("pay_type", obj("code", type)).stream().findFirst().orElseThrow(() -> fail("请选择支付方式"));
            Map<String, Object> pay = obj("payment_type", type, "bank_code", req.param("execution_name"), "sms_code", null);
            if ("bank".equals(type)) {
                if (req.param("execution_name").isEmpty()) throw fail("请选择银行卡");
                String code = String.format("%06d", new Random().nextInt(1_000_000));
                s.insert("sms", obj("mobile", user.get("mobile"), "areacode", "+86", "code", code, "time", System.currentTimeMillis() / 1000, "used", 1));
                System.out.println("SMS to +86 " + user.get("mobile") + ": " + code);
                pay.put("sms_code", code);
            }
            s.update((String) order.get("table"), order.get("id"), pay);
            return obj("order_sn", state(order).get("order_sn"), "amount", order.get("amount"), "payment_type", type,
                    "mini_username", way.getOrDefault("mini_username", ""), "mini_path", way.getOrDefault("mini_path", ""));
        });

        b.route("POST", "/api/pay/confirm", req -> {
            Map<String, Object> order = order(s, req);
            if (order.get("sms_code") == null || !order.get("sms_code").equals(req.param("code"))) throw fail("验证码错误");
            return new Backend.Ok("支付处理中", state(order));
        });

        b.route("GET", "/api/pay/state", req -> state(order(s, req)));

        b.route("POST", "/api/pay/unbind", req -> {
            Map<String, Object> card = cards(s, req.needUser()).stream().filter(c -> String.valueOf(c.get("id")).equals(req.param("bank_id")))
                    .findFirst().orElseThrow(() -> fail("银行卡不存在"));
            s.update("bank_card", card.get("id"), obj("unbound", 1));
            return new Backend.Ok("解绑成功", List.of());
        });
    }

    /** range_time_state 1 not started, 2 going on, 3 ended (now); start / end ("yyyy-MM-dd") bound the days. */
    static Predicate<Map<String, Object>> when(Backend.Req req) {
        String now = LocalDateTime.now().format(TIME), state = req.param("range_time_state"), start = req.param("start"), end = req.param("end");
        return c -> {
            String from = String.valueOf(c.get("start_time")), to = String.valueOf(c.get("end_time"));
            return switch (state) {
                case "1" -> from.compareTo(now) > 0;
                case "2" -> from.compareTo(now) <= 0 && to.compareTo(now) >= 0;
                case "3" -> to.compareTo(now) < 0;
                default -> true;
            } && (start.isEmpty() || from.substring(0, 10).compareTo(start) >= 0) && (end.isEmpty() || to.substring(0, 10).compareTo(end) <= 0);
        };
    }

    private static Map<String, Object> detail(Store s, Map<String, Object> c) {
        Map<String, Object> type = s.find("conference_class", c.get("conference_class_id"));
        c.put("class_name", type == null ? "" : type.get("name"));
        return c;
    }

    private static Map<String, Object> found(Map<String, Object> c) {
        if (c == null) throw fail("会务不存在");
        return c;
    }

    /**
     * The user's unpaid order to pay: their order of conference key, else their shop order
     * numbered key; its table is under "table".
     */
    private static Map<String, Object> payable(Store s, Map<String, Object> user, String key) {
        Map<String, Object> order = s.all("conference_order", obj("user_id", user.get("id"), "conference_id", key, "pay_state", 0)).stream()
                .findFirst().orElse(null);
        if (order != null) {
            order.put("table", "conference_order");
            return order;
        }
        order = s.all("shop_order", obj("user_id", user.get("id"), "order_no", key, "state", "unpaid")).stream().findFirst()
                .orElseThrow(() -> fail("订单不存在"));
        order.put("table", "shop_order");
        return order;
    }

    /** The user's conference order numbered order_sn, else their shop order of that number. */
    private static Map<String, Object> order(Store s, Backend.Req req) {
        Object user = req.needUser().get("id");
        Map<String, Object> order = s.all("conference_order", obj("order_sn", req.param("order_sn"), "user_id", user)).stream().findFirst()
                .orElse(null);
        return order != null ? order : s.all("shop_order", obj("order_no", req.param("order_sn"), "user_id", user)).stream().findFirst()
                .orElseThrow(() -> fail("订单不存在"));
    }

    /** A conference order's number and pay state (1 paid), or a shop order's ("paid" is 1). */
    private static Map<String, Object> state(Map<String, Object> order) {
        return order.containsKey("order_no") ? obj("order_sn", order.get("order_no"), "pay_state", "paid".equals(order.get("state")) ? 1 : 0)
                : obj("order_sn", order.get("order_sn"), "pay_state", order.get("pay_state"));
    }

    private static List<Map<String, Object>> cards(Store s, Map<String, Object> user) {
        return s.all("bank_card", c -> String.valueOf(user.get("id")).equals(String.valueOf(c.get("user_id"))) && c.get("unbound") == null).stream()
                .map(c -> obj("id", c.get("id"), "bank_name", c.get("bank_name"), "bank_code", c.get("bank_code"), "card_no", c.get("card_no")))
                .collect(Collectors.toList());
    }

    /** Every value of a form field sent more than once (conference_cover=a&conference_cover=b). */
    static List<String> repeated(Backend.Req req, String field) {
        List<String> values = new ArrayList<>();
        for (String pair : new String(req.body, StandardCharsets.UTF_8).split("&"))
            if (pair.startsWith(field + "=")) values.add(URLDecoder.decode(pair.substring(field.length() + 1), StandardCharsets.UTF_8));
        return values;
    }

    /** The names of the province, city and area ids in the region tree, run together. */
    private static String regionNames(Store s, String... ids) {
        return regions(s, ids).stream().map(r -> String.valueOf(r.get("name"))).collect(Collectors.joining());
    }

    /** The records of the ids down the region tree (province, city, area), up to the first not found. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> regions(Store s, String... ids) {
        List<Map<String, Object>> found = new ArrayList<>(), level = s.all("region", (Map<String, ?>) null);
        for (String id : ids) {
            Map<String, Object> r = level == null ? null : level.stream().filter(x -> String.valueOf(x.get("id")).equals(id)).findFirst().orElse(null);
            if (r == null) break;
            found.add(r);
            level = (List<Map<String, Object>>) r.get("children");
        }
        return found;
    }

    private static double num(Map<String, Object> r, String field) {
        return ((Number) r.get(field)).doubleValue();
    }
}
