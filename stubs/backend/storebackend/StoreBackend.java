// Backend stand-in (a replacement for the store's server, which can't be had), for tests and the start command.
package storebackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import storebackend.StoreData.Message;
import storebackend.StoreData.Note;
import storebackend.StoreData.Order;
import storebackend.StoreData.Payment;
import storebackend.StoreData.Post;
import storebackend.StoreData.Request;
import storebackend.StoreData.Transaction;
import storebackend.StoreData.Upload;
import storebackend.StoreData.User;

/**
 * Answers the app's API paths (connections/API.java) on 127.0.0.1 with JSON shaped like the
 * app's response classes. State lives in memory, seeded from one JSON file. Card payments go to
 * the stand-in's own payment page, which answers "unpaid" unless a test calls markPaid.
 */
public class StoreBackend {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] GAME_KEYS = {"gameid", "title", "picture", "background_color", "has_account_charge", "has_store", "is_pubg", "game_recharge_type"};
    static final String[] SUB_KEYS = {"subid", "gameid", "sub_title", "sub_image"};
    static final String[] CARD_KEYS = {"gameid", "cardid", "card_title", "picture", "price", "offer_price", "is_available"};
    static final String[] BANK_KEYS = {"bankid", "title", "picture", "color", "account_number", "account_holder"};
    static final String[] NEWS_KEYS = {"newsid", "title", "description", "dateadd", "date_end", "picture", "picture_full"};
    static final String[] ROOM_KEYS = {"roomid", "picture", "title", "description", "date_start", "date_end", "items"};

    interface Handler {
        JsonObject handle(Call c);
    }

    /** loginReply: the reply class is LoginResponse, which carries need_login. */
    record Route(String verb, boolean loginReply, Handler handler) {
    }

    /** A failed request: becomes {"error": true, "message": ...}. */
    static class ApiError extends RuntimeException {
        final boolean needLogin;
        final boolean needRegistering;

        ApiError(String message, boolean needLogin, boolean needRegistering) {
            super(message);
            this.needLogin = needLogin;
            this.needRegistering = needRegistering;
        }
    }

    /** One request's headers, query/form fields and multipart files. */
    static class Call {
        final Headers headers;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        Call(Headers headers) {
            this.headers = headers;
        }

        String s(String key) {
            String v = fields.get(key);
            return v == null ? "" : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final StoreData data;
    private final Map<String, Route> routes = new HashMap<>();
    /** phone -> one-time code waiting to be checked. */
    private final Map<String, String> otps = new HashMap<>();
    /** new phone -> id of the user who asked change_phone for it. */
    private final Map<String, Integer> phoneChanges = new HashMap<>();
    /** comments page key (e.g. post-42) -> its comments, oldest first. */
    private final Map<String, List<String>> comments = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;
    private String lastPaymentId;
    private Upload lastUpload;
    private volatile int version = 2;
    private volatile int minVersion = 1;
    private volatile int latestVersion = 1;
    private volatile int failStatus;

    /** Reads stubs/backend/seed.json relative to the working directory (the project root). */
    public StoreBackend() {
        this(Paths.get("stubs", "backend", "seed.json"));
    }

    public StoreBackend(Path seedFile) {
        data = StoreData.load(seedFile);
        registerRoutes();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StoreBackend backend = args.length > 1 ? new StoreBackend(Paths.get(args[1])) : new StoreBackend();
        System.out.println("[backend] listening on " + backend.start(port));
    }

    /** Binds 127.0.0.1:port (0 = any free port) and returns the base URL, ending in '/'. */
    public synchronized String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The one-time code last issued for this phone and not yet used, or null. */
    public synchronized String lastOtp(String phone) {
        return otps.get(phone);
    }

    /** Id of the latest card payment (buy_card / request_game_recharge VISA, visa_recharge_account). */
    public synchronized String lastPaymentId() {
        return lastPaymentId;
    }

    /** The test's stand-in for the billing service confirming a card payment. */
    public synchronized void markPaid(String paymentId) {
        Payment p = data.payments.get(paymentId);
        if (p == null) throw new IllegalArgumentException("unknown payment " + paymentId);
        if (p.paid) return;
        p.paid = true;
        User u = data.userById(p.userId);
        switch (p.kind) {
            case "CARD" -> p.codes = issueCards(u, p.card, p.quantity, p.total);
            case "GAME_RECHARGE" -> data.request(u.id, p.reqId).status = "PAYMENT_APPROVAL";
            default -> {
                u.balance += p.total;
                addTransaction(u, p.total, "Wallet recharge by card");
            }
        }
    }

    /** The bytes of the latest upload (upload_tmp_photo, change_profile_picture), or null. */
    public synchronized byte[] lastUpload() {
        return lastUpload == null ? null : lastUpload.bytes;
    }

    /** Feedback sent so far (send_feedback has no read endpoint). */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(data.feedback);
    }

    /** The version fields every reply carries (the app's own version is 2). */
    public void setVersions(int version, int minVersion, int latestVersion) {
        this.version = version;
        this.minVersion = minVersion;
        this.latestVersion = latestVersion;
    }

    /**
     * A server outage for the API paths until set back to 0: each call is answered with this HTTP
     * status, or, for -1, the connection is closed with no reply.
     */
    public void failWith(int status) {
        this.failStatus = status;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path);
            if (path.startsWith("/pay/")) {
                payPage(ex, path.substring("/pay/".length()));
                return;
            }
            if (path.startsWith("/comments/")) {
                commentsPage(ex, path.substring("/comments/".length()));
                return;
            }
            if (path.endsWith("/paymentDone")) {
                send(ex, 200, "text/html", "<html><body><h3>Payment completed</h3></body></html>");
                return;
            }
            if (failStatus < 0) return;
            if (failStatus != 0) {
                sendJson(ex, failStatus, versions(error(new ApiError("Service unavailable", false, false), false)));
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            Route route = routes.get(name);
            if (route == null) {
                sendJson(ex, 404, versions(error(new ApiError("Unknown endpoint " + name, false, false), false)));
                return;
            }
            if (!route.verb().equals(ex.getRequestMethod())) {
                sendJson(ex, 405, versions(error(new ApiError(name + " expects " + route.verb(), false, false), false)));
                return;
            }
            Call call = parse(ex);
            JsonObject reply;
            synchronized (this) {
                try {
                    reply = route.handler().handle(call);
                } catch (ApiError e) {
                    reply = error(e, route.loginReply());
                }
            }
            sendJson(ex, 200, versions(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, versions(error(new ApiError("Server error: " + e, false, false), false)));
        } finally {
            ex.close();
        }
    }

    private Call parse(HttpExchange ex) throws IOException {
        Call c = new Call(ex.getRequestHeaders());
        parseForm(ex.getRequestURI().getRawQuery(), c);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = c.headers.getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), c);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), c);
        }
        return c;
    }

    private static void parseForm(String raw, Call c) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            c.fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Parts with a filename go to files (as an Upload carrying name and bytes), others to fields. */
    private static void parseMultipart(byte[] body, String boundary, Call c) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            start += 2;
            int next = s.indexOf(delim, start);
            if (next < 0) break;
            String part = s.substring(start, next - 2);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                byte[] content = part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = headerAttr(headers, "name");
                String fileName = headerAttr(headers, "filename");
                if (fileName != null) {
                    Upload f = new Upload();
                    f.fileName = fileName;
                    f.bytes = content;
                    c.files.put(name, f);
                } else if (name != null) {
                    c.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerAttr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /**
     * No card is taken on this page. A payment stays unpaid until markPaid sets it paid. Only then
     * does the page answer 302 to paymentDone, carrying the payment's timestamp and reqid.
     */
    private void payPage(HttpExchange ex, String id) throws IOException {
        String location = null;
        boolean known;
        synchronized (this) {
            Payment p = data.payments.get(id);
            known = p != null;
            if (known && p.paid) location = baseUrl + "paymentDone?timestamp=" + p.timestamp + "&reqid=" + p.reqId;
        }
        if (!known) {
            send(ex, 404, "text/html", "<html><body><h3>Unknown payment</h3></body></html>");
        } else if (location == null) {
            send(ex, 200, "text/html", "<html><body><h3>Payment not completed</h3>"
                    + "<p>The card payment service is not available, so this payment is unpaid.</p></body></html>");
        } else {
            ex.getResponseHeaders().set("Location", location);
            ex.sendResponseHeaders(302, -1);
        }
    }

    /** The page the app's comments screen loads: the key's comments and a form that adds one. */
    private void commentsPage(HttpExchange ex, String key) throws IOException {
        StringBuilder page = new StringBuilder("<html><body><h3>Comments</h3><ul>");
        String added = ex.getRequestMethod().equals("POST") ? parse(ex).s("comment").trim() : "";
        synchronized (this) {
            List<String> thread = comments.computeIfAbsent(key, k -> new ArrayList<>());
            if (!added.isEmpty()) thread.add(added);
            for (String comment : thread) page.append("<li>").append(html(comment)).append("</li>");
        }
        page.append("</ul><form method=\"post\"><textarea name=\"comment\"></textarea>")
                .append("<button type=\"submit\">Add a comment</button></form></body></html>");
        send(ex, 200, "text/html; charset=utf-8", page.toString());
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void sendJson(HttpExchange ex, int code, JsonObject reply) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(reply));
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonElement json(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> list) {
            JsonArray a = new JsonArray();
            for (Object o : list) a.add(json(o));
            return a;
        }
        throw new IllegalArgumentException("no JSON form for " + v.getClass());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj("error", false, "message", "ok");
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonObject error(ApiError e, boolean loginReply) {
        JsonObject o = obj("error", true, "message", e.getMessage(), "need_registering", e.needRegistering);
        if (loginReply) o.addProperty("need_login", e.needLogin);
        return o;
    }

    private JsonObject versions(JsonObject o) {
        o.addProperty("version", version);
        o.addProperty("min_version", minVersion);
        o.addProperty("latest_version", latestVersion);
        return o;
    }

    static ApiError fail(String message) {
        return new ApiError(message, false, false);
    }

    /** Copies only the keys the app's model class reads. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static List<JsonObject> pickAll(List<JsonObject> list, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(pick(o, keys));
        return out;
    }

    /** Pages count from 1; a page past the end is empty, which ends the app's list. */
    static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static String now() {
        return LocalDateTime.now().format(DAY_TIME);
    }

    // ---------------------------------------------------------------- state helpers

    private User user(Call c) {
        String token = c.headers.getFirst("token");
        User u = token == null ? null : data.userByToken(token);
        if (u == null) throw new ApiError("Your session has ended, please log in again", true, false);
        return u;
    }

    /**
     * The code is never delivered to the phone, though the replies that call this say it was sent:
     * it is only printed to standard output and kept in otps, where lastOtp lets a test read it. A
     * new request for the same phone replaces the code still waiting. The %04d format keeps
     * leading zeros, so a draw of 42 gives "0042".
     */
    private void issueOtp(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(phone, code);
        System.out.println("[backend] one-time code for " + phone + ": " + code);
    }

    private void checkOtp(String phone, String otp) {
        String code = otps.get(phone);
        if (code == null || !code.equals(otp.trim())) throw fail("The verification code is not correct");
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private JsonObject profile(User u) {
        return obj("userid", u.id, "username", u.username, "firebaseid", u.firebaseId, "usergroup", u.group,
                "name", u.name, "gender", u.gender, "phone", u.phone, "token", u.token, "balance", u.balance,
                "points", u.points, "email", u.email, "player_group", u.playerGroup, "player_group_name", u.playerGroupName,
                "facebook_url", u.facebookUrl, "instagram_url", u.instagramUrl, "twitter_url", u.twitterUrl,
                "youtube_url", u.youtubeUrl, "picture", u.picture, "refer_code", u.referCode);
    }

    private JsonObject loginReply(User u, String message) {
        return ok("message", message, "profile", profile(u), "need_login", false, "phone", u.phone);
    }

    private void addTransaction(User u, int amount, String description) {
        Transaction t = new Transaction();
        t.userId = u.id;
        t.amount = amount;
        t.newBalance = u.balance;
        t.description = description;
        t.date = now();
        data.transactions.add(0, t);
    }

    private void notify(User u, String title, String content) {
        Note n = new Note();
        n.userId = u.id;
        n.title = title;
        n.content = content;
        n.date = now();
        data.notes.add(0, n);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Makes quantity card codes, records them as the user's orders and returns the codes. */
    private List<String> issueCards(User u, JsonObject card, int quantity, int total) {
        List<String> codes = new ArrayList<>();
        LocalDateTime t = LocalDateTime.now();
        for (int i = 0; i < quantity; i++) {
            Order o = new Order();
            o.id = data.newId();
            o.userId = u.id;
            o.cardTitle = card.get("card_title").getAsString();
            o.picture = card.get("picture").getAsString();
            o.serial = "SN" + digits(10);
            o.code = digits(4) + "-" + digits(4) + "-" + digits(4) + "-" + digits(4);
            o.date = t.format(DAY_TIME);
            o.fullDate = t.format(FULL);
            o.total = Math.round(100.0 * total / quantity) / 100.0;
            data.orders.add(0, o);
            codes.add(o.code);
        }
        notify(u, "Order completed", quantity + " x " + card.get("card_title").getAsString() + " are in your order history.");
        return codes;
    }

    private Request newRequest(User u, String type, String status, String title, String method, int amount) {
        Request r = new Request();
        r.id = data.newId();
        r.userId = u.id;
        r.type = type;
        r.status = status;
        r.title = title;
        r.method = method;
        r.amount = amount;
        r.date = now();
        data.requests.add(0, r);
        notify(u, "Request received", title + " (request #" + r.id + ")");
        return r;
    }

    private Payment newPayment(User u, String kind, int total) {
        Payment p = new Payment();
        p.id = "p" + data.newId() + Integer.toHexString(random.nextInt(0x10000));
        p.kind = kind;
        p.userId = u.id;
        p.total = total;
        p.timestamp = System.currentTimeMillis() / 1000;
        for (Payment other : data.payments.values()) if (other.timestamp >= p.timestamp) p.timestamp = other.timestamp + 1;
        data.payments.put(p.id, p);
        lastPaymentId = p.id;
        return p;
    }

    private String payUrl(Payment p) {
        return baseUrl + "pay/" + p.id;
    }

    private static String method(Call c) {
        String m = c.s("payment_method");
        if (!m.equals("WALLET") && !m.equals("VISA") && !m.equals("BANK_TRANSFER")) throw fail("Please choose a payment method");
        return m;
    }

    private JsonObject coupon(Call c) {
        String code = c.s("coupon").trim();
        if (code.isEmpty()) return null;
        JsonObject coupon = data.seed.coupons.get(code);
        if (coupon == null) throw fail("This coupon is not valid");
        return coupon;
    }

    /** Price plus the payment method's fee, then minus the coupon, as the app's own totals do. */
    private int charge(int base, String method, JsonObject coupon) {
        String k = method.equals("VISA") ? "visa" : method.equals("BANK_TRANSFER") ? "bank" : "wallet";
        JsonObject vat = data.seed.paymentVat;
        int fee = vat.has("payment_" + k + "_value") ? vat.get("payment_" + k + "_value").getAsInt() : 0;
        String feeType = vat.has("payment_" + k + "_type") ? vat.get("payment_" + k + "_type").getAsString() : "value";
        int total = base;
        if (fee > 0) {
            if (!feeType.equalsIgnoreCase("value")) fee = Math.min(fee, 100) * total / 100;
            total += fee;
        }
        if (coupon != null) {
            int amount = coupon.get("amount").getAsInt();
            int discount = coupon.get("deduct_type").getAsInt() == 0 ? amount : Math.min(amount, 100) * total / 100;
            total -= Math.min(discount, total);
        }
        return total;
    }

    /** bank_transfer needs a known bank and a receipt uploaded earlier through upload_tmp_photo. */
    private JsonObject bankTransfer(Call c, String receiptField) {
        JsonObject bank = StoreData.byId(data.seed.banks, "bankid", c.i("bankid", -1));
        if (bank == null) throw fail("Please choose a bank account");
        if (!data.uploads.containsKey(c.s(receiptField))) throw fail("Please upload the transfer receipt");
        return bank;
    }

    private Upload storeUpload(Call c) {
        Upload up = c.files.get("image");
        if (up == null) {
            String content = c.s("photo_content");
            if (content.isEmpty()) throw fail("No photo was sent");
            up = new Upload();
            try {
                up.bytes = Base64.getMimeDecoder().decode(content);
            } catch (IllegalArgumentException e) {
                throw fail("The photo could not be read");
            }
            String path = c.s("photo_path");
            up.fileName = path.isEmpty() ? "photo.jpg" : path.substring(path.lastIndexOf('/') + 1);
        }
        up.id = data.newId();
        int dot = up.fileName.lastIndexOf('.');
        up.uploadedName = "up_" + up.id + "_" + Integer.toHexString(random.nextInt(0x1000000)) + (dot < 0 ? ".jpg" : up.fileName.substring(dot));
        data.uploads.put(up.uploadedName, up);
        lastUpload = up;
        return up;
    }

    static String statusText(String status, String method) {
        return switch (status) {
            case "PAYMENT_APPROVAL" -> "Payment approved, your request is being processed";
            case "REQUEST_APPROVAL" -> "Request completed";
            case "REQUEST_CANCELED" -> "Request canceled";
            default -> method.equals("VISA") ? "Waiting for the card payment" : "Waiting for the transfer to be confirmed";
        };
    }

    // ---------------------------------------------------------------- endpoints

    private void on(String verb, String name, Handler h) {
        routes.put(name, new Route(verb, false, h));
    }

    private void onLogin(String verb, String name, Handler h) {
        routes.put(name, new Route(verb, true, h));
    }

    private void registerRoutes() {
        // --- account
        onLogin("POST", "register", c -> {
            String phone = c.s("phone").trim();
            if (phone.isEmpty()) throw fail("Please enter your phone number");
            if (data.userByPhone(phone) != null) throw fail("This phone number is already registered");
            issueOtp(phone);
            return ok("message", "A verification code was sent to " + phone, "need_login", false, "phone", phone);
        });
        on("POST", "login", c -> {
            String phone = c.s("phone").trim();
            if (data.userByPhone(phone) == null) throw new ApiError("This phone number is not registered", false, true);
            issueOtp(phone);
            return ok("message", "A verification code was sent to " + phone);
        });
        on("POST", "resend_otp", c -> {
            String phone = c.s("phone").trim();
            if (!otps.containsKey(phone)) throw fail("No code was requested for this phone number");
            issueOtp(phone);
            return ok("message", "A new verification code was sent to " + phone);
        });
        onLogin("POST", "password_login", c -> {
            User u = data.userByPhone(c.s("phone").trim());
            if (u == null) throw new ApiError("This phone number is not registered", false, true);
            if (!u.password.equals(c.s("password"))) throw fail("The password is not correct");
            u.firebaseId = c.s("firebaseid");
            if (u.token == null || u.token.isEmpty()) u.token = newToken();
            return loginReply(u, "Welcome back " + u.name);
        });
        onLogin("POST", "check_otp", this::checkOtpCall);
        // Nothing is sent and no password is changed here, though the reply says a reset link was
        // sent: the route only checks that some user has this email.
        on("POST", "reset_password", c -> {
            String email = c.s("email").trim();
            if (email.isEmpty() || data.userByEmail(email) == null) throw fail("No account uses this email");
            return ok("message", "A password reset link was sent to " + email);
        });
        onLogin("GET", "profile", c -> {
            User u = user(c);
            if (!c.s("firebaseid").isEmpty()) u.firebaseId = c.s("firebaseid");
            return loginReply(u, "ok");
        });
        on("POST", "change_phone", c -> {
            User u = user(c);
            String phone = c.s("phone").trim();
            if (phone.isEmpty()) throw fail("Please enter your phone number");
            if (data.userByPhone(phone) != null) throw fail("This phone number is already registered");
            issueOtp(phone);
            phoneChanges.put(phone, u.id);
            return ok("message", "A verification code was sent to " + phone);
        });
        onLogin("POST", "check_new_phone_otp", c -> {
            String phone = c.s("phone").trim();
            Integer userId = phoneChanges.get(phone);
            if (userId == null) throw new ApiError("No phone change was requested for this number", true, false);
            checkOtp(phone, c.s("otp"));
            otps.remove(phone);
            phoneChanges.remove(phone);
            User u = data.userById(userId);
            u.phone = phone;
            return loginReply(u, "Your phone number was changed");
        });
        onLogin("POST", "change_profile", c -> {
            User u = user(c);
            String name = c.s("name").trim();
            String email = c.s("email").trim();
            if (name.isEmpty()) throw fail("Please enter your name");
            User other = email.isEmpty() ? null : data.userByEmail(email);
            if (other != null && other != u) throw fail("This email is used by another account");
            u.name = name;
            u.email = email;
            return loginReply(u, "Your profile was updated");
        });
        onLogin("POST", "change_password", c -> {
            User u = user(c);
            if (!u.password.equals(c.s("old_password"))) throw fail("The current password is not correct");
            String pass = c.s("new_password");
            if (pass.isEmpty()) throw fail("Please enter a new password");
            if (!pass.equals(c.s("new_password_confirm"))) throw fail("The new passwords do not match");
            u.password = pass;
            return loginReply(u, "Your password was changed");
        });
        on("POST", "change_profile_picture", c -> {
            User u = user(c);
            Upload up = storeUpload(c);
            u.picture = up.uploadedName;
            return ok("message", "Your picture was changed", "file_name", up.fileName, "file_size", up.bytes.length,
                    "uploaded_name", up.uploadedName, "photoid", up.id);
        });
        on("POST", "upload_tmp_photo", c -> {
            user(c);
            Upload up = storeUpload(c);
            return ok("message", "uploaded", "file_name", up.fileName, "file_size", up.bytes.length,
                    "uploaded_name", up.uploadedName, "photoid", up.id);
        });

        // --- catalog and texts
        on("GET", "get_main_cat", c -> {
            user(c);
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject g : data.seed.games) {
                boolean hasNews = !StoreData.where(data.seed.news, "gameid", g.get("gameid").getAsInt()).isEmpty();
                if (c.i("is_news_page", 0) != 1 || hasNews) games.add(pick(g, GAME_KEYS));
            }
            return ok("items", games, "bank_accounts", pickAll(data.seed.banks, BANK_KEYS), "paymentVat", data.seed.paymentVat);
        });
        on("GET", "get_sub_cat", c -> {
            int gameId = c.i("gameid", -1);
            if (StoreData.byId(data.seed.games, "gameid", gameId) == null) throw fail("Unknown game");
            return ok("items", pickAll(StoreData.where(data.seed.subCategories, "gameid", gameId), SUB_KEYS));
        });
        on("GET", "get_cards_list", c -> {
            user(c);
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject card : StoreData.where(data.seed.cards, "gameid", c.i("gameid", -1))) {
                if (card.get("subid").getAsInt() == c.i("subid", -1)) cards.add(pick(card, CARD_KEYS));
            }
            return ok("items", cards);
        });
        on("GET", "get_news", c -> {
            int gameId = c.i("gameid", -1);
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject n : newsByDate()) {
                if (gameId == -1 ? n.get("featured").getAsBoolean() : n.get("gameid").getAsInt() == gameId) news.add(pick(n, NEWS_KEYS));
            }
            return ok("items", page(news, 1));
        });
        on("GET", "get_game_news_by_id", c -> {
            user(c);
            List<JsonObject> news = StoreData.where(newsByDate(), "gameid", c.i("gameid", -1));
            return ok("items", pickAll(page(news, c.i("page", 1)), NEWS_KEYS));
        });
        on("GET", "get_news_details", c -> {
            JsonObject n = StoreData.byId(data.seed.news, "newsid", c.i("newsid", -1));
            if (n == null) throw fail("This news item was not found");
            return ok("message", n.get("body").getAsString());
        });
        on("GET", "get_rooms", c -> {
            user(c);
            return ok("items", pickAll(page(data.seed.rooms, c.i("page", 1)), ROOM_KEYS));
        });
        on("GET", "get_room_details", c -> {
            user(c);
            JsonObject room = StoreData.byId(data.seed.rooms, "roomid", c.i("roomid", -1));
            if (room == null) throw fail("This room was not found");
            return ok("message", room.get("details").getAsString());
        });
        on("GET", "get_terms", c -> ok("message", data.seed.terms));
        on("GET", "get_privacy", c -> ok("message", data.seed.privacy));
        on("GET", "get_whatsapp_number", c -> {
            user(c);
            return ok("message", data.seed.whatsapp);
        });
        on("GET", "get_bank_list", c -> {
            user(c);
            return ok("items", pickAll(data.seed.banks, BANK_KEYS));
        });
        on("GET", "get_pubg_gamer_name", c -> {
            user(c);
            String name = data.seed.pubgNames.get(c.s("gamerid").trim());
            if (name == null) throw fail("No player was found with this id");
            return ok("message", name);
        });
        on("GET", "check_coupon", c -> {
            user(c);
            JsonObject coupon = coupon(c);
            if (coupon == null) throw fail("Please enter a coupon code");
            return ok("message", "The coupon was applied", "couponInfo", pick(coupon, "amount", "deduct_type"));
        });

        // --- payments
        on("POST", "buy_card", this::buyCard);
        on("POST", "request_game_recharge", this::gameRecharge);
        on("POST", "visa_recharge_account", c -> {
            User u = user(c);
            int amount = c.i("amount", 0);
            if (amount < 1) throw fail("Please enter the amount");
            return ok("message", payUrl(newPayment(u, "WALLET", amount)));
        });
        on("POST", "request_waller_bank_recharge", c -> {
            User u = user(c);
            JsonObject bank = StoreData.byId(data.seed.banks, "bankid", c.i("bankid", -1));
            if (bank == null) throw fail("Please choose a bank account");
            int amount = c.i("transfer_amount", 0);
            if (amount < 1) throw fail("Please enter the transferred amount");
            Request r = newRequest(u, "WALLET_RECHARGE", "ON_HOLD", "Wallet recharge " + amount, "BANK_TRANSFER", amount);
            r.bank = bank.get("title").getAsString();
            r.receipt = c.s("receipt_photo");
            // Nothing in this class ever confirms a bank transfer. The request stays ON_HOLD and
            // the balance is never raised, though the reply says the amount is added once the
            // transfer is confirmed.
            return ok("message", "Your recharge request is received. The amount is added to your balance once the transfer is confirmed.");
        });
        on("GET", "get_cards_by_timestamp", c -> {
            User u = user(c);
            for (Payment p : data.payments.values()) {
                if (p.kind.equals("CARD") && p.paid && p.userId == u.id && c.s("timestamp").equals("" + p.timestamp)) {
                    return ok("message", "Your cards are ready", "current_balance", u.balance, "card_title", p.card.get("card_title").getAsString(),
                            "cardList", p.codes, "totalPayment", p.total, "totalItems", p.quantity);
                }
            }
            throw fail("No completed card payment was found");
        });

        // --- histories
        on("GET", "get_order_history", c -> {
            User u = user(c);
            List<JsonObject> items = new ArrayList<>();
            for (Order o : data.orders) {
                if (o.userId == u.id) items.add(obj("orderid", o.id, "card_title", o.cardTitle, "card_sn", o.serial, "code", o.code,
                        "dateadd", o.date, "full_dateadd", o.fullDate, "picture", o.picture, "total", o.total,
                        "is_printed", o.used, "print_img", ""));
            }
            return ok("items", page(items, c.i("page", 1)));
        });
        on("GET", "mark_as_used", c -> {
            User u = user(c);
            for (Order o : data.orders) {
                if (o.id == c.i("ticketid", -1) && o.userId == u.id) {
                    o.used = true;
                    return ok("message", "The card was marked as used");
                }
            }
            throw fail("This card was not found");
        });
        on("GET", "get_balance_history", c -> {
            User u = user(c);
            List<JsonObject> items = new ArrayList<>();
            for (Transaction t : data.transactions) {
                if (t.userId == u.id) items.add(obj("amount", t.amount, "new_balance", t.newBalance, "description", t.description, "dateadd", t.date));
            }
            return ok("items", page(items, c.i("page", 1)));
        });
        on("GET", "get_request_history", c -> {
            User u = user(c);
            List<JsonObject> items = new ArrayList<>();
            for (Request r : data.requests) {
                if (r.userId == u.id) items.add(obj("reqid", r.id, "current_status", r.status, "current_status_string", statusText(r.status, r.method),
                        "request_type", r.type, "trackerTitle", r.title, "dateadd", r.date));
            }
            int page = c.i("page", 1);
            return ok("items", page(items, page), "totalItems", items.size(), "page", Math.max(page, 1) + 1);
        });
        on("GET", "get_request_details", c -> {
            User u = user(c);
            Request r = data.request(u.id, c.i("reqid", -1));
            if (r == null) throw fail("This request was not found");
            List<JsonObject> items = new ArrayList<>();
            items.add(obj("key", "Request", "value", "#" + r.id));
            items.add(obj("key", "Type", "value", r.type));
            items.add(obj("key", "Title", "value", r.title));
            items.add(obj("key", "Amount", "value", "" + r.amount));
            items.add(obj("key", "Payment method", "value", r.method));
            if (!r.bank.isEmpty()) items.add(obj("key", "Bank", "value", r.bank));
            if (!r.gamerId.isEmpty()) items.add(obj("key", "Gamer id", "value", r.gamerId));
            items.add(obj("key", "Status", "value", statusText(r.status, r.method)));
            items.add(obj("key", "Date", "value", r.date));
            return ok("items", items);
        });
        on("GET", "get_notifications", c -> {
            User u = user(c);
            List<JsonObject> items = new ArrayList<>();
            for (Note n : data.notes) {
                if (n.userId == 0 || n.userId == u.id) items.add(obj("title", n.title, "content", n.content, "dateadd", n.date, "picture", n.picture));
            }
            int page = c.i("page", 1);
            return ok("items", page(items, page), "page", Math.max(page, 1) + 1);
        });

        // --- community
        on("GET", "get_posts", c -> {
            User u = user(c);
            String type = c.s("type").isEmpty() ? "PUBLIC" : c.s("type");
            List<JsonObject> items = new ArrayList<>();
            for (int i = data.posts.size() - 1; i >= 0; i--) {
                Post p = data.posts.get(i);
                if (!p.type.equals(type)) continue;
                User owner = data.userById(p.owner);
                items.add(obj("id", p.id, "post_content", p.content, "post_picture", p.picture, "post_owner_id", owner.id,
                        "post_owner_name", owner.name, "post_owner_picture", owner.picture, "post_owner_player_group", owner.playerGroupName,
                        "dateadd", p.date, "isLiked", p.likes.contains(u.id) ? 1 : 0, "total_likes", p.likes.size(),
                        "total_comments", p.comments, "isFriend", data.friends(u.id, owner.id)));
            }
            int page = c.i("page", 1);
            return ok("items", page(items, page), "totalItems", items.size(), "page", Math.max(page, 1) + 1);
        });
        on("GET", "like_post", c -> {
            User u = user(c);
            for (Post p : data.posts) {
                if (p.id == c.i("postid", -1)) {
                    if (c.s("status").equals("1")) p.likes.add(u.id);
                    else p.likes.remove(u.id);
                    return ok("message", c.s("status").equals("1") ? "liked" : "unliked");
                }
            }
            throw fail("This post was not found");
        });
        on("POST", "add_post", c -> {
            User u = user(c);
            if (c.s("post_content").trim().isEmpty() && c.s("picture").isEmpty()) throw fail("Please write something first");
            Post p = new Post();
            p.id = data.newId();
            p.type = c.s("type").isEmpty() ? "PUBLIC" : c.s("type");
            p.owner = u.id;
            p.content = c.s("post_content").trim();
            p.picture = c.s("picture");
            p.date = now();
            data.posts.add(p);
            return ok("message", "Your post was published", "id", p.id);
        });
        on("GET", "friend_request", c -> {
            User u = user(c);
            User other = data.userById(c.i("userid", -1));
            if (other == null || other == u) throw fail("This user was not found");
            if (c.i("send", 0) == 1) {
                data.friendships.add(u.id + ":" + other.id);
                return ok("message", "Friend request sent to " + other.name);
            }
            data.friendships.remove(u.id + ":" + other.id);
            return ok("message", "Friend request canceled");
        });
        on("GET", "get_conversations", c -> {
            User u = user(c);
            Map<Integer, JsonObject> threads = new HashMap<>();
            List<JsonObject> items = new ArrayList<>();
            for (Message m : data.messages) {
                if (m.from != u.id && m.to != u.id) continue;
                User other = data.userById(m.from == u.id ? m.to : m.from);
                JsonObject t = threads.get(other.id);
                int unseen = t == null ? 0 : t.get("totalUnseenMsgs").getAsInt();
                if (m.to == u.id && !m.seen) unseen++;
                items.remove(t);
                t = obj("senderid", other.id, "name", other.name, "senderpic", other.picture, "last_replay", m.text,
                        "totalUnseenMsgs", unseen, "dateupdated", m.date);
                threads.put(other.id, t);
                items.add(0, t);
            }
            int page = c.i("page", 1);
            return ok("items", page(items, page), "totalItems", items.size(), "page", Math.max(page, 1) + 1);
        });
        on("GET", "load_chat", c -> {
            User u = user(c);
            User other = data.userById(c.i("userid", -1));
            if (other == null) throw fail("This user was not found");
            List<JsonObject> items = new ArrayList<>();
            for (Message m : data.messages) {
                if (!(m.from == u.id && m.to == other.id) && !(m.from == other.id && m.to == u.id)) continue;
                if (m.to == u.id) m.seen = true;
                items.add(obj("replay", m.text, "replay_date", m.date, "isMe", m.from == u.id));
            }
            return ok("items", items, "totalItems", items.size(), "page", 1);
        });
        on("POST", "send_replay", c -> {
            User u = user(c);
            User other = data.userById(c.i("userid", -1));
            if (other == null) throw fail("This user was not found");
            if (c.s("replay").trim().isEmpty()) throw fail("Please write a message");
            Message m = new Message();
            m.from = u.id;
            m.to = other.id;
            m.text = c.s("replay");
            m.date = now();
            data.messages.add(m);
            return ok("message", "sent");
        });
        on("POST", "send_feedback", c -> {
            User u = user(c);
            if (c.s("feedback").trim().isEmpty()) throw fail("Please write your feedback");
            data.feedback.add(obj("userid", u.id, "feedback", c.s("feedback"), "type", c.s("type"),
                    "app_version", c.s("app_version"), "system_version", c.s("system_version"), "dateadd", now()));
            return ok("message", "Thank you, your feedback was sent");
        });
    }

    private List<JsonObject> newsByDate() {
        List<JsonObject> news = new ArrayList<>(data.seed.news);
        news.sort((a, b) -> b.get("dateadd").getAsString().compareTo(a.get("dateadd").getAsString()));
        return news;
    }

    /** Completes a registration (new phone) or a code login (registered phone). */
    private JsonObject checkOtpCall(Call c) {
        String phone = c.s("phone").trim();
        checkOtp(phone, c.s("otp"));
        User u = data.userByPhone(phone);
        if (u == null) {
            String email = c.s("email").trim();
            if (c.s("name").trim().isEmpty()) throw fail("Please enter your name");
            if (c.s("password").isEmpty()) throw fail("Please enter a password");
            if (!c.s("password").equals(c.s("passConfirm"))) throw fail("The passwords do not match");
            if (!email.isEmpty() && data.userByEmail(email) != null) throw fail("This email is used by another account");
            u = new User();
            u.id = data.newId();
            u.username = "user" + u.id;
            u.phone = phone;
            u.name = c.s("name").trim();
            u.email = email;
            u.password = c.s("password");
            data.users.add(u);
            u.token = newToken();
        } else if (u.token == null || u.token.isEmpty()) {
            u.token = newToken();
        }
        otps.remove(phone);
        u.firebaseId = c.s("firebaseid");
        return loginReply(u, "Welcome " + u.name);
    }

    private JsonObject buyCard(Call c) {
        User u = user(c);
        JsonObject card = StoreData.byId(data.seed.cards, "cardid", c.i("cardid", -1));
        if (card == null) throw fail("This card was not found");
        if (!card.get("is_available").getAsBoolean()) throw fail("This card is not available now");
        int quantity = c.i("total_cards", 0);
        if (quantity < 1) throw fail("Please choose how many cards you want");
        String method = method(c);
        JsonObject coupon = coupon(c);
        int unit = card.get("offer_price").getAsInt() > 0 ? card.get("offer_price").getAsInt() : card.get("price").getAsInt();
        int total = charge(unit * quantity, method, coupon);
        String title = card.get("card_title").getAsString();
        List<String> codes = new ArrayList<>();
        String message;
        switch (method) {
            case "WALLET" -> {
                if (u.balance < total) throw fail("insufficient balance");
                u.balance -= total;
                addTransaction(u, -total, "Bought " + quantity + " x " + title);
                codes = issueCards(u, card, quantity, total);
                message = "Your cards are ready";
            }
            case "BANK_TRANSFER" -> {
                JsonObject bank = bankTransfer(c, "transfer_photo");
                Request r = newRequest(u, "CARD_ORDER", "ON_HOLD", quantity + " x " + title, method, total);
                r.bank = bank.get("title").getAsString();
                r.receipt = c.s("transfer_photo");
                // As with the wallet recharge above, this class never moves a BANK_TRANSFER
                // request out of ON_HOLD, so no cards are issued for it. Only the WALLET branch
                // issues codes at once. The card branch issues them through markPaid.
                message = "your order is received and will be delivered once the transfer is confirmed (request #" + r.id + ")";
            }
            default -> {
                Payment p = newPayment(u, "CARD", total);
                p.card = card;
                p.quantity = quantity;
                message = payUrl(p);
            }
        }
        return ok("message", message, "current_balance", u.balance, "card_title", title, "cardList", codes,
                "totalPayment", total, "totalItems", quantity);
    }

    private JsonObject gameRecharge(Call c) {
        User u = user(c);
        JsonObject game = StoreData.byId(data.seed.games, "gameid", c.i("gameid", -1));
        if (game == null || !game.get("has_account_charge").getAsBoolean()) throw fail("This game has no account recharge");
        JsonObject type = null;
        for (JsonElement t : game.getAsJsonArray("game_recharge_type")) {
            if (t.getAsJsonObject().get("typeid").getAsInt() == c.i("typeid", -1)) type = t.getAsJsonObject();
        }
        if (type == null) throw fail("Please choose a recharge package");
        String gamerId = c.s("gamerid").trim();
        if (gamerId.isEmpty()) throw fail("Please enter your gamer id");
        String method = method(c);
        int total = charge(type.get("price").getAsInt(), method, coupon(c));
        String title = game.get("title").getAsString() + " - " + type.get("title").getAsString();
        Request r;
        String message;
        switch (method) {
            case "WALLET" -> {
                if (u.balance < total) throw fail("insufficient balance");
                u.balance -= total;
                addTransaction(u, -total, "Recharge " + title + " for " + gamerId);
                r = newRequest(u, "GAME_RECHARGE", "PAYMENT_APPROVAL", title, method, total);
                message = "Your recharge request was received";
            }
            case "BANK_TRANSFER" -> {
                JsonObject bank = bankTransfer(c, "transfer_photo");
                r = newRequest(u, "GAME_RECHARGE", "ON_HOLD", title, method, total);
                r.bank = bank.get("title").getAsString();
                r.receipt = c.s("transfer_photo");
                message = "Your recharge request was received and waits for the transfer to be confirmed";
            }
            default -> {
                r = newRequest(u, "GAME_RECHARGE", "ON_HOLD", title, method, total);
                Payment p = newPayment(u, "GAME_RECHARGE", total);
                p.reqId = r.id;
                message = payUrl(p);
            }
        }
        r.gamerId = gamerId;
        return ok("message", message, "current_balance", u.balance, "reqid", r.id);
    }
}
