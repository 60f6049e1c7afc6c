// Stand-in for AMap's search SDK (AMap's servers, not served here): keyword search of places in a
// city, answered by the backend stand-in's GET api/map/poi through the SDK's NetManager; the
// answer reaches the listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.net.SearchTask;

import java.util.HashMap;
import java.util.Map;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Map<String, String> params = new HashMap<>();
        params.put("keywords", query.keyword);
        params.put("city", query.city == null ? "" : query.city);
        params.put("page", String.valueOf(query.pageNum));
        params.put("limit", String.valueOf(query.pageSize));
        SearchTask.send("api/map/poi", params, PoiResult.class, (result, code) -> listener.onPoiSearched(result, code));
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /**
         * type is ignored in this stub; the AMap SDK limits the search to those place categories.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
