/*
 * Loads the catalogue JSON file once, at construction. First it replaces every "{root}" in the
 * text with the given base URL and every "{date+N}" or "{date-N}" token with the timestamp N days
 * from now. It then parses the result and indexes each entity array by its integer key into
 * insertion-ordered maps, where a repeated key keeps the later entry, and keeps banners and search
 * sites as plain lists. Static helpers read fields leniently, so a missing or JSON-null field
 * gives "", 0, 0.0 or false, and they build objects from alternating key/value arguments. The
 * builder methods join an entry with its store, category or offers into the reply shapes, with
 * every image and link URL derived from root.
 */
package moduleserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the module server stand-in: its catalogue (data/catalogue.json): categories, stores,
 * offers, gift cards, banners, local offers, search sites and products, campaigns and the policy
 * pages, with the builders that turn an entry into the JSON shape of the app's model class (Gson
 * names).
 */
final class Catalogue {
    static final Gson GSON = new Gson();
    static final String BANK = "BMRCL";
    private static final Pattern DATE = Pattern.compile("\\{date([+-]\\d+)\\}");

    final String root;
    final File file;
    final JsonObject settings, profile, campaigns, easyNav;
    final List<String> sections = new ArrayList<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>(), stores = new LinkedHashMap<>(),
            offers = new LinkedHashMap<>(), giftCards = new LinkedHashMap<>(), vouchers = new LinkedHashMap<>(),
            brandCoupons = new LinkedHashMap<>(), localOffers = new LinkedHashMap<>(),
            trendingCategories = new LinkedHashMap<>(), keywords = new LinkedHashMap<>(), products = new LinkedHashMap<>();
    final List<JsonObject> topDeals, dashboardBanners, topBanners, healthBanners, searchSites;

