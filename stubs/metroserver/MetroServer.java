/*
 * Stand-in for the metro app's server (api/files/transit .example hosts; not to be had): a JDK-only HTTP
 * server on the loopback address that answers every path the app uses, on its own state and data files.
 */
package metroserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the metro app's server (it cannot be had): a small HTTP server on the loopback
 * address, JDK only, that does the work on its own state. It serves the form POSTs of
 * /bwi_mobile/mserver (requestType 103-308, see MetroApi), the chunked file downloads (GET
 * requestType=114), the SOAP timetable service MApp_TrainRouteandTimings (POST to /), the payment
 * hash service (/hash, /hash2), the payment gateway's server-to-server notice (/gateway/notify),
 * the web pages the app's WebViews load and the TA wallet pages, a gate reader (/gate), Google
 * Wallet's callback (/wallet/callback), the SMS outbox (/sms?phone=) and the feedback survey (/r/SURVEY_ID_*),
 * whose posted forms it records. Its data files are in
 * stubs/metroserver/data (or the folder the system property metro.server.data names). The app
 * reaches it when the system property metro.server holds url().
 */
public final class MetroServer {
    public static final String MERCHANT_KEY = "MTRKEY";
    public static final String MERCHANT_MID = "8000001";
    public static int CHUNK = 524289;
    /** When true, every 114 download answers an error page, as a broken file host would (for tests). */
    public static boolean failDownloads;

    /** What request 115 answers: "0" up to date, "1" update offered, "2" update required. */
    static volatile String upgradeFlag = "0";
    private static volatile MetroServer current;

    private final HttpServer http;
    private final ExecutorService executor;
    private final MetroData data;
    private final MetroApi api;
    private final String salt, walletSalt;
    /** The feedback survey's posted forms, each with the language of its page. */
    private final List<Map<String, String>> surveys = new ArrayList<>();

    private MetroServer(int port, File dataDir) throws IOException {
        data = new MetroData(dataDir);
        api = new MetroApi(this, data);
        // Both salts are drawn afresh from SecureRandom on each start (the first 16 bytes for
        // account "1", the last 16 for the TA wallet), so a hash made under one server start does
        // not match one made under another, whereas a merchant account's salt at a real payment
        // gateway stays fixed for that account.
        byte[] saltBytes = new byte[32];
        new SecureRandom().nextBytes(saltBytes);
        salt = MetroApi.hexOf(Arrays.copyOfRange(saltBytes, 0, 16));
        walletSalt = MetroApi.hexOf(Arrays.copyOfRange(saltBytes, 16, 32));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "metro-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port (0 = any free port) with the data folder found by dataDir(). */
    public static MetroServer start(int port) throws IOException {
        MetroServer server = new MetroServer(port, dataDir());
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

    /** The address the app is pointed at (system property metro.server), e.g. http://127.0.0.1:8089. */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("metro.server.port", 8089);
        MetroServer server = start(port);
        System.out.println("Metro server at " + server.url() + " (data " + server.data.dir + ")");
        Thread.currentThread().join();
    }

    /** The data folder: the system property metro.server.data, else stubs/metroserver/data in or above the working directory. */
    static File dataDir() {
        String property = System.getProperty("metro.server.data");
        if (property != null && !property.isEmpty()) {
            return new File(property);
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/metroserver/data");
            if (candidate.isDirectory()) {
                return candidate;
            }
        }
        throw new IllegalStateException("metro server data not found: set metro.server.data");
    }

    // ------------------------------------------------------------------ for tests and the start command

    /** Request 115's answer from now on ("0", "1" or "2"). */
    public static void setUpgradeFlag(String flag) {
        upgradeFlag = flag;
    }

    /** The last OTP sent to the number by the server started last (as the SMS would be read); null when none. */
    public static String lastOtp(String phone) {
        MetroServer server = current;
        return server == null ? null : server.otpFor(phone);
    }

    public String otpFor(String phone) {
        String[] sms = api.sms(phone);
        return sms == null ? null : sms[0];
    }

    /** Sends the gateway's notice for the transaction through /gateway/notify; the reply's text. */
    public String notifyPayment(String txnId, String status) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("txnID", txnId);
        form.put("status", status);
        return post("/gateway/notify", form);
    }

