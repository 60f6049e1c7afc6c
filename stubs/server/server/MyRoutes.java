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

        b.route("POST", "/api/litestoregoods/order_detail", req -> {
            Map<String, Object> order = row(s, ShopRoutes.myOrder(s, req));
            order.put("goods_list", List.of(order.get("goods")));
            return order;
        });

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
                "total_price", "%.2f".formatted(amount), "pay_price", "%.2f".formatted(amount), "express_price", "%.2f".formatted(freight),
                "transport", obj("data", o.getOrDefault("transport", List.of())), "goods", obj("images", o.get("goods_img"),
                        "goods_name", o.get("goods_name"), "total_num", o.get("num"), "total_price", "%.2f".formatted(amount - freight))));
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
    }


    // ---- conferences and courses of the user, applications, spouse code ----
    private static void conferences(Backend b) {
    }


    // ---- the sponsor's check-in places and checkers ----
    private static void checkIn(Backend b) {
    }
}
