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
        Store s = b.store();

        // The user's sign-ups (a cancelled one leaves), by status (the conference 1 coming, 2 going on, 3 ended; 0 all) and is_offline (0 all).
        b.route("GET", "/api/conference/mylist", req -> {
            int status = req.intParam("status", 0), offline = req.intParam("is_offline", 0);
            String now = java.time.LocalDateTime.now().toString().replace('T', ' ');
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : s.all("conference_order", obj("user_id", req.needUser().get("id")))) {
                Map<String, Object> t = ticket(s, o);
                int state = now.compareTo((String) t.get("start_time")) < 0 ? 1 : now.compareTo((String) t.get("end_time")) <= 0 ? 2 : 3;
                if (o.get("cancelled") == null && (status == 0 || status == state) && (offline == 0 || String.valueOf(offline).equals(String.valueOf(t.get("is_offline"))))) rows.add(t);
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
            for (Map<String, Object> mine : Store.page(s.all("course_user", obj("user_id", user)), req.intParam("page", 1), req.intParam("pagesize", 10))) {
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
            Map<String, Object> sponsor = s.all("sponsor", obj("user_id", req.needUser().get("id"))).stream().findFirst().orElseThrow(() -> fail("您还不是主办方"));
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

    private static Map<String, Object> spouse(Store s, Object user) {
        return s.all("spouse_code", obj("user_id", user)).stream().findFirst().orElseGet(() ->
                s.insert("spouse_code", obj("user_id", user, "code", String.format("%06d", new Random().nextInt(1_000_000)), "spouse_code", "")));
    }

    private static Map<String, Object> spouseOf(Store s, String code) {
        return s.all("spouse_code", obj("code", code)).stream().findFirst().orElseThrow(() -> fail("配偶码无效"));
    }


    // ---- the sponsor's check-in places and checkers ----
    private static void checkIn(Backend b) {
    }
}
