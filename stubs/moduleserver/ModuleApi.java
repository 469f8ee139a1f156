/*
 * Answers API calls by route name from handler methods and keeps all mutable state in memory:
 * users, sessions, favourites, wallets, scratch cards, trips and gift-card orders. Routes are
 * stored in lower case, and routeOf drops leading path segments until a registered name matches.
 * The synchronized call method refuses with 401 any route that is not open when its bearer token
 * has no live session; the one exception is impression uploads on an ended session. A user is
 * created on first sight with welcome points, a welcome scratch card and a notice. A gift-card
 * purchase runs price and then either placeOrder followed by checkout, or submitOrder; complete
 * then spends the rewards, marks the coupon used and issues the card number and PIN.
 */
package moduleserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static moduleserver.Catalogue.date;
import static moduleserver.Catalogue.flag;
import static moduleserver.Catalogue.integer;
import static moduleserver.Catalogue.matches;
import static moduleserver.Catalogue.number;
import static moduleserver.Catalogue.obj;
import static moduleserver.Catalogue.str;

/**
 * Part of the module server stand-in: the REST paths of the module's Retrofit interfaces, done on
 * the server's own state: users and sessions, favourites, local-offer activations, scratch cards,
 * rewards wallet and withdrawals, shopping trips, gift-card orders and the cards they issue,
 * notifications, searches, feedback and contact-us issues. One lock guards the whole state.
 */
final class ModuleApi {
    /** A refused call: the HTTP status and the JSON body it answers with. */
    static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One call: its query, its body (decrypted when the protocol encrypts it) and its user. */
    static final class Call {
        final Map<String, String> query;
        final String body;
        User user;
        Session session;

        Call(Map<String, String> query, String body) {
            this.query = query;
            this.body = body;
        }

        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return "";
        }

