// Stand-in for the app's own backend and for the third-party QR-code API, neither of which can be had here.
// A small working server on loopback (JDK HttpServer + Gson): it answers only the calls the app makes, from the
// request and from the small data files in stubs/server/data. Tests and the README's start command start it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class BackendStandIn {

    /** Everything the server was sent that it keeps (feedback, tracking, blacklist and video reports). */
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    public final List<JsonObject> pages = new CopyOnWriteArrayList<>();
    public final List<JsonObject> blacklist = new CopyOnWriteArrayList<>();
    public final List<JsonObject> videoReports = new CopyOnWriteArrayList<>();
    /** Calls a test makes fail: path -> how many of its next requests answer 503. */
    public final Map<String, Integer> failing = new ConcurrentHashMap<>();

    private final Gson gson = new Gson();
    private final Path dataDir;
    private final JsonObject settings;
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>(); // account -> {password, token}
    private final Map<String, String> tokens = new ConcurrentHashMap<>();     // token -> account
    private final Map<String, Integer> balances = new ConcurrentHashMap<>();  // user or device -> points
    private final Map<String, String> signedOn = new ConcurrentHashMap<>();   // user or device -> date
    private final Map<String, Integer> unlockQuota = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendStandIn(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.settings = read("settings.json").getAsJsonObject();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        new BackendStandIn(data).start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Integer left = failing.get(path);
            if (left != null) {
                if (left > 1) failing.put(path, left - 1); else failing.remove(path);
                send(ex, 503, "application/json", "{\"code\":503,\"msg\":\"unavailable\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.endsWith("createqrcode.php")) { qrCode(ex); return; }
            if (path.endsWith("protocol.php")) { protocol(ex); return; }
            if (path.equals("files/vosk-model.zip")) { send(ex, 200, "application/zip", voskZip()); return; }
            if (path.startsWith("files/")) { videoFile(ex, path.substring("files/".length())); return; }
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            String device = header(ex, "device_id");
            String account = tokens.get(header(ex, "token"));
            String user = account != null ? "u:" + account : "d:" + device;
            JsonObject reply = route(path, body, device, user, ex);
            if (reply == null) {
                send(ex, 404, "application/json", ("{\"code\":404,\"msg\":\"no such call: " + path + "\"}").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "application/json", ("{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String path, JsonObject b, String device, String user, HttpExchange ex) throws IOException {
        switch (path) {
            case "app/init": {
                String id = device.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : device;
                JsonObject d = config(id, ex);
                d.addProperty("device_id", id);
                return ok(d);
            }
            case "app/config": return ok(config(device, ex));
            case "user/register": {
                String acc = str(b, "account"), pwd = str(b, "password");
                if (acc.isEmpty() || pwd.isEmpty()) return fail("账号和密码不能为空");
                if (accounts.containsKey(acc)) return fail("账号已存在");
                accounts.put(acc, new String[]{pwd, ""});
                return ok(session(acc, device));
            }
            case "user/login": {
                String acc = str(b, "account");
                String[] rec = accounts.get(acc);
                if (rec == null || !rec[0].equals(str(b, "password"))) return fail("账号或密码错误");
                return ok(session(acc, device));
            }
            case "feedback/submit":
                if (str(b, "content").trim().isEmpty()) return fail("反馈内容不能为空");
                feedback.add(b);
                return ok(null);
            case "points/balance": return ok(balance(user));
            case "points/earn": {
                int delta = b.has("delta") ? b.get("delta").getAsInt() : 0;
                if (delta < 0) return fail("积分数值错误");
                String today = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString();
                if (str(b, "reason").startsWith("sign_day_")) {
                    if (today.equals(signedOn.get(user))) return fail("今日已签到");
                    signedOn.put(user, today);
                }
                balances.merge(user, delta, Integer::sum);
                return ok(balance(user));
            }
            case "points/spend": {
                int delta = b.has("delta") ? b.get("delta").getAsInt() : 0;
                int have = balances.getOrDefault(user, 0);
                if (delta < 0) return fail("积分数值错误");
                if (delta > have) return fail("积分不足");
                balances.put(user, have - delta);
                return ok(balance(user));
            }
            case "feature/unlock/consume": {
                int left = quota(device);
                if (left <= 0) return fail("今日免费次数已用完");
                unlockQuota.put(device, left - 1);
                JsonObject d = new JsonObject();
                d.addProperty("remaining", left - 1);
                return ok(d);
            }
            case "track/event": events.add(b); return ok(null);
            case "track/page": pages.add(b); return ok(null);
            case "security/blacklist": blacklist.add(b); return ok(null);
            case "tool/copy": {
                JsonArray texts = read("copy.json").getAsJsonObject().getAsJsonArray(str(b, "type"));
                if (texts == null || texts.size() == 0) return fail("暂无该类文案");
                JsonObject d = new JsonObject();
                d.addProperty("text", texts.get((int) (Math.random() * texts.size())).getAsString());
                return ok(d);
            }
            case "tool/copy/history": {
                LocalDate day = LocalDate.now(ZoneId.of("Asia/Shanghai"));
                JsonObject d = new JsonObject();
                d.addProperty("month", day.getMonthValue());
                d.addProperty("day", day.getDayOfMonth());
                d.add("list", read("history.json"));
                return ok(d);
            }
            case "tool/hot": {
                JsonArray list = read("hot.json").getAsJsonObject().getAsJsonArray(str(b, "board"));
                if (list == null) return fail("未知榜单");
                JsonObject d = new JsonObject();
                d.addProperty("update_time", java.time.LocalTime.now().withNano(0).toString());
                d.add("list", list);
                return ok(d);
            }
            case "tool/translate": return translate(str(b, "msg"), str(b, "type"));
            case "tool/weather": {
                // the region picker sends "省市区" joined: the first known city named in the text answers
                String asked = str(b, "msg"), name = null;
                for (String known : read("weather.json").getAsJsonObject().keySet()) if (asked.contains(known)) { name = known; break; }
                if (name == null) return fail("暂无该城市天气");
                JsonObject city = read("weather.json").getAsJsonObject().getAsJsonObject(name);
                String[] names = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
                JsonArray days = new JsonArray();
                int start = LocalDate.now(ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue() - 1;
                JsonArray src = city.getAsJsonArray("days");
                for (int i = 0; i < src.size(); i++) {
                    JsonObject day = src.get(i).getAsJsonObject().deepCopy();
                    day.addProperty("weekday", names[(start + i) % 7]);
                    days.add(day);
                }
                JsonObject d = new JsonObject();
                d.addProperty("city", name);
                d.add("list", days);
                return ok(d);
            }
            case "tool/exchange": {
                JsonObject rates = read("rates.json").getAsJsonObject(); // units of CNY per one unit
                String from = str(b, "from_currency"), to = str(b, "to_currency");
                if (!rates.has(from) || !rates.has(to)) return fail("不支持的币种");
                double amount = b.has("amount") ? b.get("amount").getAsDouble() : 0;
                double rate = rates.get(from).getAsDouble() / rates.get(to).getAsDouble();
                JsonObject d = new JsonObject();
                d.addProperty("from_currency", from);
                d.addProperty("to_currency", to);
                d.addProperty("amount", amount);
                d.addProperty("rate", Math.round(rate * 1e6) / 1e6);
                d.addProperty("converted_amount", Math.round(amount * rate * 100) / 100.0);
                return ok(d);
            }
            case "tool/horoscope": return horoscope(str(b, "astro"));
            case "tool/jupai": {
                String msg = str(b, "msg");
                if (msg.trim().isEmpty()) return fail("请输入举牌内容");
                if (msg.length() > 40) return fail("内容不能超过40个字");
                JsonObject d = new JsonObject();
                d.addProperty("image_base64", Base64.getEncoder().encodeToString(signBoard(msg)));
                d.addProperty("mime", "image/png");
                return ok(d);
            }
            case "tool/riddle": {
                JsonArray all = read("riddles.json").getAsJsonArray();
                return ok(all.get((int) (Math.random() * all.size())).getAsJsonObject());
            }
            case "tool/video/list": {
                JsonArray src = read("videos.json").getAsJsonObject().getAsJsonArray(str(b, "source"));
                if (src == null) return fail("未知视频源");
                Set<String> exclude = new HashSet<>();
                if (b.has("exclude_ids") && b.get("exclude_ids").isJsonArray()) {
                    for (JsonElement e : b.getAsJsonArray("exclude_ids")) exclude.add(e.getAsString());
                }
                int page = Math.max(1, b.has("page") ? b.get("page").getAsInt() : 1);
                int size = Math.max(1, b.has("page_size") ? b.get("page_size").getAsInt() : 10);
                List<JsonObject> left = new ArrayList<>();
                for (JsonElement e : src) if (!exclude.contains(str(e.getAsJsonObject(), "id"))) left.add(e.getAsJsonObject());
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(left.size(), page * size); i++) {
                    JsonObject v = left.get(i).deepCopy();
                    v.addProperty("url", base(ex) + "files/" + str(v, "id") + ".mp4");
                    v.addProperty("cover_url", base(ex) + "files/" + str(v, "id") + ".jpg");
                    list.add(v);
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                d.addProperty("page", page);
                d.addProperty("page_size", size);
                d.addProperty("total", left.size());
                d.addProperty("has_more", page * size < left.size());
                return ok(d);
            }
            case "tool/video/report": videoReports.add(b); return ok(null);
            case "tool/vosk_model": {
                JsonObject d = new JsonObject();
                d.addProperty("url", base(ex) + "files/vosk-model.zip");
                return ok(d);
            }
            default: return null;
        }
    }

    private JsonObject config(String device, HttpExchange ex) {
        JsonObject d = new JsonObject();
        d.add("switches", settings.get("switches"));
        // an info value that is a path on this server ("/...") is handed out as a link on the address it listens on
        JsonObject info = settings.getAsJsonObject("info").deepCopy();
        for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject("info").entrySet()) {
            if (e.getValue().getAsString().startsWith("/")) info.addProperty(e.getKey(), base(ex) + e.getValue().getAsString().substring(1));
        }
        d.add("info", info);
        d.addProperty("feature_unlock_free_remaining", quota(device));
        return d;
    }

    private int quota(String device) {
        return unlockQuota.computeIfAbsent(device, k -> settings.get("feature_unlock_free_per_day").getAsInt());
    }

    private JsonObject session(String account, String device) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accounts.get(account)[1] = token;
        tokens.put(token, account);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("account", account);
        d.addProperty("device_id", device);
        return d;
    }

    private JsonObject balance(String user) {
        JsonObject d = new JsonObject();
        d.addProperty("balance", balances.getOrDefault(user, 0));
        d.addProperty("signed_today", LocalDate.now(ZoneId.of("Asia/Shanghai")).toString().equals(signedOn.get(user)));
        return d;
    }

    private JsonObject translate(String msg, String type) throws IOException {
        if (msg.trim().isEmpty()) return fail("请输入要翻译的内容");
        JsonObject dict = read("dictionary.json").getAsJsonObject(); // chinese word -> english word
        Map<String, String> enToZh = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : dict.entrySet()) enToZh.put(e.getValue().getAsString(), e.getKey());
        boolean fromZh = "1".equals(type) || ("3".equals(type) && msg.codePoints().anyMatch(c -> c >= 0x4E00 && c <= 0x9FFF));
        StringBuilder out = new StringBuilder();
        if (fromZh) {
            // longest match first over the dictionary's Chinese words; unknown characters are kept
            int i = 0;
            while (i < msg.length()) {
                String hit = null;
                for (int j = msg.length(); j > i; j--) if (dict.has(msg.substring(i, j))) { hit = msg.substring(i, j); break; }
                if (hit == null) { out.append(msg.charAt(i)); i++; continue; }
                if (out.length() > 0 && out.charAt(out.length() - 1) != ' ') out.append(' ');
                out.append(dict.get(hit).getAsString());
                i += hit.length();
            }
        } else {
            for (String w : msg.trim().split("\\s+")) {
                String key = w.toLowerCase().replaceAll("[^a-z']", "");
                out.append(enToZh.getOrDefault(key, w));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("text", out.toString().trim());
        d.addProperty("type", fromZh ? "中译英" : "英译中");
        d.addProperty("desc", "逐词翻译");
        return ok(d);
    }

    private JsonObject horoscope(String astro) throws IOException {
        JsonObject data = read("horoscope.json").getAsJsonObject();
        if (!data.getAsJsonArray("signs").toString().contains("\"" + astro + "\"")) return fail("未知星座");
        // the same sign on the same day always gets the same fortune
        long seed = (astro + LocalDate.now(ZoneId.of("Asia/Shanghai"))).hashCode();
        java.util.Random r = new java.util.Random(seed);
        JsonArray colors = data.getAsJsonArray("colors"), fit = data.getAsJsonArray("fitting"), avoid = data.getAsJsonArray("avoid");
        JsonObject luck = new JsonObject();
        luck.addProperty("astro", astro);
        luck.addProperty("color", colors.get(r.nextInt(colors.size())).getAsString());
        luck.addProperty("number", String.valueOf(1 + r.nextInt(9)));
        JsonArray fortune = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("aspects")) {
            JsonObject f = new JsonObject();
            int stars = 1 + r.nextInt(5);
            f.addProperty("title", t.getAsString());
            f.addProperty("index", stars * 20 + "%");
            f.addProperty("desc", data.getAsJsonArray("texts").get(stars - 1).getAsString());
            fortune.add(f);
        }
        JsonObject d = new JsonObject();
        d.add("luck", luck);
        d.addProperty("fitting", fit.get(r.nextInt(fit.size())).getAsString());
        d.addProperty("avoid", avoid.get(r.nextInt(avoid.size())).getAsString());
        d.add("fortune", fortune);
        return ok(d);
    }

    private byte[] signBoard(String msg) throws IOException {
        BufferedImage img = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xFFF3C4));
        g.fillRect(0, 0, 480, 320);
        g.setColor(new Color(0x8B5A2B));
        g.fillRect(230, 240, 20, 80);
        g.setColor(new Color(0x222222));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        int y = 60;
        for (int i = 0; i < msg.length(); i += 14) {
            g.drawString(msg.substring(i, Math.min(msg.length(), i + 14)), 30, y);
            y += 40;
        }
        g.dispose();
        return encode(img, "png");
    }

    private void qrCode(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String data = q.getOrDefault("data", "");
        if (data.isEmpty()) {
            send(ex, 200, "application/json", "{\"code\":400,\"message\":\"data 不能为空\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int size = 512;
        try { size = Integer.parseInt(q.getOrDefault("size", "512x512").split("x")[0]); } catch (NumberFormatException ignored) { }
        byte[] png;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(q.getOrDefault("error_correction", "M")));
            hints.put(EncodeHintType.MARGIN, Integer.parseInt(q.getOrDefault("border", "2")));
            BitMatrix m = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size, hints);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            png = encode(img, "png");
        } catch (Exception e) {
            send(ex, 200, "application/json", "{\"code\":500,\"message\":\"生成失败\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("1".equals(q.get("raw"))) { send(ex, 200, "image/png", png); return; }
        JsonObject d = new JsonObject();
        d.addProperty("image_base64", Base64.getEncoder().encodeToString(png));
        d.addProperty("data_content", data);
        d.addProperty("format", "png");
        d.addProperty("size", size + "x" + size);
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", "success");
        r.add("data", d);
        send(ex, 200, "application/json", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private void protocol(HttpExchange ex) throws IOException {
        String type = query(ex.getRequestURI().getRawQuery()).getOrDefault("type", "");
        String title = "privacy".equals(type) ? "隐私政策" : "用户协议";
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>本页面由本地后端替身提供。</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The address this server listens on, as the app reaches it. */
    private static String base(HttpExchange ex) {
        return "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
    }

    /** The files the video lists name: ID.mp4, a placeholder clip of one colour, and ID.jpg, a cover of one colour. */
    private void videoFile(HttpExchange ex, String name) throws IOException {
        int dot = name.lastIndexOf('.');
        String id = dot < 0 ? "" : name.substring(0, dot), ext = dot < 0 ? "" : name.substring(dot + 1);
        if (!read("videos.json").toString().contains("\"id\":\"" + id + "\"") || !(ext.equals("mp4") || ext.equals("jpg"))) {
            send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
        } else if (ext.equals("mp4")) {
            send(ex, 200, "video/mp4", Files.readAllBytes(dataDir.resolve("video-placeholder.mp4")));
        } else {
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((id.hashCode() & 0xFF) / 255f, 0.45f, 0.75f));
            g.fillRect(0, 0, 320, 180);
            g.dispose();
            send(ex, 200, "image/jpeg", encode(img, "jpg"));
        }
    }

    private static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A small model archive with the top folder the app expects. */
    private byte[] voskZip() throws IOException {
        // The archive holds only a README and conf/model.conf under the model folder, unlike a
        // published Vosk model archive, which also carries the acoustic model and graph files that
        // a recogniser loads, so only the download and unpacking steps can run against it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("vosk-model-small-cn-0.22/README"));
            zip.write("speech model stand-in\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("vosk-model-small-cn-0.22/conf/model.conf"));
            zip.write("--sample-frequency=16000\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", "ok");
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("msg", msg);
        return r;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
