// Stand-in for the app's backend server: the shop part (products, orders and the verification of
// Google Play purchases, VIP, diamonds spent, prices, ad rewards, the first-purchase reward), with
// its own seed data in /backend/shop.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The shop endpoints. A purchase is an order (POST order) that the app's Google Play purchase
 * carries; verifying the purchase (POST order/google/product or order/google/subscription) pays
 * the order once and credits the user: the product's diamonds, or its VIP days and the diamonds
 * given with them. All state is in memory; the handlers hold the BackendState's lock (the server
 * runs requests on several threads).
 */
final class ShopApi {
    /** Not enough diamonds for what the user wants to spend. */
    static final int CODE_GOLD_NOT_ENOUGH = 20000;
    /** The purchase or order can't be accepted (unknown, someone else's, already ended, mismatched). */
    static final int CODE_INVALID_ORDER = 20001;
    /** The offer is over. */
    static final int CODE_OFFER_ENDED = 20002;

    static final int TYPE_DIAMOND = 1;
    static final int TYPE_VIP = 2;
    static final int TYPE_OFFER = 3;

    static final int ORDER_CREATED = 0;
    static final int ORDER_PAID = 1;
    static final int ORDER_CANCELLED = 2;
    static final int ORDER_FAILED = 3;

    /** First-purchase reward: nothing bought yet, to claim, claimed. */
    static final int FIRST_NOT_PAID = 0;
    static final int FIRST_CLAIMABLE = 1;
    static final int FIRST_CLAIMED = 2;

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final BackendState state;
    private final JsonObject seed = loadSeed();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Verified purchase tokens and the order each paid. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<Long, Long> vipExpireAt = new HashMap<>();
    private final Map<Long, Long> offerEndsAt = new HashMap<>();
    private final Set<Long> offerBought = new HashSet<>();
    private final Set<Long> firstChargeClaimed = new HashSet<>();
    /** Rewards paid today: "kind:uid:day" to count. */
    private final Map<String, Integer> rewardsToday = new HashMap<>();
    private final Set<String> rewardClaims = new HashSet<>();
    private int nextOrder = 1;

    /** A payment order; its product as the catalog has it. */
    private static final class Order {
        final String orderId;
        final long uid;
        final JsonObject product;
        final int channel;
        final long createTime;
        int status = ORDER_CREATED;
        String purchaseToken;

        Order(String orderId, long uid, JsonObject product, int channel, long createTime) {
            this.orderId = orderId;
            this.uid = uid;
            this.product = product;
            this.channel = channel;
            this.createTime = createTime;
        }
    }

    private ShopApi(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        ShopApi api = new ShopApi(server.state);
        // The catalog needs no session: the store stand-in lists it to price the products.
        api.route(server, "GET", "shop/products", false, api::products);
        api.route(server, "GET", "shop/show", true, api::shopShow);
        api.route(server, "POST", "order", true, api::createOrder);
        api.route(server, "PUT", "order", true, api::updateOrder);
        api.route(server, "GET", "order/count", true, api::orderCount);
        api.route(server, "POST", "order/google/product", true, r -> api.verify(r, false));
        api.route(server, "POST", "order/google/subscription", true, r -> api.verify(r, true));
        api.route(server, "GET", "vip/status", true, api::vipStatus);
        api.route(server, "POST", "gold/consume", true, api::consume);
        api.route(server, "GET", "commodity/price", true, api::commodityPrice);
        api.route(server, "GET", "ad/config", true, api::adConfig);
        api.route(server, "POST", "ad/reward", true,
                r -> api.reward(r, "ad", api.seed.getAsJsonObject("adReward"), null));
        // Each rewarded-video claim carries a new uuid: one is paid once.
        api.route(server, "POST", "ad/fyber/reward", true,
                r -> api.reward(r, "fyber", api.fyberReward(), r.params.get("uuid")));
        api.route(server, "POST", "ad/video_reward", true,
                r -> api.reward(r, "video", api.videoReward(r.user), null));
        api.route(server, "POST", "ad/big_shop/reward", true,
                r -> api.reward(r, "bigShop", api.seed.getAsJsonObject("bigShopReward"), null));
        api.route(server, "GET", "discount/first", true, api::firstDiscount);
        api.route(server, "POST", "discount/first", true, api::claimFirstDiscount);
    }

