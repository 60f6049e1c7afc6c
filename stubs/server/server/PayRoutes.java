// Stand-in for the app's server: the pay endpoints (pay types, pay request, confirmation, state,
// unbinding a card) for the orders in "shop_order". Payment is billing, which this stand-in does
// not do: every answer leaves the order unpaid, so only a test's own call on the Store marks one
// paid. A bank card's SMS code is printed like the login SMS (and kept in "sms").
package server;

import static server.Backend.fail;
import static server.Backend.obj;

import java.security.SecureRandom;
import java.util.*;

class PayRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "/api/pay/payType", req -> obj("list", s.all("pay_type", (Map<String, ?>) null)));

        b.route("POST", "/api/pay/payOrder", req -> {
            Map<String, Object> user = req.needUser(), order = order(s, req);
            if (!"unpaid".equals(order.get("state"))) throw fail("订单无需支付");
            if (Math.abs(Double.parseDouble(req.param("amount").isEmpty() ? "-1" : req.param("amount")) - ((Number) order.get("amount")).doubleValue()) > 0.001)
                throw fail("支付金额错误");
            String type = req.param("pay_type");
            if (s.all("pay_type", obj("pay_type", type)).isEmpty()) throw fail("请选择支付方式");
            if (type.equals("bank")) {
                String card = req.param("pay_code");
                if (card.length() < 4) throw fail("请输入银行卡号");
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                s.insert("sms", obj("mobile", user.get("mobile"), "code", code, "order_no", order.get("order_no"), "used", 1,
                        "time", System.currentTimeMillis() / 1000));
                System.out.println("SMS to bank card *" + card.substring(card.length() - 4) + " (+86 " + user.get("mobile") + "): " + code);
            }
            s.update("shop_order", order.get("id"), obj("pay_type", type));
            return obj("order_no", order.get("order_no"), "pay_type", type, "state", order.get("state"));
        });

        // A right code is accepted, but the order stays as it is (unpaid).
        b.route("POST", "/api/pay/payConfirm", req -> {
            Map<String, Object> order = order(s, req);
            List<Map<String, Object>> sent = s.all("sms", obj("order_no", order.get("order_no")));
            if (sent.isEmpty() || !sent.get(sent.size() - 1).get("code").equals(req.param("pay_result"))) throw fail("验证码错误");
            return new Backend.Ok("支付处理中", state(order));
        });

        b.route("GET", "/api/pay/payState", req -> state(order(s, req)));

        b.route("POST", "/api/pay/unbindBank", req -> {
            req.needUser();
            if (req.param("card").isEmpty()) throw fail("请选择银行卡");
            return List.of();
        });
    }

    /** The token's user's order of the order_no param. */
    private static Map<String, Object> order(Store s, Backend.Req req) {
        Map<String, Object> user = req.needUser();
        return s.all("shop_order", obj("order_no", req.param("order_no"), "user_id", user.get("id"))).stream().findFirst()
                .orElseThrow(() -> fail("订单不存在"));
    }

    private static Map<String, Object> state(Map<String, Object> order) {
        return obj("order_no", order.get("order_no"), "state", order.get("state"));
    }
}