    public String notifyPaid(String txnId) throws IOException {
        return notifyPayment(txnId, "success");
    }

    /** The id of the transaction (top-up, ticket or pass) booked last; null when none. */
    public String lastTxnId() {
        return api.lastTxnId();
    }

    /** Every session ends: the next signed-in request is answered with error 6. */
    public void expireSessions() {
        api.expireSessions();
    }

    /** Posts a form to one of this server's paths; the reply's text. */
    public String post(String path, Map<String, String> form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url() + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(formText(form).getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        try (InputStream body = in) {
            return body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * The payment hash of the hash service: SHA-512 of the hash string and the salt of this
     * server's merchant account of the type ("1" tickets, passes and cards; "2" the TA wallet).
     */
    public String paymentHash(String type, String hashString) {
        try {
            String merchantSalt = "2".equals(type) ? walletSalt : salt;
            return MetroApi.hexOf(MessageDigest.getInstance("SHA-512").digest((hashString + merchantSalt).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ routing

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = post ? form(new String(body, StandardCharsets.UTF_8)) : query;
            switch (path) {
                case "/bwi_mobile/mserver":
                    if (post) {
                        json(exchange, 200, api.handle(form));
                    } else {
                        download(exchange, query);
                    }
                    return;
                case "/":
                    if (post) {
                        soap(exchange, new String(body, StandardCharsets.UTF_8));
                    } else {
                        page(exchange, 200, query.containsKey("storeid") ? "Offer terms" : "Metro server",
                                query.containsKey("storeid") ? offerTerms(query) : index());
                    }
                    return;
                case "/hash":
                case "/hash2":
                    // Type "2" is the TA wallet's merchant account; type "1" names its merchant id.
                    if (!("2".equals(form.get("type")) || MERCHANT_MID.equals(form.get("mid"))) || form.get("hashString") == null) {
                        json(exchange, 200, Json.obj("status", "KO", "errorCode", "1", "msg", "Unknown merchant.", "data", ""));
                    } else {
                        json(exchange, 200, Json.obj("status", "OK", "errorCode", "0", "msg", "",
                                "data", Json.obj("hashName", form.get("hashName"), "hash", paymentHash(form.get("type"), form.get("hashString")))));
                    }
                    return;
                case "/gateway/notify":
                    String paymentId = form.containsKey("paymentID") ? form.get("paymentID") : form.get("mihpayid");
                    boolean known = api.paymentNotice(form.get("txnID"), form.get("status"), paymentId);
                    json(exchange, known ? 200 : 404, Json.obj("status", known ? "OK" : "KO"));
                    return;
                case "/gate":
                    Map<String, Object> reading = api.gate(form.get("qr"), form.get("txnID"), form.get("event"));
                    json(exchange, reading == null ? 409 : 200, Json.obj("status", reading == null ? "KO" : "OK", "data", reading));
                    return;
                case "/wallet/callback":
                    boolean saved = api.walletCallback(form.get("txnID"), form.get("eventType"));
                    json(exchange, saved ? 200 : 404, Json.obj("status", saved ? "OK" : "KO"));
                    return;
                case "/sms":
                    String[] sms = api.sms(query.get("phone"));
                    json(exchange, sms == null ? 404 : 200, sms == null ? Json.obj("status", "KO")
                            : Json.obj("phone", query.get("phone"), "otp", sms[0], "text", sms[2]));
                    return;
                case "/mobile/map_english.jpg":
                case "/mobile/map_kannada.jpg":
                    send(exchange, 200, "image/jpeg", data.mapJpeg(path.contains("kannada")));
                    return;
                default:
                    pages(exchange, path, post, form);
            }
        } catch (Exception e) {
            page(exchange, 500, "Error", "<p>" + escape(String.valueOf(e)) + "</p>");
        } finally {
            exchange.close();
        }
    }

    /** Request 114: the bytes of a data file from file_pointer on, at most CHUNK; an empty body once all is sent. */
    private void download(HttpExchange exchange, Map<String, String> query) throws IOException {
        byte[] file = "114".equals(query.get("requestType")) ? data.download(query.get("type_id"), url()) : null;
        long pointer;
        try {
            pointer = Long.parseLong(query.getOrDefault("file_pointer", "0"));
        } catch (NumberFormatException e) {
            pointer = -1;
        }
        if (file == null || pointer < 0 || failDownloads) {
            page(exchange, 200, "Download error", "<p>No such file.</p>");
            return;
        }
        int from = (int) Math.min(pointer, file.length);
        send(exchange, 200, "application/octet-stream", Arrays.copyOfRange(file, from, (int) Math.min(file.length, from + (long) CHUNK)));
    }

    /** The SOAP timetable service: the journey's train times as a Table1 row (Status "01" found, "00" not). */
    private void soap(HttpExchange exchange, String envelope) throws IOException {
        Map<String, Object> row = data.trainTimes(element(envelope, "FromStation"), element(envelope, "ToStation"),
                element(envelope, "TravelDate"), element(envelope, "TravelTime"));
        StringBuilder fields = new StringBuilder();
        for (Map.Entry<String, Object> field : row.entrySet()) {
            fields.append('<').append(field.getKey()).append('>').append(escape(String.valueOf(field.getValue())))
                    .append("</").append(field.getKey()).append('>');
        }
        String reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<MApp_TrainRouteandTimingsResponse xmlns=\"http://tempuri.org/\"><MApp_TrainRouteandTimingsResult>"
                + "<NewDataSet xmlns=\"\"><Table1>" + fields + "</Table1></NewDataSet>"
                + "</MApp_TrainRouteandTimingsResult></MApp_TrainRouteandTimingsResponse></soap:Body></soap:Envelope>";
        send(exchange, 200, "text/xml; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + "(?:\\s[^>]*)?>(.*?)</(?:\\w+:)?" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    // ------------------------------------------------------------------ web pages

    private void pages(HttpExchange exchange, String path, boolean post, Map<String, String> form) throws IOException {
        boolean kannada = "kan".equals(form.get("lang")) || "kn".equals(form.get("lang"));
        String exit = String.valueOf(data.config.get("ta_exit_url")).replace("${server}", url());
        switch (path) {
            case "/bwi_mobile/timetable":
            case "/bwi_mobile/timetable_kan":
                page(exchange, 200, "Timetable", timetable(path.endsWith("_kan")));
                return;
            case "/bwi_mobile/T&C.html":
                page(exchange, 200, "Terms and conditions", "<h2>Terms and conditions</h2>"
                        + "<p>A QR ticket is valid for one journey per passenger between the stations printed on it, on the day of travel.</p>"
                        + "<p>A ticket can be cancelled before its first entry; the fare less a 10% charge is refunded to the payment account.</p>"
                        + "<p>A QR pass is valid only for the holder named on it and for the days it is bought for.</p>");
                return;
            case "/bwi_mobile/privacy_policy.html":
                page(exchange, 200, "Privacy policy", "<h2>Privacy policy</h2>"
                        + "<p>The app stores your mobile number, name and e-mail address to issue tickets, passes and card top-ups.</p>"
                        + "<p>Payment details are handled by the payment gateway and are not stored by the app.</p>");
                return;
            case "/bwi_mobile/FAQ.html":
                page(exchange, 200, "FAQ", passFaq(form.getOrDefault("pass", ""), kannada));
                return;
            case "/WalletWeb/Register":
                if (post) {
                    boolean done = api.registerWallet(form.get("mobileNumber"));
                    page(exchange, done ? 200 : 404, "Wallet", done ? redirect(exit, "Your wallet is registered.")
                            : "<p>No account has this mobile number.</p>");
                } else {
                    page(exchange, 200, "Wallet registration", "<h2>Wallet registration</h2><form method='post'>"
                            + "<input type='hidden' name='mobileNumber' value='" + escape(form.getOrDefault("mobileNumber", "")) + "'>"
                            + "<p>Mobile: " + escape(form.getOrDefault("mobileNumber", "")) + "</p>"
                            + "<p>Name: " + escape(form.getOrDefault("name", "")) + "</p>"
                            + "<p>E-mail: " + escape(form.getOrDefault("email", "")) + "</p>"
                            + "<button type='submit'>Register</button></form>");
                }
                return;
            case "/WalletWeb/TPin":
                if (post) {
                    boolean done = api.setTpin(form.get("mobileNumber"), form.get("tpin"));
                    page(exchange, done ? 200 : 400, "TPIN", done ? redirect(exit, "Your TPIN is set.") : "<p>The TPIN was not set.</p>");
                } else {
                    page(exchange, 200, "TPIN", "<h2>Set your wallet TPIN</h2><form method='post'>"
                            + "<input type='hidden' name='mobileNumber' value='" + escape(form.getOrDefault("mobileNumber", "")) + "'>"
                            + "<p><input name='tpin' inputmode='numeric' maxlength='4' placeholder='4 digits'></p>"
                            + "<button type='submit'>Save</button></form>");
                }
                return;
            case "/WalletWeb/FAQ":
                page(exchange, 200, "Wallet FAQ", "<h2>Wallet FAQ</h2>"
                        + "<p><b>How do I add money?</b> Use Top up in the app; the amount is added once the payment succeeds.</p>"
                        + "<p><b>What can I pay with it?</b> QR tickets, QR passes and card top-ups.</p>"
                        + "<p><b>How much can it hold?</b> Up to " + MetroApi.rupees(MetroApi.MAX_WALLET_BALANCE) + " rupees.</p>");
                return;
            case "/r/SURVEY_ID_ENGLISH":
            case "/r/SURVEY_ID_KANNADA":
                survey(exchange, path.endsWith("KANNADA"), post, form);
                return;
            case "/WalletWeb/Exit":
            case "/WalletWeb/LoginPage":
                page(exchange, 200, "Wallet", "<p>You can go back to the app.</p>");
                return;
            default:
                page(exchange, 404, "Not found", "<p>Not found: " + escape(path) + "</p>");
        }
    }

    /** The feedback survey: a plain form in its language that posts back here; each post is recorded. */
    private void survey(HttpExchange exchange, boolean kannada, boolean post, Map<String, String> form) throws IOException {
        if (post) {
            Map<String, String> answer = new LinkedHashMap<>(form);
            answer.put("language", kannada ? "kn" : "en");
            int count;
            synchronized (surveys) {
                surveys.add(answer);
                count = surveys.size();
            }
            page(exchange, 200, "Survey", (kannada ? "<p>ನಿಮ್ಮ ಅಭಿಪ್ರಾಯಕ್ಕೆ ಧನ್ಯವಾದಗಳು (ಉತ್ತರ " : "<p>Thank you for your feedback (answer ")
                    + count + ").</p>");
            return;
        }
        StringBuilder html = new StringBuilder(kannada ? "<h2>ನಿಮ್ಮ ಅಭಿಪ್ರಾಯ</h2><form method='post'><p>ಆ್ಯಪ್‌ಗೆ ನಿಮ್ಮ ರೇಟಿಂಗ್:</p><p>"
                : "<h2>Your feedback</h2><form method='post'><p>How do you rate the app?</p><p>");
        for (int rating = 1; rating <= 5; rating++) {
            html.append("<label><input type='radio' name='rating' value='").append(rating).append("'> ").append(rating).append("</label> ");
        }
        html.append(kannada ? "</p><p>ನಿಮ್ಮ ಸಲಹೆಗಳು:</p>" : "</p><p>Your suggestions:</p>")
                .append("<p><textarea name='comments' rows='4' style='width:100%'></textarea></p><button type='submit'>")
                .append(kannada ? "ಸಲ್ಲಿಸಿ" : "Submit").append("</button></form>");
        page(exchange, 200, "Survey", html.toString());
    }

    private String timetable(boolean kannada) {
        StringBuilder html = new StringBuilder(kannada ? "<h2>ವೇಳಾಪಟ್ಟಿ</h2>" : "<h2>Timetable</h2>");
        String today = MetroApi.format(15, MetroApi.now()).substring(0, 10);
        for (MetroData.Line line : data.lines) {
            String first = line.stops.get(0), last = line.stops.get(line.stops.size() - 1);
            html.append("<h3 style='color:").append(line.color).append("'>").append(escape(line.name)).append("</h3><table border='1'>")
                    .append(kannada ? "<tr><th>ನಿಲ್ದಾಣ</th><th>→ " : "<tr><th>Station</th><th>To ").append(escape(name(last, kannada)))
                    .append("</th><th>").append(kannada ? "→ " : "To ").append(escape(name(first, kannada))).append("</th></tr>");
            for (String stop : line.stops) {
                html.append("<tr><td>").append(escape(name(stop, kannada))).append("</td>")
                        .append(times(stop.equals(last) ? null : data.trainTimes(stop, last, today, "00:00")))
                        .append(times(stop.equals(first) ? null : data.trainTimes(stop, first, today, "00:00"))).append("</tr>");
            }
            html.append("</table>");
        }
        return html.toString();
    }

    private static String times(Map<String, Object> row) {
        return row == null ? "<td>-</td>" : "<td>" + row.get("FirstTrain") + " - " + row.get("LastTrain") + "</td>";
    }

    private String name(String code, boolean kannada) {
        MetroData.Station station = data.stations.get(code);
        return station == null ? code : kannada ? station.kannada : station.english;
    }

    /** The FAQ of a pass product (pass=pass<passType>): its rules from passes.json. */
    private String passFaq(String pass, boolean kannada) {
        StringBuilder html = new StringBuilder("<h2>FAQ</h2>");
        for (Map<String, Object> product : data.passes.values()) {
            if (pass.equals("pass" + product.get("passType"))) {
                html.append("<h3>").append(escape(String.valueOf(product.get(kannada ? "kannadaName" : "englishName")))).append("</h3><ul>");
                for (Object rule : MetroData.list(product.get(kannada ? "rulesKan" : "rulesEng"))) {
                    html.append("<li>").append(escape(String.valueOf(rule))).append("</li>");
                }
                html.append("</ul><p>Fare: ").append(escape(String.valueOf(product.get("fare")))).append(" rupees, ")
                        .append(escape(String.valueOf(product.get("durationInDays")))).append(" day(s).</p>");
            }
        }
        return html.append("<p><b>Can I cancel a pass?</b> Yes, before its first journey; the fare less a 10% charge is refunded.</p>").toString();
    }

    private static String offerTerms(Map<String, String> query) {
        return "<h2>Offer terms</h2><p>Store " + escape(query.get("storeid")) + ", offer " + escape(query.getOrDefault("offerid", ""))
                + ".</p><p>Cashback is credited after the purchase is confirmed by the store.</p>";
    }

    private String index() {
        return "<h2>Metro server</h2><p>Serves /bwi_mobile/mserver (POST requestType 103-308, GET requestType=114), "
                + "the SOAP timetable (POST /), /hash, /gateway/notify, /gate, /wallet/callback, /sms?phone=, "
                + "/bwi_mobile/timetable, /bwi_mobile/T&amp;C.html, /bwi_mobile/FAQ.html, /bwi_mobile/privacy_policy.html, "
                + "/mobile/map_english.jpg, the feedback survey /r/SURVEY_ID_ENGLISH and the wallet pages under /WalletWeb/.</p><p>" + escape(url()) + "</p>";
    }

    private static String redirect(String to, String text) {
        return "<meta http-equiv='refresh' content='1;url=" + escape(to) + "'><p>" + escape(text)
                + "</p><p><a href='" + escape(to) + "'>Back to the app</a></p>";
    }

    // ------------------------------------------------------------------ plumbing

    private static void page(HttpExchange exchange, int code, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width, initial-scale=1'>"
                + "<title>" + escape(title) + "</title></head><body style='font-family:sans-serif'>" + body + "</body></html>";
        send(exchange, code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void json(HttpExchange exchange, int code, Map<String, Object> reply) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** key=value&... (URL-encoded) as a map; an empty map for null. */
    static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static String formText(Map<String, String> form) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            out.append(out.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&#39;").replace("\"", "&quot;");
    }
}
