// Stand-in server: sign-in by SMS code, registration, the profile and its picture, and the push token.
package server;

import java.util.Map;

class UserApi {
    private final State state;

    UserApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("v1/user/store_number", this::storeNumber);
        routes.put("v1/user/check_code", this::checkCode);
        routes.put("v1/user/update", this::update);
        routes.put("v1/user/show", this::show);
        routes.put("v1/user/push_token", this::pushToken);
        routes.put("v1/user/upload", this::uploadImage);
        routes.put("v1/user/delete_image", this::deleteImage);
    }

    private StubServer.Reply storeNumber(Request request) {
        String mobile = request.get("mobile");
        if (mobile.replaceAll("[^0-9]", "").length() < 10) {
            return new StubServer.Reply(500, Json.obj("status", false, "message", "invalid mobile"));
        }
        state.sendCode(mobile);
        return new StubServer.Reply(200, Json.obj("status", true));
    }

    private StubServer.Reply checkCode(Request request) {
        State.User user = state.checkCode(request.get("mobile"), request.get("active_code"));
        if (user == null) return new StubServer.Reply(406, Json.obj("status", false));
        return new StubServer.Reply(200, Json.obj("status", user.registered, "api_token", user.apiToken, "uuid", user.uuid));
    }

    private StubServer.Reply update(Request request) {
        State.User user = state.user(request);
        if (user == null) return unauthorized();
        String code = request.get("reagent_code").trim();
        if (!code.isEmpty()) {
            State.User reagent = state.byReagentCode(code);
            if (reagent == null || reagent == user) {
                return new StubServer.Reply(203, Json.obj("status", false, "reagent_code", false, "message", "reagent code not found"));
            }
            user.usedReagentCode = reagent.reagentCode;
        }
        user.name = request.get("name");
        user.family = request.get("family");
        user.registered = true;
        return new StubServer.Reply(200, Json.obj("status", true, "reagent_code", !code.isEmpty(), "message", "saved"));
    }

    private StubServer.Reply show(Request request) {
        State.User user = state.user(request);
        if (user == null) return unauthorized();
        return new StubServer.Reply(200, Json.obj("data", userJson(user)));
    }

    private StubServer.Reply pushToken(Request request) {
        State.User user = state.user(request);
        if (user == null) return unauthorized();
        user.pushToken = request.get("push_token");
        user.deviceId = request.get("device_id");
        user.deviceName = request.get("device_name");
        user.deviceVersion = request.get("device_version");
        user.deviceOs = request.get("device_os");
        return new StubServer.Reply(200, Json.obj("status", true, "reagent_code", false, "message", "saved"));
    }

    /** Keeps the picture as an upload (served under /files/) and makes it the user's avatar; error_code 3 when no picture came. */
    private StubServer.Reply uploadImage(Request request) {
        State.User user = state.user(request);
        if (user == null) return unauthorized();
        byte[] bytes = request.files.get("file");
        if (bytes == null || bytes.length == 0) return new StubServer.Reply(200, Json.obj("error_code", "3", "path", null));
        State.Upload upload = new State.Upload(request.fileNames.get("file"), 0, bytes);
        state.uploads.put(upload.uuid, upload);
        user.avatar = upload.path;
        return new StubServer.Reply(200, Json.obj("error_code", "0", "path", upload.path));
    }

    /** Drops the user's avatar and its upload; answers the avatar left (none) as profileImg. */
    private StubServer.Reply deleteImage(Request request) {
        State.User user = state.user(request);
        if (user == null) return unauthorized();
        state.uploads.values().removeIf(upload -> upload.path.equals(user.avatar));
        user.avatar = "";
        return new StubServer.Reply(200, Json.obj("status", true, "profileImg", user.avatar));
    }

    static StubServer.Reply unauthorized() {
        return new StubServer.Reply(401, Json.obj("status", false, "message", "unauthorized"));
    }

    /** The user in the shape of the app's Login_Activation_Register.Model.Obj_User; a guest when null. */
    static Map<String, Object> userJson(State.User user) {
        if (user == null) {
            return Json.obj("uuid", "", "name", "", "family", "", "full_name", "", "mobile", "", "reagent_code", "",
                    "avatar", "", "wallet", "0", "is_supporter", 0, "user_reagent_code", "");
        }
        return Json.obj("uuid", user.uuid, "name", user.name, "family", user.family,
                "full_name", (user.name + " " + user.family).trim(), "mobile", user.mobile,
                "reagent_code", user.reagentCode, "avatar", user.avatar, "wallet", String.valueOf(user.wallet),
                "is_supporter", user.supporter ? 1 : 0, "user_reagent_code", user.usedReagentCode,
                "is_avatar_user", user.avatar.isEmpty() ? 0 : 1);
    }
}
