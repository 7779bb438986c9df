// Stand-in for the app's own server (tests only, not part of the app). It answers, on 127.0.0.1,
// the endpoints the app calls through Retrofit (app.network3.ApiService, api.UserApi,
// app.remote.AiPhoneApi, aireply.remote.PromptApi, service.NumberService, api.CallService,
// api.CallAiService) and through plain OkHttp (app.network3.HttpRequestHelper streams, the log
// report of ai.braw.event.network), with the JSON shapes the app's model classes read.
//
// Kept in memory: users, their tokens and devices; numbers locked and bound; contacts; blocked
// numbers; notification, auto-reply, voicemail, business-hours, forwarding and silent settings;
// call records; credits and their history (a call or a face-to-face call spends credits);
// voiceprints; video invitations; orders.
//
// Stand-ins, computed from the request, for what only a remote AI, translator or telephone
// network could answer: AI replies and streams, translations ("[to] text"), language detection,
// call summaries, call and room tokens (no RTC room exists), the text read from a photo (no OCR exists:
// lines naming the photo sent, its name and size; photoTranslation), SMS codes (none is sent: the code to
// type is the last four digits of the phone number, as many as the app's code view takes; smsCodes).
// Purchases are never confirmed: an order can be
// created, but delivery/restore always answer "not paid" (billing stays unpaid).
// Only a test's own call can set confirmPurchases (default false): then delivery confirms the purchase handed over.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

import static stubs.server.Json.arr;
import static stubs.server.Json.fail;
import static stubs.server.Json.list;
import static stubs.server.Json.num;
import static stubs.server.Json.obj;
import static stubs.server.Json.ok;
import static stubs.server.Json.str;

public final class AppServer {
    /** ErrCode that makes the app's TokenInterceptor fetch a new token and retry. */
    public static final int TOKEN_INVALID = 101000003;
    /** Credits a new user starts with, and the free-trial gift of giveCredit (once). */
    public static final double START_CREDITS = 10, GIFT_CREDITS = 5;
    /** Credits one phone call (call apply) and one face-to-face call cost. */
    public static final double CALL_COST = 1, FACE_CALL_COST = 0.5;

    /** One account of the stand-in. */
    public static final class User {
        public final String uid;
        public String token, accToken, device, name, head, mobile, google, distributeCode, pushToken, voiceprint;
        public double credits;
        public boolean gaveFt;
        public int msgPre = 1, autoReplySwitch, freeChanges = 1;
        public final List<JsonObject> numbers = new ArrayList<>(), contacts = new ArrayList<>(),
                cdrs = new ArrayList<>(), charges = new ArrayList<>(), offline = new ArrayList<>();
        public final List<String> blockNums = new ArrayList<>();
        /** Rights in force ({"type", "remainNum"}), answered by rights/list; empty unless a test grants some. */
        public final JsonArray rights = new JsonArray();
        /** Plans paid (apPls of the assets): empty unless a delivery was confirmed under confirmPurchases. */
        public final JsonArray plans = new JsonArray();
        public final Map<String, JsonArray> autoReplies = new HashMap<>();
        public final Map<String, JsonObject> businessHours = new HashMap<>();

        User(String uid) {
            this.uid = uid;
        }

