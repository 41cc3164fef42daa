// Stand-in server: support tickets, their messages and uploads, frequent questions, the supporter's side.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class TicketApi {
    private static final int PER_PAGE = 10;
    private final State state;

    TicketApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("v1/product/ticketCategoryList", this::categories);
        routes.put("v1/describe/frequentlyQuestion/list", request -> frequentQuestions(request, ""));
        routes.put("v1/describe/frequentlyQuestion/search", request -> frequentQuestions(request, request.get("body").trim()));
        routes.put("v1/describe/frequentlyQuestion/single", this::frequentQuestion);
        routes.put("v1/message/upload", this::upload);
        routes.put("v1/messageTitle/create", this::createTitle);
        routes.put("v1/messageTitle/list", this::titles);
        routes.put("v1/messageTitle/single", this::single);
        routes.put("v1/message/create", this::createMessage);
        routes.put("v1/messageTitle/supporter/single", this::questions);
        routes.put("v1/messageTitle/supporter/answer", this::answer);
        routes.put("v1/messageTitle/supporter/update-message", this::updateMessage);
        routes.put("v1/messageTitle/supporter/edit", this::updateMessage);
        routes.put("v1/messageTitle/supporter/public-change", this::publicChange);
    }

    private StubServer.Reply categories(Request request) {
        if (state.user(request) == null) return UserApi.unauthorized();
        return new StubServer.Reply(200, Json.obj("data", state.seed.get("ticket_categories")));
    }

    /** The frequent questions whose title or text holds the query, paged. */
    private StubServer.Reply frequentQuestions(Request request, String query) {
        if (state.user(request) == null) return UserApi.unauthorized();
        List<Object> found = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonArray("frequent_questions")) {
            JsonObject question = element.getAsJsonObject();
            if (question.get("title").getAsString().contains(query) || question.get("description").getAsString().contains(query)) {
                found.add(Json.obj("uuid", question.get("uuid").getAsString(), "title", question.get("title").getAsString()));
            }
        }
        return new StubServer.Reply(200, Json.page(found, request.getInt("page", 1), PER_PAGE));
    }

    private StubServer.Reply frequentQuestion(Request request) {
        if (state.user(request) == null) return UserApi.unauthorized();
        for (JsonElement question : state.seed.getAsJsonArray("frequent_questions")) {
            if (question.getAsJsonObject().get("uuid").getAsString().equals(request.get("describe_uuid"))) {
                return new StubServer.Reply(200, Json.obj("obj_data", question));
            }
        }
        return notFound();
    }

    /** Keeps the uploaded file; its type follows the file name's extension. Unauthorised is 203, as the upload presenters take it. */
    private StubServer.Reply upload(Request request) {
        if (state.user(request) == null) return new StubServer.Reply(203, Json.obj("status", false, "message", "unauthorized"));
        State.Upload upload = keep(request);
        if (upload == null) return invalid("no file");
        return new StubServer.Reply(200, Json.obj("status", true, "file_uuid", upload.uuid));
    }

    private State.Upload keep(Request request) {
        byte[] bytes = request.files.get("file");
        if (bytes == null || bytes.length == 0) return null;
        String name = request.fileNames.get("file");
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        int type = extension.matches("jpe?g|png|gif|webp|bmp") ? 0 : extension.matches("mp3|m4a|aac|amr|ogg|wav|3gp") ? 2 : 1;
        State.Upload upload = new State.Upload(name, type, bytes);
        state.uploads.put(upload.uuid, upload);
        return upload;
    }

    /** Opens a conversation: a ticket in a category (type 0) or one about a product, with its first message and maybe a file. */
    private StubServer.Reply createTitle(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        int type = request.getInt("type", 0);
        if (type == 0 && category(request.get("product_uuid")) == null) return invalid("choose a category");
        State.Upload file = keep(request);
        String description = request.get("description").trim();
        if (description.isEmpty() && file == null) return invalid("write your question");
        State.MessageTitle title = new State.MessageTitle(user.uuid, request.get("product_uuid"), request.get("title").trim(), type, request.getInt("public", 0));
        title.messages.add(new State.Message(user.uuid, null, description, file == null ? null : file.uuid));
        state.messageTitles.add(title);
        return new StubServer.Reply(201, Json.obj("status", true, "message", "saved"));
    }

    /** The viewer's conversations of the type, newest first; a supporter sees everyone's. */
    private StubServer.Reply titles(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        int type = request.getInt("type", 0);
        List<Object> items = new ArrayList<>();
        synchronized (state.messageTitles) {
            for (State.MessageTitle title : state.messageTitles) {
                if (title.type != type || !user.supporter && !title.userUuid.equals(user.uuid)) continue;
                int unread = 0;
                synchronized (title.messages) {
                    for (State.Message message : title.messages) if (!message.readBy.contains(user.uuid)) unread++;
                }
                JsonObject category = category(title.productUuid);
                items.add(0, Json.obj("uuid", title.uuid, "title", title.title, "date", date(title.time),
                        "category", category == null ? "" : category.get("title").getAsString(),
                        "message_count", unread, "user", userJson(title.userUuid)));
            }
        }
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    /** One conversation's messages, newest first; the viewer has then seen them all. */
    private StubServer.Reply single(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        State.MessageTitle title = title(request.get("messageTitle_uuid"));
        if (title == null) return notFound();
        if (!user.supporter && !title.userUuid.equals(user.uuid)) return forbidden();
        List<Object> items = new ArrayList<>();
        synchronized (title.messages) {
            for (State.Message message : title.messages) {
                message.readBy.add(user.uuid);
                State.User author = userByUuid(message.userUuid);
                items.add(0, Json.obj("uuid", message.uuid, "description", message.description, "type", 0,
                        "date", date(message.time), "time", new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(message.time)),
                        "user", userJson(message.userUuid),
                        "admin", Json.obj("full_name", author != null && author.supporter ? fullName(author) : null),
                        "file", fileJson(state, message.fileUuid)));
            }
        }
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    /**
     * Adds a message to a conversation (messageTitle_uuid) its owner or a supporter may write in, or to any public one;
     * with product_uuid instead, opens a new conversation of the type about that product (a comment). 201 when saved,
     * 203 when unauthorised, as the presenter takes them.
     */
    private StubServer.Reply createMessage(Request request) {
        State.User user = state.user(request);
        if (user == null) return new StubServer.Reply(203, Json.obj("status", false, "message", "unauthorized"));
        String description = request.get("description").trim();
        String fileUuid = request.get("file_uuid");
        if (description.isEmpty() && fileUuid.isEmpty()) return invalid("write your message");
        State.Message message = new State.Message(user.uuid, null, description, fileUuid.isEmpty() ? null : fileUuid);
        if (request.fields.containsKey("messageTitle_uuid")) {
            State.MessageTitle title = title(request.get("messageTitle_uuid"));
            if (title == null) return notFound();
            if (!user.supporter && !title.userUuid.equals(user.uuid) && title.isPublic == 0) return forbidden();
            title.messages.add(message);
        } else {
            if (Catalog.find(state.seed, request.get("product_uuid")) == null) return notFound();
            State.MessageTitle title = new State.MessageTitle(user.uuid, request.get("product_uuid"), request.get("title"), request.getInt("type", 0), 0);
            title.messages.add(message);
            state.messageTitles.add(title);
        }
        return new StubServer.Reply(201, Json.obj("status", true, "message", "saved"));
    }

    /** For a supporter: the questions of a conversation, oldest first, each with its answer (an answer with a null uuid when none). */
    private StubServer.Reply questions(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        if (!user.supporter) return forbidden();
        State.MessageTitle title = title(request.get("messageTitle_uuid"));
        if (title == null) return notFound();
        List<Object> items = new ArrayList<>();
        synchronized (title.messages) {
            for (State.Message question : title.messages) {
                if (question.answerTo != null) continue;
                State.Message answer = null;
                for (State.Message message : title.messages) if (question.uuid.equals(message.answerTo)) answer = message;
                items.add(Json.obj("uuid", question.uuid, "description", question.description, "date", date(question.time),
                        "user", userJson(question.userUuid), "public_msg", question.isPublic, "status_play", 0,
                        "file", fileJson(state, question.fileUuid),
                        "answer", answer == null ? Json.obj("uuid", null, "description", "", "file", fileJson(state, null))
                                : Json.obj("uuid", answer.uuid, "description", answer.description, "date", date(answer.time),
                                "user", userJson(answer.userUuid), "file", fileJson(state, answer.fileUuid))));
            }
        }
        return new StubServer.Reply(200, Json.page(items, request.getInt("page", 1), PER_PAGE));
    }

    /** A supporter answers a question once, in text or with an uploaded file. */
    private StubServer.Reply answer(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        if (!user.supporter) return forbidden();
        State.MessageTitle title = title(request.get("messageTitle_uuid"));
        State.Message question = title == null ? null : message(title, request.get("message_uuid"));
        if (question == null || question.answerTo != null) return notFound();
        String description = request.get("description").trim();
        String fileUuid = request.get("file_uuid");
        if (description.isEmpty() && fileUuid.isEmpty()) return invalid("write your answer");
        synchronized (title.messages) {
            for (State.Message message : title.messages) {
                if (question.uuid.equals(message.answerTo)) return new StubServer.Reply(200, Json.obj("status", false, "message", "already answered"));
            }
            title.messages.add(new State.Message(user.uuid, question.uuid, description, fileUuid.isEmpty() ? null : fileUuid));
        }
        return new StubServer.Reply(201, Json.obj("status", true, "message", "saved"));
    }

    /** A supporter changes a message's text, or its file when a new one is given. */
    private StubServer.Reply updateMessage(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        if (!user.supporter) return forbidden();
        State.Message message = null;
        synchronized (state.messageTitles) {
            for (State.MessageTitle title : state.messageTitles) if (message == null) message = message(title, request.get("message_uuid"));
        }
        if (message == null) return notFound();
        String description = request.get("description").trim();
        String fileUuid = request.get("file_uuid");
        if (description.isEmpty() && fileUuid.isEmpty()) return invalid("nothing to change");
        if (!description.isEmpty()) message.description = description;
        if (!fileUuid.isEmpty()) message.fileUuid = fileUuid;
        return new StubServer.Reply(200, Json.obj("status", true, "message", "saved"));
    }

    /** A supporter shows a question with its answer to everyone (public 1), or hides it (0). */
    private StubServer.Reply publicChange(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        if (!user.supporter) return forbidden();
        State.MessageTitle title = title(request.get("messageTitle_uuid"));
        State.Message question = title == null ? null : message(title, request.get("message_uuid"));
        if (question == null) return notFound();
        question.isPublic = request.getInt("public", 0) == 1 ? 1 : 0;
        return new StubServer.Reply(200, Json.obj("status", true, "message", "saved"));
    }

    /** A message's file in the shape of Obj_File: its path under the files URL, encrypted as the app reads links; nulls when none. */
    static Map<String, Object> fileJson(State state, String fileUuid) {
        State.Upload upload = fileUuid == null ? null : state.uploads.get(fileUuid);
        if (upload == null) return Json.obj("path", null, "type", 0);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("0000000000000000".getBytes(StandardCharsets.UTF_8)));
            String path = Base64.getEncoder().encodeToString(cipher.doFinal(upload.path.getBytes(StandardCharsets.UTF_8)));
            return Json.obj("path", path, "type", upload.type);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user in the shape of Question.Model.Obj_User. */
    private Map<String, Object> userJson(String uuid) {
        State.User user = userByUuid(uuid);
        return Json.obj("uuid", uuid, "full_name", user == null ? "" : fullName(user), "image", user == null ? "" : user.avatar,
                "is_supporter", user != null && user.supporter ? 1 : 0);
    }

    private static String fullName(State.User user) {
        return (user.name + " " + user.family).trim();
    }

    private State.User userByUuid(String uuid) {
        for (State.User user : state.usersByMobile.values()) if (user.uuid.equals(uuid)) return user;
        return null;
    }

    private JsonObject category(String uuid) {
        for (JsonElement category : state.seed.getAsJsonArray("ticket_categories")) {
            if (category.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return category.getAsJsonObject();
        }
        return null;
    }

    private State.MessageTitle title(String uuid) {
        synchronized (state.messageTitles) {
            for (State.MessageTitle title : state.messageTitles) if (title.uuid.equals(uuid)) return title;
        }
        return null;
    }

    private static State.Message message(State.MessageTitle title, String uuid) {
        synchronized (title.messages) {
            for (State.Message message : title.messages) if (message.uuid.equals(uuid)) return message;
        }
        return null;
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(new Date(time));
    }

    private static StubServer.Reply invalid(String message) {
        return new StubServer.Reply(422, Json.obj("status", false, "message", message));
    }

    private static StubServer.Reply forbidden() {
        return new StubServer.Reply(403, Json.obj("status", false, "message", "not allowed"));
    }

    private static StubServer.Reply notFound() {
        return new StubServer.Reply(404, Json.obj("status", false, "message", "not found"));
    }
}
