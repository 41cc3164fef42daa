// Stand-in server: teachers, questions to a teacher, course discussions.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class TeacherApi {
    private static final int PER_PAGE = 10;
    private final State state;

    TeacherApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("v1/describe/buyableDiscuss/list", this::buyableList);
        routes.put("v1/payment/freeDiscuss", this::freeDiscuss);
        routes.put("v1/messageTitle/checkDiscussStatusWithTeacher", this::checkStatus);
        routes.put("v1/message/createDiscussWithTeacher", this::createDiscuss);
        routes.put("v1/messageTitle/listDiscussWithTeacher", this::listDiscuss);
        routes.put("v1/message/listPublicMessageTeacher", this::listPublic);
        routes.put("v1/user/list", this::questionList);
        routes.put("v1/messageTitle/productDiscussList", this::productDiscussList);
    }

    private List<JsonObject> packages() {
        List<JsonObject> packages = new ArrayList<>();
        for (JsonElement item : state.seed.getAsJsonObject("discuss").getAsJsonArray("packages")) packages.add(item.getAsJsonObject());
        return packages;
    }

    private StubServer.Reply buyableList(Request request) {
        if (state.user(request) == null) return UserApi.unauthorized();
        return new StubServer.Reply(200, Json.page(packages(), 1, PER_PAGE,
                "reason_buy_message", state.seed.getAsJsonObject("discuss").get("reason_buy_message").getAsString()));
    }

    /** Activates the free package once per user. */
    private synchronized StubServer.Reply freeDiscuss(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        for (JsonObject item : packages()) {
            if (!item.get("price").getAsString().equals("0")) continue;
            String uuid = item.get("uuid").getAsString();
            synchronized (state.purchases) {
                for (State.Purchase purchase : state.purchases) {
                    if (purchase.userUuid.equals(user.uuid) && purchase.productUuid.equals(uuid)) {
                        return new StubServer.Reply(201, Json.obj("status", false));
                    }
                }
            }
            state.purchases.add(new State.Purchase(user.uuid, uuid, 0, ""));
            return new StubServer.Reply(201, Json.obj("status", true));
        }
        return new StubServer.Reply(201, Json.obj("status", false));
    }

    /** Whether the user has a discussion package whose days have not run out. */
    private boolean hasOpenDiscussion(State.User user) {
        long now = System.currentTimeMillis();
        synchronized (state.purchases) {
            for (State.Purchase purchase : state.purchases) {
                if (!purchase.userUuid.equals(user.uuid)) continue;
                for (JsonObject item : packages()) {
                    if (item.get("uuid").getAsString().equals(purchase.productUuid)
                            && now < purchase.time + item.get("days").getAsLong() * 86_400_000L) return true;
                }
            }
        }
        return false;
    }

    private boolean ownsTraining(State.User user) {
        synchronized (state.purchases) {
            for (State.Purchase purchase : state.purchases) {
                if (purchase.userUuid.equals(user.uuid) && Catalog.find(state.seed, purchase.productUuid) != null) return true;
            }
        }
        return false;
    }

    /** 204 for a user who bought no training; otherwise whether a discussion package is open. */
    private StubServer.Reply checkStatus(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        if (!ownsTraining(user)) return new StubServer.Reply(204, null);
        return new StubServer.Reply(200, Json.obj("status", hasOpenDiscussion(user)));
    }

    /** A question with a title starts a new discussion with the teachers (type 1); one without goes on the user's latest. */
    private synchronized StubServer.Reply createDiscuss(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        if (!hasOpenDiscussion(user)) {
            return new StubServer.Reply(403, Json.obj("status", false, "message", "بسته گفتگوی فعالی ندارید"));
        }
        String title = request.get("title").trim();
        List<State.MessageTitle> own = titles(1, null, user);
        State.MessageTitle discussion = title.isEmpty() && !own.isEmpty() ? own.get(own.size() - 1) : null;
        if (discussion == null) {
            discussion = new State.MessageTitle(user.uuid, "", title, 1, 0);
            state.messageTitles.add(discussion);
        }
        String file = request.get("file_uuid").trim();
        discussion.messages.add(new State.Message(user.uuid, null, request.get("description"), state.uploads.containsKey(file) ? file : null));
        return new StubServer.Reply(201, Json.obj("status", true, "message", "سوال شما ثبت شد"));
    }

    /** The conversations of the type, oldest first: about the product when one is given, of the owner when one is given. */
    private List<State.MessageTitle> titles(int type, String product, State.User owner) {
        List<State.MessageTitle> list = new ArrayList<>();
        synchronized (state.messageTitles) {
            for (State.MessageTitle title : state.messageTitles) {
                if (title.type == type && (product == null || product.equals(title.productUuid))
                        && (owner == null || title.userUuid.equals(owner.uuid))) list.add(title);
            }
        }
        return list;
    }

    /** The user's messages to the teachers and the teachers' answers, newest first, each on its own. */
    private StubServer.Reply listDiscuss(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        List<Object> items = new ArrayList<>();
        for (State.MessageTitle title : titles(1, null, user)) {
            for (State.Message message : copy(title.messages)) items.add(0, message(message));
        }
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    /** The user's own questions to the teachers and those a teacher made public, newest first, with their answers. */
    private StubServer.Reply listPublic(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        List<Object> items = new ArrayList<>();
        for (State.MessageTitle title : titles(1, null, null)) {
            List<State.Message> messages = copy(title.messages);
            for (State.Message question : messages) {
                if (question.answerTo != null || question.isPublic != 1 && !title.userUuid.equals(user.uuid)) continue;
                State.Message answer = null;
                for (State.Message message : messages) if (question.uuid.equals(message.answerTo)) answer = message;
                items.add(0, Json.obj("uuid", question.uuid, "title", title.title, "description", question.description,
                        "date", date(question.time), "user", user(question.userUuid),
                        "answer", answer == null ? Json.obj("uuid", null, "admin", Json.obj("full_name", null), "file", TicketApi.fileJson(state, null))
                                : message(answer)));
            }
        }
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    /** For a supporter: every discussion with the teachers, the latest first. */
    private StubServer.Reply questionList(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        if (!user.supporter) return new StubServer.Reply(403, Json.obj("status", false, "message", "not allowed"));
        List<Object> items = new ArrayList<>();
        for (State.MessageTitle title : titles(1, null, null)) {
            State.Message first = copy(title.messages).get(0);
            items.add(0, Json.obj("uuid", title.uuid, "title", title.title.isEmpty() ? first.description : title.title,
                    "date", date(title.time), "user", user(title.userUuid)));
        }
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    /** A course's public discussions and the viewer's own, the latest first, each with the messages that followed it. */
    private StubServer.Reply productDiscussList(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        List<Object> items = new ArrayList<>();
        for (State.MessageTitle title : titles(2, request.get("product_uuid"), null)) {
            if (title.isPublic != 1 && !title.userUuid.equals(user.uuid)) continue;
            List<State.Message> messages = copy(title.messages);
            Map<String, Object> item = message(messages.get(0));
            item.put("uuid", title.uuid);
            List<Object> answers = new ArrayList<>();
            for (State.Message reply : messages.subList(1, messages.size())) answers.add(message(reply));
            item.put("answers", answers);
            items.add(0, item);
        }
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    private static <T> List<T> copy(List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** A message in the shape of Obj_Message; admin names its author when a supporter (a teacher) wrote it. */
    private Map<String, Object> message(State.Message message) {
        Map<String, Object> author = user(message.userUuid);
        return Json.obj("uuid", message.uuid, "description", message.description, "date", date(message.time), "user", author,
                "admin", Json.obj("full_name", author.get("is_supporter").equals(1) ? author.get("full_name") : null),
                "file", TicketApi.fileJson(state, message.fileUuid));
    }

    /** A user in the shape of Question.Model.Obj_User. */
    private Map<String, Object> user(String uuid) {
        for (State.User user : state.usersByMobile.values()) {
            if (user.uuid.equals(uuid)) {
                return Json.obj("uuid", user.uuid, "full_name", (user.name + " " + user.family).trim(), "image", user.avatar,
                        "is_supporter", user.supporter ? 1 : 0);
            }
        }
        return Json.obj("uuid", uuid, "full_name", "", "image", "", "is_supporter", 0);
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(time));
    }
}
