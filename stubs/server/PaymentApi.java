// Stand-in server: banks, payments (online gateway page that answers unpaid, wallet), discount and reagent codes, introducing friends.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class PaymentApi {
    private final State state;
    /** Payments started at the gateway by id: bank, what and how much; the gateway never marks one paid. */
    private final Map<String, Map<String, Object>> gatewayPayments = new ConcurrentHashMap<>();
    /** Wallet history rows by user uuid, newest first, in the shape of Obj_History_Wallet. */
    private final Map<String, List<Map<String, Object>>> walletHistory = new ConcurrentHashMap<>();
    /** The phones each user introduced, by user uuid and product uuid. */
    private final Map<String, List<String>> introduced = new ConcurrentHashMap<>();

    PaymentApi(State state, StubServer server) {
        this.state = state;
        server.addContext("/gateway/", this::gateway);
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("v1/bank/list", this::bankList);
        routes.put("v1/payment/applyDiscountOrReagentCode", this::applyCode);
        routes.put("v1/payment/prepare", this::prepare);
        routes.put("v1/wallet/buy", this::walletBuy);
        routes.put("v1/user/history_wallet", this::historyWallet);
        routes.put("v1/product/introducer/list", this::introducerList);
        routes.put("v1/product/introducer/check", this::introducerCheck);
        routes.put("v1/product/introducer/add", this::introducerAdd);
    }

    private JsonObject payment() {
        return state.seed.getAsJsonObject("payment");
    }

    private StubServer.Reply bankList(Request request) {
        if (state.user(request) == null) return UserApi.unauthorized();
        return new StubServer.Reply(200, Json.obj("data", payment().get("banks")));
    }

    /** The product (training, course or discussion package) the request names, or null. */
    private JsonObject product(Request request) {
        String describe = request.get("describe_uuid");
        if (describe.isEmpty()) return Catalog.find(state.seed, request.get("product_uuid"));
        for (JsonElement item : state.seed.getAsJsonObject("discuss").getAsJsonArray("packages")) {
            if (item.getAsJsonObject().get("uuid").getAsString().equals(describe)) return item.getAsJsonObject();
        }
        return null;
    }

    /** What the product costs: its discount price when that is set and lower, otherwise its price. */
    private static long price(JsonObject product) {
        long price = Long.parseLong(product.get("price").getAsString());
        long discount = product.has("discount_price") ? Long.parseLong(product.get("discount_price").getAsString()) : 0;
        return discount != 0 && discount < price ? discount : price;
    }

    /** The code's answer in the shape of Ser_Submit_Discount; status false for an empty, unknown or own code. */
    private Map<String, Object> discount(State.User user, String code, long price) {
        Map<String, Object> answer = Json.obj("status", false, "percent", "0", "price_old", String.valueOf(price),
                "price_new", String.valueOf(price), "type_discount", 0, "reagent_user", "");
        if (code.trim().isEmpty()) return answer;
        for (JsonElement element : payment().getAsJsonArray("discount_codes")) {
            JsonObject discount = element.getAsJsonObject();
            if (!discount.get("code").getAsString().equalsIgnoreCase(code.trim())) continue;
            long amount = discount.get("amount").getAsLong();
            boolean percent = discount.get("type").getAsInt() == 0;
            answer.put("status", true);
            answer.put("type_discount", percent ? 0 : 1);
            answer.put("percent", String.valueOf(amount));
            answer.put("price_new", String.valueOf(Math.max(0, percent ? price * (100 - amount) / 100 : price - amount)));
            return answer;
        }
        State.User reagent = state.byReagentCode(code.trim());
        if (reagent == null || reagent == user) return answer;
        long percent = Long.parseLong(state.seed.getAsJsonObject("settings").get("discountPercentOfReagentCode").getAsString());
        answer.put("status", true);
        answer.put("percent", String.valueOf(percent));
        answer.put("price_new", String.valueOf(price * (100 - percent) / 100));
        answer.put("reagent_user", (reagent.name + " " + reagent.family).trim());
        return answer;
    }

    private StubServer.Reply applyCode(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        JsonObject product = product(request);
        if (product == null) return notFound();
        return new StubServer.Reply(200, discount(user, request.get("code"), price(product)));
    }

    /**
     * Type 1 buys the product: from the wallet when wallet_use is 1 and the wallet covers it,
     * otherwise at the gateway for what the wallet leaves; type 2 charges the wallet at the gateway.
     */
    private StubServer.Reply prepare(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        JsonObject bank = bank(request.get("bank_uuid"));
        if (request.getInt("type", 0) == 2) {
            long amount = Long.parseLong(request.get("price").trim());
            return gatewayReply(bank, "شارژ کیف پول", amount);
        }
        JsonObject product = product(request);
        if (product == null) return notFound();
        Map<String, Object> refusal = refusal(user, product, request.get("code"));
        if (refusal != null) return new StubServer.Reply(200, refusal);
        long amount = amount(user, product, request.get("code"));
        if (request.getInt("wallet_use", 0) == 1) {
            if (user.wallet >= amount) return new StubServer.Reply(200, buy(user, product, amount, request));
            amount -= user.wallet;
        }
        return gatewayReply(bank, product.get("title").getAsString(), amount);
    }

    private StubServer.Reply walletBuy(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        JsonObject product = product(request);
        if (product == null) return notFound();
        Map<String, Object> refusal = refusal(user, product, request.get("code"));
        if (refusal != null) return new StubServer.Reply(200, refusal);
        long amount = amount(user, product, request.get("code"));
        if (user.wallet < amount) {
            return new StubServer.Reply(200, Json.obj("status", false, "url", null, "wallet", String.valueOf(user.wallet),
                    "message", "موجودی کیف پول کافی نیست؛ مبلغ " + amount + " تومان و موجودی " + user.wallet + " تومان است"));
        }
        return new StubServer.Reply(200, buy(user, product, amount, request));
    }

    /** What the user pays for the product with the code (an accepted one, or none). */
    private long amount(State.User user, JsonObject product, String code) {
        return Long.parseLong((String) discount(user, code, price(product)).get("price_new"));
    }

    /** Why the product can't be bought (already owned, or an unknown code), or null. */
    private Map<String, Object> refusal(State.User user, JsonObject product, String code) {
        if (state.owns(user, product.get("uuid").getAsString())) {
            return Json.obj("status", false, "url", null, "wallet", null, "message", "این محصول قبلا خریداری شده است");
        }
        if (!code.trim().isEmpty() && !(Boolean) discount(user, code, price(product)).get("status")) {
            return Json.obj("status", false, "url", null, "wallet", null, "message", "کد تخفیف وارد شده معتبر نیست");
        }
        return null;
    }

    private synchronized Map<String, Object> buy(State.User user, JsonObject product, long amount, Request request) {
        State.User reagent = state.byReagentCode(request.get("code").trim());
        state.purchases.add(new State.Purchase(user.uuid, product.get("uuid").getAsString(), amount, reagent == null ? "" : reagent.reagentCode));
        user.wallet -= amount;
        history(user).add(0, Json.obj("increment", 0, "created_at", new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()),
                "name_value", product.get("title").getAsString(), "amount", String.valueOf(amount),
                "type", request.get("describe_uuid").isEmpty() ? 2 : 5));
        return Json.obj("status", true, "url", null, "wallet", String.valueOf(user.wallet), "message", "پرداخت با موفقیت انجام شد");
    }

    private List<Map<String, Object>> history(State.User user) {
        return walletHistory.computeIfAbsent(user.uuid, u -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The chosen bank, or the first one when none was chosen. */
    private JsonObject bank(String uuid) {
        for (JsonElement bank : payment().getAsJsonArray("banks")) {
            if (bank.getAsJsonObject().get("uuid").getAsString().equals(uuid)) return bank.getAsJsonObject();
        }
        return payment().getAsJsonArray("banks").get(0).getAsJsonObject();
    }

    private synchronized StubServer.Reply gatewayReply(JsonObject bank, String title, long amount) {
        String id = String.valueOf(gatewayPayments.size() + 1);
        gatewayPayments.put(id, Json.obj("bank", bank.get("title").getAsString(), "title", title, "amount", amount));
        String url = state.seed.get("base_url").getAsString().replace("api/", "gateway/") + id;
        return new StubServer.Reply(200, Json.obj("status", true, "url", url, "wallet", null, "message", ""));
    }

    /** The bank's page for a payment: its amount, and always unpaid, whatever is sent to it. */
    private void gateway(HttpExchange exchange) throws IOException {
        Map<String, Object> payment = gatewayPayments.get(exchange.getRequestURI().getPath().substring("/gateway/".length()));
        String page = payment == null ? "<html><body>پرداخت یافت نشد</body></html>"
                : "<html><body><h1>" + payment.get("bank") + "</h1><h2>" + payment.get("title") + "</h2><p>مبلغ: " + payment.get("amount")
                + " تومان</p><p>وضعیت: پرداخت نشده</p></body></html>";
        System.out.println("stand-in gateway: " + exchange.getRequestURI().getPath() + " -> unpaid");
        StubServer.send(exchange, payment == null ? 404 : 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private StubServer.Reply historyWallet(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        List<Map<String, Object>> rows;
        synchronized (history(user)) {
            rows = new ArrayList<>(history(user));
        }
        return new StubServer.Reply(200, Json.page(rows, request.getInt("page", 1), 10, "banks", payment().get("banks")));
    }

    private List<String> introduced(State.User user, String product) {
        return introduced.computeIfAbsent(user.uuid + "/" + product, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Whether the user may introduce one more phone: the product is theirs, shared, and not yet full. */
    private boolean access(State.User user, String productUuid) {
        JsonObject product = Catalog.find(state.seed, productUuid);
        int limit = product == null || !product.has("introduce_count") ? 0 : product.get("introduce_count").getAsInt();
        return state.owns(user, productUuid) && introduced(user, productUuid).size() < limit;
    }

    private StubServer.Reply introducerList(Request request) {
        State.User user = state.user(request);
        if (user == null) return new StubServer.Reply(203, Json.obj("status", false));
        String product = request.get("product_uuid");
        List<Object> rows = new ArrayList<>();
        for (String tel : new ArrayList<>(introduced(user, product))) {
            State.User friend = state.usersByMobile.get(tel);
            rows.add(Json.obj("name", (friend.name + " " + friend.family).trim(), "tel", tel));
        }
        return new StubServer.Reply(200, Json.obj("introducers", rows, "access", access(user, product)));
    }

    private StubServer.Reply introducerCheck(Request request) {
        State.User user = state.user(request);
        if (user == null) return new StubServer.Reply(203, Json.obj("status", false));
        State.User friend = state.usersByMobile.get(request.get("tel"));
        if (friend == null || friend == user || !friend.registered) return new StubServer.Reply(200, Json.obj("status", false, "name", ""));
        return new StubServer.Reply(200, Json.obj("status", true, "name", (friend.name + " " + friend.family).trim()));
    }

    private synchronized StubServer.Reply introducerAdd(Request request) {
        State.User user = state.user(request);
        if (user == null) return new StubServer.Reply(203, Json.obj("status", false));
        String tel = request.get("tel");
        String product = request.get("product_uuid");
        State.User friend = state.usersByMobile.get(tel);
        if (friend == null || friend == user || introduced(user, product).contains(tel) || !access(user, product)) {
            return new StubServer.Reply(200, Json.obj("status", false));
        }
        introduced(user, product).add(tel);
        return new StubServer.Reply(200, Json.obj("status", true));
    }

    private static StubServer.Reply notFound() {
        return new StubServer.Reply(404, Json.obj("status", false, "message", "product not found"));
    }
}