        /** The user's number, asked in its full form ("12125551484") or its national one ("2125551484"). */
        JsonObject number(String phNum) {
            for (JsonObject n : numbers) {
                if (str(n, "phNum").equals(phNum) || str(n, "phNum").equals(str(n, "cc") + phNum)) {
                    return n;
                }
            }
            return null;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** An answer streamed in steps (the app reads each as it arrives): one HTTP chunk per part. */
    static final class Chunks {
        final List<String> parts;

        Chunks(List<String> parts) {
            this.parts = parts;
        }
    }

    static final class Req {
        String path;
        JsonObject body;
        Map<String, String> query;
        User user;

        String s(String key) {
            return query.containsKey(key) ? query.get(key) : str(body, key);
        }
    }

    private final Map<String, Handler> open = new HashMap<>(), authed = new HashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Numbers locked for a user before binding: phNum -> uid. */
    public final Map<String, String> locks = new HashMap<>();
    public final Map<String, JsonObject> videos = new HashMap<>(), orders = new HashMap<>();
    /** Call channels applied for (call apply, test apply): channel name -> {uid, token} (refreshToken renews it). */
    public final Map<String, JsonObject> callChannels = new HashMap<>();
    public final List<JsonObject> feedback = new ArrayList<>(), logReports = new ArrayList<>();
    /** SMS codes issued (none is sent): phone as the app sent it -> the code to type. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Plans the product list answers (config/v2/product/list); empty unless a test adds some. */
    public final List<JsonObject> products = new ArrayList<>();
    /** A target campaign's free plan, campaign code -> {productId, subscriptionPeriod}; empty unless a test
     *  adds one. The exchange of that code grants it. */
    public final Map<String, JsonObject> campaignGifts = new HashMap<>();
    /** The client config (settings/client): a version and, once a test adds one, "config", the app's config object. */
    public final JsonObject clientConfig = obj("version", 0);
    /** Institutions the pre-intent answer whitelists (none unless a test adds one): callee phone as the app sends it
     *  -> {instNumberBase, bizCategorys, instInfoValidationFormats}. */
    public final Map<String, JsonObject> organizations = new HashMap<>();
    /** Set only by a test's own call (default false): delivery (appct/aiphone/dlv) then confirms the purchase
     *  handed over and the user gets a plan of a week; otherwise delivery always answers "not paid". */
    public boolean confirmPurchases;
    /** Logins answered (device, phone or third-party login). */
    public int logins;
    private long nextId = 1000;
    private HttpServer server;
    /** Headers of the last request per path, as the stand-in got them (tests check what the app sent). */
    public final Map<String, com.sun.net.httpserver.Headers> lastHeaders = new HashMap<>();
    /** JSON body of the last request per path. */
    public final Map<String, JsonObject> lastBodies = new HashMap<>();

    public AppServer() {
        routes();
    }

    /** Binds 127.0.0.1 on a free port and starts answering. */
    public synchronized AppServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /**
     * Runs the stand-in on its own (README): prints its address, e.g. for the app's setting
     * -Dapp.server=http://127.0.0.1:8080. The port is the first argument (default 8080).
     */
    public static void main(String[] args) throws IOException {
        AppServer s = new AppServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        System.out.println("server stand-in at " + s.url());
    }

    /** "http://127.0.0.1:PORT", no trailing slash (TokenInterceptor.setBaseUrls(url(), url())). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        // not under the lock: a request still being answered may be waiting for it
        close();
    }

    public synchronized User userByToken(String token) {
        for (User u : users.values()) {
            if (token != null && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    /** Holds a push message for the user while the app is away (getAllOfflineMsg hands it over until deleted): offlineMsg is its JSON text. */
    public synchronized JsonObject holdOffline(User u, int pushMsgType, JsonObject offlineMsg) {
        JsonObject held = obj("id", (int) id(), "userId", Long.parseLong(u.uid), "deviceId", u.device,
                "pushBusinessKey", "", "pushMsgType", pushMsgType, "offlineMsg", offlineMsg.toString());
        u.offline.add(held);
        return held;
    }

    private synchronized long id() {
        return ++nextId;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Req r = new Req();
            r.path = ex.getRequestURI().getPath();
            r.query = query(ex.getRequestURI().getRawQuery());
            JsonElement parsed = raw.isBlank() ? null : JsonParser.parseString(raw);
            r.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            if (parsed != null && parsed.isJsonArray()) {
                r.body.add("items", parsed);
            }
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("aiToken");
                if (token == null || token.isEmpty()) {
                    token = str(r.body, "aiToken");
                }
                r.user = userByToken(token);
                lastHeaders.put(r.path, ex.getRequestHeaders());
                lastBodies.put(r.path, r.body.deepCopy());
                Handler h = open.get(r.path);
                if (h == null && (h = authed.get(r.path)) != null && r.user == null) {
                    h = x -> fail(TOKEN_INVALID, "token invalid");
                }
                if (h == null) {
                    status = 404;
                    out = fail(404, "no such endpoint: " + r.path);
                } else {
                    out = h.handle(r);
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            out = fail(400, "bad request: " + e);
        }
        if (out instanceof Chunks) {
            // a streamed answer: each part goes out as its own chunk, flushed before the next
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(status, 0);
            try (OutputStream os = ex.getResponseBody()) {
                for (String part : ((Chunks) out).parts) {
                    os.write(part.getBytes(StandardCharsets.UTF_8));
                    os.flush();
                }
            }
            return;
        }
        boolean text = out instanceof String;
        byte[] bytes = (text ? (String) out : Json.GSON.toJson((JsonElement) out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private void open(String path, Handler h) {
        open.put(path, h);
    }

    private void on(String path, Handler h) {
        authed.put(path, h);
    }

    // ---------------------------------------------------------------- shared pieces

    private User newUser(String device) {
        User u = new User(String.valueOf(id()));
        u.device = device;
        u.distributeCode = "AP" + u.uid;
        users.put(u.uid, u);
        charge(u, START_CREDITS, 8, null, null);
        return u;
    }

    /** The user's token pair, made at the first login; it stays valid until a refresh replaces the token. */
    private JsonObject login(User u) {
        logins++;
        if (u.token == null) {
            u.token = UUID.randomUUID().toString();
            u.accToken = UUID.randomUUID().toString();
        }
        return obj("aiUid", u.uid, "aiToken", u.token, "aiAccToken", u.accToken,
                "aiTimestamp", System.currentTimeMillis(), "aiStartMsgId", 0);
    }

    /** Adds amount (negative = spent) to the balance and a line to the charge history. */
    private void charge(User u, double amount, int type, String tNum, String fNum) {
        u.credits += amount;
        u.charges.add(0, obj("id", id(), "chargeAmount", amount, "eventTime", System.currentTimeMillis(),
                "type", type, "apTransId", "T" + nextId, "tNum", tNum, "fNum", fNum));
    }

    private static String codeFor(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() >= 4 ? digits.substring(digits.length() - 4) : String.format("%4s", digits).replace(' ', '0');
    }

    private JsonObject userInfo(User u) {
        return obj("aiUid", u.uid, "aiName", u.name, "aiHeadPortraitUrl", u.head, "aiUCode", u.uid,
                "aiContactInfo", u.mobile == null && u.google == null ? null : obj("aiMobile", u.mobile, "aiMail", null),
                "aiThirdAuthInfo", obj("aiAppleAuthed", false, "aiGoogleAuthed", u.google != null),
                "hasBlueToothActive", false, "distributeCode", u.distributeCode, "exchangeCodePromotion", 0,
                "hadPurchaseCredit", 0, "hadGiveCreditYeFt", u.gaveFt ? 1 : 0);
    }

    private JsonObject assets(User u) {
        JsonArray crds = new JsonArray();
        crds.add(obj("type", 0, "originalCredits", START_CREDITS, "remainCredits", u.credits,
                "subscriptionId", null, "expiredTime", null));
        // No plan is paid here unless a test set confirmPurchases, so apPls stays empty by default.
        return obj("apPls", u.plans.deepCopy(), "apIsVgc", false, "apUsBal", u.credits, "apCreNum", u.credits, "apCrds", crds);
    }

    /**
     * Under confirmPurchases only: marks the order paid (when the stand-in created it) and gives a week's plan, in
     * subscription (apSts "1"), of the kind of the listed product (apTp: "2" a call plan, "3" a number plan) with the
     * numbers it allows (apMulPh: the listing's multiPhone, else one for a number plan) and none of them taken yet
     * (apPhNum, the numbers bound under it, comma-separated).
     */
    private JsonObject confirmDelivery(Req r) {
        JsonObject bd = JsonParser.parseString(str(r.body, "apBd")).getAsJsonObject();
        JsonObject order = orders.get(str(bd, "developerPayload"));
        String productId = null;
        if (order != null) {
            order.addProperty("paid", true);
            JsonElement req = order.get("request");
            if (req != null && req.isJsonObject() && !str(req.getAsJsonObject(), "apBd").isEmpty()) {
                productId = str(JsonParser.parseString(str(req.getAsJsonObject(), "apBd")).getAsJsonObject(), "productId");
            }
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject product = listed(productId);
        String type = product == null ? "" : str(product, "type");
        r.user.plans.add(obj("id", id(), "apUid", r.user.uid, "apProdId", productId, "apSubsId", str(bd, "receipt"),
                "apStTm", String.valueOf(now), "apEdTm", String.valueOf(now + 7 * 86400), "apFrTrl", "0", "apSts", "1",
                "apTp", type.equals("phonePlan") ? "3" : type.equals("callPlan") ? "2" : "",
                "apMulPh", product != null && product.has("multiPhone") ? product.get("multiPhone").getAsInt() : type.equals("phonePlan") ? 1 : 0,
                "apPhNum", "", "productLevel", product == null ? 0 : product.get("productLevel").getAsInt()));
        return ok(obj("apOrdSts", "paid"));
    }

    /** The listed product (products) with this id, with its productLevel (0 unless the listing gives one). */
    private JsonObject listed(String productId) {
        for (JsonObject p : products) {
            if (str(p, "productId").equals(productId)) {
                JsonObject copy = p.deepCopy();
                if (!copy.has("productLevel")) copy.addProperty("productLevel", 0);
                return copy;
            }
        }
        return null;
    }

    /**
     * The upgrade plans over the plan [pid]: the listed products of a higher level, of any kind (the app's prodTp names
     * the kind of the plan upgraded from, its apTp: a call plan's upgrade is a number plan).
     */
    private JsonArray upgradesOver(String pid) {
        int level = listed(pid) == null ? 0 : listed(pid).get("productLevel").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            JsonObject q = listed(str(p, "productId"));
            if (q.get("productLevel").getAsInt() > level) out.add(p.deepCopy());
        }
        return out;
    }

    /** Numbers for sale, made up from the area code asked for; bound or foreign-locked ones are left out. */
    private JsonArray numbersForSale(String ac, String icc, Req r) {
        String area = ac.isEmpty() ? "201" : ac;
        JsonArray out = new JsonArray();
        for (int i = 0; out.size() < 10 && i < 50; i++) {
            String phNum = "1" + area + String.format("555%04d", (Integer.parseInt(area.replaceAll("\\D", "0")) * 7 + i * 37) % 10000);
            String lockedBy = locks.get(phNum);
            if (owner(phNum) != null || (lockedBy != null && !lockedBy.equals(r.user == null ? null : r.user.uid))) {
                continue;
            }
            out.add(obj("ac", parseInt(area), "cc", 1, "ct", "US", "sr", 0, "icc", icc.isEmpty() ? "US" : icc,
                    "pid", 1, "stt", "0", "pSid", "1", "numLv", 0, "numTp", 1, "phNum", phNum, "vntGig", null,
                    "vntStr", null, "hasUsed", 0));
        }
        return out;
    }

    private User owner(String phNum) {
        for (User u : users.values()) {
            if (u.number(phNum) != null) {
                return u;
            }
        }
        return null;
    }

    private static int parseInt(String s) {
        try {
            return (int) Double.parseDouble(s); // numbers may come as 50.0 (the app writes the body anew)
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject phoneListItem(JsonObject d) {
        return obj("ac", d.get("ac"), "icc", d.get("cc"), "pid", d.get("pid"), "stu", "1", "pSid", d.get("pSid"),
                "puId", d.get("puId"), "gTime", d.get("gTime"), "pType", d.get("pType"), "phNum", d.get("phNum"),
                "exTime", d.get("exTime"), "subStu", d.get("subStu"), "disName", d.get("showName"),
                "pmyType", d.get("pmyType"));
    }

    /** The text an AI stand-in answers with: every "content"/"text"/"aiContent" string of the request. */
    private static String textOf(JsonElement e) {
        StringBuilder sb = new StringBuilder();
        collect(e, sb);
        return sb.toString().trim();
    }

    private static void collect(JsonElement e, StringBuilder sb) {
        if (e == null) {
            return;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collect(x, sb));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                String k = m.getKey();
                if (m.getValue().isJsonPrimitive() && (k.equals("content") || k.equals("text") || k.equals("aiContent")
                        || k.equals("aiInputContent") || k.equals("sourceText") || k.equals("gptTranText"))) {
                    sb.append(m.getValue().getAsString()).append(' ');
                } else if (!m.getValue().isJsonPrimitive()) {
                    collect(m.getValue(), sb);
                }
            }
        }
    }

    public JsonObject cdr(User u, String target, String caller, boolean outgoing) {
        long id = id();
        JsonObject c = obj("cdrId", id, "callid", id, "targNum", target, "calrNum", caller, "isBd", outgoing,
                "st", System.currentTimeMillis(), "ses", 0, "ct", 1, "userId", parseLong(u.uid),
                "aiUid", parseLong(u.uid), "fNum", caller);
        u.cdrs.add(0, c);
        return c;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The records older than lastCdrId (all when 0/absent), newest first, at most pageSize. */
    private static JsonArray page(List<JsonObject> cdrs, String lastCdrId, String pageSize) {
        long last = parseLong(lastCdrId);
        int size = pageSize.isEmpty() ? 50 : parseInt(pageSize);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cdrs) {
            if ((last <= 0 || c.get("cdrId").getAsLong() < last) && out.size() < size) {
                out.add(c);
            }
        }
        return arr(out);
    }

    private static JsonObject faceBalance(User u, double perMinute) {
        return obj("userBalance", u.credits, "coinMinuteForTrans", perMinute, "freeEnable", false,
                "needCheckUserPlan", false, "usableTimeSecond", (long) (Math.max(0, u.credits) / perMinute * 60),
                "freeSecondPerDayLimit", 0, "freeSecondPerDayLeft", 0);
    }

    /** The rooms of a face-to-face call: the LiveKit room stand-in takes any url and token (its url names this stand-in). */
    private JsonObject faceApply(Req r, String channelId) {
        String ch = channelId.isEmpty() ? "face-" + UUID.randomUUID() : channelId;
        String lang = str(r.body, "localLanguage");
        return obj("beOK", true, "calleeLang", str(r.body, "remoteLanguage"), "calleeProxyUserId", "",
                "calleeRoomToken", "stand-in", "calleeRoomUrl", url().replace("http", "ws") + "/rtc/" + ch, "calleeUserId", "", "callerLang", lang,
                "callerProxyUserId", "", "callerRoomToken", "stand-in", "callerRoomUrl", url().replace("http", "ws") + "/rtc/" + ch,
                "callerUserId", r.user.uid, "channelId", ch, "errorType", "", "rtcAutoSubscribe", true, "rtcType", 1);
    }

    /**
     * Photo translation (CalsaToSendCoroutine, {photoBase64, photoName, transactionId, transLang, sourceLang}),
     * in the steps the app's stream parser (CalsaToStreamHandler) reads: "[[transactionId]]" once the upload
     * is in, "[[[json]]]" with the OCR result (CalsaToModelV2), then "[[index||translation]]" per line.
     * No OCR exists here: the lines "read" are a stand-in naming the photo sent (its name, its size), placed
     * one under the other; translations are "[to] text" like the other stand-ins. No photo sent gives
     * errorMsg "NoImage", no target language "NotSupportedLanguage" (both with no lines).
     */
    private static Chunks photoTranslation(Req r) {
        String photo = str(r.body, "photoBase64"), to = str(r.body, "transLang");
        List<String> parts = new ArrayList<>();
        parts.add("[[" + str(r.body, "transactionId") + "]]");
        byte[] bytes = Base64.getMimeDecoder().decode(photo);
        List<String> texts = photo.isEmpty() || to.isEmpty() ? List.of()
                : List.of("Photo " + str(r.body, "photoName"), bytes.length + " bytes");
        int width = 0, height = 0;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) {
                width = img.getWidth();
                height = img.getHeight();
            }
        } catch (IOException | RuntimeException e) {
            // not a format ImageIO reads (e.g. WEBP): size unknown
        }
        JsonArray lines = new JsonArray();
        for (int i = 0; i < texts.size(); i++) {
            int left = 10, top = 20 + i * 50, right = left + 14 * texts.get(i).length(), bottom = top + 40;
            JsonArray box = new JsonArray();
            for (int[] p : new int[][]{{left, top}, {right, top}, {right, bottom}, {left, bottom}}) {
                box.add(obj("x", p[0], "y", p[1]));
            }
            lines.add(obj("boundingPolygon", box, "index", i, "textHeightLine", box.deepCopy(), "lineAngle", 0,
                    "text", texts.get(i), "transText", "", "textAngle", 0, "textHeight", 40));
        }
        JsonObject error = photo.isEmpty() ? obj("code", "NoImage", "message", "no photo sent")
                : to.isEmpty() ? obj("code", "NotSupportedLanguage", "message", "no target language") : null;
        parts.add("[[[" + Json.GSON.toJson(obj("byteCostTime", 0, "errorMsg", error, "detectedTextLines", lines,
                "imageMetadata", obj("height", height, "width", width), "modelVersion", "stand-in", "ocrModel", "stand-in",
                "ocrCostTime", 0)) + "]]]");
        for (int i = 0; i < texts.size(); i++) {
            parts.add("[[" + i + "||[" + to + "] " + texts.get(i) + "]]");
        }
        return new Chunks(parts);
    }

    private static JsonObject translated(String to, String text) {
        JsonArray tr = new JsonArray();
        tr.add(obj("text", "[" + to + "] " + text, "to", to));
        return obj("translations", tr, "detectedLanguage", obj("language", "auto", "score", 1.0));
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // --- account (ApiService, UserApi)
        open("/aiphone/user/device/v1/reg", r -> {
            String device = str(r.body, "aiDevice");
            for (User u : users.values()) {
                if (!device.isEmpty() && device.equals(u.device)) {
                    return ok(obj("aiUid", u.uid));
                }
            }
            return ok(obj("aiUid", newUser(device).uid));
        });
        open("/aiphone/user/account/v1/contact/login", r -> {
            User u = users.get(str(r.body, "aiUid"));
            return u == null ? fail(1001, "unknown user: register the device first") : ok(login(u));
        });
        open("/aiphone/user/account/v1/token/refresh", r -> {
            for (User u : users.values()) {
                if (u.accToken != null && u.accToken.equals(str(r.body, "aiAccToken"))) {
                    u.token = UUID.randomUUID().toString();
                    return ok(obj("aiToken", u.token));
                }
            }
            return fail(1002, "refresh token invalid");
        });
        // The register screens send {phone: area code + number, lang}; SmsSendReq sends aiPhoneNum.
        Handler sms = r -> {
            String phone = str(r.body, "aiPhoneNum").isEmpty() ? str(r.body, "phone") : str(r.body, "aiPhoneNum");
            if (!phone.isEmpty()) {
                smsCodes.put(phone, codeFor(phone));
            }
            return ok(!phone.isEmpty());
        };
        open("/aiphone/user/validCode/v1/sms/send", sms);
        open("/aiphone/user/validCode/v2/sms/send", sms);
        open("/aiphone/user/account/v1/phoneNumber/login", r -> {
            // RegisterViewModel.verify sends {phone, areaCode, phoneNumber, country, code}; LoginWithCodeReq aiContactKey/aiConfirmCode.
            String phone = str(r.body, "aiContactKey").isEmpty() ? str(r.body, "phone") : str(r.body, "aiContactKey");
            String code = str(r.body, "aiConfirmCode").isEmpty() ? str(r.body, "code") : str(r.body, "aiConfirmCode");
            if (phone.isEmpty() || !codeFor(phone).equals(code)) {
                return fail(1003, "wrong confirm code");
            }
            User u = null;
            for (User x : users.values()) {
                if (phone.equals(x.mobile)) {
                    u = x;
                }
            }
            if (u == null) {
                u = r.user != null ? r.user : newUser("");
                u.mobile = phone;
            }
            JsonObject in = login(u);
            in.addProperty("userId", u.uid); // RegisterViewModel reads the answer as a UserInfo
            return ok(in);
        });
        open("/aiphone/user/account/v1/thirdAuth/login", r -> {
            String identity = str(r.body, "aiIdentity").isEmpty() ? str(r.body, "aiAuthToken") : str(r.body, "aiIdentity");
            if (identity.isEmpty()) {
                return fail(1004, "no identity");
            }
            User u = null;
            for (User x : users.values()) {
                if (identity.equals(x.google)) {
                    u = x;
                }
            }
            if (u == null) {
                u = r.user != null ? r.user : newUser(str(r.body, "aiDevice"));
                u.google = identity;
                u.name = str(r.body, "aiNickName");
                u.head = str(r.body, "aiHeadPortraitUrl");
            }
            return ok(login(u));
        });
        on("/aiphone/user/account/v1/info/get", r -> ok(userInfo(r.user)));
        on("/aiphone/user/account/v1/setting/update", r -> {
            r.user.name = str(r.body, "aiName");
            if (!str(r.body, "aiHeadPortraitUrl").isEmpty()) {
                r.user.head = str(r.body, "aiHeadPortraitUrl");
            }
            return ok(true);
        });
        on("/aiphone/user/account/v1/contact/bind", r -> {
            String phone = str(r.body, "aiContactKey");
            if (!codeFor(phone).equals(str(r.body, "aiConfirmCode"))) {
                return fail(1003, "wrong confirm code");
            }
            r.user.mobile = phone;
            return ok(true);
        });
        on("/aiphone/user/account/v1/thirdAuth/bind", r -> {
            r.user.google = str(r.body, "aiIdentity").isEmpty() ? str(r.body, "aiAuthToken") : str(r.body, "aiIdentity");
            return ok(true);
        });
        on("/aiphone/user/account/v1/close", r -> {
            users.remove(r.user.uid);
            return ok(true);
        });
        on("/aiphone/user/account/v1/logout", r -> {
            r.user.token = null;
            return ok(true);
        });
        on("/aiphone/user/account/check/newuser", r -> ok(r.user.mobile == null && r.user.google == null && r.user.cdrs.isEmpty()));
        on("/aiphone/user/device/v1/report/token1", r -> {
            r.user.pushToken = r.body.toString();
            return ok(true);
        });
        on("/aiphone/user/distribution/exchange", r -> {
            String code = str(r.body, "distributionCode");
            for (User u : users.values()) {
                if (u != r.user && code.equalsIgnoreCase(u.distributeCode)) {
                    return ok(obj("code", 1, "productId", null, "subscriptionPeriod", null));
                }
            }
            JsonObject gift = campaignGifts.get(code);
            if (gift != null) {
                return ok(obj("code", 1, "productId", str(gift, "productId"), "subscriptionPeriod", gift.get("subscriptionPeriod")));
            }
            return fail(1005, "invitation code not found");
        });

        // --- settings (UserApi)
        on("/aiphone/number/filter/query", r -> ok(obj("blockNums", r.user.blockNums)));
        on("/aiphone/number/filter/add", r -> {
            for (JsonElement e : list(r.body, "blockNums")) {
                if (!r.user.blockNums.contains(e.getAsString())) {
                    r.user.blockNums.add(e.getAsString());
                }
            }
            return ok(true);
        });
        on("/aiphone/number/filter/del", r -> {
            list(r.body, "blockNums").forEach(e -> r.user.blockNums.remove(e.getAsString()));
            return ok(true);
        });
        Handler notif = r -> {
            if (r.path.endsWith("saveOrUpdate") && r.body.has("msgPre")) {
                r.user.msgPre = (int) num(r.body, "msgPre", 1);
            }
            return ok(obj("id", parseLong(r.user.uid), "msgPre", r.user.msgPre, "userId", parseLong(r.user.uid),
                    "deviceId", r.user.device, "tenantId", 1, "aiToken", ""));
        };
        on("/aiphone/settings/detail", notif);
        on("/aiphone/settings/saveOrUpdate", notif);

        // --- credits and plans
        on("/aiphone/callplan/assets", r -> ok(assets(r.user)));
        on("/aiphone/callplan/info", r -> ok(assets(r.user)));
        on("/aiphone/charge/page/list", r -> {
            long minId = parseLong(str(r.body, "minId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.user.charges) {
                if ((minId <= 0 || c.get("id").getAsLong() < minId) && out.size() < 20) {
                    out.add(c);
                }
            }
            return ok(arr(out));
        });
        on("/aiphone/charge/user/ft/give/credit", r -> {
            if (r.user.gaveFt) {
                return fail(1006, "free credits already given");
            }
            r.user.gaveFt = true;
            charge(r.user, GIFT_CREDITS, 9, null, null);
            return ok(obj("credits", (int) GIFT_CREDITS));
        });
        on("/aiphone/promotion/rights/list", r -> ok(obj("rightsList", r.user.rights, "activeTypes", r.user.rights,
                "remainNum", 0, "isSupportFt", !r.user.gaveFt, "fitSysLangConfig", true)));
        on("/aiphone/promotion/rights/add", r -> ok(null));
        on("/aiphone/blue-tooth/exchange", r -> ok(obj("hasPurched", false, "payType", null, "amount", null)));
        open("/aiphone/config/v2/product/list", r -> ok(arr(products)));
        open("/aiphone/config/v2/product/upgrade", r -> ok(upgradesOver(str(r.body, "pid"))));

        // --- billing: orders are created, never confirmed as paid
        Handler order = r -> {
            String id = "ORD" + id();
            orders.put(id, obj("order", id, "uid", r.user.uid, "paid", false, "request", r.body));
            return ok(r.path.endsWith("crd") ? obj("apDevPld", id)
                    : obj("apAmt", str(r.body, "apOrdPri"), "apCry", str(r.body, "apCry"), "apMid", null, "apPayTk", null,
                    "apPayOrd", id, "apTrsOrd", id, "apVtlAmt", null, "apVtlCry", null, "apVtlSym", null, "apVtlSender", null));
        };
        on("/appct/aiphone/crd", order);
        on("/aiphone/credit/order", order);
        on("/appct/aiphone/dlv", r -> confirmPurchases ? confirmDelivery(r) : fail(1007, "payment not confirmed"));
        on("/aiphone/credit/deliver/google", r -> fail(1007, "payment not confirmed"));
        on("/appct/aiphone/rst", r -> fail(1007, "payment not confirmed"));

        // --- numbers (ApiService, NumberService)
        open("/aiphone/number/areaCode/get", r -> ok(List.of("201", "212", "305", "415", "646", "718")));
        on("/aiphone/number/sell/list", r -> ok(numbersForSale(str(r.body, "ac"), str(r.body, "iCC"), r)));
        on("/aiphone/number/lock", r -> {
            String phNum = str(r.body, "phNum");
            String by = locks.get(phNum);
            if (owner(phNum) != null || (by != null && !by.equals(r.user.uid))) {
                return fail(1008, "number taken");
            }
            locks.put(phNum, r.user.uid);
            return ok(true);
        });
        on("/aiphone/number/user/phone/bind", r -> {
            String phNum = str(r.body, "phNum");
            String by = locks.get(phNum);
            if (phNum.isEmpty() || owner(phNum) != null || (by != null && !by.equals(r.user.uid))) {
                return fail(1008, "number taken");
            }
            locks.remove(phNum);
            String digits = phNum.replaceAll("\\D", "");
            r.user.numbers.add(obj("ac", digits.length() > 4 ? digits.substring(1, 4) : "", "cc", "1",
                    "pid", "1", "pSid", "1", "puId", r.user.uid, "gTime", String.valueOf(System.currentTimeMillis()),
                    "pType", "1", "phNum", phNum, "exTime", str(r.body, "exTime").isEmpty() ? "0" : str(r.body, "exTime"),
                    "subStu", "0", "vmList", new JsonArray(), "bhvmList", new JsonArray(), "fDetail", null,
                    "fSwitch", 0, "pmyType", "1", "sliFlag", 0, "susFlag", "0", "auDetail", new JsonArray(),
                    "auSwitch", "0", "showName", null, "vmSwitch", 0));
            // a number taken under a plan (BindReq: puId is the plan's apProdId) fills one of its slots
            for (JsonElement p : r.user.plans) {
                JsonObject plan = p.getAsJsonObject();
                if (!str(r.body, "puId").isEmpty() && str(plan, "apProdId").equals(str(r.body, "puId"))) {
                    plan.addProperty("apPhNum", str(plan, "apPhNum").isEmpty() ? phNum : str(plan, "apPhNum") + "," + phNum);
                }
            }
            return ok(true);
        });
        on("/aiphone/number/user/phone/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            r.user.numbers.forEach(n -> out.add(phoneListItem(n)));
            return ok(obj("phNums", arr(out)));
        });
        on("/aiphone/number/user/phone/detail", r -> {
            JsonObject n = r.user.number(str(r.body, "phNum"));
            return n == null ? fail(1009, "not your number") : ok(n);
        });
        on("/aiphone/number/user/phone/phone/del", r -> ok(r.user.numbers.remove(r.user.number(str(r.body, "phNum")))));
        on("/aiphone/number/user/phone/name/setting", r -> numberSet(r, "showName", str(r.body, "showName")));
        on("/aiphone/number/user/phone/slient/setting", r -> numberSet(r, "sliFlag", parseInt(str(r.body, "sliFlag"))));
        on("/aiphone/number/user/forward/switchSetting", r -> numberSet(r, "fSwitch", parseInt(str(r.body, "fSwitch"))));
        on("/aiphone/number/user/forward/Setting", r -> {
            numberSet(r, "fDetail", obj("fCc", str(r.body, "fCc"), "fDc", str(r.body, "fDc"), "fNum", str(r.body, "fNum"),
                    "fFlag", str(r.body, "fFlag")));
            return numberSet(r, "fSwitch", parseInt(str(r.body, "fSwitch")));
        });
        on("/aiphone/number/user/phone/change/free/chance", r -> ok(obj("amount", r.user.freeChanges, "cExTime", r.user.number(str(r.body, "pNum")) == null ? null : str(r.user.number(str(r.body, "pNum")), "exTime"),
                "fChance", r.user.freeChanges)));
        on("/aiphone/number/user/phone/change", r -> {
            JsonObject n = r.user.number(str(r.body, "oPhNum"));
            String nPhNum = str(r.body, "nPhNum");
            String by = locks.get(nPhNum);
            if (n == null || r.user.freeChanges <= 0 || owner(nPhNum) != null || (by != null && !by.equals(r.user.uid))) {
                return fail(1010, "number can't be changed");
            }
            r.user.freeChanges--;
            locks.remove(nPhNum);
            // the plans' numbers (apPhNum) follow the change
            for (JsonElement p : r.user.plans) {
                p.getAsJsonObject().addProperty("apPhNum", str(p.getAsJsonObject(), "apPhNum").replace(str(n, "phNum"), nPhNum));
            }
            n.addProperty("phNum", nPhNum);
            return ok(true);
        });
        on("/aiphone/number/user/voiceMail/save", r -> {
            JsonObject n = r.user.number(str(r.body, "phNum"));
            if (n == null) {
                return fail(1009, "not your number");
            }
            n.getAsJsonArray(num(r.body, "businessHoursVmFlag", 0) == 1 ? "bhvmList" : "vmList").add(obj(
                    "vmStu", 0, "vmUrl", str(r.body, "vmUrl"), "defGre", (int) num(r.body, "defGre", 0),
                    "vmName", str(r.body, "vmName"), "vmType", parseInt(str(r.body, "vmType")), "vmUnqKey", (int) id(),
                    "audioDuration", 0));
            return ok(n);
        });
        Handler vmSelect = r -> {
            JsonObject n = r.user.number(str(r.body, "phNum"));
            if (n == null) {
                return fail(1009, "not your number");
            }
            for (String key : new String[]{"vmList", "bhvmList"}) {
                for (JsonElement e : n.getAsJsonArray(key)) {
                    e.getAsJsonObject().addProperty("vmStu", str(e.getAsJsonObject(), "vmUnqKey").equals(str(r.body, "vmUnqKey")) ? 1 : 0);
                }
            }
            if (!str(r.body, "vmSwitch").isEmpty()) {
                n.addProperty("vmSwitch", parseInt(str(r.body, "vmSwitch")));
            }
            return ok(null);
        };
        on("/aiphone/number/user/voiceMail/setting", vmSelect);
        on("/aiphone/number/user/voiceMail/set", vmSelect);
        on("/aiphone/number/user/voiceMail/del", r -> {
            for (JsonObject n : r.user.numbers) {
                for (String key : new String[]{"vmList", "bhvmList"}) {
                    JsonArray a = n.getAsJsonArray(key);
                    for (int i = a.size() - 1; i >= 0; i--) {
                        if (str(a.get(i).getAsJsonObject(), "vmUnqKey").equals(str(r.body, "vmUnqKey"))) {
                            a.remove(i);
                        }
                    }
                }
            }
            return ok(null);
        });
        on("/aiphone/number/user/voiceMail/switch", r -> numberSet(r, "vmSwitch", parseInt(str(r.body, "vmFlag"))));
        on("/aiphone/number/user/businessHours/get", r -> {
            String phone = str(r.body, "phoneNumber");
            JsonObject b = r.user.businessHours.get(phone);
            return ok(b != null ? b : obj("phoneNumber", phone, "businessHoursSwitch", 0, "businessHoursDetail",
                    obj("timeZone", 1, "voicemailName", "Default", "voicemailUrl", "")));
        });
        on("/aiphone/number/user/businessHours/update", r -> {
            r.user.businessHours.put(str(r.body, "phoneNumber"), r.body.deepCopy());
            r.user.businessHours.get(str(r.body, "phoneNumber")).remove("aiToken");
            return ok(null);
        });
        on("/aiphone/pstn/voiceMail/get", r -> fail(1011, "no voicemail recording for this call"));

        // --- contacts
        on("/aiphone/addressBook/list", r -> ok(arr(r.user.contacts)));
        on("/aiphone/addressBook/saveOrUpdate", r -> {
            JsonObject c = null;
            for (JsonObject x : r.user.contacts) {
                if (!str(r.body, "id").isEmpty() && str(x, "id").equals(str(r.body, "id"))) {
                    c = x;
                }
            }
            if (c == null) {
                c = obj("id", id(), "apUid", parseLong(r.user.uid));
                r.user.contacts.add(c);
            }
            for (String k : new String[]{"apFn", "apLn", "apPh", "apAvt"}) {
                if (r.body.has(k)) {
                    c.add(k, r.body.get(k));
                }
            }
            for (String k : new String[]{"apBkFl", "apFvfl"}) {
                c.add(k, r.body.has(k) ? r.body.get(k) : c.has(k) ? c.get(k) : Json.tree(0));
            }
            return ok(c);
        });
        on("/aiphone/addressBook/del", r -> {
            r.user.contacts.removeIf(c -> str(c, "id").equals(str(r.body, "id")));
            return ok(null);
        });

        // --- SMS auto reply
        on("/aiphone/user/account/setting/smsAutoReply/v1/get", r -> ok(r.user.autoReplySwitch));
        on("/aiphone/user/account/setting/smsAutoReply/v1/save", r -> {
            r.user.autoReplySwitch = (int) num(r.body, "aiReplaySwitch", 0);
            return ok(true);
        });
        on("/phone/ai/sms/autoReply/v2/setting/list", r -> ok(obj("aiDisplayAutoReply", true,
                "aiSmsAutoReplyUserSettingRespList", r.user.autoReplies.getOrDefault(str(r.body, "aiNumber"), new JsonArray()))));
        // each entry saved replaces the number's reply of its template code, or is added (named by its content)
        on("/phone/ai/sms/autoReply/v1/setting/save", r -> {
            JsonArray saved = r.user.autoReplies.computeIfAbsent(str(r.body, "aiNumber"), k -> new JsonArray());
            for (JsonElement e : list(r.body, "aiReplyList")) {
                JsonObject x = e.getAsJsonObject();
                JsonObject reply = obj("aiName", str(x, "aiContent"), "aiContent", str(x, "aiContent"),
                        "aiTemplateCode", x.get("aiTemplateCode"), "aiTemplateContent", str(x, "aiContent"), "aiDefaultReply", 0);
                int at = saved.size();
                for (int i = 0; i < saved.size(); i++) {
                    if (str(saved.get(i).getAsJsonObject(), "aiTemplateCode").equals(str(x, "aiTemplateCode"))) {
                        at = i;
                    }
                }
                if (at < saved.size()) {
                    saved.set(at, reply);
                } else {
                    saved.add(reply);
                }
            }
            return ok(true);
        });
        on("/phone/ai/sms/autoReply/v1/setting/del", r -> {
            JsonArray a = r.user.autoReplies.getOrDefault(str(r.body, "aiNumber"), new JsonArray());
            for (int i = a.size() - 1; i >= 0; i--) {
                if (str(a.get(i).getAsJsonObject(), "aiTemplateCode").equals(str(r.body, "aiTemplateCode"))) {
                    a.remove(i);
                }
            }
            return ok(true);
        });
        on("/phone/ai/sms/autoReply/v1/template/list", r -> {
            JsonArray saved = r.user.autoReplies.getOrDefault(str(r.body, "aiNumber"), new JsonArray());
            JsonArray out = new JsonArray();
            String[] names = {"Busy", "Driving", "In a meeting"};
            for (int i = 0; i < names.length; i++) {
                boolean selected = saved.toString().contains("\"aiTemplateCode\":" + (i + 1));
                out.add(obj("aiCode", i + 1, "aiName", names[i], "aiContent", "I'm " + names[i].toLowerCase() + ", I'll reply later.",
                        "aiSelected", selected ? 1 : 0, "aiPromptCode", i + 1, "aiDefaultReply", i == 0 ? 1 : 0));
            }
            return ok(out);
        });

        // --- calls (CallService, AiPhoneApi)
        on("/phone/ai/call/v1/apply", r -> {
            if (r.user.credits < CALL_COST) {
                return fail(1012, "balance too low");
            }
            String target = str(r.body.getAsJsonObject("targNum"), "reNum");
            String caller = r.body.has("calernum") ? str(r.body.getAsJsonObject("calernum"), "reNum") : "";
            JsonObject c = cdr(r.user, target, caller, true);
            charge(r.user, -CALL_COST, 1, target, caller);
            long id = c.get("cdrId").getAsLong();
            callChannels.put("call-" + id, obj("uid", r.user.uid, "token", "stand-in-" + id));
            return ok(obj("agoApplyRespVo", obj("trancId", id, "channelName", "call-" + id, "aiUid", parseLong(r.user.uid),
                            "token", "stand-in-" + id, "pgsUpid", null), "secToken", "stand-in-" + id, "isFreeChargeCall", 0,
                    "transactionId", id, "result", 1, "balance", r.user.credits, "callerId", parseLong(r.user.uid),
                    "newProcessFlag", 0, "livekitUrl", null));
        });
        Handler testCall = r -> {
            callChannels.put("test-" + id(), obj("uid", r.user.uid, "token", "stand-in-" + nextId));
            return ok(obj("trancId", nextId, "channelName", "test-" + nextId, "aiUid", parseLong(r.user.uid),
                    "token", "stand-in-" + nextId, "pgsUpid", null));
        };
        on("/phone/ai/call/v1/testApply", testCall);
        on("/phone/ai/call/v1/endTestCall", r -> ok(null));
        // a new room token for a channel of this user's call (RefreshAgoraTokenTask: callId is the channel name)
        on("/phone/ai/call/v1/refreshToken", r -> {
            JsonObject ch = callChannels.get(r.s("callId"));
            if (ch == null || !str(ch, "uid").equals(r.user.uid)) {
                return fail(1014, "no such call");
            }
            ch.addProperty("token", "stand-in-" + id());
            return ok(obj("tk", str(ch, "token")));
        });
        on("/phone/ai/call/v1/preIntent", r -> {
            boolean first = true;
            for (JsonObject c : r.user.cdrs) {
                first &= !str(c, "targNum").equals(r.s("calleePhone"));
            }
            JsonObject org = organizations.get(r.s("calleePhone"));
            JsonObject answer = obj("bizCategorys", new JsonArray(), "isFirstCall", first, "isOrganizationWhitelist", org != null);
            if (org != null) {
                org.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            }
            return ok(answer);
        });
        Handler records = r -> ok(obj("cdrList", page(r.user.cdrs, str(r.body, "lastCdrId"), str(r.body, "pageSize")),
                "pageSize", str(r.body, "pageSize").isEmpty() ? 50 : parseInt(str(r.body, "pageSize"))));
        on("/phone/ai/call/v1/cdr/list", records);
        on("/phone/ai/call/v1/cdr/fetch", records);
        on("/aiphone/provider/app/cdr", r -> ok(obj("aiUid", parseLong(r.user.uid),
                "cdrList", page(r.user.cdrs, str(r.body, "lastCdrId"), str(r.body, "pageSize")))));
        on("/phone/ai/call/v1/creditSwitch", r -> ok(true));
        for (String p : new String[]{"joinRoomWithSpeechConfig", "reportCallState", "startTranscribe", "feedbackQuality"}) {
            on("/phone/ai/call/v1/" + p, r -> ok(null));
        }
        on("/aiphone/provider/app/call/speechJoinRoom", r -> ok(null));
        open("/aiphone/provider/app/query/pstnConfig", r -> ok(obj("hcRateConfig", FACE_CALL_COST)));
        on("/aiphone/provider/app/queryCallAndSmsRate", r -> ok(obj("callRateInfo", null, "smsRateInfo", null,
                "aiSpeechHcRateConfig", FACE_CALL_COST, "aiSpeechTransFee", FACE_CALL_COST)));
        on("/aiphone/pstn/querySms", r -> {
            JsonObject q = JsonParser.parseString(str(r.body, "reqJsonObj")).getAsJsonObject();
            JsonObject pri = q.getAsJsonObject("priNum");
            JsonArray items = new JsonArray();
            for (JsonElement e : list(q, "tgNumInfos")) {
                JsonObject t = e.getAsJsonObject();
                items.add(obj("rate", 0.01, "mmsRate", 0.03, "primary", obj("id", 1, "pids", "1"),
                        "backup", obj("id", 2, "pids", "2"), "targetNum", obj("pgid", 1, "callType", 1,
                                "privateNum", false, "countryCode", t.get("countryCode"), "phoneNumber", t.get("phoneNumber"))));
            }
            return ok(obj("priNumInfo", pri, "esmeRespItems", items, "exRatio", 1.0, "frIsOcc", "0"));
        });
        on("/aiphone/push/getAllOfflineMsg", r -> ok(obj("offlineMsgVos", arr(r.user.offline))));
        on("/aiphone/push/deleteOfflineMsg", r -> {
            // The ids come as numbers, 5 or 5.0 (the app's token interceptor writes the body anew).
            List<Double> ids = new ArrayList<>();
            list(r.body, "deleteIds").forEach(e -> ids.add(e.getAsDouble()));
            r.user.offline.removeIf(m -> ids.contains(m.get("id").getAsDouble()));
            return ok(true);
        });

        // --- face-to-face calls (AiPhoneApi): spend credits when they end
        on("/aiphone/face/button/query-balance", r -> ok(faceBalance(r.user, FACE_CALL_COST)));
        on("/aiphone/face/button/check-app-status", r -> ok(null));
        on("/aiphone/face/talk/call-apply", r -> ok(faceApply(r, str(r.body, "channelId"))));
        on("/aiphone/face/button/call-apply", r -> ok(faceApply(r, "")));
        on("/aiphone/face/talk/call-started", r -> ok(null));
        on("/aiphone/face/button/call-started", r -> ok(null));
        Handler faceEnded = r -> {
            charge(r.user, -FACE_CALL_COST, 10, null, null);
            return ok(null);
        };
        on("/aiphone/face/talk/call-ended", faceEnded);
        on("/aiphone/face/button/call-ended", faceEnded);
        on("/aiphone/face/talk/voiceprint/create-update", r -> {
            r.user.voiceprint = str(r.body, "voiceprintUrl");
            return ok(obj("voiceprint", r.user.voiceprint));
        });
        on("/aiphone/face/talk/voiceprint/query", r -> ok(obj("voiceprint", r.user.voiceprint)));
        on("/aiphone/face/talk/voiceprint/delete", r -> {
            r.user.voiceprint = null;
            return ok(null);
        });

        // --- video calls (CallService)
        on("/phone/ai/video/v1/create", r -> {
            String code = String.format("%06d", id() % 1000000);
            videos.put(code, obj("code", code, "caller", r.user.uid, "callerIn", false, "calleeIn", false, "ended", false));
            return ok(obj("calleeUrl", "", "callerUrl", url() + "/video?rand=" + code, "channelId", "video-" + code, "code", code,
                    "inviteId", code, "validTime", String.valueOf(System.currentTimeMillis() + 3600_000)));
        });
        on("/phone/ai/video/v1/join", r -> {
            JsonObject v = videos.get(str(r.body, "code"));
            if (v == null || v.get("ended").getAsBoolean()) {
                return fail(1013, "invitation code not valid");
            }
            boolean caller = !r.body.has("beCaller") || r.body.get("beCaller").getAsBoolean();
            v.addProperty(caller ? "callerIn" : "calleeIn", true);
            // the callee's identity in the call's room: one per invitation
            return ok(obj("beOK", true, "calleeLang", "", "calleeProxyUserId", "", "calleeUserId", "callee-" + str(v, "code"), "callerLang", "",
                    "callerProxyUserId", "", "callerUserId", str(v, "caller"), "code", str(v, "code"), "livekitJoinRoomUrl", "",
                    "roomToken", "stand-in-" + str(v, "code"), "roomUrl", url().replace("http", "ws") + "/rtc",
                    "validTime", System.currentTimeMillis() + 3600_000));
        });
        on("/aiphone/provider/invite/query-status-v2", r -> {
            JsonObject v = videos.get(str(r.body, "code"));
            return ok(obj("calleeInRoom", v != null && v.get("calleeIn").getAsBoolean(), "calleeUrl", "",
                    "callerInRoom", v != null && v.get("callerIn").getAsBoolean(), "callerUrl", "", "code", str(r.body, "code"),
                    "codeBeValid", v != null && !v.get("ended").getAsBoolean(), "codeExist", v != null,
                    "roomBeEnd", v != null && v.get("ended").getAsBoolean()));
        });
        on("/phone/ai/video/v1/balance", r -> ok(obj("userId", parseLong(r.user.uid), "detailConnectFee", 0.0,
                "detailFeeTax", 0.0, "detailMinuteFee", FACE_CALL_COST, "intervalSecondFirst", 60, "intervalSecondSub", 60,
                "userBalance", r.user.credits, "usableTimeSecond", (long) (Math.max(0, r.user.credits) / FACE_CALL_COST * 60),
                "coinMinuteForTrans", FACE_CALL_COST)));
        Handler codeCheck = r -> videos.containsKey(r.s("code")) ? ok(null) : fail(1013, "invitation code not valid");
        on("/phone/ai/video/v1/validateCode", codeCheck);
        on("/phone/ai/video/v1/verifyCode", codeCheck);
        on("/phone/ai/video/v1/speechConfig", r -> ok(null));

        // --- AI stand-ins (CallAiService, ApiService, AiPhoneApi, PromptApi)
        Handler summary = r -> {
            String text = textOf(r.body.get("aiChatCts"));
            return ok(obj("summary", text.isEmpty() ? "" : "Summary: " + (text.length() > 200 ? text.substring(0, 200) : text),
                    "suggest", "", "tryAgain", false));
        };
        on("/phone/ai/call/v1/summary", summary);
        on("/phone/ai/call/v1/preIntentSummary", summary);
        on("/phone/ai/call/v1/organizationSummary", summary);
        on("/phone/ai/call/v1/summaryParagraph", r -> ok(new JsonArray()));
        on("/phone/ai/call/v1/keywordStream", r -> ok(new JsonObject()));
        on("/phone/ai/call/v1/translate", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(r.body, "aiTranslateItem")) {
                out.add(translated(str(r.body, "aiTranslateTo"), str(e.getAsJsonObject(), "text")));
            }
            return ok(out);
        });
        open("/translator/translate", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(r.body, "items")) {
                out.add(translated(r.s("to"), str(e.getAsJsonObject(), "text")));
            }
            return out;
        });
        on("/phone/ai/call/v1/gptTrans", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : list(r.body, "chatCt")) {
                out.add(obj("role", str(e.getAsJsonObject(), "role"),
                        "content", "[" + str(r.body, "tgtTxtLn") + "] " + str(e.getAsJsonObject(), "content")));
            }
            return ok(out);
        });
        on("/aiphone/trans/optimize", r -> ok(textOf(r.body)));
        // text translation (TxtTransViewModel): origin, target and source language in the query
        on("/aiphone/text/translate", r -> ok(obj("content", "[" + r.s("target") + "] " + r.s("origin"))));
        on("/phone/ai/call/language/detection", r -> {
            String text = str(r.body, "sourceText");
            boolean ascii = text.chars().allMatch(c -> c < 128);
            JsonArray langs = new JsonArray();
            langs.add(obj("code", ascii ? "en" : "und", "name", ascii ? "English" : "Unknown", "percentage", "100"));
            return ok(obj("languages", langs));
        });
        on("/phone/ai/sms/v1/smartReply", r -> {
            String said = str(r.body, "aiContent");
            JsonArray out = new JsonArray();
            String[][] replies = {{"Agree", "OK, sounds good."}, {"Ask", "Could you tell me more?"}, {"Thanks", "Thanks for your message."}};
            for (int i = 0; i < replies.length; i++) {
                out.add(obj("aiName", replies[i][0], "aiPromptCode", String.valueOf(i + 1),
                        "aiContent", said.isEmpty() ? replies[i][1] : replies[i][1] + " (re: " + said + ")", "aiTypeing", false));
            }
            return ok(out);
        });
        on("/phone/ai/prompt/v1/list", r -> {
            JsonArray out = new JsonArray();
            String parent = str(r.body, "aiParentCode");
            String[] names = {"Improve", "NewTopic", "SmartReply", "Ask"};
            for (int i = 0; i < names.length; i++) {
                out.add(obj("aiCode", parent + (i + 1), "aiName", names[i]));
            }
            return ok(out);
        });
        // HttpRequestHelper streams: plain text, appended by the app as it arrives
        for (String p : new String[]{"/phone/ai/sms/v1/stream", "/phone/ai/chat/v1/stream", "/phone/ai/call/v3/gptTrans/stream",
                "/phone/ai/sms/autoReply/v1/stream", "/phone/ai/call/v1/summary/stream",
                "/phone/ai/call/v1/gptTrans/stream"}) {
            on(p, r -> {
                String text = textOf(r.body);
                return text.isEmpty() ? "OK." : "AI: " + text;
            });
        }

        on("/phone/ai/trans/photo/stream", AppServer::photoTranslation);

        // --- configuration, keys, feedback, reports
        open("/aiphone/settings/client", r -> ok(clientConfig.toString()));
        open("/aiphone/settings/speech/getTimbreList", r -> {
            if (r.body.has("languageLists")) {
                // several languages asked: each language's voices under its code
                JsonObject byLanguage = new JsonObject();
                list(r.body, "languageLists").forEach(l -> byLanguage.add(l.getAsString(), voices(l.getAsString())));
                return ok(byLanguage);
            }
            // one language asked (TimbreReq without languageLists): its voices by gender
            JsonArray voices = voices(str(r.body, "language"));
            return ok(obj("male", arr(List.of(voices.get(1))), "female", arr(List.of(voices.get(0)))));
        });
        // no speech or translator key exists here: empty keys (the speech SDK is a stand-in too)
        open("/phone/ai/azure/v1/getK", r -> ok(obj("aiAK", "", "aiCF", "", "aiSK", "")));
        open("/aiphone/azure/v1/getK", r -> ok(obj("aiRegion", "", "aiTK", "", "aiCF", "", "aiSK", "")));
        Handler keep = r -> {
            feedback.add(obj("path", r.path, "uid", r.user.uid, "body", r.body));
            return ok(true);
        };
        on("/aiphone/user/feedback/v1/save", keep);
        on("/aiphone/user/feedback/trans/photo", keep);
        on("/aiphone/photo/translate/result/report", keep);
        open("/report/log/async", r -> {
            logReports.add(r.body);
            return obj("Result", 1, "Reason", "ok");
        });
    }

    /** The stand-in's two voices (Ava, female, the default; Andrew, male) in the language asked ("en-US" when none is). */
    private static JsonArray voices(String language) {
        String lang = language.isEmpty() ? "en-US" : language;
        JsonArray voices = new JsonArray();
        voices.add(obj("title", "Ava", "name", "Ava", "gender", "Female", "timbre", lang + "-AvaNeural", "sequence", 0,
                "trailContent", "Hello", "defaulted", 1));
        voices.add(obj("title", "Andrew", "name", "Andrew", "gender", "Male", "timbre", lang + "-AndrewNeural", "sequence", 1,
                "trailContent", "Hello", "defaulted", 0));
        return voices;
    }

    private JsonObject numberSet(Req r, String key, Object value) {
        JsonObject n = r.user.number(str(r.body, "phNum"));
        if (n == null) {
            return fail(1009, "not your number");
        }
        n.add(key, Json.tree(value));
        return ok(null);
    }

    /**
     * Stops like stop(), without holding this object's lock while the HTTP server waits for its
     * dispatcher: a request still being answered then finishes instead of waiting forever for the
     * lock that stop() holds (the two would deadlock).
     */
    public void close() {
        HttpServer s;
        synchronized (this) {
            s = server;
            server = null;
        }
        if (s != null) {
            s.stop(0);
        }
    }
}
