// Stand-in for the app's server: the home module's endpoints (banners, home sections, notices,
// teachers, courses with lessons, study time, gift bags) and the conference search, computed from
// the Store's tables and the request. Lists page by page/limit (pagesize for courses) and filter;
// lists are [] when empty, never null.
package server;

import static server.Backend.fail;
import static server.Backend.obj;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class HomeRoutes {

    static void register(Backend b) {
        Store s = b.store();

        b.route("GET", "/api/common/banner", req -> s.all("banner", obj("label", req.param("label"))).stream()
                .map(r -> obj("id", r.get("target_id"), "image", r.get("image"), "page_label", r.get("page_label"), "link", r.get("link")))
                .collect(Collectors.toList()));

        // The notice ticker's one item carries the three newest notice titles.
        b.route("GET", "/api/homepage/model", req -> s.all("home_model", (Map<String, ?>) null).stream().map(m -> {
            if ("gong_gao".equals(m.get("key")))
                m.put("data", List.of(obj("noticeBean", notices(s).stream().limit(3).map(n -> n.get("title")).collect(Collectors.toList()))));
            m.putIfAbsent("data", List.of());
            return m;
        }).collect(Collectors.toList()));

        b.route("GET", "/api/cms/noticelist", req -> obj("rows", Store.page(notices(s), req.intParam("page", 1), req.intParam("limit", 10)).stream()
                .map(n -> obj("id", n.get("id"), "title", n.get("title"), "description", n.get("description"),
                        "image", n.get("image"), "publishtime_text", n.get("publishtime_text")))
                .collect(Collectors.toList())));

        b.route("GET", "/api/cms/notice", req -> found(s.find("notice", req.param("id")), "公告不存在"));

        // Paged (page, limit), or a search (filter, op) whose first 10 are returned.
        b.route("GET", "/api/lecturer/lists", req -> obj("rows", s.page("lecturer", matches(req), req.intParam("page", 1), req.intParam("limit", 10))
                .stream().map(t -> obj("id", t.get("id"), "user", obj("avatar", t.get("avatar"), "truename", t.get("truename")),
                        "title_text", t.get("title_text"), "course_num", courses(s, t).size(), "stu_num", t.get("stu_num")))
                .collect(Collectors.toList())));

        b.route("GET", "/api/lecturer/detail", req -> {
            Map<String, Object> t = found(s.find("lecturer", req.param("lecturer_id")), "老师不存在");
            t.put("course", courses(s, t).stream().map(c -> obj("course_id", c.get("id"), "course_name", c.get("course_name"),
                    "course_img", c.get("course_img"), "open_level", c.get("open_level"), "look_num", c.get("look_num"),
                    "total_lesson", lessons(s, c.get("id")).size(), "good_comments", c.get("good_comments"))).collect(Collectors.toList()));
            return t;
        });

        // model_id "" or -1 means every module; course_name matches a part of the name.
        b.route("GET", "/api/course/lists", req -> {
            String model = req.param("model_id"), category = req.param("course_category"), name = req.param("course_name");
            Predicate<Map<String, Object>> wanted = c -> (model.isEmpty() || model.equals("-1") || model.equals(String.valueOf(c.get("model_id"))))
                    && (category.isEmpty() || category.equals(String.valueOf(c.get("course_category"))))
                    && String.valueOf(c.get("course_name")).contains(name);
            return obj("list", s.page("course", wanted, req.intParam("page", 1), req.intParam("pagesize", 10)).stream()
                    .map(c -> obj("course_id", c.get("id"), "course_img", c.get("course_img"), "course_name", c.get("course_name"),
                            "good_comments", c.get("good_comments"), "look_num", c.get("look_num")))
                    .collect(Collectors.toList()));
        });

        // As user_id sees it: buyed once added, and that user's study_length on each lesson.
        b.route("GET", "/api/course/detail", req -> {
            Map<String, Object> c = found(s.find("course", req.param("course_id")), "课程不存在");
            String user = req.param("user_id");
            List<Map<String, Object>> lessons = lessons(s, c.get("id")).stream().map(l -> obj("id", l.get("id"), "lesson_name", l.get("lesson_name"),
                    "video_url", l.get("video_url"), "length_time", l.get("length_time"),
                    "study_length", s.all("course_study", obj("user_id", user, "lesson_id", l.get("id"))).stream()
                            .mapToLong(r -> ((Number) r.get("study_length")).longValue()).sum())).collect(Collectors.toList());
            c.put("course_id", c.get("id"));
            c.put("total_time", lessons.stream().mapToLong(l -> ((Number) l.get("length_time")).longValue()).sum());
            c.put("buyed", s.all("course_user", obj("user_id", user, "course_id", c.get("id"))).isEmpty() ? 0 : 1);
            c.put("lecturer", s.find("lecturer", c.get("lecturer_id")));
            c.put("lesson_list", lessons);
            return c;
        });

        b.route("POST", "/api/course/add_course", req -> {
            Map<String, Object> user = user(s, req), c = found(s.find("course", req.param("course_id")), "课程不存在");
            if (!s.all("course_user", obj("user_id", user.get("id"), "course_id", c.get("id"))).isEmpty()) throw fail("已加购该课程");
            s.insert("course_user", obj("user_id", user.get("id"), "course_id", c.get("id")));
            return new Backend.Ok("加购成功", obj("course_id", c.get("id")));
        });

        b.route("POST", "/api/course/study_time", req -> {
            Map<String, Object> user = user(s, req);
            Map<String, Object> lesson = found(s.find("lesson", req.param("lesson_id")), "课时不存在");
            if (!String.valueOf(lesson.get("course_id")).equals(req.param("course_id"))) throw fail("课时不属于该课程");
            s.insert("course_study", obj("user_id", user.get("id"), "course_id", lesson.get("course_id"), "lesson_id", lesson.get("id"),
                    "study_length", req.intParam("length_time", 0)));
            return obj();
        });

        b.route("GET", "/api/giftbag/list", req -> obj("rows", Store.page(sorted(s.all("giftbag", (Map<String, ?>) null),
                req.param("sort").replace("giftbag_id", "id"), req.param("order")), req.intParam("page", 1), req.intParam("limit", 10)).stream()
                .map(g -> obj("giftbag_id", g.get("id"), "name", g.get("name"), "icon", g.get("icon"), "price", g.get("price"),
                        "original_price", g.get("original_price")))
                .collect(Collectors.toList())));

        b.route("GET", "/api/conference/list", req -> obj("list", Store.page(sorted(s.all("conference", matches(req).and(MemberRoutes.when(req))), req.param("sort"), req.param("order")),
                req.intParam("page", 1), req.intParam("limit", 10))));
    }

    private static Map<String, Object> found(Map<String, Object> record, String msg) {
        if (record == null) throw fail(msg);
        return record;
    }

    /** The user of the user_id param, or code 401. */
    private static Map<String, Object> user(Store s, Backend.Req req) {
        Map<String, Object> user = s.find("user", req.param("user_id"));
        if (user == null) throw new Backend.ApiError(401, "请先登录");
        return user;
    }

    private static List<Map<String, Object>> notices(Store s) {
        return sorted(s.all("notice", (Map<String, ?>) null), "publishtime_text", "DESC");
    }

    private static List<Map<String, Object>> courses(Store s, Map<String, Object> lecturer) {
        return s.all("course", obj("lecturer_id", lecturer.get("id")));
    }

    private static List<Map<String, Object>> lessons(Store s, Object courseId) {
        return s.all("lesson", obj("course_id", courseId));
    }

    /** Sorted by the field (numbers by value), DESC or else ascending; no field keeps the order. */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> list, String field, String order) {
        if (field.isEmpty()) return list;
        Comparator<Map<String, Object>> by = Comparator.comparing(r -> r.get(field) instanceof Number n
                ? String.format("%020d", n.longValue()) : String.valueOf(r.get(field)));
        list.sort("DESC".equalsIgnoreCase(order) ? by.reversed() : by);
        return list;
    }

    /** The filter param's fields (JSON field → value) against the op param's (JSON field → "LIKE" or "="). */
    static Predicate<Map<String, Object>> matches(Backend.Req req) {
        Map<String, String> filter = json(req.param("filter")), op = json(req.param("op"));
        return r -> filter.entrySet().stream().allMatch(f -> "LIKE".equalsIgnoreCase(op.get(f.getKey()))
                ? String.valueOf(r.get(f.getKey())).contains(f.getValue())
                : f.getValue().equals(String.valueOf(r.get(f.getKey()))));
    }

    private static Map<String, String> json(String s) {
        return s.isEmpty() ? Map.of() : new Gson().fromJson(s, new TypeToken<Map<String, String>>() {}.getType());
    }
}
