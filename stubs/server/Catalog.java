// Stand-in server: the seed's trainings, courses and files in the JSON shape of the app's Obj_Data.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Catalog {
    private Catalog() {
    }

    /** The training, course or file with this uuid in the seed, or null. */
    static JsonObject find(JsonObject seed, String uuid) {
        for (JsonElement training : seed.getAsJsonArray("trainings")) {
            JsonObject found = findIn(training.getAsJsonObject(), uuid);
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject findIn(JsonObject product, String uuid) {
        if (product.has("uuid") && product.get("uuid").getAsString().equals(uuid)) return product;
        for (String children : new String[]{"courses", "files"}) {
            if (!product.has(children)) continue;
            for (JsonElement child : product.getAsJsonArray(children)) {
                JsonObject found = findIn(child.getAsJsonObject(), uuid);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether product outer is, or holds, product inner. */
    static boolean contains(JsonObject seed, String outer, String inner) {
        JsonObject product = find(seed, outer);
        return product != null && findIn(product, inner) != null;
    }

    /** The training that holds the course or file with this uuid, or null. */
    static JsonObject trainingOf(JsonObject seed, String uuid) {
        for (JsonElement training : seed.getAsJsonArray("trainings")) {
            if (findIn(training.getAsJsonObject(), uuid) != null) return training.getAsJsonObject();
        }
        return null;
    }

    /** The course that holds the file with this uuid, or null. */
    static JsonObject courseOf(JsonObject seed, String fileUuid) {
        for (JsonElement training : seed.getAsJsonArray("trainings")) {
            for (JsonElement course : training.getAsJsonObject().getAsJsonArray("courses")) {
                for (JsonElement file : course.getAsJsonObject().getAsJsonArray("files")) {
                    if (file.getAsJsonObject().get("uuid").getAsString().equals(fileUuid)) return course.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The courses marked free, in seed order. */
    static List<JsonObject> freeCourses(JsonObject seed) {
        List<JsonObject> free = new ArrayList<>();
        for (JsonElement training : seed.getAsJsonArray("trainings")) {
            for (JsonElement course : training.getAsJsonObject().getAsJsonArray("courses")) {
                if (course.getAsJsonObject().has("free") && course.getAsJsonObject().get("free").getAsBoolean()) free.add(course.getAsJsonObject());
            }
        }
        return free;
    }

    /** A training or course without its children, as a list item. */
    static JsonObject summary(JsonObject product) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"uuid", "title", "image", "description", "price", "discount_price", "audioCourse", "category"}) {
            JsonElement value = product.get(key);
            if (value != null) item.add(key, value);
        }
        return item;
    }
}
