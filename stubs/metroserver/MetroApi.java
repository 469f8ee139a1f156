/*
 * Stand-in for the metro app's server: the requestType handlers of /bwi_mobile/mserver and their state.
 */
package metroserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the metro server stand-in: the form requests of /bwi_mobile/mserver (requestType 103 to
 * 308) on the server's own state: OTPs and logins, sessions, accounts, cards and balances,
 * transactions (card and wallet top-ups, tickets, passes) and the TA wallet. A transaction is paid
 * only when the gateway's notice says so (paymentNotice) or when it is paid from the wallet.
 */
final class MetroApi {
    static final int NEW = 0, PENDING = 1, PAID = 2, FAILED = 3;
    static final long OTP_MS = 10 * 60 * 1000L;
    static final long MAX_CARD_BALANCE = 3000_00, MAX_WALLET_BALANCE = 10000_00;

    /** A refusal: the errorCode the app handles, with the data fields its message reads. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        final Map<String, Object> data;
        String kannada;

        Refusal(String code, String english, Object... data) {
            super(english);
            this.code = code;
            this.data = Json.obj(data);
        }

        /** The message in Kannada (err_msg_kanda), for code 51 whose text the app shows as sent. */
        Refusal kannada(String text) {
            kannada = text;
            return this;
        }
    }

    static final class Account {
        String phone, name = "", email = "", firebaseToken = "", cKey, tpinHash;
        final List<String> cards = new ArrayList<>();
        boolean wallet;
        long walletPaise;
        int deleteState; // 0 none, 1 asked, 2 asked with forcedel
        final List<Map<String, Object>> statement = new ArrayList<>();
    }

    static final class Card {
        String number;
        int status = 1;
        long paise;
    }

    static final class Qr {
        String id, data;
        int status;
        long usedOn;
    }

    /** A card top-up ("card"), wallet top-up ("wallet"), ticket or pass. Amounts in paise. */
    static final class Txn {
        String id, kind, phone, paymentMode = "payU", paymentId = "", card = "", from = "", to = "";
        String productId = "", deviceId = "", refundId = "";
        long paise, unitPaise, created, paid, validFrom, validTill, cancelled, refundPaise, chargesPaise;
        int state = NEW, count = 1, days, entered, exited;
        boolean inWallet;
        final List<Qr> qrs = new ArrayList<>();
    }

    static final class Session {
        String phone;
        long lastUsed;
    }

    final MetroServer server;
    final MetroData data;
    final SecureRandom random = new SecureRandom();
    final byte[] secret = new byte[32];
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, String> cTokens = new HashMap<>();
    final Map<String, String[]> otps = new HashMap<>(); // phone -> {otp, issued millis, sms text}
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Card> cards = new HashMap<>();
    final Map<String, Txn> txns = new LinkedHashMap<>();
    final List<Map<String, Object>> deletions = new ArrayList<>();
    long sessionIdleMs = 30 * 60 * 1000L;
    private int sequence;

    MetroApi(MetroServer server, MetroData data) {
        this.server = server;
        this.data = data;
        random.nextBytes(secret);
    }

    // ------------------------------------------------------------------ envelope

    /** The reply to one posted form. */
    synchronized Map<String, Object> handle(Map<String, String> form) {
        String type = form.getOrDefault("requestType", "");
        String token = form.get("splTkn");
        try {
            switch (type) {
                case "103": return ok(otpRequest(form));
                case "104": return ok(otpVerify(form));
                case "105": return ok(login(form));
                case "113": return ok(fileCheck(form));
                case "115": return ok(Json.obj("upgrade_flag", MetroServer.upgradeFlag));
                default:
            }
            Account account = session(token);
            Map<String, Object> reply = signedIn(type, account, form);
            if (accounts.containsKey(account.phone)) {
                reply.put("splTkn", token);
            }
            return ok(reply);
        } catch (Refusal refusal) {
            Object data = refusal.data;
            if (!"6".equals(refusal.code) && token != null && sessions.containsKey(token)) {
                refusal.data.put("splTkn", token);
            } else if (refusal.data.isEmpty()) {
                data = "";
            }
            return Json.obj("status", "KO", "errorCode", refusal.code, "msg", refusal.getMessage(), "data", data,
                    "err_msg_eng", refusal.getMessage(),
                    "err_msg_kanda", refusal.kannada == null ? refusal.getMessage() : refusal.kannada);
        } catch (RuntimeException e) {
            return Json.obj("status", "KO", "errorCode", "1", "msg", "Invalid request.", "data", "",
                    "err_msg_eng", "Invalid request.", "err_msg_kanda", "Invalid request.");
        }
    }

    private Map<String, Object> signedIn(String type, Account account, Map<String, String> form) {
        switch (type) {
            case "106": return profile(account, form);
            case "107": return cardSync(account);
            case "108": return removeCard(account, form);
            case "111": return addCard(account, form);
            case "118": return fare(form);
            case "121": return walletSession(account);
            case "122": return Json.obj("txnStatus", ticketStatus(own(account, form.get("txnID"), "ticket", "pass")));
            case "140": return deleteRequest(account, form);
            case "141": return deleteAccount(account, form);
            case "147": return walletToken(account, form);
            case "148": return passList(account, form.get("deviceID"));
            case "160": return cancel(account, own(account, form.get("txnID"), "ticket"), "24", "This ticket cannot be cancelled.");
            case "161": return cancel(account, own(account, form.get("txnID"), "pass"), "52", "This pass cannot be cancelled.");
            case "163": return ticketList(account);
            case "164": return bookTicket(account, form);
            case "165": return bookPass(account, form);
            case "212": return cardTopUp(account, form);
            case "300": return walletStatus(account);
            case "305": return topUpStatus(own(account, form.get("txnID"), "card", "wallet"));
            case "306": return walletTopUp(account, form);
            case "307": return walletHistory(account);
            case "308": return walletStatement(account, form);
            default: throw new Refusal("1", "Invalid request.");
        }
    }

    private static Map<String, Object> ok(Map<String, Object> data) {
        return Json.obj("status", "OK", "errorCode", "0", "msg", "", "data", data, "err_msg_eng", "", "err_msg_kanda", "");
    }

    private Account session(String token) {
        Session session = token == null ? null : sessions.get(token);
        long now = System.currentTimeMillis();
        if (session == null || now - session.lastUsed > sessionIdleMs || !accounts.containsKey(session.phone)) {
            if (session != null) {
                sessions.remove(token);
            }
            throw new Refusal("6", "Your session has expired.");
        }
        session.lastUsed = now;
        return accounts.get(session.phone);
    }

    private Txn own(Account account, String txnId, String... kinds) {
        Txn txn = txnId == null ? null : txns.get(txnId);
        if (txn == null || !txn.phone.equals(account.phone) || !List.of(kinds).contains(txn.kind)) {
            throw new Refusal("2", "Unknown transaction.");
        }
        return txn;
    }

    // ------------------------------------------------------------------ sign-in and profile

    private Map<String, Object> otpRequest(Map<String, String> form) {
        String phone = form.getOrDefault("phoneNumber", "").trim();
        if (!phone.matches("[0-9]{10}")) {
            throw new Refusal("2", "Please enter a valid mobile number.");
        }
        sendOtp(phone);
        String cToken = hex(16);
        cTokens.put(cToken, phone);
        return Json.obj("cToken", cToken);
    }

    /** Issues a new OTP for the number and "sends" it: the SMS text is kept for smsFor. */
    void sendOtp(String phone) {
        String otp = String.format(Locale.ENGLISH, "%06d", random.nextInt(1_000_000));
        otps.put(phone, new String[]{otp, String.valueOf(System.currentTimeMillis()),
                otp + " is your one-time password for the metro app. It is valid for 10 minutes."});
    }

    private void checkOtp(String phone, String otp) {
        String[] issued = otps.get(phone);
        if (issued == null || System.currentTimeMillis() - Long.parseLong(issued[1]) > OTP_MS || !issued[0].equals(otp)) {
            throw new Refusal("2", "The OTP is not valid.");
        }
        otps.remove(phone);
    }

    private Map<String, Object> otpVerify(Map<String, String> form) {
        String phone = cTokens.get(form.get("cToken"));
        if (phone == null) {
            throw new Refusal("2", "The OTP is not valid.");
        }
        checkOtp(phone, form.getOrDefault("otp", "").trim());
        Account account = accounts.get(phone);
        if (account == null) {
            account = new Account();
            account.phone = phone;
            account.cKey = hex(16);
            accounts.put(phone, account);
        }
        Map<String, Object> reply = Json.obj("cKey", account.cKey);
        if (!account.name.isEmpty() && !account.email.isEmpty()) {
            reply.put("name", account.name);
            reply.put("email", account.email);
        }
        return reply;
    }

    private Map<String, Object> login(Map<String, String> form) {
        String phone = cTokens.get(form.get("cToken"));
        if (phone == null) {
            throw new Refusal("2", "Please sign in again.");
        }
        Account account = accounts.get(phone);
        if (account == null) {
            throw new Refusal("4", "You are no longer registered.");
        }
        if (!account.cKey.equals(form.get("key"))) {
            throw new Refusal("2", "Please sign in again.");
        }
        String token = hex(16);
        Session session = new Session();
        session.phone = phone;
        session.lastUsed = System.currentTimeMillis();
        sessions.put(token, session);
        return Json.obj("splTkn", token);
    }

    private Map<String, Object> profile(Account account, Map<String, String> form) {
        String name = form.getOrDefault("name", "").trim(), email = form.getOrDefault("email", "").trim();
        if (name.isEmpty()) {
            throw new Refusal("2", "Please enter your name.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refusal("20", "Please enter a valid email address.");
        }
        account.name = name;
        account.email = email;
        account.firebaseToken = form.getOrDefault("firebase_token", "");
        return new LinkedHashMap<>();
    }

    private boolean hasPending(Account account) {
        for (Txn txn : txns.values()) {
            if (txn.phone.equals(account.phone) && txn.state == PENDING) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> deleteRequest(Account account, Map<String, String> form) {
        boolean force = "1".equals(form.get("forcedel"));
        if (hasPending(account) && !force) {
            throw new Refusal("33", "You have pending transactions.");
        }
        account.deleteState = force ? 2 : 1;
        sendOtp(account.phone);
        return Json.obj("phoneNumber", account.phone);
    }

    private Map<String, Object> deleteAccount(Account account, Map<String, String> form) {
        if (account.deleteState == 0) {
            throw new Refusal("1", "Invalid request.");
        }
        if (hasPending(account) && account.deleteState != 2) {
            throw new Refusal("33", "You have pending transactions.");
        }
        checkOtp(account.phone, form.getOrDefault("vcode", "").trim());
        accounts.remove(account.phone);
        sessions.values().removeIf(s -> s.phone.equals(account.phone));
        deletions.add(Json.obj("phoneNumber", account.phone, "reasonId", form.getOrDefault("reasonId", ""), "deletedOn", format(11, now())));
        return new LinkedHashMap<>();
    }

    // ------------------------------------------------------------------ config files

    private Map<String, Object> fileCheck(Map<String, String> form) {
        String stamp = data.modifiedOn(form.get("type_id"));
        if (stamp == null) {
            throw new Refusal("1", "Invalid request.");
        }
        Date client = parse("ddMMyyyyHHmmss", form.get("modified_on"));
        if (client != null && !parse("ddMMyyyyHHmmss", stamp).after(client)) {
            throw new Refusal("104", "The file is up to date.");
        }
        return Json.obj("modified_on", stamp);
    }

    // ------------------------------------------------------------------ cards

    private Map<String, Object> cardSync(Account account) {
        List<Object> cardList = new ArrayList<>();
        for (String number : account.cards) {
            Card card = cards.get(number);
            cardList.add(Json.obj("number", number, "status", String.valueOf(card.status), "balance", money(card.paise)));
        }
        List<Object> success = new ArrayList<>(), pending = new ArrayList<>(), failed = new ArrayList<>();
        for (Txn txn : txns.values()) {
            if (txn.phone.equals(account.phone) && txn.kind.equals("card")) {
                Map<String, Object> item = Json.obj("cardNumber", txn.card, "amount", rupees(txn.paise),
                        "txnDateTime", format(15, txn.created), "txnID", txn.id, "paymentID", txn.paymentId);
                (txn.state == PAID ? success : txn.state == PENDING ? pending : failed).add(item);
            }
        }
        return Json.obj("cards", cardList, "successTopups", success, "pendingTopups", pending, "failedTopups", failed);
    }

    private Map<String, Object> addCard(Account account, Map<String, String> form) {
        String number = form.getOrDefault("cardNumber", "").trim();
        if (!number.matches("[0-9A-Za-z]{11}")) {
            throw new Refusal("2", "Please enter the 11 characters of the card number.");
        }
        if (!account.cards.contains(number)) {
            if (account.cards.size() >= 5) {
                throw new Refusal("14", "You can add up to 5 cards.");
            }
            account.cards.add(number);
        }
        Card card = cards.computeIfAbsent(number, n -> {
            Card c = new Card();
            c.number = n;
            return c;
        });
        return Json.obj("cardNumber", number, "status", card.status, "balance", money(card.paise));
    }

    private Map<String, Object> removeCard(Account account, Map<String, String> form) {
        if (!account.cards.remove(form.getOrDefault("cardNumber", ""))) {
            throw new Refusal("2", "This card is not on your account.");
        }
        return new LinkedHashMap<>();
    }

    private Map<String, Object> cardTopUp(Account account, Map<String, String> form) {
        String number = form.getOrDefault("cardNumber", "");
        if (!account.cards.contains(number)) {
            throw new Refusal("2", "This card is not on your account.");
        }
        long paise = amount(form.get("amount"));
        if (paise < 50_00 || paise > MAX_CARD_BALANCE || paise % 50_00 != 0) {
            throw new Refusal("8", "Amount out of range.", "amount_range", "50 - " + rupees(MAX_CARD_BALANCE));
        }
        if (cards.get(number).paise + paise > MAX_CARD_BALANCE) {
            throw new Refusal("11", "The card balance would pass the limit.", "max_balance", rupees(MAX_CARD_BALANCE));
        }
        Txn txn = newTxn("card", account, paise, form.get("paymentMode"));
        txn.card = number;
        return booked(account, txn);
    }

    private Map<String, Object> topUpStatus(Txn txn) {
        Map<String, Object> reply = Json.obj("rechargeStatus", txn.state == PAID ? 1 : txn.state == PENDING ? 2 : 3);
        if (!txn.paymentId.isEmpty()) {
            reply.put("pymtID", txn.paymentId);
        }
        return reply;
    }

    // ------------------------------------------------------------------ tickets

    private Map<String, Object> fare(Map<String, String> form) {
        Map<String, Object> fare = journeyFare(form);
        long unit = amount(String.valueOf(fare.get("tokenFare")));
        int count = passengers(form.get("passangerCount"));
        return Json.obj("unitFare", unit / 100.0, "totalFare", unit * count / 100.0);
    }

    private Map<String, Object> journeyFare(Map<String, String> form) {
        String from = form.getOrDefault("fromStationCode", "").trim(), to = form.getOrDefault("toStationCode", "").trim();
        MetroData.Station a = data.stations.get(from), b = data.stations.get(to);
        Map<String, Object> fare = a == null || b == null || a.group != b.group ? null : data.fare(from, to);
        if (fare == null) {
            throw new Refusal("25", "There is no fare for this journey.");
        }
        travelDay(form.get("dateOfTravel"), data.configInt("ticket_prior_days", 2));
        return fare;
    }

    private int passengers(String value) {
        int max = data.configInt("max_passenger_count", 6);
        int count;
        try {
            count = Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1 || count > max) {
            throw new Refusal("21", "Too many passengers.", "max_allwd_pssngr_cnt", String.valueOf(max));
        }
        return count;
    }

    /** The start of the travel day (ddMMyyyy...), which must lie between today and today + days. */
    private long travelDay(String value, int days) {
        Calendar today = dayStart(now());
        if (value == null || value.trim().isEmpty()) {
            return today.getTimeInMillis();
        }
        Date date = parse("ddMMyyyy", value.trim().length() >= 8 ? value.trim().substring(0, 8) : value);
        Calendar last = (Calendar) today.clone();
        last.add(Calendar.DAY_OF_MONTH, days);
        if (date == null || date.before(today.getTime()) || date.after(last.getTime())) {
            throw new Refusal("27", "The travel date is not valid.");
        }
        return date.getTime();
    }

    private Map<String, Object> bookTicket(Account account, Map<String, String> form) {
        Map<String, Object> fare = journeyFare(form);
        int count = passengers(form.get("passangerCount"));
        int max = data.configInt("max_active_tickets", 5);
        int active = 0;
        for (Txn txn : txns.values()) {
            int type = txn.phone.equals(account.phone) && txn.kind.equals("ticket") ? ticketType(txn) : 0;
            active += type == 1 || type == 4 ? 1 : 0;
        }
        if (active >= max) {
            throw new Refusal("26", "Too many active tickets.", "max_allwd_active_tickets", String.valueOf(max));
        }
        long day = travelDay(form.get("dateOfTravel"), data.configInt("ticket_prior_days", 2));
        long unit = amount(String.valueOf(fare.get("tokenFare")));
        Txn txn = newTxn("ticket", account, unit * count, form.get("paymentMode"));
        txn.from = form.get("fromStationCode").trim();
        txn.to = form.get("toStationCode").trim();
        txn.count = count;
        txn.unitPaise = unit;
        txn.validFrom = Math.max(day, now());
        txn.validTill = day + 24 * 3600_000L - 1000;
        return booked(account, txn);
    }

    /** 10 paid, 2 pending, 3 failed (also while no payment notice has come). */
    static int ticketStatus(Txn txn) {
        return txn.state == PAID ? 10 : txn.state == PENDING ? 2 : 3;
    }

    /** The list type of a ticket: 4 active, 1 pending, 2 failed, 7 used, 8 expired, 5 refunded, 9 cancelled. */
    int ticketType(Txn txn) {
        if (txn.cancelled > 0) {
            return txn.refundPaise > 0 ? 5 : 9;
        }
        if (txn.state == PAID) {
            return !txn.qrs.isEmpty() && txn.exited >= txn.qrs.size() ? 7 : now() > txn.validTill ? 8 : 4;
        }
        return txn.state == PENDING ? 1 : 2;
    }

    /** The list type of a pass: 10 active, 1 pending, 2 failed, 7 ended, 5 refunded, 9 cancelled. */
    int passType(Txn txn) {
        if (txn.cancelled > 0) {
            return txn.refundPaise > 0 ? 5 : 9;
        }
        if (txn.state == PAID) {
            return now() > txn.validTill ? 7 : 10;
        }
        return txn.state == PENDING ? 1 : 2;
    }

    private Map<String, Object> ticketList(Account account) {
        List<Object> list = new ArrayList<>(), qrList = new ArrayList<>();
        for (Txn txn : txns.values()) {
            if (txn.phone.equals(account.phone) && txn.kind.equals("ticket")) {
                list.add(item(txn, ticketType(txn)));
                for (Qr qr : txn.qrs) {
                    qrList.add(Json.obj("txnID", txn.id, "qrTicketID", qr.id, "status", qr.status, "qrData", qr.data,
                            "unitFare", txn.unitPaise / 100.0, "usedOn", qr.usedOn == 0 ? "" : format(11, qr.usedOn)));
                }
            }
        }
        return Json.obj("tickets", list, "qr_tickets", qrList);
    }

    /** A ticket or pass in the form the app's list parsers read; dates yyyyMMddHHmmss, refunds in paise. */
    private Map<String, Object> item(Txn txn, int type) {
        Qr first = txn.qrs.isEmpty() ? null : txn.qrs.get(0);
        long usedOn = 0;
        for (Qr qr : txn.qrs) {
            usedOn = Math.max(usedOn, qr.usedOn);
        }
        Map<String, Object> item = Json.obj("txnID", txn.id, "txnDateTime", format(11, txn.created),
                "txnStatus", txn.state == PAID || txn.state == PENDING ? 1 : 2,
                "totalFare", txn.paise / 100.0, "unitFare", txn.unitPaise / 100.0, "passengerCount", txn.count,
                "passengersEntered", txn.entered, "passengersExited", txn.exited,
                "fromStation", txn.from, "toStation", txn.to, "paymentID", txn.paymentId, "paymentMode", txn.paymentMode,
                "validFrom", format(11, txn.validFrom), "validTill", format(11, txn.validTill),
                txn.kind.equals("pass") ? "passType" : "ticketType", type,
                "expiredCount", type == 8 ? txn.count - txn.exited : 0,
                "refundStatus", txn.cancelled > 0 && txn.refundPaise > 0 ? 3 : 0,
                "cancelledOn", txn.cancelled == 0 ? "" : format(11, txn.cancelled),
                "expiredOn", type == 8 || (type == 7 && txn.kind.equals("pass")) ? format(11, txn.validTill) : "",
                "usedOn", usedOn == 0 ? "" : format(11, usedOn),
                "qrData", first == null ? "" : first.data, "qrSerialNumber", first == null ? "" : first.id,
                "cancelStatus", txn.cancelled > 0 ? 1 : 0, "refundID", txn.refundId,
                "refundApprovedOn", txn.cancelled == 0 ? "" : format(11, txn.cancelled),
                "refundAmount", txn.refundPaise, "refundCharges", txn.chargesPaise,
                "refundedOn", txn.refundPaise == 0 ? "" : format(11, txn.cancelled));
        if (txn.kind.equals("pass")) {
            item.put("productId", txn.productId);
            item.put("duration", String.valueOf(txn.days));
        }
        return item;
    }

    /** Cancels a ticket or pass that has not been used; a paid one is refunded less 10 %. */
    private Map<String, Object> cancel(Account account, Txn txn, String refusedCode, String refused) {
        int type = txn.kind.equals("pass") ? passType(txn) : ticketType(txn);
        boolean active = type == 4 || type == 10;
        boolean used = txn.entered > 0;
        if (!(active || type == 1) || used) {
            throw new Refusal(refusedCode, refused);
        }
        txn.cancelled = now();
        if (txn.state == PAID) {
            refund(account, txn, txn.paise / 10);
        }
        return Json.obj("cancelledOn", format(11, txn.cancelled), "refundID", txn.refundId,
                "refundAmount", txn.refundPaise, "refundCharges", txn.chargesPaise,
                "refundStatus", txn.refundPaise > 0 ? 3 : 0);
    }

    private void refund(Account account, Txn txn, long charges) {
        txn.chargesPaise = charges;
        txn.refundPaise = txn.paise - charges;
        txn.refundId = "RF" + txn.id;
        if ("nammaWallet".equals(txn.paymentMode) && account != null && txn.refundPaise > 0) {
            account.walletPaise += txn.refundPaise;
            statement(account, txn.refundPaise, true, "Refund/" + txn.id);
        }
    }

    private Map<String, Object> walletToken(Account account, Map<String, String> form) {
        Txn txn = own(account, form.get("txnID"), "ticket", "pass");
        int type = txn.kind.equals("pass") ? passType(txn) : ticketType(txn);
        if (type != 4 && type != 10) {
            throw new Refusal("25", "This ticket cannot be added to the wallet.");
        }
        List<Object> barcodes = new ArrayList<>();
        for (Qr qr : txn.qrs) {
            barcodes.add(Json.obj("id", qr.id, "barcode", Json.obj("type", "QR_CODE", "value", qr.data)));
        }
        Map<String, Object> claims = Json.obj("iss", "metro-server", "aud", "google", "typ", "savetowallet",
                "iat", now() / 1000, "payload", Json.obj("genericObjects", barcodes));
        String unsigned = base64(Json.write(Json.obj("alg", "HS256", "typ", "JWT"))) + "." + base64(Json.write(claims));
        String jwt = unsigned + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(mac(unsigned));
        return Json.obj("AddedToGoogleWallet", txn.inWallet ? "1" : "0", "jwtToken", jwt);
    }

    // ------------------------------------------------------------------ passes

    private Map<String, Object> bookPass(Account account, Map<String, String> form) {
        Map<String, Object> product = data.passes.get(form.get("productId"));
        if (product == null || "1".equals(String.valueOf(product.get("deleted")))) {
            throw new Refusal("25", "This pass is not sold.");
        }
        int max = data.configInt("max_active_passes", 3), active = 0;
        for (Txn txn : txns.values()) {
            int type = txn.phone.equals(account.phone) && txn.kind.equals("pass") ? passType(txn) : 0;
            active += type == 1 || type == 10 ? 1 : 0;
        }
        if (active >= max) {
            throw new Refusal("37", "Too many active passes.", "max_allwd_active_passes", String.valueOf(max));
        }
        long day = travelDay(form.get("dateOfTravel"), data.configInt("ticket_prior_days", 2));
        Txn txn = newTxn("pass", account, amount(String.valueOf(product.get("fare"))), form.get("paymentMode"));
        txn.productId = form.get("productId");
        txn.deviceId = form.getOrDefault("deviceID", "");
        txn.days = MetroData.num(product.get("durationInDays"));
        txn.unitPaise = txn.paise;
        txn.from = "ALL";
        txn.to = "ALL";
        txn.validFrom = Math.max(day, now());
        txn.validTill = day + txn.days * 24 * 3600_000L - 1000;
        return booked(account, txn);
    }

    private Map<String, Object> passList(Account account, String deviceId) {
        List<Object> list = new ArrayList<>(), qrList = new ArrayList<>();
        for (Txn txn : txns.values()) {
            if (txn.phone.equals(account.phone) && txn.kind.equals("pass")
                    && (deviceId == null || deviceId.isEmpty() || deviceId.equals(txn.deviceId))) {
                list.add(item(txn, passType(txn)));
                for (Qr qr : txn.qrs) {
                    qrList.add(Json.obj("txnID", txn.id, "qrPassID", qr.id, "status", qr.status, "qrData", qr.data,
                            "unitFare", txn.unitPaise / 100.0, "usedOn", qr.usedOn == 0 ? "" : format(11, qr.usedOn)));
                }
            }
        }
        return Json.obj("passes", list, "qr_passes", qrList);
    }

    // ------------------------------------------------------------------ TA wallet

    private Map<String, Object> walletStatus(Account account) {
        return Json.obj("WalletRegistered", account.wallet, "WalletBalance", money(account.walletPaise),
                "FundingLimit", money(account.wallet ? MAX_WALLET_BALANCE - account.walletPaise : 0));
    }

    private Map<String, Object> walletSession(Account account) {
        return Json.obj("WalletBalance", money(account.walletPaise), "sessionId", account.wallet ? hex(12) : "0");
    }

    private Map<String, Object> walletTopUp(Account account, Map<String, String> form) {
        if (!account.wallet) {
            throw new Refusal("46", "Your wallet is not registered.");
        }
        long paise = amount(form.get("amount"));
        long min = data.configInt("ta_min_amount_wallet", 100) * 100L, limit = MAX_WALLET_BALANCE - account.walletPaise;
        if (paise < min || paise > limit) {
            throw new Refusal("8", "Amount out of range.", "amount_range", rupees(min) + " - " + rupees(limit));
        }
        return booked(account, newTxn("wallet", account, paise, "payU"));
    }

    private Map<String, Object> walletHistory(Account account) {
        List<Object> success = new ArrayList<>(), pending = new ArrayList<>(), failed = new ArrayList<>();
        for (Txn txn : txns.values()) {
            if (txn.phone.equals(account.phone) && txn.kind.equals("wallet")) {
                Map<String, Object> item = Json.obj("topupAmount", rupees(txn.paise), "txnDateTime", format(15, txn.created),
                        "txnID", txn.id, "paymentID", txn.paymentId);
                (txn.state == PAID ? success : txn.state == PENDING ? pending : failed).add(item);
            }
        }
        return Json.obj("Topup_txns", Json.obj("success_txns", success, "pending_txns", pending, "failed_txns", failed));
    }

    private Map<String, Object> walletStatement(Account account, Map<String, String> form) {
        if (form.getOrDefault("FromDate", "").isEmpty() && form.getOrDefault("ToDate", "").isEmpty()) {
            // No range: the last 10 entries, as the statement screen first shows them.
            List<Object> last = new ArrayList<>();
            for (Map<String, Object> entry : account.statement.subList(Math.max(0, account.statement.size() - 10), account.statement.size())) {
                Map<String, Object> copy = new LinkedHashMap<>(entry);
                copy.remove("at");
                last.add(copy);
            }
            return Json.obj("WalletStatement", Json.obj("Statement", last));
        }
        Date from = parse("yyyy-MM-dd", form.get("FromDate")), to = parse("yyyy-MM-dd", form.get("ToDate"));
        if (from == null || to == null || to.before(from)) {
            throw new Refusal("2", "The dates are not valid.");
        }
        List<Object> entries = new ArrayList<>();
        for (Map<String, Object> entry : account.statement) {
            long at = (Long) entry.get("at");
            if (at >= from.getTime() && at < to.getTime() + 24 * 3600_000L) {
                Map<String, Object> copy = new LinkedHashMap<>(entry);
                copy.remove("at");
                entries.add(copy);
            }
        }
        return Json.obj("WalletStatement", Json.obj("Statement", entries));
    }

    private void statement(Account account, long paise, boolean credit, String description) {
        account.statement.add(Json.obj("at", now(), "Date", format(0, now()), "Amount", money(paise),
                "TrxnStatus", "Success", "TrxnType", credit ? "Credit" : "Debit", "TrxnDesc", description));
    }

    // ------------------------------------------------------------------ transactions and payment

    private Txn newTxn(String kind, Account account, long paise, String paymentMode) {
        Txn txn = new Txn();
        txn.id = "MT" + format(11, now()).substring(2) + String.format(Locale.ENGLISH, "%04d", ++sequence % 10000);
        txn.kind = kind;
        txn.phone = account.phone;
        txn.paise = paise;
        txn.created = now();
        if (paymentMode != null && !paymentMode.isEmpty()) {
            txn.paymentMode = paymentMode;
        }
        return txn;
    }

    /** Stores the booking; a wallet payment is settled here, any other waits for the gateway's notice. */
    private Map<String, Object> booked(Account account, Txn txn) {
        if ("nammaWallet".equals(txn.paymentMode)) {
            if (!account.wallet) {
                throw new Refusal("46", "Your wallet is not registered.");
            }
            if (account.walletPaise < txn.paise) {
                throw new Refusal("51", "Your wallet balance is too low.").kannada("ನಿಮ್ಮ ವಾಲೆಟ್‌ನಲ್ಲಿ ಸಾಕಷ್ಟು ಹಣವಿಲ್ಲ.");
            }
            account.walletPaise -= txn.paise;
            statement(account, txn.paise, false, description(txn) + "/" + txn.id);
            txns.put(txn.id, txn);
            settle(txn, PAID, "W" + txn.id);
        } else {
            txns.put(txn.id, txn);
        }
        return Json.obj("txnID", txn.id, "hash_server", server.url() + "/hash", "hash_server2", server.url() + "/hash2",
                "paymentKEY", MetroServer.MERCHANT_KEY, "paymentMID", MetroServer.MERCHANT_MID);
    }

    private static String description(Txn txn) {
        switch (txn.kind) {
            case "ticket": return "QR ticket";
            case "pass": return "QR pass";
            case "card": return "Card top-up";
            default: return "Wallet top-up";
        }
    }

    /**
     * The gateway's notice for a transaction: "success" pays it, "pending" keeps it waiting, any
     * other status fails it. A paid transaction stays paid. False when the transaction is unknown.
     */
    synchronized boolean paymentNotice(String txnId, String status, String paymentId) {
        Txn txn = txnId == null ? null : txns.get(txnId);
        if (txn == null) {
            return false;
        }
        String id = paymentId == null || paymentId.isEmpty() ? "PG" + (1_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000L) : paymentId;
        String s = status == null ? "" : status.trim().toLowerCase(Locale.ENGLISH);
        settle(txn, s.equals("success") || s.equals("paid") || s.equals("captured") ? PAID : s.equals("pending") ? PENDING : FAILED, id);
        return true;
    }

    private void settle(Txn txn, int state, String paymentId) {
        if (txn.state == PAID) {
            return;
        }
        txn.state = state;
        txn.paymentId = state == FAILED ? "" : paymentId;
        if (state != PAID) {
            return;
        }
        txn.paid = now();
        Account account = accounts.get(txn.phone);
        switch (txn.kind) {
            case "card":
                cards.get(txn.card).paise += txn.paise;
                break;
            case "wallet":
                if (account != null) {
                    account.walletPaise += txn.paise;
                    statement(account, txn.paise, true, "Wallet top-up/" + txn.id);
                }
                break;
            default:
                if (txn.cancelled > 0) {
                    refund(account, txn, 0);
                    break;
                }
                boolean pass = txn.kind.equals("pass");
                txn.validFrom = Math.max(txn.validFrom, txn.paid);
                for (int i = 1; i <= txn.count; i++) {
                    Qr qr = new Qr();
                    qr.id = txn.id + "-" + i;
                    qr.status = pass ? 10 : 4;
                    String payload = (pass ? "MQRP|" : "MQRT|") + qr.id + "|" + txn.from + "|" + txn.to + "|" + format(11, txn.validTill);
                    // A ticket's QR carries the time it is shown: the app puts it in place of <currentTime>.
                    qr.data = payload + "|" + hexOf(mac(payload)).substring(0, 16) + (pass ? "" : "|<currentTime>");
                    txn.qrs.add(qr);
                }
        }
    }

    /**
     * A gate reading: "entry" or "exit" of one QR code of an active ticket or pass, found by the
     * scanned text (the code's data, with or without the app's time suffix) or by txnID. Null when
     * the gate refuses.
     */
    synchronized Map<String, Object> gate(String scanned, String txnId, String event) {
        boolean entry = "entry".equals(event);
        for (Txn txn : txns.values()) {
            if (txnId != null && !txnId.equals(txn.id)) {
                continue;
            }
            int type = txn.kind.equals("pass") ? passType(txn) : ticketType(txn);
            for (Qr qr : txn.qrs) {
                boolean match = scanned == null || scanned.startsWith(qr.data.replace("<currentTime>", ""));
                boolean ready = entry ? qr.status == 4 || qr.status == 10 : qr.status == 6;
                if (match && ready && (type == 4 || type == 10)) {
                    qr.status = entry ? 6 : txn.kind.equals("pass") ? 10 : 7;
                    qr.usedOn = now();
                    if (entry) {
                        txn.entered++;
                    } else {
                        txn.exited++;
                    }
                    return Json.obj("qrID", qr.id, "status", qr.status);
                }
            }
        }
        return null;
    }

    /** Google Wallet's callback: the ticket or pass was saved ("save") or removed ("del"). */
    synchronized boolean walletCallback(String txnId, String eventType) {
        Txn txn = txnId == null ? null : txns.get(txnId);
        if (txn == null) {
            return false;
        }
        txn.inWallet = "save".equals(eventType);
        return true;
    }

    /** Registers the account of this number with the TA wallet; false when there is no such account. */
    synchronized boolean registerWallet(String phone) {
        Account account = phone == null ? null : accounts.get(phone);
        if (account == null) {
            return false;
        }
        account.wallet = true;
        return true;
    }

    synchronized boolean setTpin(String phone, String tpin) {
        Account account = phone == null ? null : accounts.get(phone);
        if (account == null || !account.wallet || tpin == null || !tpin.matches("[0-9]{4}")) {
            return false;
        }
        account.tpinHash = hexOf(mac(phone + ":" + tpin));
        return true;
    }

    synchronized String[] sms(String phone) {
        return otps.get(phone);
    }

    /** The id of the transaction booked last; null when none. */
    synchronized String lastTxnId() {
        String last = null;
        for (String id : txns.keySet()) {
            last = id;
        }
        return last;
    }

    synchronized void expireSessions() {
        sessions.clear();
    }

    // ------------------------------------------------------------------ helpers

    static long now() {
        return System.currentTimeMillis();
    }

    private static Calendar dayStart(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** 11 yyyyMMddHHmmss, 15 yyyy-MM-dd HH:mm:ss, 0 the statement's yyyy-MM-ddTHH:mm:ss.SSS. */
    static String format(int form, long millis) {
        String pattern = form == 11 ? "yyyyMMddHHmmss" : form == 15 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd'T'HH:mm:ss.SSS";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    static Date parse(String pattern, String value) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Rupees as paise; an amount that is no number is refused. */
    private static long amount(String rupees) {
        try {
            return Math.round(Double.parseDouble(rupees.trim()) * 100);
        } catch (RuntimeException e) {
            throw new Refusal("2", "The amount is not valid.");
        }
    }

    static String money(long paise) {
        return String.format(Locale.ENGLISH, "%.2f", paise / 100.0);
    }

    static String rupees(long paise) {
        return paise % 100 == 0 ? String.valueOf(paise / 100) : money(paise);
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return hexOf(value);
    }

    static String hexOf(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }

    private byte[] mac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