        int qInt(String name, int fallback) {
            try {
                return Integer.parseInt(q(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private interface Handler {
        JsonElement handle(Call call) throws Refusal;
    }

    static final class User {
        final long customerId;
        final String virtualId;
        String firstName = "", lastName = "", email = "", mobile = "";
        boolean newUser = true;
        double balance, totalEarnings, withdrawn, spent;
        final Set<Integer> favouriteStores = new LinkedHashSet<>(), favouriteCategories = new LinkedHashSet<>();
        final Map<Integer, String> localOffers = new LinkedHashMap<>();
        final List<ScratchCard> cards = new ArrayList<>();
        final List<JsonObject> payments = new ArrayList<>();
        final List<Trip> trips = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final Set<String> usedCoupons = new LinkedHashSet<>();
        /** Per product name asked (lower case): GetResult's first row at each site that has it. */
        final Map<String, Map<Integer, JsonObject>> searched = new HashMap<>();

        User(long customerId, String virtualId) {
            this.customerId = customerId;
            this.virtualId = virtualId;
        }
    }

    static final class Session {
        final String token, sessionId;
        final User user;
        final long expires;
        boolean ended;

        Session(String token, String sessionId, User user, long expires) {
            this.token = token;
            this.sessionId = sessionId;
            this.user = user;
            this.expires = expires;
        }

        boolean live() {
            return !ended && System.currentTimeMillis() < expires;
        }
    }

    static final class ScratchCard {
        final String id, type, typeInfo, title, description, couponCode, endDate;
        final int points;
        boolean scratched;

        ScratchCard(String id, String type, String typeInfo, String title, String description, String couponCode,
                    int points, String endDate) {
            this.id = id;
            this.type = type;
            this.typeInfo = typeInfo;
            this.title = title;
            this.description = description;
            this.couponCode = couponCode;
            this.points = points;
            this.endDate = endDate;
        }
    }

    static final class Trip {
        final int id, siteId;
        final String type, title, created;
        final double earnings;
        String status = "Pending";

        Trip(int id, int siteId, String type, String title, double earnings) {
            this.id = id;
            this.siteId = siteId;
            this.type = type;
            this.title = title;
            this.earnings = earnings;
            this.created = date(0);
        }
    }

    static final class Notice {
        final int id;
        final String message, type;
        boolean read;

        Notice(int id, String message, String type) {
            this.id = id;
            this.message = message;
            this.type = type;
        }
    }

    /** A gift-card order: "pending" until paid (or covered by rewards), then "complete" or "failed". */
    static final class Order {
        final int id;
        final String payOrderId, refNo, created;
        final User user;
        final JsonObject card;
        final long amount;
        final double rewards, due, cashback;
        final String coupon;
        String status = "pending", cardNumber = "", pin = "";

        Order(int id, String payOrderId, User user, JsonObject card, long amount, double[] price, String coupon) {
            this.id = id;
            this.payOrderId = payOrderId;
            this.refNo = "GC" + (100000 + id);
            this.user = user;
            this.card = card;
            this.amount = amount;
            this.rewards = price[1];
            this.due = price[4];
            this.cashback = price[5];
            this.coupon = coupon;
            this.created = date(0);
        }
    }

    final Catalogue cat;
    final ModuleCrypto crypto;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new LinkedHashSet<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Order> ordersByPayId = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Set<String> rewardedTransactions = new LinkedHashSet<>();
    final List<JsonObject> impressions = new ArrayList<>(), productInfos = new ArrayList<>(), feedback = new ArrayList<>(),
            issues = new ArrayList<>(), mails = new ArrayList<>(), trackedUrls = new ArrayList<>(), failureContacts = new ArrayList<>();
    private long nextCustomer = 50001;
    private int nextId = 7001;
    boolean nextPaymentPaid;

    ModuleApi(Catalogue cat, ModuleCrypto crypto) {
        this.cat = cat;
        this.crypto = crypto;
        // session (no token yet) and the offer API (called with an empty bearer)
        route("CheckSessionIDIsValid", true, this::checkSession);
        route("TopStoresPlain", true, this::topStoresPlain);
        route("TopBannersplain", true, this::topBannersPlain);
        route("GetScratchCard", true, this::scratchCardForPurchase);
        // session end and analytics
        route("UpdateSessionDeatilsForMobV2", false, this::endSession);
        route("Impression/InsertImpressionDetails", false, this::impressions);
        route("InsertProductInfo", false, this::productInfo);
        // home
        route("GetBankSections", false, this::sections);
        route("GetPopularKeywordTags", false, this::keywords);
        route("GetTopBestDeals", false, this::topDeals);
        route("GetTopCategorys", false, this::topCategories);
        route("GetCustomCategory", false, this::trendingCategories);
        route("GetCustomCategoryProduct", false, this::trendingProducts);
        route("GetTopGiftCards", false, this::topGiftCards);
        route("GetActionTabs", false, this::actionTabs);
        route("GetRewardDescription", false, this::rewardDescription);
        route("GetRewardPwaUrl", false, c -> obj("rewardPwaUrl", cat.root + "reward/pwa?token=tokenvalue&card=id"));
        route("GetNotifications", false, this::notifications);
        route("UpdateNotificationStatus", false, this::readNotification);
        route("GetDashboardBannerInfo", false, this::dashboardBanners);
        route("GetHealthBannerInfo", false, this::healthBanners);
        // local (card-linked) offers
        route("GetCLOCouponsV2", false, c -> localOffers(c, null));
        route("GetCLOCoupons", false, c -> localOffers(c, c.qInt("Id", -1)));
        route("GetAllCLOCoupons", false, this::allLocalOffers);
        route("SaveUserInterest", false, this::saveInterest);
        // stores, offers, categories
        route("GetTopStores", false, this::topStores);
        route("GetAllStoresOnCategory", false, this::storesOnCategory);
        route("SearchStoresOnCategory", false, this::searchStores);
        route("GetFavouriteStore", false, this::favouriteStores);
        route("InsertUserFavouriteStore", false, this::toggleFavouriteStore);
        route("GetOfferByStoreId", false, this::offersOfStore);
        route("GetOfferByCategoryId", false, this::offersOfCategory);
        route("GetAllOffers", false, c -> offerList(new ArrayList<>(cat.offers.values())));
        route("GetAllOffersOnCategory", false, this::offersOnCategory);
        route("SearchOffersOnCategory", false, this::searchOffers);
        route("GetOfferByCouponId", false, this::offerByCoupon);
        route("GetFavouriteCategory", false, this::categories);
        route("GetCouponCategory", false, this::categories);
        route("InsertUserFavouriteCategory", false, this::toggleFavouriteCategory);
        route("GetGiftCardsOnID", false, c -> giftCardsOfStore(c.qInt("id", -1)));
        route("GetGiftCardOnStoreId", false, c -> giftCardsOfStore(c.qInt("siteId", -1)));
        // search
        route("GetSearchResult", false, this::productSuggestions);
        route("GetBrowseNodesDetailsOnSearch", false, this::browseNodes);
        route("GetDetailsOnSiteID", false, this::storeDetails);
        route("GetAllGiftCardCoupons", false, c -> giftCardList(new ArrayList<>(cat.giftCards.values())));
        route("SearchGiftCards", false, this::searchGiftCards);
        route("GetSitesForCategory", false, this::sitesForCategory);
        route("GetSitesForGroupName", false, this::sitesForGroup);
        route("GetResult", false, this::results);
        route("GetSearchedProduct", false, this::searchedProducts);
        route("GetOffersOnSearch", false, this::offersOnSearch);
        route("GetGiftCardsOnSearch", false, this::giftCardsOnSearch);
        // instant rewards in the store browser
        route("GetStoreSuccessPathsInfo", false, this::successPaths);
        route("InstantRewards", false, this::instantReward);
        route("InstantTracking", false, this::instantTracking);
        // rewards wallet
        route("GetUserRedeemPoints", false, this::rewardPoints);
        route("GetScratchCardDetails", false, this::scratchCards);
        route("UpdateScratchCard", false, this::scratch);
        route("GetUserShoppingTrips", false, this::shoppingTrips);
        route("GetPwaCouponDescription", false, this::couponDescription);
        route("GetUserPaymentDetails", false, this::paymentHistory);
        route("InsertWithdrawalRequest", false, this::withdraw);
        route("GetPwaRewards", false, this::vouchers);
        // gift cards
        route("GetAllTopGiftCards", false, this::allTopGiftCards);
        route("GetGiftCardInfoByProductID", false, this::giftCardById);
        route("GetGiftCardDescription", false, this::giftCardDescription);
        route("GetGCStepsByStoreID", false, this::redeemSteps);
        route("ValidateUserCouponCode", false, this::validateCoupon);
        route("GetRazorpayOrderIDV2", false, this::placeOrder);
        route("SubmitOrderRequestV2", false, this::submitOrder);
        route("GetRazorpayPaymentDetails", false, this::paymentDetails);
        route("GetGiftCardOrderByPayOrderID", false, this::orderByPayOrderId);
        route("GetGiftCardOrderByIDV2", false, this::orderById);
        route("GetGiftCardOrderedDetails", false, this::myGiftCards);
        route("SendGiftCardEmail", false, this::sendGiftCard);
        route("UpdateEmailIdforGCFailure", false, this::notifyOnFailure);
        // profile, feedback, contact us
        route("GetPolicyDataByBank", false, this::policies);
        route("GetProfileInfo", false, this::profileInfo);
        route("ChangeName", false, this::changeName);
        route("InsertFeedback", false, this::insertFeedback);
        route("CreatIssueInJiraServiceDesk", false, this::createIssue);
    }

    private void route(String path, boolean withoutToken, Handler handler) {
        String key = path.toLowerCase(Locale.ROOT);
        routes.put(key, handler);
        if (withoutToken) {
            open.add(key);
        }
    }

    /** The route key for a request path: the path itself or its tail after a prefix such as api/v1.3/. */
    String routeOf(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (true) {
            if (routes.containsKey(p.toLowerCase(Locale.ROOT))) {
                return p.toLowerCase(Locale.ROOT);
            }
            int slash = p.indexOf('/');
            if (slash < 0) {
                return null;
            }
            p = p.substring(slash + 1);
        }
    }

    /** Answers one API call; token is the Authorization bearer ("" when none). */
    synchronized JsonElement call(String route, Map<String, String> query, String body, String token) throws Refusal {
        Call call = new Call(query, body);
        if (!open.contains(route)) {
            Session session = sessions.get(token);
            // The app uploads its queued events beside the logout, so they may come just after it
            if (session == null || !session.live() && !(session.ended && route.equals("impression/insertimpressiondetails"))) {
                throw new Refusal(401, "Session expired or unknown token");
            }
            call.session = session;
            call.user = session.user;
        }
        return routes.get(route).handle(call);
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject decrypted(Call c) throws Refusal {
        try {
            JsonObject envelope = JsonParser.parseString(c.body).getAsJsonObject();
            return JsonParser.parseString(crypto.decrypt(str(envelope, "DATA"))).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "DATA must be the encrypted JSON of the request");
        }
    }

    private static JsonObject plain(Call c) throws Refusal {
        try {
            return JsonParser.parseString(c.body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "The body must be JSON");
        }
    }

    /** A reply the app decrypts: {requestdate, data}. */
    private JsonObject sealed(JsonElement content) {
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
        return obj("requestdate", stamp, "data", crypto.encrypt(content.toString()));
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private String digits(int count) {
        StringBuilder s = new StringBuilder();
        s.append(1 + random.nextInt(9));
        while (s.length() < count) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= items.size() ? Collections.emptyList() : items.subList(from, Math.min(items.size(), from + size));
    }

    User user(String virtualId) {
        User u = users.get(virtualId);
        if (u == null) {
            u = new User(nextCustomer++, virtualId);
            users.put(virtualId, u);
            int points = cat.setting("welcomePoints");
            credit(u, points, "Welcome bonus", "", "");
            u.cards.add(new ScratchCard(String.valueOf(nextId++), "points", "", cat.setting("welcomeCardPoints") + " reward points",
                    "A welcome scratch card", "", cat.setting("welcomeCardPoints"), date(30)));
            u.notices.add(new Notice(nextId++, "You got " + points + " welcome reward points.", "cashback"));
        }
        return u;
    }

    private void credit(User u, double amount, String comment, String site, String orderId) {
        u.balance = money(u.balance + amount);
        u.totalEarnings = money(u.totalEarnings + amount);
        u.payments.add(0, payment(u, amount, "C", comment, site, orderId));
    }

    private void debit(User u, double amount, String comment, String site, String orderId) {
        u.balance = money(u.balance - amount);
        u.payments.add(0, payment(u, amount, "D", comment, site, orderId));
    }

    private static JsonObject payment(User u, double amount, String type, String comment, String site, String orderId) {
        String when = stamp();
        return obj("chegCustomerId", String.valueOf(u.customerId), "balance", u.balance, "comments", comment,
                "amount", String.valueOf(money(amount)), "transactionType", type, "requestDate", when,
                "sitename", site, "orderId", orderId, "orderDate", when);
    }

    private JsonObject storeOrRefuse(int siteId) throws Refusal {
        JsonObject s = cat.store(siteId);
        if (s == null) {
            throw new Refusal(404, "No store " + siteId);
        }
        return s;
    }

    private JsonArray offerList(List<JsonObject> offers) {
        JsonArray a = new JsonArray();
        for (JsonObject o : offers) {
            a.add(cat.offerJson(o));
        }
        return a;
    }

    private JsonArray giftCardList(List<JsonObject> cards) {
        JsonArray a = new JsonArray();
        for (JsonObject g : cards) {
            a.add(cat.giftCardJson(g));
        }
        return a;
    }

    private List<JsonObject> storesByRank() {
        List<JsonObject> all = new ArrayList<>(cat.stores.values());
        all.sort((a, b) -> integer(a, "siteRank") - integer(b, "siteRank"));
        return all;
    }

    // ------------------------------------------------------------------ session

    private JsonElement checkSession(Call c) throws Refusal {
        JsonObject p = decrypted(c);
        String virtualId = str(p, "virtualId").trim(), sessionId = str(p, "SessionId").trim();
        JsonArray reply = new JsonArray();
        if (virtualId.isEmpty() || sessionId.isEmpty()) {
            return reply;
        }
        User u = user(virtualId);
        Session session = null;
        for (Session s : sessions.values()) {
            if (s.user == u && s.sessionId.equals(sessionId) && s.live()) {
                session = s;
            }
        }
        if (session == null) {
            session = new Session(newToken(), sessionId, u, System.currentTimeMillis() + cat.setting("sessionHours") * 3_600_000L);
            sessions.put(session.token, session);
        }
        reply.add(obj("loginId", u.virtualId, "chegCustomerId", String.valueOf(u.customerId), "mobileNo", u.mobile,
                "isRegistered", true, "token", session.token, "refreshToken", newToken(),
                "expireDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date(session.expires)),
                "email", u.email, "bannerTime", cat.setting("bannerTime"), "isDisplayEmail", true,
                "isDisplayMobile", true, "isNewUser", u.newUser, "defaultUrl", "", "launchUrl", ""));
        return reply;
    }

    private JsonElement endSession(Call c) throws Refusal {
        String sessionId = str(decrypted(c), "SessionId");
        int ended = 0;
        for (Session s : sessions.values()) {
            if (s.user == c.user && (s == c.session || s.sessionId.equals(sessionId)) && !s.ended) {
                s.ended = true;
                ended++;
            }
        }
        return obj("status", "Success", "ended", ended);
    }

    private JsonElement impressions(Call c) throws Refusal {
        JsonObject event = plain(c);
        JsonArray events = event.has("events") && event.get("events").isJsonArray() ? event.getAsJsonArray("events") : new JsonArray();
        for (JsonElement e : events) {
            if (e.isJsonObject()) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                copy.addProperty("user", c.user.virtualId);
                impressions.add(copy);
            }
        }
        return new JsonPrimitive(true);
    }

    private JsonElement productInfo(Call c) throws Refusal {
        JsonObject info = decrypted(c);
        info.addProperty("user", c.user.virtualId);
        productInfos.add(info);
        return new JsonPrimitive(productInfos.size());
    }

    // ------------------------------------------------------------------ offer API (metro home, scratch card)

    private JsonElement topStoresPlain(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject s : page(storesByRank(), 1, 8)) {
            int id = integer(s, "siteID");
            a.add(obj("storeId", String.valueOf(id), "title", str(s, "siteName"), "logo", cat.img("store", id, 128, 128),
                    "href", cat.deepLink("store", String.valueOf(id), "store=" + id)));
        }
        return a;
    }

    private JsonElement topBannersPlain(Call c) {
        String position = c.q("position").isEmpty() ? "02" : c.q("position");
        JsonArray list = new JsonArray();
        for (JsonObject b : cat.topBanners) {
            int id = integer(b, "id");
            list.add(obj("bannerLink", cat.img("banner", id, 720, 300),
                    "href", cat.deepLink(str(b, "type"), str(b, "typeInfo"), "banner=" + id),
                    "trackLink", "<track>" + cat.root + "Tracker/Impression?banner=" + id + "</track><ExpiryDuration>"
                            + integer(b, "duration") + "</ExpiryDuration><Id>" + id + "</Id>",
                    "duration", integer(b, "duration")));
        }
        return obj("banners", obj(position, list));
    }

    /** GetScratchCard after a metro purchase: a card per paid transaction that meets its campaign. */
    private JsonElement scratchCardForPurchase(Call c) throws Refusal {
        JsonObject r = plain(c);
        String campaignName = str(r, "triggerEventType"), txn = str(r, "extTransactionId"), virtualId = str(r, "virtualId");
        JsonObject campaign = cat.campaigns.has(campaignName) ? cat.campaigns.getAsJsonObject(campaignName) : null;
        if (campaign == null) {
            return obj("message", "no campaign", "status", false);
        }
        if (virtualId.isEmpty() || txn.isEmpty()) {
            return obj("message", "transaction and user are required", "status", false);
        }
        if (number(r, "amount") < number(campaign, "minAmount")) {
            return obj("message", "amount below the campaign minimum", "status", false);
        }
        if (!rewardedTransactions.add(campaignName + "/" + txn)) {
            return obj("message", "already rewarded", "status", false);
        }
        User u = user(virtualId);
        String type = str(campaign, "type");
        String code = "brand".equals(type) ? str(cat.brandCoupons.get(integer(campaign, "typeInfo")), "couponCode") : "";
        ScratchCard card = new ScratchCard(String.valueOf(nextId++), type, str(campaign, "typeInfo"), str(campaign, "offerTitle"),
                str(campaign, "description"), code, integer(campaign, "points"), date(30));
        u.cards.add(0, card);
        return obj("message", "success", "status", true,
                "data", obj("cardId", card.id, "offerTitle", card.title, "bannerLink", cat.img("scratch", card.id, 720, 300),
                        "href", cat.deepLink("reward", card.id, "scratch=" + card.id)));
    }

    // ------------------------------------------------------------------ home

    private JsonElement sections(Call c) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < cat.sections.size(); i++) {
            a.add(obj("id", i + 1, "name", cat.sections.get(i), "position", i + 1));
        }
        return obj("sections", a, "bannerTime", cat.setting("bannerTime"), "isDisplayEmail", true, "isDisplayMobile", true);
    }

    private JsonElement keywords(Call c) {
        String q = c.q("keyword");
        JsonArray a = new JsonArray();
        for (JsonObject k : cat.keywords.values()) {
            if (q.isEmpty() || matches(str(k, "keyword"), q)) {
                a.add(obj("keyword", str(k, "keyword"), "isSearch", flag(k, "isSearch")));
            }
        }
        return a;
    }

    private JsonElement topDeals(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject d : cat.topDeals) {
            List<JsonObject> offers = new ArrayList<>();
            for (JsonElement id : d.getAsJsonArray("offers")) {
                offers.add(cat.offers.get(id.getAsInt()));
            }
            a.add(obj("id", integer(d, "id"), "categoryName", str(d, "categoryName"), "userId", c.user.customerId,
                    "offers", offerList(offers)));
        }
        return a;
    }

