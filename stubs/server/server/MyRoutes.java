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
            List<Map<String, Object>> rows = s.all("team_member", m -> String.valueOf(m.get("group_id")).equals(req.param("group_id"))
                    && (me.equals(String.valueOf(m.get("pid"))) || invited.contains(String.valueOf(m.get("pid")))));
            return obj("data", obj("rows", Store.page(rows, req.intParam("page", 1), req.intParam("limit", 10))));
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