    // Handlers run under the state's lock, as BackendState's own methods do: both change users.
    private void route(BackendServer server, String method, String path, boolean needsLogin, BackendServer.Handler handler) {
        server.route(method, path, needsLogin, r -> {
            synchronized (state) {
                return handler.handle(r);
            }
        });
    }

    private static JsonObject loadSeed() {
        InputStream in = ShopApi.class.getResourceAsStream("/backend/shop.json");
        if (in == null) {
            throw new IllegalStateException("/backend/shop.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- products ----

    /**
     * The products: those of seed.json and shop.json, each with its details and its pay
     * channels (Google Play unless the details name them). type=3 asks for the limited-time offer
     * of the user, which a scene of the offer starts; other parameters the products have must match.
     */
    private BackendServer.Reply products(BackendServer.Request r) {
        if (String.valueOf(TYPE_OFFER).equals(r.params.get("type"))) {
            if (r.user == null) {
                return BackendServer.Reply.error(BackendServer.CODE_UNAUTHORIZED, "Please log in");
            }
            JsonArray result = new JsonArray();
            JsonObject offer = offer(r.user, r.params.get("scene"), System.currentTimeMillis());
            if (offer != null) {
                result.add(offer);
            }
            return BackendServer.Reply.ok(BackendServer.object("result", result));
        }
        JsonArray result = new JsonArray();
        for (JsonObject product : catalog().values()) {
            boolean match = true;
            for (Map.Entry<String, String> p : r.params.entrySet()) {
                if (product.has(p.getKey()) && product.get(p.getKey()).isJsonPrimitive()
                        && !product.get(p.getKey()).getAsString().equals(p.getValue())) {
                    match = false;
                }
            }
            if (match) {
                result.add(product);
            }
        }
        return BackendServer.Reply.ok(BackendServer.object("result", result));
    }

    // Every product by id, as the app reads it.
    private Map<String, JsonObject> catalog() {
        Map<String, JsonObject> catalog = new LinkedHashMap<>();
        JsonArray all = state.products().deepCopy();
        all.addAll(seed.getAsJsonArray("products"));
        JsonObject details = seed.getAsJsonObject("details");
        for (JsonElement e : all) {
            JsonObject product = e.getAsJsonObject().deepCopy();
            String id = product.get("productId").getAsString();
            if (details.has(id)) {
                for (Map.Entry<String, JsonElement> d : details.getAsJsonObject(id).entrySet()) {
                    product.add(d.getKey(), d.getValue());
                }
            }
            JsonObject channel = new JsonObject();
            channel.addProperty("channel", seed.get("googlePlayChannel").getAsInt());
            channel.addProperty("platformProductId", id);
            JsonArray channels = new JsonArray();
            channels.add(channel);
            if (!product.has("productChannels")) {
                product.add("productChannels", channels);
            }
            catalog.put(id, product);
        }
        return catalog;
    }

    // The user's limited-time offer with the seconds it has left, or null. A scene of the offer
    // starts it once; it ends when its time is up or it is bought.
    private JsonObject offer(BackendState.User user, String scene, long now) {
        JsonObject config = seed.getAsJsonObject("limitedOffer");
        if (offerBought.contains(user.uid)) {
            return null;
        }
        Long endsAt = offerEndsAt.get(user.uid);
        if (endsAt == null) {
            boolean starts = false;
            for (JsonElement s : config.getAsJsonArray("scenes")) {
                starts |= s.getAsString().equals(scene);
            }
            if (!starts) {
                return null;
            }
            endsAt = now + config.get("durationSeconds").getAsLong() * 1000;
            offerEndsAt.put(user.uid, endsAt);
        }
        if (now >= endsAt) {
            return null;
        }
        JsonObject offer = catalog().get(config.get("productId").getAsString()).deepCopy();
        offer.addProperty("remainSeconds", (endsAt - now + 999) / 1000);
        return offer;
    }

    // Whether the user may still get the big-shop ad reward today.
    private BackendServer.Reply shopShow(BackendServer.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("show", rewardsLeft(r.user, "bigShop", seed.getAsJsonObject("bigShopReward"), System.currentTimeMillis()) > 0);
        return BackendServer.Reply.ok(o);
    }

    // ---- orders ----

    private BackendServer.Reply createOrder(BackendServer.Request r) {
        JsonObject product = catalog().get(r.params.get("productId"));
        if (product == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such product");
        }
        long now = System.currentTimeMillis();
        if (product.get("type").getAsInt() == TYPE_OFFER && offer(r.user, null, now) == null) {
            return BackendServer.Reply.error(CODE_OFFER_ENDED, "This offer has ended");
        }
        Order order = new Order("O" + now + "-" + nextOrder++, r.user.uid, product,
                BackendState.parseInt(r.params.get("channel"), 0), now);
        orders.put(order.orderId, order);
        return BackendServer.Reply.ok(orderJson(order));
    }

    // The app reports an order that ended without a purchase (cancelled or failed).
    private BackendServer.Reply updateOrder(BackendServer.Request r) {
        Order order = orders.get(r.params.get("orderId"));
        int status = BackendState.parseInt(r.params.get("status"), -1);
        if (order == null || order.uid != r.user.uid) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such order");
        }
        if (order.status != ORDER_CREATED || (status != ORDER_CANCELLED && status != ORDER_FAILED)) {
            return BackendServer.Reply.error(CODE_INVALID_ORDER, "The order can't change to " + status);
        }
        order.status = status;
        return BackendServer.Reply.ok(orderJson(order));
    }

    private BackendServer.Reply orderCount(BackendServer.Request r) {
        int type = BackendState.parseInt(r.params.get("type"), TYPE_DIAMOND);
        int count = 0;
        for (Order order : orders.values()) {
            int productType = order.product.get("type").getAsInt();
            // an offer is a diamond pack too
            if (order.uid == r.user.uid && order.status == ORDER_PAID
                    && (productType == type || (type == TYPE_DIAMOND && productType == TYPE_OFFER))) {
                count++;
            }
        }
        return BackendServer.Reply.ok(BackendServer.object("count", count));
    }

    /**
     * Verifies a Google Play purchase and pays its order: the order must be the user's, for the
     * purchased product, and open. A token verified before answers as it did then, so the app can
     * retry a delivery it did not hear about.
     */
    private BackendServer.Reply verify(BackendServer.Request r, boolean subscription) {
        String token = r.params.get("purchaseToken");
        if (token == null || token.isEmpty()) {
            return BackendServer.Reply.error(CODE_INVALID_ORDER, "No purchase token");
        }
        Order order = orders.get(tokens.containsKey(token) ? tokens.get(token) : r.params.get("orderId"));
        if (order == null || order.uid != r.user.uid
                || !order.product.get("productId").getAsString().equals(r.params.get("productId"))
                || (order.product.get("type").getAsInt() == TYPE_VIP) != subscription) {
            return BackendServer.Reply.error(CODE_INVALID_ORDER, "The purchase does not match an order");
        }
        long now = System.currentTimeMillis();
        if (!token.equals(order.purchaseToken)) {
            if (order.status != ORDER_CREATED && order.status != ORDER_CANCELLED) {
                return BackendServer.Reply.error(CODE_INVALID_ORDER, "The order is closed");
            }
            pay(r.user, order, token, now);
        }
        JsonObject o = orderJson(order);
        if (subscription) {
            o.addProperty("isVip", r.user.vip ? 1 : 0);
            o.addProperty("expireTime", vipExpireAt.getOrDefault(r.user.uid, 0L));
            o.addProperty("gold", order.product.has("presentedGoldNum") ? order.product.get("presentedGoldNum").getAsInt() : 0);
        } else {
            o.addProperty("gold", diamondsOf(order.product));
        }
        o.addProperty("balance", r.user.gold);
        return BackendServer.Reply.ok(o);
    }

    // Credits what the order's product gives.
    private void pay(BackendState.User user, Order order, String token, long now) {
        JsonObject product = order.product;
        order.status = ORDER_PAID;
        order.purchaseToken = token;
        tokens.put(token, order.orderId);
        user.totalPay += product.get("price").getAsDouble();
        if (product.get("type").getAsInt() == TYPE_VIP) {
            long from = Math.max(now, vipExpireAt.getOrDefault(user.uid, now));
            vipExpireAt.put(user.uid, from + product.get("days").getAsLong() * DAY_MS);
            user.vip = true;
            user.gold += product.has("presentedGoldNum") ? product.get("presentedGoldNum").getAsInt() : 0;
        } else {
            user.gold += diamondsOf(product);
            if (product.get("type").getAsInt() == TYPE_OFFER) {
                offerBought.add(user.uid);
            }
        }
    }

    private static int diamondsOf(JsonObject product) {
        return product.get("gold").getAsInt() + (product.has("maxExtraGold") ? product.get("maxExtraGold").getAsInt() : 0);
    }

    private static JsonObject orderJson(Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.orderId);
        o.addProperty("productId", order.product.get("productId").getAsString());
        o.addProperty("channel", order.channel);
        o.addProperty("status", order.status);
        o.addProperty("createTime", order.createTime);
        return o;
    }

    // ---- VIP and diamonds ----

    /** The VIP state; a membership bought here ends when its days are over. */
    private BackendServer.Reply vipStatus(BackendServer.Request r) {
        long now = System.currentTimeMillis();
        Long expireAt = vipExpireAt.get(r.user.uid);
        if (expireAt != null && now >= expireAt) {
            vipExpireAt.remove(r.user.uid);
            r.user.vip = false;
        }
        JsonObject o = new JsonObject();
        o.addProperty("isVip", r.user.vip ? 1 : 0);
        o.addProperty("expireTime", r.user.vip ? vipExpireAt.getOrDefault(r.user.uid, 0L) : 0L);
        return BackendServer.Reply.ok(o);
    }

    /** Spends diamonds: the balance left, or CODE_GOLD_NOT_ENOUGH. */
    private BackendServer.Reply consume(BackendServer.Request r) {
        int gold = BackendState.parseInt(r.params.get("gold"), -1);
        if (gold <= 0) {
            return BackendServer.Reply.error(CODE_INVALID_ORDER, "Nothing to spend");
        }
        if (r.user.gold < gold) {
            return BackendServer.Reply.error(CODE_GOLD_NOT_ENOUGH, "Not enough diamonds");
        }
        r.user.gold -= gold;
        return BackendServer.Reply.ok(BackendServer.object("gold", r.user.gold));
    }

    /** The prices of what diamonds buy; with user_id, the video call price of that user first. */
    private BackendServer.Reply commodityPrice(BackendServer.Request r) {
        JsonArray result = new JsonArray();
        long uid = BackendState.parseInt(r.params.get("user_id"), -1);
        BackendState.User target = uid > 0 ? state.user(uid) : null;
        if (target != null) {
            JsonObject call = new JsonObject();
            call.addProperty("type", 1);
            call.addProperty("value", target.callPrice);
            call.addProperty("callType", target.callType);
            call.addProperty("label", "normal");
            result.add(call);
        }
        result.addAll(seed.getAsJsonArray("commodities").deepCopy());
        return BackendServer.Reply.ok(BackendServer.object("result", result));
    }

    // ---- ad rewards ----

    private BackendServer.Reply adConfig(BackendServer.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("result", rewardsLeft(r.user, "ad", seed.getAsJsonObject("adReward"), System.currentTimeMillis()) > 0);
        return BackendServer.Reply.ok(o);
    }

    // The rewarded-video reward: its gold here, its daily count in seed.json's fyberConfig.
    private JsonObject fyberReward() {
        JsonObject config = seed.getAsJsonObject("fyberReward").deepCopy();
        JsonElement fyber = state.seed("fyberConfig");
        config.addProperty("dailyLimit", fyber.getAsJsonObject().getAsJsonArray("result").get(0)
                .getAsJsonObject().get("rewardCount").getAsInt());
        return config;
    }

    // The match's rewarded video: the diamonds the user config names, its daily count here.
    private JsonObject videoReward(BackendState.User user) {
        JsonObject config = seed.getAsJsonObject("videoReward").deepCopy();
        config.addProperty("gold", state.userConfig(user).get("matchingAdvertisingRewardsCoins").getAsInt());
        return config;
    }

    /**
     * Pays a watched ad's diamonds while the day's rewards of its kind last: the gold paid and the
     * rewards left today. A claim id, when the kind has one, is paid once.
     */
    private BackendServer.Reply reward(BackendServer.Request r, String kind, JsonObject config, String claimId) {
        long now = System.currentTimeMillis();
        String claim = claimId != null ? kind + ":" + r.user.uid + ":" + claimId : null;
        if (claim != null && rewardClaims.contains(claim)) {
            return BackendServer.Reply.error(CODE_INVALID_ORDER, "This reward was paid");
        }
        int left = rewardsLeft(r.user, kind, config, now);
        if (left <= 0) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No rewards left today");
        }
        if (claim != null) {
            rewardClaims.add(claim);
        }
        rewardsToday.merge(kind + ":" + r.user.uid + ":" + now / DAY_MS, 1, Integer::sum);
        int gold = config.get("gold").getAsInt();
        r.user.gold += gold;
        JsonObject o = new JsonObject();
        o.addProperty("gold", gold);
        o.addProperty("count", left - 1);
        return BackendServer.Reply.ok(o);
    }

