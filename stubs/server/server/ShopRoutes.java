// Stand-in for the app's server: the shop module's endpoints (categories, goods list and detail
// with specs and SKUs, the certificate-agency product, gift bag detail, freight, orders placed for
// the token's user, ticket codes and their applications, messages), computed from the Store's
// tables and the request. Orders go to the table "shop_order", unpaid (the pay endpoints are in MemberRoutes).
package server;

import static server.Backend.fail;
import static server.Backend.obj;

import com.google.gson.Gson;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

class ShopRoutes {

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "/api/litestoregoods/category", req -> s.all("goods_category", (Map<String, ?>) null));

        // category_id 0 (or none) lists every category; goods in none (the certificate-agency product,
        // the gift bags' goods) are not listed.
        b.route("GET", "/api/litestoregoods/lists", req -> {
            int category = req.intParam("category_id", 0);
            return obj("list", s.page("goods", g -> num(g, "category_id") > 0 && (category == 0 || num(g, "category_id") == category),
                    req.intParam("page", 1), req.intParam("pagesize", 10)).stream().map(g -> {
                Map<String, Object> first = skus(s, g).get(0);
                return obj("goods_id", g.get("id"), "images", List.of(g.get("img_url")), "goods_name", g.get("goods_name"),
                        "good_comment", g.get("good_comment"), "payed_num", g.get("payed_num"), "gtoup_id", g.get("gtoup_id"),
                        "your_price", first.get("your_price"), "goods_price", first.get("goods_price"), "line_price", first.get("line_price"));
            }).collect(Collectors.toList()));
        });

        b.route("GET", "/api/litestoregoods/detail", req -> detail(s, found(s.find("goods", req.param("goods_id")), "商品不存在")));

        b.route("GET", "/api/litestoregoods/cert", req -> detail(s, s.all("goods", obj("cert", 1)).stream().findFirst()
                .orElseThrow(() -> fail("商品不存在"))));

        b.route("GET", "/api/Giftbag/detail", req -> {
            Map<String, Object> bag = found(s.find("giftbag", req.param("id")), "礼包不存在");
            bag.put("goods_id", s.all("giftbag_detail", obj("giftbag_id", bag.get("id"))).stream().findFirst()
                    .map(d -> d.get("goods_id")).orElse(0));
            return bag;
        });

        // goods_spec_id carries {"goods_spec_id","amount"}; the goods' freight plus the region's extra.
        b.route("POST", "/api/litestoregoods/freight", req -> {
            Map<String, Object> sku = found(s.find("goods_sku", spec(req).get("goods_spec_id")), "规格不存在");
            Map<String, Object> goods = s.find("goods", sku.get("goods_id"));
            double extra = s.all("freight", obj("region_id", req.param("region_id"))).stream()
                    .mapToDouble(f -> Double.parseDouble(String.valueOf(f.get("extra")))).sum();
            return obj("freight", money(Double.parseDouble(String.valueOf(goods.get("freight"))) + extra));
        });

        // goods_spec_id carries {"goods_spec_id","goods_id","amount"}.
        b.route("POST", "/api/litestoregoods/submit", req -> {
            Map<String, Object> user = req.needUser(), spec = spec(req);
            Map<String, Object> sku = found(s.find("goods_sku", spec.get("goods_spec_id")), "规格不存在");
            int amount = ((Number) spec.getOrDefault("amount", 1)).intValue();
            if (amount < 1) throw fail("请输入购买数量");
            if (num(sku, "stock_num") < amount) throw fail("库存不足");
            return order(s, user, "goods", sku, amount, req.intParam("address_id", 0), obj());
        });

        b.route("POST", "/api/giftbag/orderplace", req -> {
            Map<String, Object> bag = found(s.find("giftbag", req.param("giftbag_id")), "礼包不存在");
            return placed(s.insert("shop_order", order(req.needUser(), "giftbag", bag.get("name"), bag.get("icon"), 1,
                    Double.parseDouble(String.valueOf(bag.get("price"))), obj("giftbag_id", bag.get("id"), "address_id", req.intParam("address_id", 0)))));
        });

        b.route("POST", "/api/litestoregoods/submitCertOrder", req -> {
            Map<String, Object> sku = found(s.find("goods_sku", req.param("goods_spec_id")), "规格不存在");
            for (String field : List.of("applier", "sex", "id_type", "id_num"))
                if (req.param(field).isEmpty()) throw fail("请填写完整信息");
            return order(s, req.needUser(), "cert", sku, 1, req.intParam("address_id", 0), obj("applier", req.param("applier"),
                    "sex", req.param("sex"), "id_type", req.param("id_type"), "id_num", req.param("id_num"), "id_img", req.param("id_img")));
        });

        b.route("GET", "/api/litestoregoods/order_accept", req -> {
            Map<String, Object> order = myOrder(s, req);
            if (!"shipped".equals(order.get("state"))) throw fail("订单未发货");
            s.update("shop_order", order.get("id"), obj("state", "received"));
            return obj();
        });

        b.route("GET", "/api/pay/certificateType", req -> s.all("certificate_type", (Map<String, ?>) null));

        b.route("POST", "/api/giftbagroll/orderplace", req -> {
            Map<String, Object> roll = found(s.find("giftbag_roll", req.param("giftbag_roll_id")), "票码不存在");
            int quantity = req.intParam("quantity", 0);
            if (quantity < 1) throw fail("请输入购买数量");
            return placed(s.insert("shop_order", order(req.needUser(), "ticket", roll.get("name"), "", quantity,
                    quantity * Double.parseDouble(String.valueOf(roll.get("price"))), obj("giftbag_roll_id", roll.get("id")))));
        });

        // Newest first.
        b.route("GET", "/api/giftbagroll/applyList", req -> {
            List<Map<String, Object>> rows = s.all("ticket_apply", obj("user_id", req.needUser().get("id")));
            Collections.reverse(rows);
            return obj("apply", obj("rows", Store.page(rows, req.intParam("page", 1), 10).stream().map(a -> {
                a.put("giftbag_roll_apply_id", a.get("id"));
                return a;
            }).collect(Collectors.toList())));
        });

        // The agency page: the ticket codes of the user's inviter (who owns the invite code the user signed up with).
        b.route("GET", "/api/giftbagroll/applypage", req -> {
            Map<String, Object> codes = s.all("invite_code", obj("code", req.needUser().get("invite_code"))).stream()
                    .flatMap(c -> s.all("giftbag_roll_generate", obj("user_id", c.get("user_id"))).stream()).findFirst()
                    .orElseThrow(() -> fail("暂无可申请的代理"));
            Map<String, Object> roll = s.find("giftbag_roll", codes.get("giftbag_roll_id"));
            return obj("giftbag_roll_generate_id", codes.get("id"), "name", roll.get("name"), "price", roll.get("price"),
                    "nickname", s.find("user", codes.get("user_id")).get("nickname"));
        });

        // A pending application to the codes' holder, listed in their applyList.
        b.route("POST", "/api/giftbagroll/applysubmit", req -> {
            Map<String, Object> user = req.needUser();
            Map<String, Object> codes = found(s.find("giftbag_roll_generate", req.param("giftbag_roll_generate_id")), "票码不存在");
            for (String field : List.of("apply_name", "id_num", "apply_phone"))
                if (req.param(field).isEmpty()) throw fail("请填写完整信息");
            s.insert("ticket_apply", obj("user_id", codes.get("user_id"), "giftbag_roll_generate_id", codes.get("id"), "applicant_id", user.get("id"),
                    "apply_avatar", user.get("avatar_url"), "createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                    "apply_name", req.param("apply_name"), "id_num", req.param("id_num"), "apply_phone", req.param("apply_phone"), "apply_status", "pending"));
            return obj();
        });

        // The claim code of the user's latest application with that name, ID number and phone, once passed (made on first ask).
        b.route("POST", "/api/Giftbagroll/applyverify", req -> {
            List<Map<String, Object>> mine = s.all("ticket_apply", obj("applicant_id", req.needUser().get("id"), "apply_name", req.param("apply_name"),
                    "id_num", req.param("id_num"), "apply_phone", req.param("apply_phone")));
            if (mine.isEmpty()) throw fail("未找到该申请");
            Map<String, Object> apply = mine.get(mine.size() - 1);
            if (!"pass".equals(apply.get("apply_status"))) throw fail("pending".equals(apply.get("apply_status")) ? "申请审核中" : "申请未通过");
            if (apply.get("code") == null)
                apply = s.update("ticket_apply", apply.get("id"), obj("code", String.format("LP%06d", new Random().nextInt(1_000_000))));
            return obj("code", apply.get("code"));
        });

        b.route("POST", "/api/giftbagroll/reviewed", req -> {
            Map<String, Object> apply = s.find("ticket_apply", req.param("giftbag_roll_apply_id"));
            if (apply == null || !apply.get("user_id").equals(req.needUser().get("id"))
                    || !String.valueOf(apply.get("giftbag_roll_generate_id")).equals(req.param("giftbag_roll_generate_id")))
                throw fail("申请不存在");
            if (!"pending".equals(apply.get("apply_status"))) throw fail("该申请已审核");
            if (!List.of("pass", "refuse").contains(req.param("apply_status"))) throw fail("审核状态错误");
            s.update("ticket_apply", apply.get("id"), obj("apply_status", req.param("apply_status")));
            return obj();
        });

        b.route("GET", "/api/giftbagroll/share", req -> obj("share_url", "http://127.0.0.1:" + b.port() + "/share?user=" + req.needUser().get("id")));

        // type "" lists every message of the user.
        b.route("GET", "/api/message/lists", req -> {
            Object user = req.needUser().get("id");
            String type = req.param("type");
            return obj("list", s.page("message", m -> user.equals(m.get("user_id")) && (type.isEmpty() || type.equals(m.get("type"))),
                    req.intParam("page", 1), 10));
        });
    }

    private static Map<String, Object> found(Map<String, Object> record, String msg) {
        if (record == null) throw fail(msg);
        return record;
    }

    private static long num(Map<String, Object> r, String field) {
        return r.get(field) instanceof Number n ? n.longValue() : 0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The JSON the goods_spec_id param carries, numbers as whole numbers. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> spec(Backend.Req req) {
        Map<String, Object> m = new Gson().fromJson(req.param("goods_spec_id"), Map.class);
        if (m == null) throw fail("规格不存在");
        m.replaceAll((k, v) -> v instanceof Double d ? d.longValue() : v);
        return m;
    }

    private static List<Map<String, Object>> skus(Store s, Map<String, Object> goods) {
        return s.all("goods_sku", obj("goods_id", goods.get("id")));
    }

    /** The detail the app reads: goods (with its first SKU as spec), freight, specData, experience, comments. */
    private static Map<String, Object> detail(Store s, Map<String, Object> g) {
        List<Map<String, Object>> skus = skus(s, g);
        Map<String, Object> first = skus.get(0);
        Map<String, Object> goods = obj("goods_id", g.get("id"), "goods_name", g.get("goods_name"), "img_url", g.get("img_url"),
                "imgs_url", g.get("imgs_url"), "content", g.get("content"), "payed_num", g.get("payed_num"), "spec_type", g.get("spec_type"),
                "spec", List.of(obj("goods_price", first.get("goods_price"), "line_price", first.get("line_price"), "your_price", first.get("your_price"))));
        List<Object> specList = skus.stream().map(k -> obj("goods_spec_id", k.get("id"), "spec_sku_id", k.get("spec_sku_id"),
                "form", obj("stock_num", k.get("stock_num"), "goods_price", k.get("goods_price"), "your_price", k.get("your_price"),
                        "line_price", k.get("line_price"), "imgshow", k.get("imgshow")))).collect(Collectors.toList());
        return obj("goods", goods, "freight", g.get("freight"), "specData", obj("spec_attr", g.get("spec_attr"), "spec_list", specList),
                "experience", s.all("goods_experience", obj("goods_id", g.get("id"))).stream().map(e -> obj("images", e.get("images"),
                        "content", e.get("content"), "user", obj("avatar", e.get("avatar"), "nickname", e.get("nickname")))).collect(Collectors.toList()),
                "comments", obj("list", s.all("goods_comment", obj("goods_id", g.get("id")))));
    }

    /** Stores an unpaid order of amount units of the SKU for the user; answers its id, number and amount to pay. */
    private static Map<String, Object> order(Store s, Map<String, Object> user, String type, Map<String, Object> sku, int amount,
                                             int addressId, Map<String, Object> more) {
        Map<String, Object> goods = s.find("goods", sku.get("goods_id"));
        more.putAll(obj("goods_id", goods.get("id"), "goods_spec_id", sku.get("id"), "address_id", addressId));
        double total = amount * Double.parseDouble(String.valueOf(sku.get("goods_price"))) + Double.parseDouble(String.valueOf(goods.get("freight")));
        return placed(s.insert("shop_order", order(user, type, goods.get("goods_name"), goods.get("img_url"), amount, total, more)));
    }

    /** What a placed order answers: its id, number and amount to pay. */
    private static Map<String, Object> placed(Map<String, Object> o) {
        return obj("order_id", o.get("id"), "order_no", o.get("order_no"), "amount", o.get("amount"));
    }

    private static Map<String, Object> order(Map<String, Object> user, String type, Object name, Object img, int num, double amount,
                                             Map<String, Object> more) {
        Map<String, Object> o = obj("order_no", "SO" + System.nanoTime(), "user_id", user.get("id"), "type", type, "goods_name", name,
                "goods_img", img, "num", num, "amount", Math.round(amount * 100) / 100.0, "state", "unpaid");
        o.putAll(more);
        return o;
    }

    /** The token's user's order of the order_id param. */
    static Map<String, Object> myOrder(Store s, Backend.Req req) {
        Map<String, Object> order = s.find("shop_order", req.param("order_id"));
        if (order == null || !order.get("user_id").equals(req.needUser().get("id"))) throw fail("订单不存在");
        order.put("order_id", order.get("id"));
        return order;
    }
}
