// Stand-in server: trainings, courses, free courses, comments and viewing statistics.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class LearningApi {
    private static final int PER_PAGE = 10;
    private final State state;
    /** Who likes each free-course comment (favorite/store), by comment uuid. */
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();

    LearningApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("v1/product/category/list", this::categories);
        routes.put("v2/product/category/single", this::category);
        routes.put("v2/product/category/list", this::categoryTrainings);
        routes.put("v1/product/course/single", request -> course(request, true));
        routes.put("v1/product/course/single/allFiles", request -> course(request, false));
        routes.put("v1/product/free_product/list", this::freeProducts);
        routes.put("v1/product/free_product/single", this::freeProductsWithSlider);
        routes.put("v1/product/free_product/files", this::freeProductFiles);
        routes.put("v1/product/free_file/list", this::freeFiles);
        routes.put("v1/product/free_file/single", this::freeFile);
        routes.put("v1/action/favorite/store", this::favorite);
        routes.put("v1/file-study/send", this::fileStudy);
    }

    /** Every training, as the app lists its categories. */
    private StubServer.Reply categories(Request request) {
        if (refused(request)) return UserApi.unauthorized();
        List<Object> items = new ArrayList<>();
        for (JsonElement training : state.seed.getAsJsonArray("trainings")) items.add(Catalog.summary(training.getAsJsonObject()));
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    /** A training as the head of its page: price -2 once the user owns it. */
    private StubServer.Reply category(Request request) {
        if (refused(request)) return UserApi.unauthorized();
        State.User user = state.user(request);
        JsonObject training = training(request.get("product_uuid"));
        if (training == null) return notFound();
        String uuid = training.get("uuid").getAsString();
        Map<String, Object> detail = product(user, training, uuid);
        detail.put("count_discuss", discussions(uuid));
        detail.put("show_discuss_button", state.owns(user, uuid));
        detail.put("question_status", false);
        detail.put("question_message", "");
        return new StubServer.Reply(200, Json.obj("detail", detail, "user", UserApi.userJson(user), "slider", new ArrayList<>()));
    }

    /** The training as the one row of its page, holding its courses. */
    private StubServer.Reply categoryTrainings(Request request) {
        if (refused(request)) return UserApi.unauthorized();
        JsonObject training = training(request.get("product_uuid"));
        if (training == null) return notFound();
        Map<String, Object> row = product(state.user(request), training, training.get("uuid").getAsString());
        List<Object> courses = new ArrayList<>();
        for (JsonElement course : training.getAsJsonArray("courses")) {
            JsonObject item = Catalog.summary(course.getAsJsonObject());
            item.remove("price");
            item.remove("discount_price");
            courses.add(item);
        }
        row.put("course", courses);
        return new StubServer.Reply(200, Json.page(Collections.singletonList(row), request.getInt("page", 1), PER_PAGE));
    }

    /** A course with its files (a page of them, or all) and its training as parent; the price of both is -2 once the user owns the course. */
    private StubServer.Reply course(Request request, boolean paged) {
        if (refused(request)) return UserApi.unauthorized();
        State.User user = state.user(request);
        String uuid = request.get("product_uuid");
        JsonObject course = Catalog.find(state.seed, uuid);
        if (course == null || !course.has("files")) return notFound();
        boolean owned = state.owns(user, uuid);
        List<Object> files = new ArrayList<>();
        for (JsonElement element : course.getAsJsonArray("files")) {
            JsonObject file = element.getAsJsonObject();
            Map<String, Object> item = file(file, encrypt(file.get("path").getAsString()));
            item.put("price", owned ? "-2" : file.get("price").getAsString());
            item.put("status", -1);
            files.add(item);
        }
        Map<String, Object> detail = Json.obj("uuid", uuid, "title", course.get("title").getAsString(),
                "description", course.get("description").getAsString(), "image", course.get("image").getAsString());
        Map<String, Object> parent = product(user, Catalog.trainingOf(state.seed, uuid), uuid);
        return new StubServer.Reply(200, Json.page(files, paged ? request.getInt("page", 1) : 1, paged ? PER_PAGE : Math.max(1, files.size()),
                "detail", detail, "parent", parent, "slider", new ArrayList<>()));
    }

    /** The free courses, as the main page lists them. */
    private StubServer.Reply freeProducts(Request request) {
        if (refused(request)) return UserApi.unauthorized();
        List<Object> items = new ArrayList<>();
        for (JsonObject course : Catalog.freeCourses(state.seed)) items.add(item(course));
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    /** The free courses with the sliders above them. */
    private StubServer.Reply freeProductsWithSlider(Request request) {
        if (refused(request)) return UserApi.unauthorized();
        List<Object> items = new ArrayList<>();
        for (JsonObject course : Catalog.freeCourses(state.seed)) {
            items.add(Json.obj("uuid", course.get("uuid").getAsString(), "title", course.get("title").getAsString()));
        }
        return new StubServer.Reply(200, Json.obj("slider", state.seed.get("sliders"), "data", items));
    }

    /** A page of a free course's voice and video files. */
    private StubServer.Reply freeProductFiles(Request request) {
        if (refused(request)) return UserApi.unauthorized();
        JsonObject course = Catalog.find(state.seed, request.get("product_uuid"));
        if (course == null || !Catalog.freeCourses(state.seed).contains(course)) return notFound();
        List<Object> items = new ArrayList<>();
        for (JsonObject file : playable(course)) items.add(item(file));
        return new StubServer.Reply(200, Json.obj("list", Json.page(items, request.getInt("page", 1), PER_PAGE).get("data")));
    }

    /** The voice and video files of every free course, paged. */
    private StubServer.Reply freeFiles(Request request) {
        if (refused(request)) return UserApi.unauthorized();
        List<Object> items = new ArrayList<>();
        for (JsonObject course : Catalog.freeCourses(state.seed)) for (JsonObject file : playable(course)) items.add(item(file));
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    /** A free voice or video file with a page of its comments (those sent with the file's uuid as product), newest first; the screen reads its time from video_file. */
    private StubServer.Reply freeFile(Request request) {
        if (refused(request)) return UserApi.unauthorized();
        State.User user = state.user(request);
        String uuid = request.get("product_uuid");
        JsonObject course = Catalog.courseOf(state.seed, uuid);
        JsonObject file = Catalog.find(state.seed, uuid);
        if (course == null || !Catalog.freeCourses(state.seed).contains(course) || !playable(course).contains(file)) return notFound();
        Map<String, Object> media = file(file, file.get("path").getAsString());
        int type = file.get("type").getAsInt();
        List<Object> comments = new ArrayList<>();
        synchronized (state.messageTitles) {
            for (State.MessageTitle title : state.messageTitles) {
                if (title.type == 2 && title.productUuid.equals(uuid) && !title.messages.isEmpty()) comments.add(0, comment(user, title));
            }
        }
        return new StubServer.Reply(200, Json.obj("data", Json.obj("uuid", uuid, "title", file.get("title").getAsString(),
                "description", file.get("description").getAsString(), "icon", file.get("image").getAsString(),
                "audio_file", type == 2 ? media : Json.obj(), "video_file", type == 1 ? media : Json.obj("time", file.get("time").getAsString()),
                "comments", Json.page(comments, request.getInt("page", 1), PER_PAGE).get("data"), "meta", Json.obj("per_page", PER_PAGE))));
    }

    /** Turns the user's like of a comment on or off; answers with the like and the comment's new count. */
    private StubServer.Reply favorite(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        String uuid = request.get("message_uuid");
        if (title(uuid) == null) return notFound();
        Set<String> users = likes.computeIfAbsent(uuid, key -> ConcurrentHashMap.newKeySet());
        boolean liked = request.getInt("value", 0) == 1 && users.add(user.uuid);
        if (!liked) users.remove(user.uuid);
        return new StubServer.Reply(200, Json.obj("status", true, "favorite", liked ? 1 : 0, "likes", users.size(), "disLikes", 0));
    }

    /** Keeps, from the viewing statistics the app sends, the files the user has watched or heard to the end. */
    private StubServer.Reply fileStudy(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        Set<String> studied = state.studiedFiles.computeIfAbsent(user.uuid, key -> ConcurrentHashMap.newKeySet());
        for (JsonElement element : JsonParser.parseString(request.get("file_studies")).getAsJsonArray()) {
            JsonObject study = element.getAsJsonObject();
            if (study.get("counter").getAsInt() > 0) studied.add(study.get("file_uuid").getAsString());
        }
        return new StubServer.Reply(200, Json.obj("status", true));
    }

    /** Unauthorised when the request carries a token that names no user; a guest, without one, may look around. */
    private boolean refused(Request request) {
        return state.user(request) == null && !request.get("api_token").isEmpty();
    }

    private JsonObject training(String uuid) {
        for (JsonElement training : state.seed.getAsJsonArray("trainings")) {
            if (training.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return training.getAsJsonObject();
        }
        return null;
    }

    /** A training in the shape of Obj_Detail and Obj_Data, priced for the user: -2 when the user owns ownedUuid. */
    private Map<String, Object> product(State.User user, JsonObject training, String ownedUuid) {
        boolean owned = state.owns(user, ownedUuid);
        int introduceCount = training.has("introduce_count") ? training.get("introduce_count").getAsInt() : 0;
        return Json.obj("uuid", training.get("uuid").getAsString(), "title", training.get("title").getAsString(),
                "description", training.get("description").getAsString(), "image", training.get("image").getAsString(),
                "price", owned ? "-2" : training.get("price").getAsString(), "discount_price", training.get("discount_price").getAsString(),
                "introduce_count", introduceCount, "introduce_status", owned && introduceCount > 0 ? 1 : 0);
    }

    private int discussions(String productUuid) {
        int count = 0;
        synchronized (state.messageTitles) {
            for (State.MessageTitle title : state.messageTitles) if (title.type == 2 && title.productUuid.equals(productUuid)) count++;
        }
        return count;
    }

    private static List<JsonObject> playable(JsonObject course) {
        List<JsonObject> files = new ArrayList<>();
        for (JsonElement file : course.getAsJsonArray("files")) {
            int type = file.getAsJsonObject().get("type").getAsInt();
            if (type == 1 || type == 2) files.add(file.getAsJsonObject());
        }
        return files;
    }

    /** A course or file as a list card (Obj_FreeProduct, Obj_Data). */
    private static Map<String, Object> item(JsonObject product) {
        return Json.obj("uuid", product.get("uuid").getAsString(), "title", product.get("title").getAsString(),
                "description", product.get("description").getAsString(), "image", product.get("image").getAsString());
    }

    /** A file in the shape of Obj_Data, with the given path. */
    private static Map<String, Object> file(JsonObject file, String path) {
        Map<String, Object> item = item(file);
        for (String key : new String[]{"type", "size", "time", "sort", "price"}) item.put(key, file.get(key));
        item.put("path", path);
        return item;
    }

    /** A comment in the shape of Obj_Message: its first message, with the likes it has and whether the user likes it. */
    private Map<String, Object> comment(State.User user, State.MessageTitle title) {
        State.Message message = title.messages.get(0);
        State.User author = null;
        for (State.User each : state.usersByMobile.values()) if (each.uuid.equals(message.userUuid)) author = each;
        Set<String> users = likes.getOrDefault(title.uuid, Collections.emptySet());
        return Json.obj("uuid", title.uuid, "description", message.description,
                "date", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(message.time)),
                "user", Json.obj("uuid", message.userUuid, "full_name", author == null ? "" : (author.name + " " + author.family).trim(),
                        "image", author == null ? "" : author.avatar),
                "likes", users.size(), "like_status", user != null && users.contains(user.uuid) ? 1 : 0,
                "file", TicketApi.fileJson(state, message.fileUuid));
    }

    private State.MessageTitle title(String uuid) {
        synchronized (state.messageTitles) {
            for (State.MessageTitle title : state.messageTitles) if (title.uuid.equals(uuid)) return title;
        }
        return null;
    }

    /** The link as the app's decrypte_link reads it: AES/CBC with the app's key and a zero IV, in Base64. */
    private static String encrypt(String link) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("0000000000000000".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(link.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StubServer.Reply notFound() {
        return new StubServer.Reply(404, Json.obj("status", false, "message", "not found"));
    }
}
