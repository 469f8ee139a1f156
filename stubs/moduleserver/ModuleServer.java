package moduleserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the stores and rewards module's API server (it cannot be had): a small HTTP server
 * on the loopback address, JDK and Gson only, that does the work on its own state. Under one root
 * it answers every REST path of the module's Retrofit interfaces (main API, session client and
 * "offer API": see ModuleApi), decrypting the AES-posted bodies and encrypting the gift-card order
 * replies with the key of the system property renvalio.aes.key (the app's default otherwise). It
 * also serves the pictures the catalogue names (/img/..., generated PNGs), the tracker pixels
 * (/Tracker/...), the stores' web pages with their order-success page (/store/...), product pages,
 * the reward PWA and account pages, and the gift-card payment page (/pay/checkout), which answers
 * unpaid: only a test may arm a paid answer (setNextPaymentPaid). Its catalogue is
 * stubs/moduleserver/data/catalogue.json (or the file the system property module.server.data
 * names). The app reaches it when the system property renvalio.server holds url().
 */
public final class ModuleServer {
    private static final Pattern STORE_PAGE = Pattern.compile("/store/(\\d+)(/.*)?");
    private static final Pattern PRODUCT_PAGE = Pattern.compile("/product/(\\d+)");
    private static final Pattern IMAGE = Pattern.compile("/img/([\\w-]+)/([\\w-]+)/(\\d+)x(\\d+)\\.png");
    private static volatile ModuleServer current;

    private final HttpServer http;
    private final ExecutorService executor;
    private final ModuleApi api;
    private final Catalogue catalogue;
    private final Map<String, Integer> trackerHits = new LinkedHashMap<>();

    private ModuleServer(int port, File data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String root = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
        catalogue = new Catalogue(data, root);
        api = new ModuleApi(catalogue, ModuleCrypto.fromSettings());
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "module-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port (0 = any free port) with the catalogue found by dataFile(). */
    public static ModuleServer start(int port) throws IOException {
        ModuleServer server = new ModuleServer(port, dataFile());
        server.http.start();
        current = server;
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The root every path hangs from, the value for the system property renvalio.server, e.g. http://127.0.0.1:8090/. */
    public String url() {
        return catalogue.root;
    }

    /** The server started last (null when stopped). */
    public static ModuleServer current() {
        return current;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("module.server.port", 8090);
        ModuleServer server = start(port);
        System.out.println("Module server at " + server.url() + " (catalogue " + server.catalogue.file + ")");
        Thread.currentThread().join();
    }

    /** The catalogue: the system property module.server.data, else stubs/moduleserver/data/catalogue.json in or above the working directory. */
    static File dataFile() {
        String property = System.getProperty("module.server.data");
        if (property != null && !property.isEmpty()) {
            File f = new File(property);
            return f.isDirectory() ? new File(f, "catalogue.json") : f;
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/moduleserver/data/catalogue.json");
            if (candidate.isFile()) {
                return candidate;
            }
        }
        throw new IllegalStateException("module server catalogue not found: set module.server.data");
    }

    // ------------------------------------------------------------------ for tests and the start command

    /** The next visit of a payment page answers paid (tests only; the page answers unpaid otherwise). */
    public void setNextPaymentPaid(boolean paid) {
        synchronized (api) {
            api.nextPaymentPaid = paid;
        }
    }

    /** The bearer token of the user's live session, or null. */
    public String tokenOf(String virtualId) {
        synchronized (api) {
            for (ModuleApi.Session s : api.sessions.values()) {
                if (s.user.virtualId.equals(virtualId) && s.live()) {
                    return s.token;
                }
            }
            return null;
        }
    }

    /** Ends every session of the user, as if they had expired; later calls with their tokens answer 401. */
    public void expireSessions(String virtualId) {
        synchronized (api) {
            for (ModuleApi.Session s : api.sessions.values()) {
                if (s.user.virtualId.equals(virtualId)) {
                    s.ended = true;
                }
            }
        }
    }

    /** The user's reward balance, or -1 for an unknown user. */
    public double walletBalance(String virtualId) {
        synchronized (api) {
            ModuleApi.User u = api.users.get(virtualId);
            return u == null ? -1 : u.balance;
        }
    }

    /** The site ids the user has marked favourite. */
    public List<Integer> favouriteStores(String virtualId) {
        synchronized (api) {
            ModuleApi.User u = api.users.get(virtualId);
            return u == null ? new ArrayList<>() : new ArrayList<>(u.favouriteStores);
        }
    }

    /** The category ids the user has marked favourite. */
    public List<Integer> favouriteCategories(String virtualId) {
        synchronized (api) {
            ModuleApi.User u = api.users.get(virtualId);
            return u == null ? new ArrayList<>() : new ArrayList<>(u.favouriteCategories);
        }
    }

    /** The ids of the user's scratch cards, newest first. */
    public List<String> scratchCards(String virtualId) {
        synchronized (api) {
            List<String> ids = new ArrayList<>();
            ModuleApi.User u = api.users.get(virtualId);
            if (u != null) {
                for (ModuleApi.ScratchCard card : u.cards) {
                    ids.add(card.id);
                }
            }
            return ids;
        }
    }

    /** How many of the user's notifications are not read yet (UpdateNotificationStatus marks one read). */
    public int unreadNotifications(String virtualId) {
        synchronized (api) {
            ModuleApi.User u = api.users.get(virtualId);
            int n = 0;
            if (u != null) {
                for (ModuleApi.Notice notice : u.notices) {
                    n += notice.read ? 0 : 1;
                }
            }
            return n;
        }
    }

    /** Marks a gift-card coupon used by the user, as an order elsewhere would; ValidateUserCouponCode then refuses it. */
    public void useCoupon(String virtualId, String couponCode) {
        synchronized (api) {
            api.user(virtualId).usedCoupons.add(couponCode.toUpperCase(Locale.ROOT));
        }
    }

    /** The state of a gift-card order by its payment order id: pending, complete or failed (null when unknown). */
    public String orderStatus(String payOrderId) {
        synchronized (api) {
            ModuleApi.Order o = api.ordersByPayId.get(payOrderId);
            return o == null ? null : o.status;
        }
    }

    /** Records an order at a store as its success page would (InstantRewards): a pending shopping trip; its earnings. */
    public double recordStoreOrder(String virtualId, int siteId, double amount) {
        return api.recordOrder(virtualId, siteId, amount);
    }

    /** Confirms the user's pending shopping trips and credits their rewards; the number confirmed. */
    public int confirmShoppingTrips(String virtualId) {
        return api.confirmTrips(virtualId);
    }

    public int impressionCount() {
        synchronized (api) {
            return api.impressions.size();
        }
    }

    /** The analytics events uploaded so far (Impression/InsertImpressionDetails), as JSON text with their user. */
    public List<String> impressions() {
        return texts(api.impressions);
    }

    public int productInfoCount() {
        synchronized (api) {
            return api.productInfos.size();
        }
    }

    /** Mails sent with SendGiftCardEmail, as JSON text (to, name, refNo, cardNumber, ...). */
    public List<String> sentMails() {
        return texts(api.mails);
    }

    /** Contacts left for failed gift-card orders with UpdateEmailIdforGCFailure, as JSON text (refNo, email, mobile, status). */
    public List<String> failureContacts() {
        return texts(api.failureContacts);
    }

    /** The first name the user's profile holds ("" until set, null for an unknown user). */
    public String profileName(String virtualId) {
        synchronized (api) {
            ModuleApi.User u = api.users.get(virtualId);
            return u == null ? null : u.firstName;
        }
    }

    public List<String> feedback() {
        return texts(api.feedback);
    }

    public List<String> contactIssues() {
        return texts(api.issues);
    }

    private List<String> texts(List<JsonObject> items) {
        synchronized (api) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : items) {
                out.add(o.toString());
            }
            return out;
        }
    }

    /** How many tracker pixel hits had this text in their path and query (e.g. "banner=11"). */
    public int trackerHits(String part) {
        synchronized (trackerHits) {
            int n = 0;
            for (Map.Entry<String, Integer> e : trackerHits.entrySet()) {
                if (e.getKey().contains(part)) {
                    n += e.getValue();
                }
            }
            return n;
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, String> query = parseQuery(rawQuery);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String lower = path.toLowerCase(Locale.ROOT);
            Matcher m;
            if ((m = IMAGE.matcher(path)).matches()) {
                int w = clamp(m.group(3), 96), h = clamp(m.group(4), 96);
                send(exchange, 200, "image/png", Png.picture(m.group(1) + "/" + m.group(2), w, h));
            } else if (lower.startsWith("/tracker/")) {
                synchronized (trackerHits) {
                    trackerHits.merge(path.substring(1) + "?" + (rawQuery == null ? "" : rawQuery), 1, Integer::sum);
                }
                send(exchange, 200, "text/plain; charset=utf-8", "OK".getBytes(StandardCharsets.UTF_8));
            } else if (lower.startsWith("/pay/")) {
                payPage(exchange, lower, query.getOrDefault("orderId", ""));
            } else if ((m = STORE_PAGE.matcher(path)).matches()) {
                storePage(exchange, Integer.parseInt(m.group(1)), m.group(2) == null ? "" : m.group(2), query);
            } else if ((m = PRODUCT_PAGE.matcher(path)).matches()) {
                productPage(exchange, Integer.parseInt(m.group(1)), query.getOrDefault("site", ""));
            } else if (lower.equals("/click")) {
                html(exchange, 200, "Opening", "<p>Opening " + esc(query.getOrDefault("type", "")) + " " + esc(query.getOrDefault("id", "")) + " in the app.</p>");
            } else if (lower.equals("/reward/pwa") || lower.startsWith("/account/")) {
                accountPage(exchange, lower, query.getOrDefault("token", ""));
            } else if (lower.matches("/giftcard/\\d+/terms")) {
                JsonObject g = catalogue.giftCards.get(Integer.parseInt(path.split("/")[2]));
                html(exchange, g == null ? 404 : 200, "Terms", g == null ? "<p>No such gift card.</p>"
                        : "<h2>" + esc(Catalogue.str(g, "productName")) + "</h2><p>" + esc(Catalogue.str(g, "termsAndCondition")) + "</p>");
            } else {
                apiCall(exchange, path, query, body);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8",
                    Catalogue.obj("message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void apiCall(HttpExchange exchange, String path, Map<String, String> query, String body) throws IOException {
        String route = api.routeOf(path);
        if (route == null) {
            json(exchange, 404, Catalogue.obj("message", "No such path: " + path));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
        try {
            json(exchange, 200, api.call(route, query, body, token));
        } catch (ModuleApi.Refusal refusal) {
            json(exchange, refusal.status, Catalogue.obj("message", refusal.getMessage()));
        }
    }

    private void payPage(HttpExchange exchange, String path, String orderId) throws IOException {
        if (path.equals("/pay/checkout")) {
            String outcome = api.checkout(orderId);
            if (outcome == null) {
                html(exchange, 404, "Payment", "<p>No such order.</p>");
                return;
            }
            String next = url() + "pay/" + outcome + "?orderId=" + orderId;
            byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title>"
                    + "<meta http-equiv=\"refresh\" content=\"1;url=" + next + "\"></head><body><h2>Payment</h2>"
                    + "<p>Order " + esc(orderId) + ": " + ("success".equals(outcome) ? "paid." : "not paid.") + "</p>"
                    + "<p><a href=\"" + next + "\">Continue</a></p></body></html>").getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "text/html; charset=utf-8", page);
        } else if (path.equals("/pay/success")) {
            html(exchange, 200, "Payment done", "<p>Order " + esc(orderId) + " is paid. Your gift card is ready in the app.</p>");
        } else if (path.equals("/pay/failure")) {
            html(exchange, 200, "Payment not done", "<p>Order " + esc(orderId) + " was not paid. Nothing was charged.</p>");
        } else {
            html(exchange, 404, "Payment", "<p>No such page.</p>");
        }
    }

    /** A store's pages: home (with its offers), search, terms, and the checkout whose success page shows the order amount. */
    private void storePage(HttpExchange exchange, int siteId, String rest, Map<String, String> query) throws IOException {
        JsonObject s = catalogue.store(siteId);
        if (s == null) {
            html(exchange, 404, "Store", "<p>No such store.</p>");
            return;
        }
        String name = esc(Catalogue.str(s, "siteName"));
        String base = url() + "store/" + siteId;
        if (rest.equals("/checkout/success")) {
            String amount = query.getOrDefault("amount", "999").replaceAll("[^0-9.]", "");
            html(exchange, 200, "Order placed", "<h2>" + name + "</h2><p>Thank you, your order is placed.</p>"
                    + "<p>Order amount: <span id=\"order-amount\">&#8377; " + esc(amount) + "</span></p>");
        } else if (rest.equals("/terms")) {
            html(exchange, 200, name + " terms", "<p>" + esc(Catalogue.str(s, "termsAndConditions")) + "</p>");
        } else if (rest.equals("/search")) {
            StringBuilder items = new StringBuilder();
            for (JsonObject p : catalogue.products.values()) {
                if (p.getAsJsonObject("prices").has(String.valueOf(siteId)) && Catalogue.matches(Catalogue.str(p, "productName"), query.getOrDefault("q", ""))) {
                    items.append("<li><a href=\"").append(url()).append("product/").append(Catalogue.integer(p, "id"))
                            .append("?site=").append(siteId).append("\">").append(esc(Catalogue.str(p, "productName"))).append("</a></li>");
                }
            }
            html(exchange, 200, name + " search", "<ul>" + items + "</ul>");
        } else if (rest.isEmpty()) {
            StringBuilder offers = new StringBuilder();
            for (JsonObject o : catalogue.offersOf(siteId)) {
                offers.append("<li>").append(esc(Catalogue.str(o, "offerTitle")));
                if (!Catalogue.str(o, "couponCode").isEmpty()) {
                    offers.append(" - code <b>").append(esc(Catalogue.str(o, "couponCode"))).append("</b>");
                }
                offers.append("</li>");
            }
            html(exchange, 200, name, "<h2>" + name + "</h2><p>" + esc(Catalogue.str(s, "offerDescription")) + "</p><ul>" + offers
                    + "</ul><p><a href=\"" + base + "/checkout/success?amount=1499\">Place an order of &#8377; 1499</a></p>");
        } else {
            html(exchange, 404, name, "<p>No such page.</p>");
        }
    }

    private void productPage(HttpExchange exchange, int id, String site) throws IOException {
        JsonObject p = catalogue.products.get(id);
        if (p == null || !p.getAsJsonObject("prices").has(site)) {
            html(exchange, 404, "Product", "<p>No such product.</p>");
            return;
        }
        String price = Catalogue.str(p.getAsJsonObject("prices"), site);
        html(exchange, 200, Catalogue.str(p, "productName"), "<h2>" + esc(Catalogue.str(p, "productName")) + "</h2><p>&#8377; " + price
                + " at " + esc(Catalogue.str(catalogue.store(Integer.parseInt(site)), "siteName")) + "</p><p><a href=\"" + url()
                + "store/" + site + "/checkout/success?amount=" + price + "\">Buy now</a></p>");
    }

    /** The reward PWA and the profile's order and claim pages, for the user of the token. */
    private void accountPage(HttpExchange exchange, String path, String token) throws IOException {
        StringBuilder page = new StringBuilder();
        synchronized (api) {
            ModuleApi.User u = api.userOfToken(token);
            if (u == null) {
                html(exchange, 401, "Sign in", "<p>Your session has ended. Open the stores again from the metro app.</p>");
                return;
            }
            if (path.equals("/reward/pwa")) {
                page.append("<h2>My rewards</h2><p>Balance: ").append(u.balance).append(" points</p><ul>");
                for (ModuleApi.ScratchCard card : u.cards) {
                    page.append("<li>").append(esc(card.title)).append(card.scratched ? " (scratched)" : " (not scratched)").append("</li>");
                }
                page.append("</ul>");
            } else if (path.equals("/account/orders")) {
                page.append("<h2>My orders</h2><ul>");
                for (ModuleApi.Order o : api.ordersOf(u)) {
                    page.append("<li>").append(esc(Catalogue.str(o.card, "productName"))).append(" &#8377; ").append(o.amount)
                            .append(" - ").append(o.status).append(" (").append(o.refNo).append(")</li>");
                }
                page.append("</ul>");
            } else if (path.equals("/account/claims")) {
                page.append("<h2>My claims</h2><ul>");
                for (ModuleApi.Trip t : u.trips) {
                    page.append("<li>").append(esc(t.title)).append(": ").append(t.earnings).append(" points - ").append(t.status).append("</li>");
                }
                page.append("</ul>");
            } else {
                html(exchange, 404, "Account", "<p>No such page.</p>");
                return;
            }
        }
        html(exchange, 200, "Account", page.toString());
    }

    private static void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange exchange, int status, String title, String content) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + content + "</body></html>";
        send(exchange, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static int clamp(String value, int fallback) {
        try {
            return Math.max(8, Math.min(1024, Integer.parseInt(value)));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
