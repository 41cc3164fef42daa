// Stand-in server: the seed's trainings, courses and files in the JSON shape of the app's Obj_Data.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Catalog {
    private Catalog() {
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