    private int rewardsLeft(BackendState.User user, String kind, JsonObject config, long now) {
        int paid = rewardsToday.getOrDefault(kind + ":" + user.uid + ":" + now / DAY_MS, 0);
        return config.get("dailyLimit").getAsInt() - paid;
    }

    // ---- first-purchase reward ----

    private int firstChargeStatus(BackendState.User user) {
        if (firstChargeClaimed.contains(user.uid)) {
            return FIRST_CLAIMED;
        }
        return user.totalPay > 0 ? FIRST_CLAIMABLE : FIRST_NOT_PAID;
    }

    private BackendServer.Reply firstDiscount(BackendServer.Request r) {
        JsonObject config = seed.getAsJsonObject("firstCharge");
        JsonObject o = new JsonObject();
        o.add("showPages", config.getAsJsonArray("showPages").deepCopy());
        o.addProperty("status", firstChargeStatus(r.user));
        o.addProperty("gold", config.get("gold").getAsInt());
        return BackendServer.Reply.ok(o);
    }

    /** Pays the first-purchase reward once the user has bought something, and once only. */
    private BackendServer.Reply claimFirstDiscount(BackendServer.Request r) {
        if (firstChargeStatus(r.user) != FIRST_CLAIMABLE) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No reward to claim");
        }
        firstChargeClaimed.add(r.user.uid);
        int gold = seed.getAsJsonObject("firstCharge").get("gold").getAsInt();
        r.user.gold += gold;
        return BackendServer.Reply.ok(BackendServer.object("gold", gold));
    }
}
