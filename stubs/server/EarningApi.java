// Stand-in server: messages, earnings, subsets, currency prices.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class EarningApi {
    private static final int PER_PAGE = 10;
    private static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");
    private final State state;

    EarningApi(State state) {
        this.state = state;
    }

    void register(Map<String, StubServer.Route> routes) {
        routes.put("v1/message/message/list", this::messageList);
        routes.put("v1/message/message/single", this::messageSingle);
        routes.put("v1/earning/index", this::index);
        routes.put("v1/earning/request", this::request);
        routes.put("v1/earning/lastPayment", this::lastPayment);
        routes.put("v1/earning/methodEarning", this::methodEarning);
        routes.put("v1/earning/requestableList", request -> shareList(request, false));
        routes.put("v1/earning/unRequestableList", request -> shareList(request, true));
        routes.put("v1/earning/unRequestableReason", this::unRequestableReason);
        routes.put("v1/earning/showSubsets", this::subsets);
        routes.put("v1/currency-price/list", this::currencyPrices);
    }

    private StubServer.Reply messageList(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        List<Object> messages = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonArray("inbox_messages")) {
            JsonObject message = element.getAsJsonObject();
            messages.add(Json.obj("uuid", message.get("uuid").getAsString(), "title", message.get("title").getAsString(),
                    "summary", message.get("summary").getAsString(), "created_at", message.get("created_at").getAsString(),
                    "status", read(user).contains(message.get("uuid").getAsString()) ? 1 : 0));
        }
        return new StubServer.Reply(200, Json.page(messages, request.getInt("page", 1), PER_PAGE));
    }

    /** The message, marked read, with how many stay unread. */
    private StubServer.Reply messageSingle(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        for (JsonElement element : state.seed.getAsJsonArray("inbox_messages")) {
            JsonObject message = element.getAsJsonObject().deepCopy();
            if (!message.get("uuid").getAsString().equals(request.get("message_uuid"))) continue;
            read(user).add(message.get("uuid").getAsString());
            message.addProperty("status", 1);
            message.addProperty("messageCount", state.seed.getAsJsonArray("inbox_messages").size() - read(user).size());
            return new StubServer.Reply(200, Json.obj("data", message));
        }
        return new StubServer.Reply(404, Json.obj("status", false, "message", "message not found"));
    }

    private Set<String> read(State.User user) {
        return state.readMessages.computeIfAbsent(user.uuid, uuid -> ConcurrentHashMap.newKeySet());
    }

    private StubServer.Reply index(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        List<Object> earnings = new ArrayList<>();
        long all = 0;
        long requestable = 0;
        long waiting = 0;
        for (Share share : shares(user)) {
            all += share.amount;
            if (share.payout == null) requestable += share.amount;
            else if (share.payout.status == 0) waiting += share.amount;
        }
        synchronized (state.purchases) {
            for (State.Purchase purchase : state.purchases) {
                if (purchase.reagentCode.equalsIgnoreCase(user.reagentCode)) earnings.add(0, row(new Share(purchase, gift(purchase), null), 0));
            }
        }
        List<State.Payout> payouts = payouts(user);
        State.Payout lastPaid = null;
        long paid = 0;
        for (State.Payout payout : payouts) {
            if (payout.status != 1) continue;
            paid += payout.price;
            lastPaid = payout;
        }
        long minimum = setting("floorOfGift");
        State.Payout last = payouts.isEmpty() ? null : payouts.get(payouts.size() - 1);
        Map<String, Object> owner = UserApi.userJson(user);
        owner.put("sheba_number", last == null ? "" : last.sheba);
        owner.put("card_number", last == null ? "" : last.card);
        String refusal = requestable == 0 ? "درآمدی برای درخواست ندارید"
                : "حداقل مبلغ قابل درخواست " + String.format("%,d", minimum) + " تومان است";
        return new StubServer.Reply(200, Json.obj("meta", Json.obj("per_page", PER_PAGE), "user", owner,
                "request", Json.obj("minimum_request", minimum, "status_request", requestable >= minimum ? 1 : 0,
                        "message_request", requestable >= minimum ? "" : refusal),
                "data", Json.obj("endPricePayment", lastPaid == null ? "0" : String.valueOf(lastPaid.price),
                        "endDatePayment", lastPaid == null ? "" : date(lastPaid.time),
                        "earningAll", String.valueOf(all), "earningPayed", String.valueOf(paid),
                        "earningRemaining", String.valueOf(all - paid), "requestablePrice", String.valueOf(requestable),
                        "unRequestablePrice", String.valueOf(waiting)),
                "listEarnings", page(earnings, request.getInt("page", 1)), "top_sellers", topSellers()));
    }

    /** Asks for a payment of part of the requestable earnings, at least the floor of the settings. */
    private StubServer.Reply request(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        long price;
        try {
            price = Long.parseLong(request.get("price").trim());
        } catch (NumberFormatException e) {
            return new StubServer.Reply(200, Json.obj("status", false, "message", "مبلغ نامعتبر است"));
        }
        long requestable = 0;
        for (Share share : shares(user)) if (share.payout == null) requestable += share.amount;
        if (price < setting("floorOfGift") || price > requestable) {
            return new StubServer.Reply(200, Json.obj("status", false, "message", "مبلغ درخواست بیشتر از درآمد قابل درخواست یا کمتر از حداقل است"));
        }
        if (request.get("sheba_number").isEmpty() && request.get("card_number").isEmpty()) {
            return new StubServer.Reply(200, Json.obj("status", false, "message", "شماره کارت یا شبا لازم است"));
        }
        state.payouts.add(new State.Payout(user.uuid, price, request.get("sheba_number"), request.get("card_number")));
        return new StubServer.Reply(200, Json.obj("status", true, "message", "درخواست ثبت شد"));
    }

    private StubServer.Reply lastPayment(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        List<Object> rows = new ArrayList<>();
        long all = 0;
        long paid = 0;
        for (Share share : shares(user)) all += share.amount;
        List<State.Payout> payouts = payouts(user);
        Collections.reverse(payouts);
        for (State.Payout payout : payouts) {
            rows.add(Json.obj("requestPrice", String.valueOf(payout.price), "payedDate", date(payout.time),
                    "payedPrice", payout.status == 1 ? String.valueOf(payout.price) : "0", "file", payout.file, "status", payout.status));
            if (payout.status == 1) paid += payout.price;
        }
        return new StubServer.Reply(200, Json.obj("meta", Json.obj("per_page", PER_PAGE), "list", page(rows, request.getInt("page", 1)),
                "earningAll", String.valueOf(all), "earningPayed", String.valueOf(paid), "earningRemaining", String.valueOf(all - paid)));
    }

    private StubServer.Reply methodEarning(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        JsonObject earning = state.seed.getAsJsonObject("earning");
        return new StubServer.Reply(200, Json.obj("data", Json.obj("reagent_code", user.reagentCode,
                "reagent_description", String.format(earning.get("description").getAsString(),
                        setting("discountPercentOfReagentCode"), setting("percentOfGift")),
                "reagent_rule", earning.get("rule").getAsString())));
    }

    /** Requestable shares, or the unrequestable ones: those a waiting payment request holds. */
    private StubServer.Reply shareList(Request request, boolean held) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        List<Share> shares = shares(user);
        List<Object> rows = new ArrayList<>();
        for (int id = 0; id < shares.size(); id++) {
            Share share = shares.get(id);
            if (held ? share.payout != null && share.payout.status == 0 : share.payout == null) rows.add(row(share, id));
        }
        return new StubServer.Reply(200, Json.obj("meta", Json.obj("per_page", PER_PAGE), "list", page(rows, request.getInt("page", 1))));
    }

    private StubServer.Reply unRequestableReason(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        List<Share> shares = shares(user);
        int id = request.getInt("id", -1);
        if (id < 0 || id >= shares.size() || shares.get(id).payout == null) {
            return new StubServer.Reply(404, Json.obj("message", "not found"));
        }
        State.Payout payout = shares.get(id).payout;
        return new StubServer.Reply(200, Json.obj("message", "این مبلغ در درخواست پرداخت " + String.format("%,d", payout.price)
                + " تومانی " + date(payout.time) + " است و تا پرداخت آن دوباره قابل درخواست نیست"));
    }

    /** Users who signed up with the user's reagent code, with their purchases this month and their part of the sales by the code. */
    private StubServer.Reply subsets(Request request) {
        State.User user = state.user(request);
        if (user == null) return UserApi.unauthorized();
        long total = 0;
        Map<String, long[]> bought = new LinkedHashMap<>();
        String month = date(System.currentTimeMillis()).substring(0, 7);
        for (Share share : shares(user)) {
            long[] sums = bought.computeIfAbsent(share.purchase.userUuid, uuid -> new long[2]);
            sums[0] += share.purchase.price;
            if (date(share.purchase.time).startsWith(month)) sums[1]++;
            total += share.purchase.price;
        }
        List<Object> rows = new ArrayList<>();
        for (State.User subset : state.usersByMobile.values()) {
            if (!subset.usedReagentCode.equalsIgnoreCase(user.reagentCode)) continue;
            long[] sums = bought.getOrDefault(subset.uuid, new long[2]);
            rows.add(Json.obj("name", subset.name, "family", subset.family, "image", subset.avatar,
                    "buyMonth", sums[1] + " خرید در این ماه", "percent", total == 0 ? 0 : (int) (sums[0] * 100 / total)));
        }
        return new StubServer.Reply(200, Json.obj("meta", Json.obj("per_page", PER_PAGE), "list", page(rows, request.getInt("page", 1))));
    }

    /** The seed's prices, taken every twenty minutes; times in Tehran wall-clock seconds as the app counts them. */
    private StubServer.Reply currencyPrices(Request request) {
        if (state.user(request) == null) return UserApi.unauthorized();
        JsonObject prices = state.seed.getAsJsonObject("currency_prices");
        long now = LocalDateTime.now(TEHRAN).toEpochSecond(ZoneOffset.UTC);
        return new StubServer.Reply(200, Json.obj("status", true, "updated_at", now - now % 1200,
                "data", Json.obj("text", prices.get("text").getAsString(), "list", prices.get("list"), "coins", prices.get("coins"),
                        "coins_down_list", prices.get("coins"),
                        "current_time", LocalDateTime.now(TEHRAN).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))));
    }

    /** A purchase's gift for its reagent, whole or the part one payment request took. */
    private static final class Share {
        final State.Purchase purchase;
        final long amount;
        final State.Payout payout;

        Share(State.Purchase purchase, long amount, State.Payout payout) {
            this.purchase = purchase;
            this.amount = amount;
            this.payout = payout;
        }
    }

    /** The user's gifts from purchases made with the user's code, oldest first, taken by the payment requests in turn. */
    private List<Share> shares(State.User user) {
        List<Share> free = new ArrayList<>();
        synchronized (state.purchases) {
            for (State.Purchase purchase : state.purchases) {
                if (purchase.reagentCode.equalsIgnoreCase(user.reagentCode)) {
                    free.add(new Share(purchase, gift(purchase), null));
                }
            }
        }
        List<Share> shares = new ArrayList<>();
        for (State.Payout payout : payouts(user)) {
            if (payout.status == 2) continue;
            for (long left = payout.price; left > 0 && !free.isEmpty(); ) {
                Share share = free.remove(0);
                long taken = Math.min(left, share.amount);
                shares.add(new Share(share.purchase, taken, payout));
                if (taken < share.amount) free.add(0, new Share(share.purchase, share.amount - taken, null));
                left -= taken;
            }
        }
        shares.addAll(free);
        return shares;
    }

    private long gift(State.Purchase purchase) {
        return purchase.price * setting("percentOfGift") / 100;
    }

    private List<State.Payout> payouts(State.User user) {
        List<State.Payout> payouts = new ArrayList<>();
        synchronized (state.payouts) {
            for (State.Payout payout : state.payouts) if (payout.userUuid.equals(user.uuid)) payouts.add(payout);
        }
        return payouts;
    }

    private Map<String, Object> row(Share share, int id) {
        State.User buyer = byUuid(share.purchase.userUuid);
        JsonObject product = Catalog.find(state.seed, share.purchase.productUuid);
        return Json.obj("id", id, "nameUser", buyer == null ? "" : (buyer.name + " " + buyer.family).trim(),
                "avatar", buyer == null ? "" : buyer.avatar,
                "nameProduct", product == null ? share.purchase.productUuid : product.get("title").getAsString(),
                "timePayment", date(share.purchase.time), "priceProduct", share.purchase.price, "myPrice", share.amount);
    }

    /** The users whose reagent codes sold the most, with what they sold. */
    private List<Object> topSellers() {
        Map<State.User, Long> sold = new LinkedHashMap<>();
        synchronized (state.purchases) {
            for (State.Purchase purchase : state.purchases) {
                State.User seller = purchase.reagentCode.isEmpty() ? null : state.byReagentCode(purchase.reagentCode);
                if (seller != null) sold.merge(seller, purchase.price, Long::sum);
            }
        }
        List<Map.Entry<State.User, Long>> ranked = new ArrayList<>(sold.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> sellers = new ArrayList<>();
        for (Map.Entry<State.User, Long> entry : ranked.subList(0, Math.min(5, ranked.size()))) {
            sellers.add(Json.obj("name", entry.getKey().name, "family", entry.getKey().family, "avatar", entry.getKey().avatar,
                    "sumPrice", String.format("%,d", entry.getValue())));
        }
        return sellers;
    }

    private State.User byUuid(String uuid) {
        for (State.User user : state.usersByMobile.values()) if (user.uuid.equals(uuid)) return user;
        return null;
    }

    private long setting(String name) {
        return Long.parseLong(state.seed.getAsJsonObject("settings").get(name).getAsString());
    }

    private static List<Object> page(List<Object> rows, int page) {
        int from = Math.min(rows.size(), (Math.max(page, 1) - 1) * PER_PAGE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PER_PAGE)));
    }

    private static String date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(TEHRAN).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
    }
}
