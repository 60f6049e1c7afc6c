// Stand-in for the app's server: the "my" module's endpoints (profile, wallet, team, school, orders,
// refunds, addresses, places on the map, conferences and courses of the user, applications and the
// sponsor's check-in), computed from the Store's tables and the request.
package server;

import static server.Backend.fail;
import static server.Backend.obj;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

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
            Map<String, Object> sponsor = sponsorOf(s, user.get("id")).orElse(null);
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
        Store s = b.store();

        b.route("GET", "/api/usercenter/moneytypelist", req -> obj("rows", s.all("money_type", (Map<String, ?>) null)));

        // Income rows carry their money type (label), source (goods / gift_bag), level (direct /
        // indirect / deep) and whether they are settled.
        b.route("GET", "/api/usercenter/income", req -> obj("result", obj("rows", income(s, req, "").stream()
                .map(r -> obj("succes_time", r.get("succes_time"), "money", money(r.get("money")), "order_sn", r.get("order_sn"),
                        "type_name", LEVELS.get(r.get("level")) + ("goods".equals(r.get("source")) ? "商品佣金" : "礼包奖励"),
                        "data_detail", obj("name", r.get("goods_name"))))
                .collect(Collectors.toList()))));

        b.route("GET", "/api/usercenter/withdrawlog", req -> {
            Map<String, Object> filter = obj("user_id", req.needUser().get("id"));
            if (!req.param("status").isEmpty()) filter.put("status", req.param("status"));
            List<Map<String, Object>> rows = s.all("withdraw", filter);
            Collections.reverse(rows);
            rows.forEach(r -> r.put("money", money(r.get("money"))));
            return obj("rows", Store.page(rows, req.intParam("page", 1), req.intParam("limit", 10)));
        });

        // The balance is the settled income less the withdrawals not rejected.
        b.route("POST", "/api/usercenter/withdraw", req -> {
            Object user = req.needUser().get("id");
            double money = req.param("money").isEmpty() ? 0 : Double.parseDouble(req.param("money"));
            if (money <= 0) throw fail("提现金额须大于0");
            double balance = sum(s.all("income", obj("user_id", user, "settled", 1)))
                    - sum(r -> !"rejected".equals(r.get("status")), s.all("withdraw", obj("user_id", user)));
            if (money > balance + 1e-6) throw fail("可提现余额不足，当前余额¥" + money(balance));
            s.insert("withdraw", obj("user_id", user, "money", money, "status", "created", "status_text", "审核中",
                    "createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))));
            return new Backend.Ok("提现申请已提交", obj());
        });

        // Kept among the user's bank cards, which the pay panels list.
        b.route("POST", "/api/Usercenter/bankcardadd", req -> {
            Map<String, Object> card = obj("user_id", req.needUser().get("id"), "bank_name", "储蓄卡", "bank_code", "DEBIT");
            for (String field : List.of("name", "phone", "bank_phone", "bank_card_num", "id_num", "id_front", "id_back")) {
                if (req.param(field).isEmpty()) throw fail("请填写完整的银行卡信息");
                card.put(field, req.param(field));
            }
            String number = req.param("bank_card_num");
            card.put("card_no", "**** " + number.substring(Math.max(0, number.length() - 4)));
            s.insert("bank_card", card);
            return new Backend.Ok("绑定成功", obj());
        });

        // The income of one money type in one month (yyyy-MM); the estimated benefit counts settled
        // and unsettled rows.
        b.route("GET", "/api/usercenter/moneyIncome", req -> {
            List<Map<String, Object>> rows = income(s, req, req.param("date"));
            List<Map<String, Object>> goods = of(rows, "goods", null), direct = of(goods, null, "direct"), indirect = of(goods, null, "indirect");
            List<Map<String, Object>> gifts = of(rows, "gift_bag", null), invited = of(gifts, null, "direct"), invitedOn = of(gifts, null, "indirect");
            return obj("total_money", sum(rows), "goods_minute_total_money", sum(goods), "gift_bag_minute_total_money", sum(gifts),
                    "goods_minute", obj("direct_orders", direct.size(), "indirect_orders", indirect.size(),
                            "direct_est_benifit", sum(direct), "indirect_est_benifit", sum(indirect),
                            "direct_benifit", sum(Store.where(obj("settled", 1)), direct), "indirect_benifit", sum(Store.where(obj("settled", 1)), indirect)),
                    "gift_bag_minute", obj("direct_invite", invited.size(), "direct_benifit", sum(invited),
                            "indirect_invite", invitedOn.size(), "indirect_benifit", sum(invitedOn), "total_deep_money", sum(of(gifts, null, "deep"))));
        });

        b.route("GET", "/api/user/group", req -> s.all("team_group", (Map<String, ?>) null));

        // The user's team in one group: whom the user invited (pid) and whom they invited in turn.
        b.route("GET", "/api/user/team", req -> {
            String me = String.valueOf(req.needUser().get("id"));
            Set<String> invited = new HashSet<>();
            s.all("team_member", obj("pid", me)).forEach(m -> invited.add(String.valueOf(m.get("id"))));
            return obj("data", obj("rows", s.page("team_member", m -> String.valueOf(m.get("group_id")).equals(req.param("group_id"))
                    && (me.equals(String.valueOf(m.get("pid"))) || invited.contains(String.valueOf(m.get("pid")))), req.intParam("page", 1), req.intParam("limit", 10))));
        });

        b.route("GET", "/api/cms/businessSchoolChannelList", req -> s.all("school_channel", (Map<String, ?>) null));

        b.route("GET", "/api/cms/businessSchoolList", req -> obj("rows",
                s.page("school_article", obj("channel_id", req.param("channel_ids")), req.intParam("page", 1), 10)));

        // channel_id is -1 from a banner; else the article must be of that channel.
        b.route("GET", "/api/cms/businessSchool", req -> {
            Map<String, Object> article = s.find("school_article", req.param("id"));
            if (article == null || req.intParam("channel_id", -1) > 0 && !req.param("channel_id").equals(String.valueOf(article.get("channel_id"))))
                throw fail("文章不存在");
            return article;
        });
    }

    private static final Map<Object, String> LEVELS = Map.of("direct", "直推", "indirect", "间推", "deep", "深度");

    /** The user's income rows of the label whose time starts with prefix, newest first. */
    private static List<Map<String, Object>> income(Store s, Backend.Req req, String prefix) {
        return s.all("income", obj("user_id", req.needUser().get("id"), "label", req.param("label"))).stream()
                .filter(r -> String.valueOf(r.get("succes_time")).startsWith(prefix))
                .sorted(Comparator.comparing(r -> String.valueOf(r.get("succes_time")), Comparator.reverseOrder())).collect(Collectors.toList());
    }

    /** The rows of that source and level (null for any). */
    private static List<Map<String, Object>> of(List<Map<String, Object>> rows, String source, String level) {
        return rows.stream().filter(r -> (source == null || source.equals(r.get("source"))) && (level == null || level.equals(r.get("level"))))
                .collect(Collectors.toList());
    }

    private static double sum(List<Map<String, Object>> rows) {
        return sum(r -> true, rows);
    }

    /** The money of the rows that pass, to the cent. */
    private static double sum(Predicate<Map<String, Object>> pass, List<Map<String, Object>> rows) {
        return Math.round(rows.stream().filter(pass).mapToDouble(r -> ((Number) r.get("money")).doubleValue()).sum() * 100) / 100.0;
    }

    private static String money(Object amount) {
        return String.format("%.2f", ((Number) amount).doubleValue());
    }


    // ---- shop orders, refunds, reviews ----
    // Shop orders (ShopRoutes' "shop_order") by state as order_status codes; ticket orders are not listed.
    private static final Map<String, String> STATUS = Map.of("unpaid", "10", "closed", "20", "received", "30", "paid", "40", "shipped", "50", "refund", "60");
    private static final Map<String, String> TYPE = Map.of("goods", "1", "giftbag", "2", "cert", "3");

    private static void orders(Backend b) {
        Store s = b.store();

        // Newest first; order_status 0 lists all. is_split_commission_settlement=1 lists the user's
        // commission orders instead (table "commission"; 10 unsettled, 40 settled, 60 refunded).
        b.route("GET", "/api/litestoregoods/order_list", req -> {
            Object user = req.needUser().get("id");
            String status = req.param("order_status").replaceAll("^0$", "");
            boolean commission = req.intParam("is_split_commission_settlement", 0) == 1;
            List<Map<String, Object>> rows = s.all(commission ? "commission" : "shop_order", o -> user.equals(o.get("user_id"))
                    && (commission ? o.get("order_status") : TYPE.containsKey(o.get("type")) ? STATUS.get(o.get("state")) : null) instanceof String code
                    && (status.isEmpty() || status.equals(code)));
            Collections.reverse(rows);
            return obj("list", Store.page(rows, req.intParam("page", 1), req.intParam("pagesize", 10)).stream()
                    .map(o -> commission ? o : row(s, o)).toList());
        });

        Backend.Handler detail = req -> {
            Map<String, Object> order = row(s, ShopRoutes.myOrder(s, req));
            order.put("goods_list", List.of(order.get("goods")));
            return order;
        };
        b.route("GET", "/api/litestoregoods/order_detail", detail);
        b.route("POST", "/api/litestoregoods/order_detail", detail);

        // order_accept (shipped → received) is ShopRoutes' handler.
        b.route("GET", "/api/litestoregoods/order_cancel", req -> move(s, ShopRoutes.myOrder(s, req), "closed", "订单无法取消", "unpaid"));

        b.route("POST", "/api/giftbag/ordercannel", req -> move(s, s.all("shop_order", obj("order_no", req.param("order_sn"),
                "user_id", req.needUser().get("id"), "type", "giftbag")).stream().findFirst().orElseThrow(() -> fail("订单不存在")),
                "closed", "订单无法取消", "unpaid"));

        b.route("GET", "/api/litestoregoods/order_delete", req -> move(s, ShopRoutes.myOrder(s, req), "deleted", "订单无法删除", "closed"));

        b.route("GET", "/api/litestorerefund/refund_options", req -> obj("type", names(s, "refund_type"), "reason", names(s, "refund_reason")));

        // The refund keeps the order's state (to go back to) and whether the goods go back (its type's "returns").
        b.route("POST", "/api/litestorerefund/refund_submit", req -> {
            Map<String, Object> order = ShopRoutes.myOrder(s, req);
            Map<String, Object> type = s.all("refund_type", obj("name", req.param("type"))).stream().findFirst().orElseThrow(() -> fail("请选择退款类型"));
            if (req.param("reason").isEmpty()) throw fail("请选择退款原因");
            double sum = req.param("refund_sum").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(req.param("refund_sum")) : 0;
            if (sum <= 0 || sum > ((Number) order.get("amount")).doubleValue()) throw fail("退款金额有误");
            move(s, order, "refund", "订单无法退款", "paid", "shipped", "received");
            Map<String, Object> refund = obj("order_id", order.get("id"), "status", "applied", "back_state", order.get("state"), "returns", type.getOrDefault("returns", 0));
            for (String f : List.of("type", "reason", "refund_sum", "remark", "img1", "img2", "img3")) refund.put(f, req.param(f));
            return obj("refund_id", s.insert("refund", refund).get("id"));
        });

        b.route("GET", "/api/litestorerefund/refund_detail", req -> {
            Map<String, Object> refund = refund(s, req, false);
            refund.put("status_text", "applied".equals(refund.get("status")) ? "退款申请中，等待商家处理" : "退款已撤销");
            return refund;
        });

        // status "cancelled" withdraws the refund; the order goes back to its state.
        b.route("POST", "/api/litestorerefund/refund_status", req -> {
            Map<String, Object> refund = refund(s, req, true);
            if (!"cancelled".equals(req.param("status"))) throw fail("状态错误");
            s.update("refund", refund.get("id"), obj("status", "cancelled"));
            s.update("shop_order", refund.get("order_id"), obj("state", refund.get("back_state")));
            return obj();
        });

        b.route("POST", "/api/litestorerefund/refund_express", req -> {
            Map<String, Object> refund = refund(s, req, true);
            if (req.param("express_company").isEmpty()) throw fail("请选择快递公司");
            if (req.param("express_no").isEmpty()) throw fail("请输入快递单号");
            s.update("refund", refund.get("id"), obj("express_company", req.param("express_company"), "express_no", req.param("express_no")));
            return obj();
        });

        b.route("GET", "/api/litestorerefund/logisticsCompany", req -> s.all("logistics_company", (Map<String, ?>) null));

        // A received order's review joins its goods' comments.
        b.route("POST", "/api/litestoregoods/comment", req -> {
            Map<String, Object> user = req.needUser(), order = ShopRoutes.myOrder(s, req);
            if (!"received".equals(order.get("state"))) throw fail("订单未完成");
            if (req.param("content").isEmpty()) throw fail("请输入评价内容");
            Map<String, Object> comment = obj("goods_id", order.get("goods_id"), "order_id", order.get("id"), "avatar", user.get("avatar_url"), "nickname", user.get("nickname"));
            for (String f : List.of("content", "star1", "star2", "star3", "star4")) comment.put(f, req.param(f));
            return obj("comment_id", s.insert("goods_comment", comment).get("id"));
        });
    }

    /** An order as the list shows it: codes, prices (paid, freight, goods) and its goods line. */
    private static Map<String, Object> row(Store s, Map<String, Object> o) {
        Map<String, Object> goods = s.find("goods", o.get("goods_id"));
        double amount = ((Number) o.get("amount")).doubleValue(), freight = goods == null ? 0 : Double.parseDouble(String.valueOf(goods.get("freight")));
        o.putAll(obj("order_id", o.get("id"), "order_status", STATUS.get(o.get("state")), "order_type", TYPE.get(o.get("type")), "name", o.get("goods_name"),
                "total_price", money(amount), "pay_price", money(amount), "express_price", money(freight),
                "transport", obj("data", o.getOrDefault("transport", List.of())), "goods", obj("images", o.get("goods_img"),
                        "goods_name", o.get("goods_name"), "total_num", o.get("num"), "total_price", money(amount - freight))));
        return o;
    }

    /** Moves the order to state "to" if it is in one of the states "from", else fails with msg. */
    private static Object move(Store s, Map<String, Object> order, String to, String msg, String... from) {
        if (!List.of(from).contains(order.get("state"))) throw fail(msg);
        s.update("shop_order", order.get("id"), obj("state", to));
        return obj();
    }

    private static List<Object> names(Store s, String table) {
        return s.all(table, (Map<String, ?>) null).stream().map(r -> r.get("name")).toList();
    }

    /** The newest refund of the token's user's order of the order_id param (one still applied). */
    private static Map<String, Object> refund(Store s, Backend.Req req, boolean applied) {
        List<Map<String, Object>> refunds = s.all("refund", obj("order_id", ShopRoutes.myOrder(s, req).get("id")));
        if (refunds.isEmpty()) throw fail("退款不存在");
        Map<String, Object> refund = refunds.get(refunds.size() - 1);
        if (applied && !"applied".equals(refund.get("status"))) throw fail("退款已结束");
        return refund;
    }


    // ---- addresses, places on the map ----
    private static void addresses(Backend b) {
        Store s = b.store();

        // The user's addresses (deleted ones left out), ordered by the "sort" field ("desc" reverses), page by page.
        b.route("GET", "/api/usercenter/adresslist", req -> {
            Object me = req.needUser().get("id");
            List<Map<String, Object>> rows = HomeRoutes.sorted(s.all("address", r -> me.equals(r.get("user_id")) && r.get("deletetime") == null),
                    req.param("sort"), req.param("order"));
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
            return obj("pois", s.page("map_place", p -> String.valueOf(p.get("name")).contains(req.param("keywords"))
                    && (city.isEmpty() || city.equals(p.get("city"))), req.intParam("page", 1), req.intParam("limit", 20)).stream().map(MyRoutes::poi).toList());
        });
    }

    /** The address form: name, phone, detail, default flag, and the region ids with their names from the region tree. */
    private static Map<String, Object> addressForm(Store s, Backend.Req req) {
        Map<String, Object> address = obj("name", req.param("name"), "phone", req.param("phone"), "detail", req.param("detail"),
                "isdefault", "1".equals(req.param("isdefault")) ? "1" : "0");
        if (address.containsValue("")) throw fail("请填写完整的收货信息");
        List<Map<String, Object>> regions = MemberRoutes.regions(s, req.param("province_id"), req.param("city_id"), req.param("region_id"));
        if (regions.size() < 3) throw fail("请选择所在地区");
        for (int i = 0; i < 3; i++) {
            String key = List.of("province", "city", "region").get(i);
            address.put(key + "_id", regions.get(i).get("id"));
            address.put(key, regions.get(i).get("name"));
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
        Store s = b.store();

        // The user's sign-ups (a cancelled one leaves), by status (the conference 1 coming, 2 going on, 3 ended; 0 all) and is_offline (0 all).
        b.route("GET", "/api/conference/mylist", req -> {
            int status = req.intParam("status", 0), offline = req.intParam("is_offline", 0);
            String now = java.time.LocalDateTime.now().toString().replace('T', ' ');
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.all("conference_order", obj("user_id", req.needUser().get("id")))) {
                if (o.get("cancelled") != null) continue;
                Map<String, Object> t = ticket(s, o);
                int state = now.compareTo((String) t.get("start_time")) < 0 ? 1 : now.compareTo((String) t.get("end_time")) <= 0 ? 2 : 3;
                if ((status == 0 || status == state) && (offline == 0 || String.valueOf(offline).equals(String.valueOf(t.get("is_offline"))))) rows.add(t);
            }
            return obj("list", Store.page(rows, req.intParam("page", 1), req.intParam("limit", 10)));
        });

        b.route("GET", "/api/conference/mydetail", req -> ticket(s, mine(s, req)));

        // Cancelling gives a paid ticket back (refunded); a checked-off one stays.
        b.route("POST", "/api/conference/cancel", req -> {
            Map<String, Object> o = mine(s, req), c = s.find("conference", o.get("conference_id"));
            if (o.get("checked_off") != null) throw fail("该门票已核销，无法退票");
            s.update("conference_order", o.get("id"), obj("cancelled", 1));
            if ("1".equals(String.valueOf(o.get("pay_state")))) s.update("conference", c.get("id"), obj("conference_apply_num", ((Number) c.get("conference_apply_num")).longValue() - 1));
            return new Backend.Ok("退票成功", List.of());
        });

        b.route("GET", "/api/conference/sponsordetailbycode", req -> ticket(s, checkable(s, req, req.param("code"))));

        b.route("POST", "/api/conference/sponsorcheckoff", req -> {
            Map<String, Object> o = checkable(s, req, req.param("charge_off_code"));
            if (!String.valueOf(o.get("user_id")).equals(req.param("user_id"))) throw fail("核销码与参会人不符");
            s.update("conference_order", o.get("id"), obj("checked_off", 1));
            return new Backend.Ok("核销成功", List.of());
        });

        // The conferences whose lecturers (as the conference form sends them) include the user's lecturer record, on the day "time" if given.
        b.route("GET", "/api/conference/lecturerlist", req -> {
            List<String> mine = new ArrayList<>();
            s.all("lecturer", obj("user_id", req.needUser().get("id"))).forEach(l -> mine.add("\"lecturer_id\":\"" + l.get("id") + "\""));
            return obj("list", s.page("conference", c -> mine.stream().anyMatch(String.valueOf(c.get("lecturer"))::contains)
                    && String.valueOf(c.get("start_time")).startsWith(req.param("time")), req.intParam("page", 1), req.intParam("limit", 10)));
        });

        // The user's courses: progress is the share of the lessons' length studied; status "0" (may review) once finished and not reviewed.
        b.route("GET", "/api/course/my_course", req -> {
            Object user = req.needUser().get("id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mine : s.page("course_user", obj("user_id", user), req.intParam("page", 1), req.intParam("pagesize", 10))) {
                Map<String, Object> c = s.find("course", mine.get("course_id"));
                long total = s.all("lesson", obj("course_id", c.get("id"))).stream().mapToLong(l -> ((Number) l.get("length_time")).longValue()).sum();
                long done = s.all("course_study", obj("user_id", user, "course_id", c.get("id"))).stream().mapToLong(r -> ((Number) r.get("study_length")).longValue()).sum();
                long progress = total == 0 ? 0 : Math.min(100, done * 100 / total);
                boolean reviewed = !s.all("course_comment", obj("user_id", user, "course_id", c.get("id"))).isEmpty();
                out.add(obj("id", c.get("id"), "course_img", c.get("course_img"), "course_name", c.get("course_name"),
                        "study_progress", progress + "%", "status", progress == 100 && !reviewed ? "0" : "1"));
            }
            return out;
        });

        b.route("POST", "/api/course/comment", req -> {
            Object user = req.needUser().get("id");
            if (req.param("content").isEmpty()) throw fail("请输入评价内容");
            if (!s.all("course_comment", obj("user_id", user, "course_id", req.param("course_id"))).isEmpty()) throw fail("您已评价过该课程");
            s.insert("course_comment", kept(req, user));
            return new Backend.Ok("评价成功", obj());
        });

        b.route("POST", "/api/lecturer/apply", req -> apply(s, req, "lecturer_apply", "image"));
        b.route("POST", "/api/sponsor/apply", req -> apply(s, req, "sponsor_apply", "type"));
        b.route("POST", "/api/sponsor/certification", req -> apply(s, req, "sponsor_certification"));

        b.route("POST", "/api/Sponsor/getDetailInfo", req -> {
            Map<String, Object> sponsor = sponsorOf(s, req.needUser().get("id")).orElseThrow(() -> fail("您还不是主办方"));
            sponsor.put("conference_num", s.all("conference", obj("sponsor_id", sponsor.get("id"))).size());
            return sponsor;
        });

        // The user's spouse code (made when first asked for) and the code they bound ("" if none).
        b.route("POST", "/api/spouse/qcode", req -> spouse(s, req.needUser().get("id")));

        b.route("POST", "/api/spouse/get_spouse", req -> {
            Map<String, Object> mine = spouse(s, req.needUser().get("id")), theirs = spouseOf(s, req.param("invite_code"));
            if (String.valueOf(mine.get("user_id")).equals(String.valueOf(theirs.get("user_id")))) throw fail("不能绑定自己的配偶码");
            if (!"".equals(mine.get("spouse_code"))) throw fail("您已绑定过配偶码");
            return s.update("spouse_code", mine.get("id"), obj("spouse_code", theirs.get("code")));
        });

        // The referrer: the user whose spouse code it is.
        b.route("POST", "/api/spouse/detail", req -> {
            Map<String, Object> user = s.find("user", spouseOf(s, req.param("invite_code")).get("user_id"));
            return obj("nickname", user.get("nickname"), "mobile", user.get("mobile"));
        });
    }

    /**
     * A sign-up as its ticket: the conference's fields, the order's id, the buyer, pay_status (1 paid), order_state (10 unpaid,
     * 12 paid, 14 checked off, 15 refunded) and the check-off code.
     */
    private static Map<String, Object> ticket(Store s, Map<String, Object> o) {
        Map<String, Object> t = s.find("conference", o.get("conference_id")), buyer = s.find("user", o.get("user_id")), sponsor = s.find("sponsor", t.get("sponsor_id"));
        boolean paid = "1".equals(String.valueOf(o.get("pay_state")));
        t.putAll(obj("id", o.get("id"), "conference_id", t.get("id"), "sponsor_name", sponsor == null ? "" : sponsor.get("name"), "price", o.get("amount"),
                "buyer_name", buyer.get("nickname"), "buyer_mobile", buyer.get("mobile"), "user_id", buyer.get("id"), "pay_status", paid ? 1 : 0,
                "order_state", o.get("cancelled") != null ? 15 : o.get("checked_off") != null ? 14 : paid ? 12 : 10, "charge_off_code", code(o)));
        return t;
    }

    private static String code(Map<String, Object> order) {
        return String.format("HX%06d", ((Number) order.get("id")).longValue());
    }

    /** The user's sign-up of the "id" param. */
    private static Map<String, Object> mine(Store s, Backend.Req req) {
        return s.all("conference_order", obj("id", req.param("id"), "user_id", req.needUser().get("id"))).stream().findFirst().orElseThrow(() -> fail("门票不存在"));
    }

    /** The paid sign-up of that check-off code at a conference of the user's, neither refunded nor checked off yet. */
    private static Map<String, Object> checkable(Store s, Backend.Req req, String code) {
        if (code.isEmpty()) throw fail("请输入核销码");
        Map<String, Object> o = s.all("conference_order", r -> code.equals(code(r)) && "1".equals(String.valueOf(r.get("pay_state")))).stream()
                .findFirst().orElseThrow(() -> fail("核销码无效"));
        if (!String.valueOf(req.needUser().get("id")).equals(String.valueOf(s.find("conference", o.get("conference_id")).get("user_id")))) throw fail("无权核销该门票");
        if (o.get("cancelled") != null) throw fail("该门票已退票");
        if (o.get("checked_off") != null) throw fail("该门票已核销");
        return o;
    }

    /** A conference of the sponsor's list (MemberRoutes' sponsorlist) with its checked-off and its signed-up (paid, kept) tickets. */
    static Map<String, Object> counted(Store s, Map<String, Object> c) {
        List<Map<String, Object>> paid = s.all("conference_order", r -> String.valueOf(c.get("id")).equals(String.valueOf(r.get("conference_id")))
                && "1".equals(String.valueOf(r.get("pay_state"))) && r.get("cancelled") == null);
        c.put("conference_checkoff_num", paid.stream().filter(r -> r.get("checked_off") != null).count());
        c.put("conference_firsttrain_num", paid.size());
        return c;
    }

    /** The request's fields (the repeated ones as lists) with the user's id, to keep. */
    private static Map<String, Object> kept(Backend.Req req, Object user, String... repeated) {
        Map<String, Object> r = new LinkedHashMap<>(req.params);
        r.remove("token");
        r.put("user_id", user);
        for (String field : repeated) r.put(field, MemberRoutes.repeated(req, field));
        return r;
    }

    /** Keeps the user's application as pending; while one is pending no other is taken. */
    private static Backend.Ok apply(Store s, Backend.Req req, String table, String... repeated) {
        Object user = req.needUser().get("id");
        if (!s.all(table, obj("user_id", user, "status", "pending")).isEmpty()) throw fail("您的申请正在审核中");
        Map<String, Object> r = kept(req, user, repeated);
        r.put("status", "pending");
        s.insert(table, r);
        return new Backend.Ok("提交成功，请等待审核", obj());
    }

    private static Optional<Map<String, Object>> sponsorOf(Store s, Object user) {
        return s.all("sponsor", obj("user_id", user)).stream().findFirst();
    }

    private static Map<String, Object> spouse(Store s, Object user) {
        return s.all("spouse_code", obj("user_id", user)).stream().findFirst().orElseGet(() ->
                s.insert("spouse_code", obj("user_id", user, "code", String.format("%06d", new Random().nextInt(1_000_000)), "spouse_code", "")));
    }

    private static Map<String, Object> spouseOf(Store s, String code) {
        return s.all("spouse_code", obj("code", code)).stream().findFirst().orElseThrow(() -> fail("配偶码无效"));
    }


    // ---- the sponsor's check-in places and checkers ----
    // Lists take FastAdmin's filter and op (JSON objects; op "=" or "LIKE"); a deleted record keeps its deletetime.
    private static void checkIn(Backend b) {
        Store s = b.store();

        b.route("GET", "/api/sponsor/getSponsorCheckPlaceList", req -> s.all("sponsor_check_place", HomeRoutes.matches(req).and(r -> r.get("deletetime") == null)));

        b.route("GET", "/api/sponsor/getSponsorCheckerList", req -> s.page("sponsor_checker", HomeRoutes.matches(req).and(r -> r.get("deletetime") == null),
                req.intParam("page", 1), req.intParam("limit", 10)).stream().map(c -> withUser(c, s.find("user", c.get("user_id")))).toList());

        // Users found by the filter, as {total, rows:[{user_id, user}]}.
        b.route("GET", "/api/user/memberList", req -> {
            req.needUser();
            List<Map<String, Object>> found = s.all("user", HomeRoutes.matches(req).and(r -> r.get("deletetime") == null));
            return obj("total", found.size(), "rows", Store.page(found, req.intParam("page", 1), req.intParam("limit", 10)).stream()
                    .map(u -> withUser(obj("user_id", u.get("id")), u)).toList());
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

    private static Map<String, Object> withUser(Map<String, Object> r, Map<String, Object> u) {
        r.put("user", obj("avatar", u.get("avatar_url"), "truename", u.getOrDefault("truename", u.get("nickname")), "mobile", u.get("mobile")));
        return r;
    }
}