    private JsonElement topCategories(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject k : cat.categories.values()) {
            a.add(cat.categoryJson(k, c.user.customerId, c.user.favouriteCategories.contains(integer(k, "id"))));
        }
        return a;
    }

    private JsonElement trendingCategories(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject k : cat.trendingCategories.values()) {
            a.add(cat.trendingCategoryJson(k, c.user.customerId));
        }
        return a;
    }

    private JsonElement trendingProducts(Call c) {
        int id = c.qInt("Id", -1);
        JsonArray a = new JsonArray();
        for (JsonObject p : cat.products.values()) {
            // A top-level trending category (parentCatId 0) lists the products of its sub-categories.
            JsonObject sub = cat.trendingCategories.get(integer(p, "trendingCatId"));
            if (integer(p, "trendingCatId") == id || sub != null && integer(sub, "parentCatId") == id) {
                a.add(cat.trendingProductJson(p, a.size() + 1));
            }
        }
        return a;
    }

    private JsonElement topGiftCards(Call c) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject g : cat.giftCards.values()) {
            if (flag(g, "isSale")) {
                top.add(g);
            }
        }
        return giftCardList(top);
    }

    private JsonElement actionTabs(Call c) {
        String group = c.q("group").trim();
        JsonArray a = new JsonArray();
        if (cat.easyNav.has(group)) {
            for (JsonElement e : cat.easyNav.getAsJsonArray(group)) {
                JsonObject n = e.getAsJsonObject();
                a.add(obj("id", integer(n, "id"), "name", str(n, "name"), "type", str(n, "type"),
                        "icon", cat.img("nav", integer(n, "id"), 96, 96), "href", str(n, "href"), "active", true,
                        "bgColour", str(n, "bgColour")));
            }
        }
        return a;
    }

    /** GetRewardDescription: the store (or the store of the offer, source "offer") with its coupons. */
    private JsonElement rewardDescription(Call c) {
        String source = c.q("source"), asked = c.q("sourceId").trim();
        JsonArray a = new JsonArray();
        int id;
        try {
            id = Integer.parseInt(asked);
        } catch (NumberFormatException e) {
            return a;
        }
        JsonObject offer = "offer".equalsIgnoreCase(source) || "deal".equalsIgnoreCase(source) ? cat.offers.get(id) : null;
        JsonObject s = offer != null ? cat.store(integer(offer, "siteId")) : cat.store(id);
        if (s == null && cat.offers.containsKey(id)) {
            offer = cat.offers.get(id);
            s = cat.store(integer(offer, "siteId"));
        }
        if (s != null) {
            a.add(cat.storeOffersJson(asked, s, offer, c.q("rewardId")));
        }
        return a;
    }

    private JsonElement notifications(Call c) {
        JsonArray a = new JsonArray();
        for (Notice n : c.user.notices) {
            if (!n.read) {
                a.add(obj("id", n.id, "chegCustomerID", String.valueOf(c.user.customerId), "message", n.message,
                        "notificationType", n.type, "channelType", "app"));
            }
        }
        return a;
    }

    private JsonElement readNotification(Call c) throws Refusal {
        int id = c.qInt("Id", -1);
        for (Notice n : c.user.notices) {
            if (n.id == id) {
                n.read = true;
                return obj("status", "Success");
            }
        }
        throw new Refusal(404, "No notification " + id);
    }

    private JsonElement dashboardBanners(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject b : cat.dashboardBanners) {
            a.add(cat.bannerJson(b));
        }
        return a;
    }

    private JsonElement healthBanners(Call c) {
        String type = c.q("HealthType");
        JsonArray a = new JsonArray();
        for (JsonObject h : cat.healthBanners) {
            if (type.isEmpty() || str(h, "healthType").equalsIgnoreCase(type)) {
                a.add(cat.healthJson(h));
            }
        }
        return a;
    }

    // ------------------------------------------------------------------ local offers

    private JsonElement localOffers(Call c, Integer onlyId) {
        JsonArray a = new JsonArray();
        for (JsonObject o : cat.localOffers.values()) {
            int id = integer(o, "id");
            if (onlyId == null || onlyId == id) {
                a.add(cat.localOfferJson(o, c.user.customerId, c.user.localOffers.getOrDefault(id, "")));
            }
        }
        return a;
    }

    /** GetAllCLOCoupons: paged; a languageId of "activated" or "redeemed" lists the user's offers in that state. */
    private JsonElement allLocalOffers(Call c) {
        String state = c.q("languageId");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject o : cat.localOffers.values()) {
            String status = c.user.localOffers.getOrDefault(integer(o, "id"), "");
            boolean byState = state.equalsIgnoreCase("activated") || state.equalsIgnoreCase("redeemed");
            if (!byState || status.equalsIgnoreCase(state)) {
                chosen.add(o);
            }
        }
        JsonArray a = new JsonArray();
        int size = c.qInt("noOfRecords", 0) > 0 ? c.qInt("noOfRecords", 0) : chosen.size();
        for (JsonObject o : page(chosen, c.qInt("pageNo", 1), Math.max(size, 1))) {
            a.add(cat.localOfferJson(o, c.user.customerId, c.user.localOffers.getOrDefault(integer(o, "id"), "")));
        }
        return a;
    }

    private JsonElement saveInterest(Call c) throws Refusal {
        int id = c.qInt("offerId", -1);
        JsonObject offer = cat.localOffers.get(id);
        if (offer == null) {
            throw new Refusal(404, "No local offer " + id);
        }
        boolean fresh = !c.user.localOffers.containsKey(id);
        if (fresh) {
            c.user.localOffers.put(id, "activated");
        }
        return obj("isSuccess", fresh);
    }

    // ------------------------------------------------------------------ stores, offers, categories

    private JsonElement topStores(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject s : page(storesByRank(), 1, 8)) {
            a.add(cat.storeJson(s, c.user.customerId, c.user.favouriteStores.contains(integer(s, "siteID"))));
        }
        return a;
    }

    private JsonArray storesByCategory(User u, String query, int page) {
        JsonArray a = new JsonArray();
        for (JsonObject k : cat.categories.values()) {
            int id = integer(k, "id");
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject s : cat.storesIn(id)) {
                if (query == null || matches(str(s, "siteName"), query)) {
                    stores.add(s);
                }
            }
            if (query != null && stores.isEmpty()) {
                continue;
            }
            JsonArray details = new JsonArray();
            for (JsonObject s : page > 0 ? page(stores, page, cat.setting("pageSize")) : stores) {
                details.add(cat.storeJson(s, u.customerId, u.favouriteStores.contains(integer(s, "siteID"))));
            }
            a.add(obj("categoryId", id, "categoryName", str(k, "categoryName"),
                    "categoryCircularLogo", cat.img("category", id, 96, 96), "storeDetails", details));
        }
        return a;
    }

    private JsonElement storesOnCategory(Call c) {
        return storesByCategory(c.user, null, c.qInt("pageNumber", 1));
    }

    private JsonElement searchStores(Call c) {
        return storesByCategory(c.user, c.q("sitename"), 0);
    }

    /** GetFavouriteStore: every store with the user's favourite flag; Popularity sorts by rank, else favourites first. */
    private JsonElement favouriteStores(Call c) {
        List<JsonObject> all = storesByRank();
        if (!"Popularity".equalsIgnoreCase(c.q("sortBy").trim())) {
            List<JsonObject> favourites = new ArrayList<>(), others = new ArrayList<>();
            for (JsonObject s : all) {
                (c.user.favouriteStores.contains(integer(s, "siteID")) ? favourites : others).add(s);
            }
            favourites.addAll(others);
            all = favourites;
        }
        JsonArray a = new JsonArray();
        for (JsonObject s : all) {
            a.add(cat.storeJson(s, c.user.customerId, c.user.favouriteStores.contains(integer(s, "siteID"))));
        }
        return a;
    }

    /** flag 1 adds, 0 removes, none toggles. */
    private static boolean toggle(Set<Integer> set, int id, JsonObject request) {
        JsonElement f = request.get("flag");
        boolean add = f == null || f.isJsonNull() ? !set.contains(id) : f.getAsInt() == 1;
        if (add) {
            set.add(id);
        } else {
            set.remove(id);
        }
        return add;
    }

    private JsonElement toggleFavouriteStore(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        int id = integer(r, "siteId");
        storeOrRefuse(id);
        boolean added = toggle(c.user.favouriteStores, id, r);
        return obj("status", "Success", "isFav", added);
    }

    private JsonElement toggleFavouriteCategory(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        int id = integer(r, "catId");
        if (!cat.categories.containsKey(id)) {
            throw new Refusal(404, "No category " + id);
        }
        boolean added = toggle(c.user.favouriteCategories, id, r);
        return obj("status", "Success", "isFav", added);
    }

    private JsonElement offersOfStore(Call c) throws Refusal {
        int id;
        try {
            id = Integer.parseInt(c.q("storeId").trim());
        } catch (NumberFormatException e) {
            throw new Refusal(404, "No store " + c.q("storeId"));
        }
        storeOrRefuse(id);
        JsonObject card = null;
        for (JsonObject g : cat.giftCards.values()) {
            if (integer(g, "siteId") == id) {
                card = cat.giftCardJson(g);
            }
        }
        return obj("giftcard", card, "sitesCoupons", offerList(cat.offersOf(id)));
    }

    private JsonElement offersOfCategory(Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : cat.storesIn(c.qInt("catId", -1))) {
            found.addAll(cat.offersOf(integer(s, "siteID")));
        }
        return offerList(found);
    }

    private JsonArray offersByCategory(String query, int page) {
        JsonArray a = new JsonArray();
        for (JsonObject k : cat.categories.values()) {
            int id = integer(k, "id");
            List<JsonObject> offers = new ArrayList<>();
            for (JsonObject s : cat.storesIn(id)) {
                for (JsonObject o : cat.offersOf(integer(s, "siteID"))) {
                    if (query == null || matches(str(o, "offerTitle"), query) || matches(str(s, "siteName"), query)) {
                        offers.add(o);
                    }
                }
            }
            if (query != null && offers.isEmpty()) {
                continue;
            }
            a.add(obj("categoryId", id, "categoryName", str(k, "categoryName"),
                    "categoryCircularLogo", cat.img("category", id, 96, 96),
                    "offerdetails", offerList(page > 0 ? page(offers, page, cat.setting("pageSize") * 2) : offers)));
        }
        return a;
    }

    private JsonElement offersOnCategory(Call c) {
        return offersByCategory(null, c.qInt("pageNumber", 1));
    }

    private JsonElement searchOffers(Call c) {
        return offersByCategory(c.q("offerName"), 0);
    }

    private JsonElement offerByCoupon(Call c) {
        JsonObject o = cat.offers.get(c.qInt("couponId", -1));
        return o == null ? new JsonArray() : offerList(Collections.singletonList(o));
    }

    /** GetFavouriteCategory / GetCouponCategory: categories with the user's favourites; sortBy gives the filter shape. */
    private JsonElement categories(Call c) {
        List<JsonObject> all = new ArrayList<>(cat.categories.values());
        all.sort((a, b) -> {
            boolean fa = c.user.favouriteCategories.contains(integer(a, "id")), fb = c.user.favouriteCategories.contains(integer(b, "id"));
            return fa != fb ? (fa ? -1 : 1) : integer(a, "categoryRank") - integer(b, "categoryRank");
        });
        JsonArray a = new JsonArray();
        for (JsonObject k : all) {
            a.add(cat.categoryJson(k, c.user.customerId, c.user.favouriteCategories.contains(integer(k, "id"))));
        }
        return a;
    }

    private JsonElement giftCardsOfStore(int siteId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : cat.giftCards.values()) {
            if (integer(g, "siteId") == siteId) {
                found.add(g);
            }
        }
        return giftCardList(found);
    }

    // ------------------------------------------------------------------ search

    private JsonElement productSuggestions(Call c) {
        String q = c.q("productname");
        JsonArray a = new JsonArray();
        for (JsonObject p : cat.products.values()) {
            if (matches(str(p, "productName"), q)) {
                a.add(obj("productName", str(p, "productName")));
            }
        }
        return a;
    }

    private JsonElement browseNodes(Call c) {
        String q = c.q("categoryName");
        JsonArray a = new JsonArray();
        for (JsonObject k : cat.categories.values()) {
            boolean hit = matches(str(k, "categoryName"), q) || matches(str(k, "keyword"), q);
            for (JsonObject word : cat.keywords.values()) {
                hit |= integer(word, "categoryId") == integer(k, "id") && matches(str(word, "keyword"), q);
            }
            if (hit) {
                a.add(cat.categoryJson(k, c.user.customerId, c.user.favouriteCategories.contains(integer(k, "id"))));
            }
        }
        return a;
    }

    private JsonElement storeDetails(Call c) throws Refusal {
        int id = c.qInt("siteId", -1);
        JsonObject s = storeOrRefuse(id);
        JsonArray a = new JsonArray();
        a.add(obj("id", id, "siteName", str(s, "siteName"), "offerTitle", str(s, "offerTitle"),
                "termsAndConditions", str(s, "termsAndConditions"), "offerDescription", str(s, "offerDescription"),
                "advertiserDetails", str(s, "advertiserDetails")));
        return a;
    }

    /** SearchGiftCards: every matching card in one group, the one the app reads (GiftCardListUpdater); none for no match. */
    private JsonElement searchGiftCards(Call c) {
        String q = c.q("productName");
        JsonArray a = new JsonArray();
        JsonArray cards = new JsonArray();
        for (JsonObject g : cat.giftCards.values()) {
            String site = str(cat.store(integer(g, "siteId")), "siteName");
            if (matches(str(g, "productName"), q) || matches(site, q)) {
                cards.add(cat.giftCardJson(g));
            }
        }
        if (cards.size() > 0) {
            a.add(obj("categoryId", 0, "categoryName", q.trim(), "giftCardDetails", cards));
        }
        return a;
    }

    private JsonElement sitesForCategory(Call c) {
        int id = c.qInt("id", 0);
        JsonArray a = new JsonArray();
        for (JsonObject site : cat.searchSites) {
            if (id == 0 || integer(cat.store(integer(site, "id")), "categoryId") == id) {
                a.add(cat.siteJson(site));
            }
        }
        return a;
    }

    private JsonElement sitesForGroup(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject site : cat.searchSites) {
            if (str(site, "groupName").equalsIgnoreCase(c.q("groupName").trim())) {
                a.add(cat.siteJson(site));
            }
        }
        return a;
    }

    /** GetResult: the products matching the name (or keyword) that the site sells; the search is remembered. */
    private JsonElement results(Call c) {
        String siteName = c.q("siteName").trim(), product = c.q("productName"), keyword = c.q("originalKeyword");
        int siteId = 0;
        for (JsonObject s : cat.stores.values()) {
            if (str(s, "siteName").equalsIgnoreCase(siteName)) {
                siteId = integer(s, "siteID");
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject p : cat.products.values()) {
            boolean hit = matches(str(p, "productName"), product) || matches(str(p, "productName"), keyword)
                    || matches(str(cat.keywords.get(integer(p, "popularId")), "keyword"), product);
            if (hit && p.getAsJsonObject("prices").has(String.valueOf(siteId))) {
                a.add(cat.resultJson(p, siteId, a.size() + 1, keyword.isEmpty() ? product : keyword));
            }
        }
        if (!product.trim().isEmpty() && a.size() > 0) {
            c.user.searched.computeIfAbsent(product.trim().toLowerCase(Locale.ROOT), k -> new LinkedHashMap<>())
                    .put(siteId, a.get(0).getAsJsonObject());
        }
        return a;
    }

    /** GetSearchedProduct: the earlier results of the product asked (one row a site), else none. */
    private JsonElement searchedProducts(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject row : c.user.searched.getOrDefault(c.q("productName").trim().toLowerCase(Locale.ROOT),
                Map.of()).values()) {
            a.add(row);
        }
        return a;
    }

    private int categoryOfKeyword(int popularId) {
        return integer(cat.keywords.get(popularId), "categoryId");
    }

    private JsonElement offersOnSearch(Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : cat.storesIn(categoryOfKeyword(c.qInt("popularId", -1)))) {
            found.addAll(cat.offersOf(integer(s, "siteID")));
        }
        return offerList(found);
    }

    private JsonElement giftCardsOnSearch(Call c) {
        int category = categoryOfKeyword(c.qInt("popularId", -1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : cat.giftCards.values()) {
            if (integer(g, "categoryId") == category) {
                found.add(g);
            }
        }
        return giftCardList(found);
    }

    // ------------------------------------------------------------------ instant rewards

    private int siteOf(String id) {
        try {
            int n = Integer.parseInt(id.trim());
            return cat.stores.containsKey(n) ? n : cat.offers.containsKey(n) ? integer(cat.offers.get(n), "siteId") : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonElement successPaths(Call c) throws Refusal {
        int site = siteOf(c.q("siteId"));
        if (site == 0) {
            throw new Refusal(404, "No store " + c.q("siteId"));
        }
        return cat.successPathsJson(site);
    }

    /** InstantRewards: an order seen on a store's success page becomes a pending shopping trip (type "transactions", as the rewards tab shows it). */
    private JsonElement instantReward(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        int site = siteOf(str(r, "sourceType"));
        double amount;
        try {
            amount = Double.parseDouble(str(r, "amount").replace(",", "").trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (site == 0 || amount <= 0) {
            return obj("status", "Failed", "message", "", "icon", "", "title", "", "image", "");
        }
        JsonObject s = cat.store(site);
        double earnings = money(amount * integer(s, "rewardRate") / 100);
        Trip trip = new Trip(nextId++, site, "transactions", "Order at " + str(s, "siteName"), earnings);
        c.user.trips.add(0, trip);
        return obj("status", "Success", "message", "You will earn " + earnings + " reward points on this order.",
                "icon", cat.img("store", site, 128, 128), "title", "Reward on its way", "image", "");
    }

    private JsonElement instantTracking(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        r.addProperty("user", c.user.virtualId);
        trackedUrls.add(r);
        return new JsonPrimitive(true);
    }

    // ------------------------------------------------------------------ rewards wallet

    private JsonElement rewardPoints(Call c) {
        User u = c.user;
        JsonArray a = new JsonArray();
        a.add(obj("chegCustomerId", String.valueOf(u.customerId), "totalEarnings", u.totalEarnings,
                "walletBalance", u.balance, "totalPaid", money(u.withdrawn + u.spent), "withDrawalAmt", u.withdrawn,
                "redeemPoints", u.balance, "displayPoints", u.balance, "rewardPwaUrl", ""));
        return a;
    }

    private JsonObject scratchCardJson(ScratchCard card) {
        String image = cat.img("scratch", card.id, 480, 480);
        String site = "giftcards".equals(card.type) ? str(cat.store(Integer.parseInt(card.typeInfo)), "siteName")
                : "brand".equals(card.type) ? str(cat.store(integer(cat.brandCoupons.get(Integer.parseInt(card.typeInfo)), "siteId")), "siteName")
                : "";
        return obj("id", card.id, "offerTitle", card.title, "description", card.description,
                "couponCode", card.scratched ? card.couponCode : "", "discountType", "points".equals(card.type) ? "points" : "flat",
                "endDate", card.endDate, "couponImage", image, "type", card.type, "typeInfo", card.typeInfo,
                "siteName", site, "isSeen", card.scratched, "scratchAutoClick", false,
                "coverImage", cat.img("scratch-cover", card.id, 480, 480),
                "formattedExpiryDate", Catalogue.shortDate(card.endDate), "isTap", false, "expiryDate", card.endDate);
    }

    private JsonElement scratchCards(Call c) {
        String id = c.q("id").trim();
        JsonArray a = new JsonArray();
        for (ScratchCard card : c.user.cards) {
            if (id.isEmpty() || card.id.equals(id)) {
                a.add(scratchCardJson(card));
            }
        }
        return a;
    }

    /** UpdateScratchCard: a card is scratched once; points cards credit the wallet. */
    private JsonElement scratch(Call c) throws Refusal {
        String id = c.q("id").trim();
        for (ScratchCard card : c.user.cards) {
            if (card.id.equals(id)) {
                if (card.scratched) {
                    throw new Refusal(409, "Scratch card " + id + " is already scratched");
                }
                card.scratched = true;
                if (card.points > 0) {
                    credit(c.user, card.points, "Scratch card: " + card.title, "", card.id);
                }
                return obj("status", "Success");
            }
        }
        throw new Refusal(404, "No scratch card " + id);
    }

    private JsonElement shoppingTrips(Call c) {
        JsonArray a = new JsonArray();
        for (Trip t : c.user.trips) {
            JsonObject s = cat.store(t.siteId);
            a.add(obj("id", t.id, "chegcustomerid", c.user.customerId, "bankName", Catalogue.BANK, "rewardDate", t.created,
                    "userEarnings", t.earnings, "title", t.title, "status", t.status,
                    "logo", cat.img("store", t.siteId, 128, 128), "couponcode", "", "type", t.type,
                    "typeInfo", String.valueOf(t.siteId), "siteName", str(s, "siteName"), "expiryDate", "",
                    "createdDate", t.created, "formattedExpiryDate", ""));
        }
        return a;
    }

    private JsonElement couponDescription(Call c) {
        JsonObject coupon = cat.brandCoupons.get(c.qInt("couponId", -1));
        // The rewards screens ask by the id of the won scratch card, which names its coupon.
        for (ScratchCard card : c.user.cards) {
            if (coupon == null && card.id.equals(c.q("couponId").trim()) && "brand".equals(card.type)) {
                coupon = cat.brandCoupons.get(Integer.parseInt(card.typeInfo));
            }
        }
        JsonArray a = new JsonArray();
        if (coupon != null) {
            a.add(cat.couponJson(coupon));
        }
        return a;
    }

    private JsonElement paymentHistory(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject p : c.user.payments) {
            a.add(p);
        }
        return a;
    }

    /** InsertWithdrawalRequest: recorded and taken off the balance; more than the balance is refused (false). */
    private JsonElement withdraw(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        double amount = number(r, "WithDrawalAmt");
        if (amount <= 0 || amount > c.user.balance) {
            return new JsonPrimitive(false);
        }
        c.user.withdrawn = money(c.user.withdrawn + amount);
        debit(c.user, amount, "Redeemed to bank account", "", "WD" + nextId++);
        return new JsonPrimitive(true);
    }

    /** The coupons the user can apply to a gift card of the site (site 0 = any). */
    private List<JsonObject> usableVouchers(User u, int siteId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : cat.vouchers.values()) {
            int site = integer(v, "siteId");
            if ((site == 0 || site == siteId) && !Catalogue.expired(str(v, "endDate"))
                    && !u.usedCoupons.contains(str(v, "couponCode").toUpperCase(Locale.ROOT))) {
                found.add(v);
            }
        }
        return found;
    }

    private JsonElement vouchers(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject v : usableVouchers(c.user, c.qInt("siteId", 0))) {
            a.add(cat.voucherJson(v, c.user.customerId));
        }
        return a;
    }

    // ------------------------------------------------------------------ gift cards

    private JsonElement allTopGiftCards(Call c) {
        int page = c.qInt("pageNumber", 1);
        JsonArray a = new JsonArray();
        for (JsonObject k : cat.categories.values()) {
            int id = integer(k, "id");
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject g : cat.giftCards.values()) {
                if (integer(g, "categoryId") == id) {
                    cards.add(g);
                }
            }
            a.add(obj("categoryId", id, "categoryName", str(k, "categoryName"),
                    "categoryCircularLogo", cat.img("category", id, 96, 96),
                    "giftCardDetails", giftCardList(page(cards, page, 1))));
        }
        return a;
    }

    private JsonElement giftCardById(Call c) {
        JsonObject g = cat.giftCards.get(c.qInt("productId", -1));
        return g == null ? new JsonArray() : giftCardList(Collections.singletonList(g));
    }

    private JsonElement giftCardDescription(Call c) {
        JsonObject g = cat.giftCards.get(c.qInt("productId", -1));
        JsonArray a = new JsonArray();
        if (g != null) {
            a.add(cat.giftCardDescriptionJson(g));
        }
        return a;
    }

    private JsonElement redeemSteps(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject g : cat.giftCards.values()) {
            if (integer(g, "siteId") == c.qInt("siteId", -1)) {
                for (JsonElement step : g.getAsJsonArray("redeemSteps")) {
                    a.add(obj("id", a.size() + 1, "text", step.getAsString()));
                }
            }
        }
        return a;
    }

    private JsonObject voucherByCode(User u, String code, int siteId) {
        for (JsonObject v : usableVouchers(u, siteId)) {
            if (str(v, "couponCode").equalsIgnoreCase(code.trim())) {
                return v;
            }
        }
        return null;
    }

    /** ValidateUserCouponCode: the coupon when the user may apply it (to the site when one is named), else null. */
    private JsonElement validateCoupon(Call c) {
        int siteId;
        try {
            siteId = Integer.parseInt(c.q("siteId").trim());
        } catch (NumberFormatException e) {
            siteId = -1;
        }
        JsonObject v = null;
        for (JsonObject candidate : cat.vouchers.values()) {
            boolean siteFits = siteId < 0 || integer(candidate, "siteId") == 0 || integer(candidate, "siteId") == siteId;
            if (siteFits && str(candidate, "couponCode").equalsIgnoreCase(c.q("couponCode").trim())) {
                v = voucherByCode(c.user, c.q("couponCode"), integer(candidate, "siteId"));
            }
        }
        return v == null ? JsonNull.INSTANCE : cat.voucherJson(v, c.user.customerId);
    }

    /**
     * What the user pays for a card: {campaign discount, rewards used, coupon discount, processing
     * fee, amount due, cashback}, by the same steps as the buy screen.
     */
    private double[] price(User u, JsonObject g, long amount, double rewardsAsked, String couponCode) throws Refusal {
        if (amount < integer(g, "minPrice") || amount > integer(g, "maxPrice")) {
            throw new Refusal(200, "Choose an amount from " + integer(g, "minPrice") + " to " + integer(g, "maxPrice"));
        }
        if ("SLAB".equalsIgnoreCase(str(g, "priceType"))
                && !("," + str(g, "denominations").replace(" ", "") + ",").contains("," + amount + ",")) {
            throw new Refusal(200, "Choose one of " + str(g, "denominations"));
        }
        if (rewardsAsked < 0 || rewardsAsked > Math.floor(u.balance) + 0.001) {
            throw new Refusal(200, "Not enough reward points");
        }
        double total = amount, discount = 0;
        String type = str(g, "discountType").toLowerCase(Locale.ROOT);
        if (type.equals("flat") || type.equals("rs")) {
            discount = Math.min(number(g, "discountAmount"), amount);
        } else if (type.equals("percentage") || type.equals("%")) {
            discount = number(g, "discountAmount") * amount / 100;
        }
        total = Math.max(0, total - discount);
        double rewards = Math.min(rewardsAsked, total);
        total = Math.max(0, total - rewards);
        double couponOff = 0;
        if (couponCode != null && !couponCode.trim().isEmpty()) {
            JsonObject v = voucherByCode(u, couponCode, integer(g, "siteId"));
            if (v == null) {
                throw new Refusal(200, "Invalid coupon");
            }
            String vType = str(v, "discountType").toLowerCase(Locale.ROOT);
            couponOff = vType.equals("flat") || vType.equals("rs") ? number(v, "discountValue")
                    : Math.min(number(v, "discountValue") / 100 * total, number(v, "maxDiscountAmount"));
            couponOff = Math.min(couponOff, total);
            total -= couponOff;
        }
        double fee = flag(g, "enableProcessingFee") ? number(g, "processingFee") * total / 100 : 0;
        total += fee;
        String back = str(g, "cashBackDiscType").toLowerCase(Locale.ROOT);
        double cashback = back.equals("flat") || back.equals("rs") ? number(g, "offerValue")
                : Math.ceil(number(g, "offerValue") / 100 * total);
        return new double[]{money(discount), money(rewards), money(couponOff), money(fee), money(total), cashback};
    }

    private JsonObject giftCardOf(int productId) throws Refusal {
        JsonObject g = cat.giftCards.get(productId);
        if (g == null) {
            throw new Refusal(200, "No gift card " + productId);
        }
        return g;
    }

    private Order newOrder(User u, JsonObject g, long amount, double[] price, String coupon) {
        int id = nextId++;
        byte[] tag = new byte[4];
        random.nextBytes(tag);
        String payOrderId = String.format("order_%d%02x%02x%02x%02x", id, tag[0], tag[1], tag[2], tag[3]);
        Order o = new Order(id, payOrderId, u, g, amount, price, coupon == null ? "" : coupon.trim());
        orders.put(id, o);
        ordersByPayId.put(payOrderId, o);
        return o;
    }

    /** Issues the card of a paid (or rewards-covered) order: rewards and coupon used, card number and PIN, cashback trip. */
    private boolean complete(Order o) {
        if (!"pending".equals(o.status)) {
            return "complete".equals(o.status);
        }
        if (o.rewards > Math.floor(o.user.balance) + 0.001
                || (!o.coupon.isEmpty() && voucherByCode(o.user, o.coupon, integer(o.card, "siteId")) == null)) {
            o.status = "failed";
            return false;
        }
        String site = str(cat.store(integer(o.card, "siteId")), "siteName");
        if (o.rewards > 0) {
            o.user.spent = money(o.user.spent + o.rewards);
            debit(o.user, o.rewards, "Used for " + str(o.card, "productName"), site, o.refNo);
        }
        if (!o.coupon.isEmpty()) {
            o.user.usedCoupons.add(o.coupon.toUpperCase(Locale.ROOT));
        }
        o.cardNumber = digits(16);
        o.pin = digits(6);
        o.status = "complete";
        if (o.cashback > 0) {
            o.user.trips.add(0, new Trip(nextId++, integer(o.card, "siteId"), "giftcards", str(o.card, "productName"), o.cashback));
        }
        return true;
    }

    private JsonObject orderJson(Order o) {
        int siteId = integer(o.card, "siteId");
        String logo = cat.img("store", siteId, 128, 128);
        boolean done = "complete".equals(o.status);
        return obj("id", o.id, "productName", str(o.card, "productName"), "sImages", cat.img("giftcard", integer(o.card, "productId"), 320, 200),
                "siteName", str(cat.store(siteId), "siteName"), "cardNumber", done ? o.cardNumber : "", "refNo", o.refNo,
                "cardPin", done ? o.pin : "", "expiry", date(365), "amount", (int) o.amount, "status", o.status,
                "createdDate", o.created, "OrderId", o.payOrderId, "logo", logo, "logowithoutbg", logo, "bgColour", "#FFFFFF",
                "GCSuccessLogo", "", "GCSuccessTitle", done ? "Your gift card is ready" : "",
                "GCSuccessBody", done ? "Use the card number and PIN at " + str(cat.store(siteId), "siteName") + "." : "",
                "productId", integer(o.card, "productId"), "siteid", String.valueOf(siteId));
    }

    private JsonObject historyJson(Order o) {
        int siteId = integer(o.card, "siteId");
        String logo = cat.img("store", siteId, 128, 128);
        String expiry = date(365);
        return obj("id", o.id, "s_Images", cat.img("giftcard", integer(o.card, "productId"), 320, 200),
                "siteName", str(cat.store(siteId), "siteName"), "refNo", o.refNo, "cardPin", o.pin, "expiry", expiry,
                "cardNumber", o.cardNumber, "amount", (double) o.amount, "productName", str(o.card, "productName"),
                "status", o.status, "theme", "", "createdDate", o.created, "logowithoutbg", logo,
                "termsAndCondtions", str(o.card, "termsAndCondition"), "bgColour", "#FFFFFF", "siteid", siteId,
                "productId", integer(o.card, "productId"), "logo", logo, "validityDate", Catalogue.shortDate(expiry));
    }

    /** GetRazorpayOrderIDV2: an order for the gateway and the payment page the app opens. */
    private JsonElement placeOrder(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        JsonObject custom = r.has("giftCardInfo") && r.get("giftCardInfo").isJsonObject()
                && r.getAsJsonObject("giftCardInfo").has("custom") ? r.getAsJsonObject("giftCardInfo").getAsJsonObject("custom") : new JsonObject();
        try {
            JsonObject g = giftCardOf(integer(r, "productId"));
            long amount = (long) number(r, "amount");
            double[] price = price(c.user, g, amount, number(r, "rewardPayBalance"), str(custom, "couponCode"));
            if (price[4] < 1) {
                throw new Refusal(200, "Nothing to pay: submit the order instead");
            }
            if (Math.abs(price[4] - number(r, "payableAmount")) > 1) {
                throw new Refusal(200, "The amount to pay is " + price[4]);
            }
            Order o = newOrder(c.user, g, amount, price, str(custom, "couponCode"));
            return obj("orderID", o.payOrderId, "status", "Success", "message", "Order created",
                    "url", cat.root + "pay/checkout?orderId=" + o.payOrderId);
        } catch (Refusal refusal) {
            return obj("orderID", "", "status", "Failed", "message", refusal.getMessage(), "url", "");
        }
    }

    /** SubmitOrderRequestV2: an order that rewards and discounts cover in full is issued at once. */
    private JsonElement submitOrder(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        JsonObject custom = r.has("custom") && r.get("custom").isJsonObject() ? r.getAsJsonObject("custom") : r;
        try {
            JsonObject g = giftCardOf(integer(custom, "productId"));
            long amount = (long) number(custom, "amount");
            double[] price = price(c.user, g, amount, number(custom, "rewardPayBalance"), str(custom, "couponCode"));
            if (price[4] >= 0.5) {
                throw new Refusal(200, "This order needs a payment of " + price[4]);
            }
            Order o = newOrder(c.user, g, amount, price, str(custom, "couponCode"));
            boolean issued = complete(o);
            return sealed(obj("status", o.status, "message", issued ? "Gift card issued" : "The order could not be completed",
                    "giftCardInfo", orderJson(o)));
        } catch (Refusal refusal) {
            return sealed(obj("status", "failed", "message", refusal.getMessage(), "giftCardInfo", new JsonObject()));
        }
    }

    private Order orderOf(User u, String payOrderId) throws Refusal {
        Order o = ordersByPayId.get(payOrderId == null ? "" : payOrderId.trim());
        if (o == null || o.user != u) {
            throw new Refusal(404, "No order " + payOrderId);
        }
        return o;
    }

    private JsonElement paymentDetails(Call c) throws Refusal {
        Order o = orderOf(c.user, str(decrypted(c), "order_id"));
        String message = "complete".equals(o.status) ? "Gift card issued" : "failed".equals(o.status) ? "Payment failed" : "Payment not received";
        return obj("status", o.status, "message", message, "giftCardInfo", orderJson(o));
    }

    private JsonElement orderByPayOrderId(Call c) throws Refusal {
        return sealed(orderJson(orderOf(c.user, c.q("paymentOrderId"))));
    }

    private JsonElement orderById(Call c) throws Refusal {
        Order o = orders.get(c.qInt("Id", -1));
        if (o == null || o.user != c.user || !"complete".equals(o.status)) {
            throw new Refusal(404, "No gift card " + c.q("Id"));
        }
        JsonArray a = new JsonArray();
        a.add(historyJson(o));
        return sealed(a);
    }

    private JsonElement myGiftCards(Call c) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user == c.user && "complete".equals(o.status)) {
                mine.add(0, o);
            }
        }
        JsonArray a = new JsonArray();
        for (Order o : mine) {
            a.add(historyJson(o));
        }
        return a;
    }

    private Order orderByRef(User u, String refNo) {
        for (Order o : orders.values()) {
            if (o.user == u && o.refNo.equalsIgnoreCase(refNo == null ? "" : refNo.trim())) {
                return o;
            }
        }
        return null;
    }

    private static boolean email(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** SendGiftCardEmail: a bought card goes by mail (to the buyer or a recipient); the mail lands in the outbox. */
    private JsonElement sendGiftCard(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        Order o = orderByRef(c.user, str(r, "refno"));
        String to = str(r, "RecipientEmailId").trim(), mobile = str(r, "RecipientMobNo").trim();
        if (o == null || !"complete".equals(o.status)) {
            return obj("status", false, "message", "No gift card with this reference");
        }
        if (!email(to) || (!mobile.isEmpty() && !mobile.matches("\\d{10}"))) {
            return obj("status", false, "message", "Enter a valid e-mail and 10-digit mobile number");
        }
        boolean self = flag(r, "isself");
        mails.add(obj("to", to, "mobile", mobile, "name", self ? c.user.firstName : str(r, "RecipientName"),
                "from", self ? "" : str(r, "name"), "fromEmail", str(r, "senderEmailId"), "refNo", o.refNo,
                "productName", str(o.card, "productName"), "cardNumber", o.cardNumber, "cardPin", o.pin, "amount", o.amount));
        return obj("status", true, "message", "Gift card sent to " + to);
    }

    private JsonElement notifyOnFailure(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        Order o = orderByRef(c.user, str(r, "refno"));
        String to = str(r, "RecipientEmailId").trim(), mobile = str(r, "RecipientMobNo").trim();
        if (o == null) {
            return obj("status", false, "message", "No order with this reference");
        }
        if (!email(to) || !mobile.matches("\\d{10}")) {
            return obj("status", false, "message", "Enter a valid e-mail and 10-digit mobile number");
        }
        failureContacts.add(obj("refNo", o.refNo, "email", to, "mobile", mobile, "status", o.status));
        return obj("status", true, "message", "We will write to " + to + " about order " + o.refNo);
    }

    /** The checkout page's answer for an order: "success" when paid, else "failure" (the stand-in answers unpaid). */
    synchronized String checkout(String payOrderId) {
        Order o = ordersByPayId.get(payOrderId);
        if (o == null) {
            return null;
        }
        if ("pending".equals(o.status)) {
            if (nextPaymentPaid) {
                nextPaymentPaid = false;
                complete(o);
            } else {
                o.status = "failed";
            }
        }
        return "complete".equals(o.status) ? "success" : "failure";
    }

    // ------------------------------------------------------------------ profile

    private JsonElement policies(Call c) {
        JsonObject p = cat.profile;
        List<String> topics = new ArrayList<>();
        for (JsonElement t : p.getAsJsonArray("topicsArray")) {
            topics.add(t.getAsString());
        }
        JsonArray a = new JsonArray();
        a.add(obj("id", 1, "bankName", Catalogue.BANK, "disclaimer", str(p, "disclaimer"), "policy", str(p, "policy"),
                "termsAndConditions", str(p, "termsAndConditions"), "faq", str(p, "faq"), "aboutUs", str(p, "aboutUs"),
                "contactUsMsg", str(p, "contactUsMsg"), "topics", String.join(",", topics),
                "phoneNumber", str(p, "phoneNumber"), "topicsArray", topics));
        return a;
    }

    private JsonElement profileInfo(Call c) {
        User u = c.user;
        JsonArray a = new JsonArray();
        a.add(obj("firstName", u.firstName, "lastName", u.lastName, "emailId", u.email, "mobileNo", u.mobile,
                "chegCustomerId", u.customerId, "orderHref", cat.root + "account/orders?token=tokenvalue",
                "claimHref", cat.root + "account/claims?token=tokenvalue"));
        return a;
    }

    private JsonElement changeName(Call c) throws Refusal {
        String name = str(decrypted(c), "FirstName").trim();
        if (name.isEmpty() || name.length() > 40) {
            return new JsonPrimitive(false);
        }
        c.user.firstName = name;
        c.user.newUser = false;
        return new JsonPrimitive(true);
    }

    private JsonElement insertFeedback(Call c) throws Refusal {
        String text = str(decrypted(c), "Feedback").trim();
        if (text.isEmpty()) {
            throw new Refusal(400, "Feedback is empty");
        }
        feedback.add(obj("user", c.user.virtualId, "feedback", text, "date", stamp()));
        return obj("status", "Success", "id", feedback.size());
    }

    private JsonElement createIssue(Call c) throws Refusal {
        JsonObject r = decrypted(c);
        if (str(r, "Name").trim().isEmpty() || !email(str(r, "Email").trim()) || str(r, "Description").trim().isEmpty()) {
            return new JsonPrimitive(false);
        }
        r.addProperty("user", c.user.virtualId);
        r.addProperty("key", "HELP-" + (issues.size() + 1));
        issues.add(r);
        return new JsonPrimitive(true);
    }

    // ------------------------------------------------------------------ pages that need the state

    synchronized User userOfToken(String token) {
        Session s = sessions.get(token == null ? "" : token);
        return s != null && s.live() ? s.user : null;
    }

    synchronized List<Order> ordersOf(User u) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user == u) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** For tests: the user's pending shopping trips are confirmed and their rewards credited. */
    synchronized double recordOrder(String virtualId, int siteId, double amount) {
        JsonObject s = cat.store(siteId);
        double earnings = money(amount * integer(s, "rewardRate") / 100);
        user(virtualId).trips.add(0, new Trip(nextId++, siteId, "transactions", "Order at " + str(s, "siteName"), earnings));
        return earnings;
    }

    synchronized int confirmTrips(String virtualId) {
        User u = users.get(virtualId);
        int confirmed = 0;
        if (u != null) {
            for (Trip t : u.trips) {
                if ("Pending".equals(t.status)) {
                    t.status = "Confirmed";
                    credit(u, t.earnings, "Reward for " + t.title, str(cat.store(t.siteId), "siteName"), String.valueOf(t.id));
                    confirmed++;
                }
            }
        }
        return confirmed;
    }
}
