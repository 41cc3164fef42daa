// Stand-in server: everything it knows, in memory — the catalogue read from seed.json at start,
// and what the app creates (users, their codes and tokens, and the rest the other Api classes keep).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class State {
    public static class User {
        public final String uuid = UUID.randomUUID().toString();
        public final String apiToken = UUID.randomUUID().toString().replace("-", "");
        public final String mobile;
        public String name = "";
        public String family = "";
        public String reagentCode;
        public String usedReagentCode = "";
        public String avatar = "";
        public long wallet;
        public boolean supporter;
        public boolean registered;
        public String pushToken = "";
        public String deviceId = "";
        public String deviceName = "";
        public String deviceVersion = "";
        public String deviceOs = "";

        User(String mobile, String reagentCode) {
            this.mobile = mobile;
            this.reagentCode = reagentCode;
        }
    }

    public final JsonObject seed;
    public final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, String> pendingCodes = new ConcurrentHashMap<>();
    /** Every SMS the server would have sent, as "mobile:code"; a test reads the code from here. */
    public final List<String> sentSms = Collections.synchronizedList(new ArrayList<>());
    /** A purchase: who bought which product (training, course or discussion package), for how much, with which reagent code. */
    public static class Purchase {
        public final String userUuid;
        public final String productUuid;
        public final long price;
        public final String reagentCode;
        public final long time = System.currentTimeMillis();

        public Purchase(String userUuid, String productUuid, long price, String reagentCode) {
            this.userUuid = userUuid;
            this.productUuid = productUuid;
            this.price = price;
            this.reagentCode = reagentCode;
        }
    }

    public final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());

    /** The files each user has studied (file-study/send), by user uuid. */
    public final Map<String, Set<String>> studiedFiles = new ConcurrentHashMap<>();

    /** The inbox messages each user has opened, by user uuid. */
    public final Map<String, Set<String>> readMessages = new ConcurrentHashMap<>();

    /** A payment of earnings a user asked for (earning/request); the office settles it: status 0 waiting, 1 paid (file: the receipt's picture), 2 refused. */
    public static class Payout {
        public final String userUuid;
        public final long price;
        public final String sheba;
        public final String card;
        public final long time = System.currentTimeMillis();
        public int status;
        public String file;

        public Payout(String userUuid, long price, String sheba, String card) {
            this.userUuid = userUuid;
            this.price = price;
            this.sheba = sheba;
            this.card = card;
        }
    }

    public final List<Payout> payouts = Collections.synchronizedList(new ArrayList<>());

    /** A file a user uploaded, served under /files/ at path ("uploads/<uuid>/<name>"); type as Obj_File's: 0 image, 1 video, 2 voice. */
    public static class Upload {
        public final String uuid = UUID.randomUUID().toString();
        public final String path;
        public final int type;
        public final byte[] bytes;

        public Upload(String name, int type, byte[] bytes) {
            this.path = "uploads/" + uuid + "/" + name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Uploaded files by file_uuid. */
    public final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    /** A conversation a user opened (messageTitle): a ticket (type 0), a course discussion, a question to a teacher. */
    public static class MessageTitle {
        public final String uuid = UUID.randomUUID().toString();
        public final String userUuid;
        public final String productUuid;
        public final String title;
        public final int type;
        public final int isPublic;
        public final long time = System.currentTimeMillis();
        /** Oldest first. */
        public final List<Message> messages = Collections.synchronizedList(new ArrayList<>());

        public MessageTitle(String userUuid, String productUuid, String title, int type, int isPublic) {
            this.userUuid = userUuid;
            this.productUuid = productUuid;
            this.title = title;
            this.type = type;
            this.isPublic = isPublic;
        }
    }

    /** One message of a conversation; answerTo is the uuid of the message a supporter's answer answers, else null. */
    public static class Message {
        public final String uuid = UUID.randomUUID().toString();
        public final String userUuid;
        public final String answerTo;
        public String description;
        public String fileUuid;
        public int isPublic;
        public long time = System.currentTimeMillis();
        /** The users who have seen it. */
        public final Set<String> readBy = ConcurrentHashMap.newKeySet();

        public Message(String userUuid, String answerTo, String description, String fileUuid) {
            this.userUuid = userUuid;
            this.answerTo = answerTo;
            this.description = description;
            this.fileUuid = fileUuid;
            readBy.add(userUuid);
        }
    }

    /** Every conversation, oldest first. */
    public final List<MessageTitle> messageTitles = Collections.synchronizedList(new ArrayList<>());

    private final SecureRandom random = new SecureRandom();

    public State(JsonObject seed) {
        this.seed = seed;
    }

    public static State fromSeed() throws IOException {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** Makes a five-digit activation code for the number and "sends" it: printed and kept. */
    public String sendCode(String mobile) {
        String code = String.valueOf(10000 + random.nextInt(90000));
        pendingCodes.put(mobile, code);
        sentSms.add(mobile + ":" + code);
        System.out.println("SMS to " + mobile + ": activation code " + code);
        return code;
    }

    public String lastCode(String mobile) {
        return pendingCodes.get(mobile);
    }

    /** The user for a correct code (made on first sign-in), or null for a wrong one. */
    public synchronized User checkCode(String mobile, String code) {
        String expected = pendingCodes.get(mobile);
        if (expected == null || !expected.equals(code)) return null;
        pendingCodes.remove(mobile);
        return usersByMobile.computeIfAbsent(mobile, m -> new User(m, newReagentCode()));
    }

    private String newReagentCode() {
        return "R" + (100000 + random.nextInt(900000));
    }

    public User byReagentCode(String code) {
        for (User user : usersByMobile.values()) if (user.reagentCode.equalsIgnoreCase(code)) return user;
        return null;
    }

    /** Whether the user bought the product, or a training or course that holds it. */
    public boolean owns(User user, String productUuid) {
        if (user == null) return false;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.userUuid.equals(user.uuid) && Catalog.contains(seed, purchase.productUuid, productUuid)) return true;
            }
        }
        return false;
    }

    public boolean studied(User user, String fileUuid) {
        return studiedFiles.getOrDefault(user.uuid, Collections.emptySet()).contains(fileUuid);
    }

    /** The signed-in user that the request's uuid and api_token name, or null. */
    public User user(Request request) {
        for (User user : usersByMobile.values()) {
            if (user.uuid.equals(request.get("uuid")) && user.apiToken.equals(request.get("api_token"))) return user;
        }
        return null;
    }
}