    Catalogue(File file, String root) throws IOException {
        this.file = file;
        this.root = root;
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{root}", root);
        Matcher m = DATE.matcher(text);
        StringBuffer dated = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(dated, date(Integer.parseInt(m.group(1))));
        }
        m.appendTail(dated);
        JsonObject all = JsonParser.parseString(dated.toString()).getAsJsonObject();
        settings = all.getAsJsonObject("settings");
        profile = all.getAsJsonObject("profile");
        campaigns = all.getAsJsonObject("campaigns");
        easyNav = all.getAsJsonObject("easyNav");
        for (JsonElement e : all.getAsJsonArray("sections")) {
            sections.add(e.getAsString());
        }
        index(all, "categories", "id", categories);
        index(all, "stores", "siteID", stores);
        index(all, "offers", "id", offers);
        index(all, "giftCards", "productId", giftCards);
        index(all, "vouchers", "id", vouchers);
        index(all, "brandCoupons", "id", brandCoupons);
        index(all, "localOffers", "id", localOffers);
        index(all, "trendingCategories", "id", trendingCategories);
        index(all, "keywords", "id", keywords);
        index(all, "products", "id", products);
        topDeals = list(all, "topDeals");
        dashboardBanners = list(all, "dashboardBanners");
        topBanners = list(all, "topBanners");
        healthBanners = list(all, "healthBanners");
        searchSites = list(all, "searchSites");
    }

    private static void index(JsonObject all, String name, String key, Map<Integer, JsonObject> into) {
        for (JsonObject o : list(all, name)) {
            into.put(o.get(key).getAsInt(), o);
        }
    }

    private static List<JsonObject> list(JsonObject all, String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : all.getAsJsonArray(name)) {
            items.add(e.getAsJsonObject());
        }
        return items;
    }

    // ------------------------------------------------------------------ small JSON helpers

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        } else if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(tree(item));
            }
            return array;
        }
        return GSON.toJsonTree(value);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double number(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static String date(int daysFromNow) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + daysFromNow * 86_400_000L));
    }

    static String shortDate(String isoDate) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(isoDate);
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(d);
        } catch (Exception e) {
            return isoDate;
        }
    }

    static boolean expired(String isoDate) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(isoDate).getTime()
                    <= System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    static boolean matches(String text, String query) {
        return query != null && !query.trim().isEmpty() && text.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }

    int setting(String key) {
        return integer(settings, key);
    }

    String img(String kind, Object id, int width, int height) {
        return root + "img/" + kind + "/" + id + "/" + width + "x" + height + ".png";
    }

    String storeLink(int siteId) {
        return root + "store/" + siteId;
    }

    /** A tag string the app's deep-link router reads: the click URL names type and id. */
    String deepLink(String type, String id, String trackKey) {
        return "<click>" + root + "click?type=" + type + "&id=" + id + "</click>"
                + "<clicktrack>" + root + "Tracker/clicks?" + trackKey + "</clicktrack>"
                + "<browser>Custom</browser><redirectURL></redirectURL>";
    }

    // ------------------------------------------------------------------ lookups

    JsonObject store(int siteId) {
        return stores.get(siteId);
    }

    String categoryName(int id) {
        return str(categories.get(id), "categoryName");
    }

    List<JsonObject> offersOf(int siteId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : offers.values()) {
            if (integer(o, "siteId") == siteId) {
                found.add(o);
            }
        }
        return found;
    }

    List<JsonObject> storesIn(int categoryId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : stores.values()) {
            if (integer(s, "categoryId") == categoryId) {
                found.add(s);
            }
        }
        found.sort((a, b) -> integer(a, "siteRank") - integer(b, "siteRank"));
        return found;
    }

    int offerCountIn(int categoryId) {
        int count = 0;
        for (JsonObject s : storesIn(categoryId)) {
            count += offersOf(integer(s, "siteID")).size();
        }
        return count;
    }

    /** The site the product is cheapest at, or 0. */
    int cheapestSite(JsonObject product) {
        int best = 0;
        double price = Double.MAX_VALUE;
        for (Map.Entry<String, JsonElement> e : product.getAsJsonObject("prices").entrySet()) {
            if (e.getValue().getAsDouble() < price) {
                price = e.getValue().getAsDouble();
                best = Integer.parseInt(e.getKey());
            }
        }
        return best;
    }

    // ------------------------------------------------------------------ the app's model shapes

    /** CHEGStore; also carries CHEGStoreFilter's fields (siteUrl, isChecked). */
    JsonObject storeJson(JsonObject s, long userId, boolean fav) {
        int id = integer(s, "siteID");
        int cat = integer(s, "categoryId");
        String logo = img("store", id, 128, 128);
        return obj("siteID", id, "siteName", str(s, "siteName"), "userId", userId, "favID", fav ? id : 0,
                "siteRank", integer(s, "siteRank"), "offerCount", offersOf(id).size(), "logo", logo,
                "href", storeLink(id), "affiliateId", "AFF" + id, "categoryId", cat, "catID", String.valueOf(cat),
                "isFav", fav, "offerTitle", str(s, "offerTitle"), "termsAndConditions", str(s, "termsAndConditions"),
                "offerDescription", str(s, "offerDescription"), "advertiserDetails", str(s, "advertiserDetails"),
                "rewardStatus", "Up to " + integer(s, "rewardRate") + "% rewards", "categoryName", categoryName(cat),
                "circularbglogo", logo, "logowithoutbg", logo, "id", id, "browserType", "Custom",
                "siteUrl", storeLink(id), "isChecked", fav);
    }

    /** CHEGOffer. */
    JsonObject offerJson(JsonObject o) {
        int id = integer(o, "id");
        int siteId = integer(o, "siteId");
        JsonObject s = store(siteId);
        int cat = integer(s, "categoryId");
        String link = storeLink(siteId) + "?offer=" + id;
        return obj("id", id, "siteId", siteId, "siteName", str(s, "siteName"), "merchantName", str(s, "siteName"),
                "offer", str(o, "offer"), "offerTitle", str(o, "offerTitle"), "category", categoryName(cat),
                "promoLink", link, "browserType", "Custom", "couponCode", str(o, "couponCode"),
                "couponType", str(o, "couponType"), "discountType", offerDiscountType(o),
                "discountAmount", integer(o, "discountAmount"), "catId", String.valueOf(cat), "categoryId", cat,
                "bannerImage", img("offer", id, 640, 320), "squareBannerImg", img("offer", id, 240, 240),
                "extracashback", "Plus " + integer(s, "rewardRate") + "% rewards", "endDate", str(o, "endDate"),
                "logo", img("store", siteId, 128, 128), "termsAndConditions", str(s, "termsAndConditions"),
                "offerDescription", str(o, "offerDescription"), "hyperLink", link, "type", "offer");
    }

    /** An offer's discount type as the app's offer filters read it: "Rs" (flat) or "%" (percentage). */
    private static String offerDiscountType(JsonObject o) {
        String type = str(o, "discountType");
        return "flat".equals(type) ? "Rs" : "percentage".equals(type) ? "%" : type;
    }

    /** CHEGCategory; also carries CHEGCategoryFilter's isChecked. */
    JsonObject categoryJson(JsonObject c, long userId, boolean fav) {
        int id = integer(c, "id");
        String logo = img("category", id, 96, 96);
        int offerCount = offerCountIn(id);
        return obj("id", id, "categoryName", str(c, "categoryName"), "nodeId", String.valueOf(id),
                "parentNodeId", "0", "categoryLevel", 1, "searchIndexId", id, "searchIndexName", str(c, "keyword"),
                "parentCategoryName", "", "userId", userId, "categoryLogo", logo, "offer", offerCount,
                "browseNodeId", String.valueOf(id), "offerCount", offerCount, "isBestSeller", false, "isFav", fav,
                "rootCategoryId", id, "keyword", str(c, "keyword"), "productName", "", "popularName", "",
                "isPopular", false, "categoryRank", integer(c, "categoryRank"), "circularLogo", logo, "isChecked", fav);
    }

    /** GiftCard. */
    JsonObject giftCardJson(JsonObject g) {
        int id = integer(g, "productId");
        int siteId = integer(g, "siteId");
        JsonObject s = store(siteId);
        String logo = img("store", siteId, 128, 128);
        JsonArray categoriesOf = new JsonArray();
        categoriesOf.add(categoryName(integer(g, "categoryId")));
        JsonObject method = obj("Online", "Enter the card number and PIN at checkout", "In store", "Show the card at the counter");
        JsonArray methods = new JsonArray();
        methods.add(method);
        return obj("productId", id, "productName", str(g, "productName"), "productSKU", "SKU-" + id,
                "s_Images", img("giftcard", id, 320, 200), "m_Images", img("giftcard", id, 640, 400),
                "minPrice", integer(g, "minPrice"), "maxPrice", integer(g, "maxPrice"),
                "description", str(g, "description"), "categories", categoriesOf,
                "denominations", str(g, "denominations"), "expiry", str(g, "expiry"), "currency", 356,
                "offerTitle", str(g, "offerTitle"), "offerValue", number(g, "offerValue"),
                "offerDescription", str(g, "offerTitle"), "discountType", str(g, "discountType"),
                "discountAmount", number(g, "discountAmount"), "discountDesc", str(g, "offerTitle"),
                "discountCode", "", "termsLink", root + "giftcard/" + id + "/terms",
                "termsAndCondition", str(g, "termsAndCondition"), "priceType", str(g, "priceType"),
                "isSale", flag(g, "isSale"), "endDate", date(30), "siteId", siteId,
                "categoryId", String.valueOf(integer(g, "categoryId")), "processingFee", number(g, "processingFee"),
                "offerSaleTitle", flag(g, "isSale") ? "Sale" : "", "offerSaleValue", number(g, "discountAmount"),
                "method", methods, "logo", logo, "siteName", str(s, "siteName"), "isSet", false, "choosenAmount", 0,
                "giftcardTab", "all", "cashBackDiscType", str(g, "cashBackDiscType"),
                "enableProcessingFee", flag(g, "enableProcessingFee"), "circularbglogo", logo, "logowithoutbg", logo,
                "bgColour", "#FFFFFF");
    }

    /** CHEGLocalOffers, with the user's status. */
    JsonObject localOfferJson(JsonObject o, long userId, String status) {
        int id = integer(o, "id");
        int siteId = integer(o, "siteId");
        String banner = img("clo", id, 640, 320);
        String logo = img("store", siteId, 128, 128);
        JsonArray media = new JsonArray();
        media.add(obj("id", id, "languageId", 1, "bannerImage", banner, "webBannerImage", banner,
                "webpBannerImage", banner, "webpOfferImage", banner));
        int amount = integer(o, "discountAmount");
        boolean percent = "percentage".equals(str(o, "discountType"));
        return obj("id", id, "couponType", "CLO", "merchantName", str(o, "merchantName"), "offer", str(o, "offer"),
                "couponCode", "", "merchantUrl", storeLink(siteId), "category", str(o, "category"),
                "bankName", BANK, "cardType", str(o, "cardType"), "promoLink", storeLink(siteId) + "?clo=" + id,
                "offerDetail", str(o, "offerDetail"), "merchantURLAffl", storeLink(siteId), "merchantLogo", logo,
                "startDate", date(0), "endDate", str(o, "endDate"), "terms", str(o, "terms"),
                "offerRedemption", str(o, "offerRedemption"), "discount", str(o, "offer"), "bannerImage", banner,
                "categoryId", integer(o, "categoryId"), "catId", String.valueOf(integer(o, "categoryId")),
                "siteId", siteId, "userId", userId, "discountType", str(o, "discountType"), "discountAmount", amount,
                "offerAdditionalLink", "", "offerAdditionalInfo", "", "isBankBanner", "false",
                "percentageValue", percent ? amount : 0, "transactionId", "", "termsLink", storeLink(siteId) + "/terms",
                "likeCount", "0", "redeemTitle", str(o, "offerRedemption"), "termsAndConditions", str(o, "terms"),
                "offerTitle", str(o, "offerTitle"), "couponSource", "bank", "isAdded", !status.isEmpty(),
                "isActivating", false, "status", status, "couponLeft", integer(o, "couponLeft"), "couponMedia", media,
                "offerType", str(o, "offerType"), "bgColour", "FFFFFF", "browserType", "Custom", "type", "story",
                "typeId", String.valueOf(id), "imageURL", banner, "circularbglogo", logo, "logowithoutbg", logo,
                "storyButtonText", "");
    }

    /** CHEGBanner of the dashboard. */
    JsonObject bannerJson(JsonObject b) {
        int id = integer(b, "id");
        String image = img("banner", id, 720, 300);
        return obj("id", id, "bankName", BANK, "title", str(b, "title"), "imageURL", image, "webpImage", image,
                "type", str(b, "type"), "location", b.get("location"), "lottieImage", "", "browserType", "Custom",
                "trackLink1", root + "Tracker/Impression?banner=" + id, "trackLink2", "", "typeInfo", str(b, "typeInfo"));
    }

    /** CHEGHealth: a card with the store, offer or gift card it leads to. */
    JsonObject healthJson(JsonObject h) {
        int id = integer(h, "id");
        String type = str(h, "type");
        int target = integer(h, "typeInfo");
        String image = img("health", id, 640, 320);
        JsonArray location = new JsonArray();
        location.add("health");
        return obj("id", id, "bankName", BANK, "title", str(h, "title"), "imageURL", image, "webpImage", image,
                "type", type, "bannerRank", integer(h, "bannerRank"), "keyword", "",
                "coupon", "deal".equals(type) && offers.containsKey(target) ? offerJson(offers.get(target)) : null,
                "giftcard", "giftcard".equals(type) && giftCards.containsKey(target) ? giftCardJson(giftCards.get(target)) : null,
                "store", "store".equals(type) && stores.containsKey(target) ? storeJson(stores.get(target), 0, false) : null,
                "location", location, "hyperLink", "", "lottieImage", "", "filterType", h.get("filterType"),
                "isBanner", flag(h, "isBanner"), "browserType", "Custom", "displayName", str(h, "displayName"),
                "trackLink1", root + "Tracker/Impression?health=" + id, "trackLink2", "", "typeInfo", str(h, "typeInfo"));
    }

    /** CHEGTrendingCategories. */
    JsonObject trendingCategoryJson(JsonObject c, long userId) {
        int id = integer(c, "id");
        String logo = img("trending", id, 160, 160);
        return obj("id", id, "categoryName", str(c, "categoryName"), "browseNodeId", id, "categoryLevel", 2,
                "active", "Y", "parentCategoryName", str(c, "parentCategoryName"), "userId", userId,
                "categoryLogo", logo, "imgFile", logo, "flag", "", "catDescrp", str(c, "categoryName"),
                "categoryRank", integer(c, "categoryRank"), "webCategoryLogo", logo, "webImgFile", logo,
                "webFlag", "", "parentCatId", integer(c, "parentCatId"));
    }

    /** CHEGTrendingCategoryProducts, at the cheapest site. */
    JsonObject trendingProductJson(JsonObject p, int rank) {
        int id = integer(p, "id");
        int siteId = cheapestSite(p);
        JsonObject c = trendingCategories.get(integer(p, "trendingCatId"));
        return obj("id", id, "catId", integer(p, "trendingCatId"), "parentCatId", integer(c, "parentCatId"),
                "siteId", siteId, "siteName", str(store(siteId), "siteName"), "productName", str(p, "productName"),
                "price", number(p.getAsJsonObject("prices"), String.valueOf(siteId)),
                "href", root + "product/" + id + "?site=" + siteId, "imgSrc", img("product", id, 240, 240),
                "asin", "ASIN" + id, "siteLogo", img("store", siteId, 128, 128), "bankName", BANK,
                "productRank", rank, "active", true);
    }

    /** CHEGSite. */
    JsonObject siteJson(JsonObject site) {
        int id = integer(site, "id");
        JsonObject s = store(id);
        return obj("id", id, "siteName", str(s, "siteName"), "searchUrl", storeLink(id) + "/search?q=",
                "singleUrl", storeLink(id), "siteUrl", storeLink(id), "affiliateId", "AFF" + id,
                "prodPageKeyword", "product", "parentSiteName1", str(site, "groupName"), "parentSiteName2", "",
                "logo", img("store", id, 128, 128), "categoryid", integer(s, "categoryId"),
                "amazonGroupName", str(site, "groupName"));
    }

    /** CHEGResult: the product at one site. */
    JsonObject resultJson(JsonObject p, int siteId, int order, String keyword) {
        int id = integer(p, "id");
        double price = number(p.getAsJsonObject("prices"), String.valueOf(siteId));
        JsonObject s = store(siteId);
        String group = "";
        for (JsonObject site : searchSites) {
            if (integer(site, "id") == siteId) {
                group = str(site, "groupName");
            }
        }
        int range = price < 1000 ? 1 : price < 5000 ? 2 : price < 20000 ? 3 : 4;
        return obj("id", id, "siteId", String.valueOf(siteId), "siteName", str(s, "siteName"),
                "productName", str(p, "productName"), "price", price,
                "href", root + "product/" + id + "?site=" + siteId, "imgSrc", img("product", id, 240, 240),
                "siteLogo", img("store", siteId, 128, 128), "offerTitle", str(s, "offerTitle"),
                "affiliateId", "AFF" + siteId, "orderNo", order, "priceRange", range, "productGroup", group,
                "productNumber", "P" + id, "keyword", keyword, "type", "search", "relevanceNo", order, "groupNo", 1,
                "popularId", integer(p, "popularId"), "categoryID", integer(s, "categoryId"), "parentId", 0,
                "groupName", group);
    }

    /** CHEGGiftCardDescription. */
    JsonObject giftCardDescriptionJson(JsonObject g) {
        StringBuilder steps = new StringBuilder();
        for (JsonElement step : g.getAsJsonArray("redeemSteps")) {
            steps.append("<li>").append(step.getAsString()).append("</li>");
        }
        return obj("offerDescription", str(g, "offerTitle"), "offerTermsAndConditions", str(g, "termsAndCondition"),
                "description", str(g, "description"), "termsLink", root + "giftcard/" + integer(g, "productId") + "/terms",
                "termsAndCondition", str(g, "termsAndCondition"), "redeemDescription", "<ol>" + steps + "</ol>",
                "cardDescription", str(g, "description"));
    }

    /** CHEGCoupon of a brand reward. */
    JsonObject couponJson(JsonObject c) {
        int id = integer(c, "id");
        int siteId = integer(c, "siteId");
        String logo = img("store", siteId, 128, 128);
        return obj("id", id, "siteId", siteId, "siteName", str(store(siteId), "siteName"), "logo", logo,
                "title", str(c, "title"), "couponCode", str(c, "couponCode"), "couponImage", img("coupon", id, 480, 240),
                "couponDetails", str(c, "couponDetails"), "termsAndConditions", str(c, "termsAndConditions"),
                "redeemSteps", str(c, "redeemSteps"), "endDate", str(c, "endDate"), "rewardUrl", storeLink(siteId),
                "browserType", "Custom", "rewardsText", str(c, "rewardsText"), "rewardStatus", "Active",
                "circularbglogo", logo, "logowithoutbg", logo, "rewardPopupImage", img("coupon", id, 320, 320),
                "rewardInternal", 0, "trackLink", root + "Tracker/clicks?coupon=" + id,
                "formattedExpiryDate", shortDate(str(c, "endDate")), "isAutoRedeem", flag(c, "isAutoRedeem"));
    }

    /** CHEGVoucher. */
    JsonObject voucherJson(JsonObject v, long userId) {
        return obj("id", integer(v, "id"), "offerTitle", str(v, "offerTitle"), "description", str(v, "description"),
                "couponCode", str(v, "couponCode"), "terms", str(v, "terms"), "discountType", str(v, "discountType"),
                "discountValue", number(v, "discountValue"), "maxDiscountAmount", number(v, "maxDiscountAmount"),
                "chegCustomerId", userId, "endDate", str(v, "endDate"));
    }

    /** CHEGStoreOffers of a store (or of one of its offers); each coupon links where the app lists it: the store, or its offer. */
    JsonObject storeOffersJson(String askedId, JsonObject s, JsonObject offer, String rewardId) {
        int siteId = integer(s, "siteID");
        JsonArray coupons = new JsonArray();
        for (JsonObject o : offersOf(siteId)) {
            boolean wanted = rewardId == null || rewardId.isEmpty() || "0".equals(rewardId)
                    || rewardId.equals(String.valueOf(integer(o, "id")));
            if (wanted) {
                coupons.add(obj("rewardId", String.valueOf(integer(o, "id")), "couponCode", str(o, "couponCode"),
                        "rewardTitle", str(o, "offerTitle"),
                        "promoLink", offer != null ? storeLink(siteId) + "?offer=" + integer(o, "id") : storeLink(siteId)));
            }
        }
        JsonArray terms = new JsonArray();
        terms.add(str(s, "termsAndConditions"));
        JsonArray about = new JsonArray();
        about.add(str(s, "offerDescription"));
        about.add(str(s, "advertiserDetails"));
        return obj("siteId", askedId, "offerTitle", offer != null ? str(offer, "offerTitle") : str(s, "offerTitle"),
                "browserType", "Custom", "storeTimeline", "Rewards are tracked within 72 hours and confirmed in 30 days.",
                "storeType", str(s, "storeType"),
                "promoLink", offer != null ? storeLink(siteId) + "?offer=" + integer(offer, "id") : storeLink(siteId),
                "storeTerms", terms, "brandDescription", about, "couponData", coupons,
                "popUpImage", img("store-popup", siteId, 320, 320), "isAutoPopup", false);
    }

    /** CHEGJavascriptInstantRewards: where the store's order-success page is and how to read the amount. */
    JsonObject successPathsJson(int siteId) {
        String path = "/store/" + siteId + "/checkout/success";
        JsonArray urls = new JsonArray();
        urls.add(path);
        JsonArray keywords = new JsonArray();
        keywords.add("Order placed");
        JsonArray cart = new JsonArray();
        cart.add(obj("url", path, "orderAmountScriptAndroid", "document.getElementById('order-amount').innerText"));
        return obj("storeSuccessURLs", urls,
                "successPageAndroidScript", "(function(){return document.title == 'Order placed' ? 'true' : 'false';})()",
                "successPageKeywords", keywords, "isSinglePage", true, "storeCartInfo", cart);
    }
}
