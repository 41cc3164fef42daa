// Stand-in server: small builders for the JSON answers (maps and lists that Gson writes).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** One page of a list, with the paging meta the app reads (per_page). */
    static Map<String, Object> page(List<?> all, int page, int perPage, Object... extra) {
        int from = Math.min(all.size(), Math.max(0, (Math.max(page, 1) - 1) * perPage));
        List<Object> data = new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
        Map<String, Object> map = obj(extra);
        map.put("status", true);
        map.put("data", data);
        map.put("meta", obj("per_page", perPage, "current_page", Math.max(page, 1), "total", all.size()));
        return map;
    }
}
