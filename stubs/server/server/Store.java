// Stand-in for the app's server: the generic in-memory store of records (Map<String,Object>) by
// table, loaded at start from stubs/server/data.json. Every record carries a numeric "id".
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.*;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Long> nextId = new HashMap<>();   // per table

    /**
     * Loads {"table": [ {record}, ... ], ...} (keys whose value is not a list, like "_comment", are
     * skipped); whole numbers become Long, records without an "id" get the next one.
     */
    public synchronized void load(String json) {
        Map<String, Object> data = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        for (Map.Entry<String, Object> e : data.entrySet())
            if (e.getValue() instanceof List<?> list) for (Object r : list) {
                Map<String, Object> rec = (Map<String, Object>) normalize(r);
                if (rec.get("id") != null) nextId.merge(e.getKey(), ((Number) rec.get("id")).longValue() + 1, Math::max);
                table(e.getKey()).add(rec);
            }
        for (Map.Entry<String, List<Map<String, Object>>> t : tables.entrySet())
            for (Map<String, Object> r : t.getValue()) if (!r.containsKey("id")) r.put("id", next(t.getKey()));
    }

    private long next(String table) {
        long id = nextId.getOrDefault(table, 1L);
        nextId.put(table, id + 1);
        return id;
    }

    private static Object normalize(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite())
            return ((Double) v).longValue();
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> m.put(k, normalize(x)));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) v) l.add(normalize(x));
            return l;
        }
        return v;
    }

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A field→value filter; values compare by their string form (so "1" matches 1). */
    public static Predicate<Map<String, Object>> where(Map<String, ?> fields) {
        return r -> fields == null || fields.entrySet().stream()
                .allMatch(f -> String.valueOf(r.get(f.getKey())).equals(String.valueOf(f.getValue())));
    }

    /** Copies of the matching records in table order (filter may be null). */
    public synchronized List<Map<String, Object>> all(String table, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table))
            if (filter == null || filter.test(r)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    public List<Map<String, Object>> all(String table, Map<String, ?> filter) {
        return all(table, where(filter));
    }

    /** One page (1-based) of the matching records. */
    public List<Map<String, Object>> page(String table, Predicate<Map<String, Object>> filter, int page, int limit) {
        return page(all(table, filter), page, limit);
    }

    /** One page (1-based) of the records. */
    public static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit), to = Math.min(all.size(), from + limit);
        return from >= to ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    public List<Map<String, Object>> page(String table, Map<String, ?> filter, int page, int limit) {
        return page(table, where(filter), page, limit);
    }

    private Map<String, Object> raw(String table, Object id) {
        for (Map<String, Object> r : table(table))
            if (String.valueOf(r.get("id")).equals(String.valueOf(id))) return r;
        return null;
    }

    /** A copy of the record with that id, or null. */
    public synchronized Map<String, Object> find(String table, Object id) {
        Map<String, Object> r = raw(table, id);
        return r == null ? null : new LinkedHashMap<>(r);
    }

    /** Stores a copy under the table's next numeric id; returns the stored copy. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> record) {
        Map<String, Object> r = new LinkedHashMap<>(record);
        r.put("id", next(table));
        table(table).add(r);
        return new LinkedHashMap<>(r);
    }

    /** Merges changes into the record; returns the updated copy, or null when there is none. */
    public synchronized Map<String, Object> update(String table, Object id, Map<String, Object> changes) {
        Map<String, Object> r = raw(table, id);
        if (r == null) return null;
        Object keep = r.get("id");
        r.putAll(changes);
        r.put("id", keep);
        return new LinkedHashMap<>(r);
    }
}
