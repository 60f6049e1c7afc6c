// Stand-in for the app's server: the mood (心得) posts.
package server;

import static server.Backend.fail;
import static server.Backend.obj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

class MoodRoutes {

    static void register(Backend b) {
        b.route("GET", "/api/mood/list", req -> {
            int goodsId = req.intParam("goods_id", 0);
            List<Map<String, Object>> posts = b.store().all("mood", r -> goodsId == 0
                    || goodsId == ((Number) r.getOrDefault("goods_id", 0L)).intValue());
            Collections.reverse(posts);
            int page = req.intParam("page", 1), limit = req.intParam("limit", 10);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> post : posts.subList(Math.min(posts.size(), (page - 1) * limit), Math.min(posts.size(), page * limit))) {
                Map<String, Object> user = b.store().find("user", post.get("user_id"));
                rows.add(obj("id", post.get("id"), "content", post.get("content"), "images", post.get("images"),
                        "createdate", post.get("createdate"),
                        "user", obj("avatar", user == null ? "" : user.getOrDefault("avatar_url", ""),
                                "nickname", user == null ? "" : user.get("nickname"))));
            }
            return obj("rows", rows);
        });

        b.route("POST", "/api/mood/add", req -> {
            Map<String, Object> user = req.needUser();
            if (req.param("content").isEmpty()) throw fail("请填写内容");
            Map<String, Object> post = b.store().insert("mood", obj("user_id", user.get("id"), "content", req.param("content"),
                    "images", req.param("images"), "goods_id", req.intParam("goods_id", 0),
                    "createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return new Backend.Ok("发布成功", obj("id", post.get("id")));
        });
    }
}
