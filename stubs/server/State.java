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
