// Stand-in server: the start (check_active), the first page and the learning progress.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class HomeApi {
    private final State state;

    HomeApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("v1/check_active", this::checkActive);
        routes.put("v1/firstpage/first-page", this::firstPage);
        routes.put("v1/firstpage/product-progress", this::productProgress);
    }

    /** Status 1 with the API's base URL for a supported app version; otherwise 0 and why. */
    private StubServer.Reply checkActive(Request request) {
        int minimum = state.seed.get("min_version").getAsInt();
        if (request.getInt("version", 0) < minimum) {
            return new StubServer.Reply(200, Json.obj("data", Json.obj("status", 0, "base_url", "",
                    "msg", "این نسخه دیگر پشتیبانی نمی شود؛ لطفا برنامه را به روز کنید")));
        }
        return new StubServer.Reply(200, Json.obj("data", Json.obj("status", 1,
                "base_url", state.seed.get("base_url").getAsString(), "msg", "")));
    }

    private StubServer.Reply firstPage(Request request) {
        State.User user = state.user(request);
        if (user == null && !request.get("api_token").isEmpty()) return UserApi.unauthorized();
        List<JsonElement> categories = new ArrayList<>();
        for (JsonElement training : state.seed.getAsJsonArray("trainings")) categories.add(Catalog.summary(training.getAsJsonObject()));
        int messages = 0;
        int tickets = 0;
        if (user != null) {
            messages = state.seed.getAsJsonArray("inbox_messages").size() - state.readMessages.getOrDefault(user.uuid, Collections.emptySet()).size();
            synchronized (state.messageTitles) {
                for (State.MessageTitle title : state.messageTitles) {
                    if (title.type != 0 || !title.userUuid.equals(user.uuid)) continue;
                    synchronized (title.messages) {
                        if (title.messages.stream().anyMatch(message -> !message.readBy.contains(user.uuid))) tickets++;
                    }
                }
            }
        }
        return new StubServer.Reply(200, Json.obj("status", true, "UserDevice_active", 1, "user_active", 1,
                "message_count", messages, "unread_ticket_count", tickets,
                "settings", state.seed.get("settings"), "user", UserApi.userJson(user),
                "sliders", state.seed.get("sliders"), "categories", categories));
    }

    /** The user's first training with the share of its files the user has studied; a guest has studied none. */
    private StubServer.Reply productProgress(Request request) {
        State.User user = state.user(request);
        if (user == null && !request.get("api_token").isEmpty()) return UserApi.unauthorized();
        JsonObject training = state.seed.getAsJsonArray("trainings").get(0).getAsJsonObject();
        int files = 0;
        int studied = 0;
        for (JsonElement course : training.getAsJsonArray("courses")) {
            for (JsonElement file : course.getAsJsonObject().getAsJsonArray("files")) {
                files++;
                if (user != null && state.studied(user, file.getAsJsonObject().get("uuid").getAsString())) studied++;
            }
        }
        return new StubServer.Reply(200, Json.obj("data", Json.obj("uuid", training.get("uuid").getAsString(),
                "title", training.get("title").getAsString(), "teacher", training.get("teacher").getAsString(),
                "teacherAvatar", training.get("image").getAsString(),
                "completeProgress", files == 0 ? 0 : studied * 100 / files,
                "remainingWeek", 0, "remaining", String.valueOf(files - studied),
                "userCompleteCount", studied, "userInProgressCount", files - studied)));
    }
}
