// Stand-in for every remote host the app calls (its backend, coin recognition, the coin sites it
// scrapes, eBay, the currency API, purchase tracking), for the start command and the tests only.
// JDK only: java stubs/standin-server/standin/StandinServer.java [port] [data.json]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * One loopback HTTP server. The first path segment names the real host
 * ({@code /backend.example/coin/api/v1/coins/random}), as the app's redirect sends it; answers are
 * built from the data set (data.json) for each request. "{base}" in the data becomes this server's
 * own address as the request names it, so images and pages opened outside the app's HTTP client
 * (Glide, WebView) reach it too. With the system properties standin.aes.iv and standin.aes.secret
 * set, the backend's JSON goes out AES/CBC/PKCS5-encrypted and Base64-encoded, as the backend does.
 */
public final class StandinServer {
    static final int PAGE_SIZE = 10;

    private final Map<String, Object> data;
    private final HttpServer server;

    public StandinServer(Map<String, Object> data, int port) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
    }

    /** The data set at {@code path}. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> load(Path path) throws IOException {
        return (Map<String, Object>) Json.parse(new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
    }

    public StandinServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the app as its standin.url setting. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/standin-server/data.json");
        StandinServer s = new StandinServer(load(file), port).start();
        System.out.println("standin.url=" + s.url());
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath();
            Map<String, String> q = query(uri.getRawQuery());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            int slash = path.indexOf('/', 1);
            String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String rest = slash < 0 ? "" : decode(path.substring(slash + 1));
            byte[] body = readAll(ex.getRequestBody());
            switch (host) {
                case "img":
                case "images":
                    send(ex, 200, "image/png", png(rest));
                    return;
                case "page":
                    html(ex, 200, "<html><head><title>" + esc(rest) + "</title></head><body><h1>"
                            + esc(rest) + "</h1></body></html>");
                    return;
                case "backend.example":
                    backend(ex, rest, q, base);
                    return;
                case "cdn.jsdelivr.net":
                    currency(ex, rest);
                    return;
                case "coinoscope.com":
                    coinoscope(ex, rest, q, body, base);
                    return;
                case "tracking-api.example":
                    tracking(ex, rest, body);
                    return;
                case "www.ebay.com":
                    ebay(ex, rest, q, base);
                    return;
                default:
                    site(ex, host, rest, q, base);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- backend: coins and catalogue ----

    private void backend(HttpExchange ex, String rest, Map<String, String> q, String base) throws IOException {
        String prefix = "coin/api/v1/";
        if (!rest.startsWith(prefix)) {
            notFound(ex);
            return;
        }
        String api = rest.substring(prefix.length());
        List<Object> coins = list(data.get("coins"));
        Object answer;
        if (api.equals("coins/search")) {
            String term = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (Object c : coins) {
                Map<String, Object> coin = map(c);
                String text = (str(coin.get("title")) + " " + str(coin.get("country_region"))).toLowerCase(Locale.ROOT);
                if (term.isEmpty() || text.contains(term)) {
                    found.add(coin);
                }
            }
            answer = Collections.singletonMap("data", page(found, intOr(q.get("page"), 0)));
        } else if (api.equals("coins/random")) {
            List<Object> shuffled = new ArrayList<>(coins);
            Collections.shuffle(shuffled, new Random());
            answer = Collections.singletonMap("data", shuffled.subList(0, Math.min(PAGE_SIZE, shuffled.size())));
        } else if (api.startsWith("coins/")) {
            String id = api.substring("coins/".length());
            answer = null;
            for (Object c : coins) {
                if (id.equals(map(c).get("_id"))) {
                    answer = c;
                }
            }
        } else if (api.equals("catalogue")) {
            answer = map(data.get("catalogue")).get(q.getOrDefault("type", ""));
        } else {
            answer = null;
        }
        if (answer == null) {
            notFound(ex);
            return;
        }
        String json = withBase(Json.write(answer), base);
        send(ex, 200, "application/json; charset=utf-8", encrypt(json).getBytes(StandardCharsets.UTF_8));
    }

    /** The backend's answers are encrypted when this machine has the AES setting. */
    static String encrypt(String text) {
        String iv = System.getProperty("standin.aes.iv", "");
        String secret = System.getProperty("standin.aes.secret", "");
        if (iv.isEmpty() || secret.isEmpty()) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("bad AES setting", e);
        }
    }

    // ---- currency rates: every rate is derived from the USD table ----

    private void currency(HttpExchange ex, String rest) throws IOException {
        String marker = "currencies/";
        int at = rest.indexOf(marker);
        if (at < 0 || !rest.endsWith(".json")) {
            notFound(ex);
            return;
        }
        String from = rest.substring(at + marker.length(), rest.length() - ".json".length()).toLowerCase(Locale.ROOT);
        Map<String, Object> usd = map(data.get("rates_usd"));
        Object fromRate = usd.get(from);
        if (fromRate == null) {
            notFound(ex);
            return;
        }
        Map<String, Object> rates = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : usd.entrySet()) {
            rates.put(e.getKey(), num(e.getValue()) / num(fromRate));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("date", "2024-01-01");
        answer.put(from, rates);
        send(ex, 200, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    // ---- coin recognition: the results ranked by the uploaded picture, and each result's picture ----

    private void coinoscope(HttpExchange ex, String rest, Map<String, String> q, byte[] body, String base)
            throws IOException {
        if (rest.equals("coinoscopesrv/image") && q.containsKey("key")) {
            send(ex, 200, "image/png", png(q.get("key")));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod()) || !rest.startsWith("coinoscopesrv/query")) {
            notFound(ex);
            return;
        }
        byte[] image = multipartFile(ex.getRequestHeaders().getFirst("Content-Type"), body, "file");
        if (image == null || image.length == 0) {
            send(ex, 400, "application/json", "{\"error\":\"no file\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<Object> results = list(data.get("detect"));
        int start = 0;
        for (byte b : image) {
            start = (start * 31 + (b & 0xff)) % Math.max(1, results.size());
        }
        List<Object> items = new ArrayList<>();
        int max = Math.min(intOr(q.get("max_items"), results.size()), results.size());
        for (int i = 0; i < max; i++) {
            items.add(results.get((start + i) % results.size()));
        }
        String json = withBase(Json.write(Collections.singletonMap("items", items)), base);
        send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    // ---- purchase tracking ----

    private void tracking(HttpExchange ex, String rest, byte[] body) throws IOException {
        if (!"POST".equals(ex.getRequestMethod()) || !rest.startsWith("api/v1/purchase/")) {
            notFound(ex);
            return;
        }
        Object parsed;
        try {
            parsed = Json.parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            parsed = null;
        }
        boolean ok = parsed instanceof Map && !str(map(parsed).get("appID")).isEmpty()
                && !str(map(parsed).get("purchase")).isEmpty();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", ok);
        answer.put("data", new LinkedHashMap<>());
        send(ex, ok ? 200 : 400, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    // ---- eBay search page ----

    private void ebay(HttpExchange ex, String rest, Map<String, String> q, String base) throws IOException {
        if (!rest.equals("sch/i.html")) {
            notFound(ex);
            return;
        }
        String[] words = q.getOrDefault("_nkw", "").toLowerCase(Locale.ROOT).split("\\s+");
        List<Object> found = new ArrayList<>();
        for (Object o : list(data.get("ebay"))) {
            String title = str(map(o).get("title")).toLowerCase(Locale.ROOT);
            for (String w : words) {
                if (!w.isEmpty() && title.contains(w)) {
                    found.add(o);
                    break;
                }
            }
        }
        StringBuilder h = new StringBuilder("<html><head><title>eBay</title></head><body><ul class=\"srp-results\">");
        for (Object o : page(found, Math.max(1, intOr(q.get("_pgn"), 1)) - 1)) {
            Map<String, Object> item = map(o);
            h.append("<li class=\"s-item\"><div class=\"s-item__wrapper\">")
                    .append("<div class=\"s-item__image\"><img src=\"").append(esc(str(item.get("img")))).append("\"></div>")
                    .append("<a class=\"s-item__link\" href=\"").append(esc(str(item.get("link")))).append("\">")
                    .append("<div class=\"s-item__title\"><span>").append(esc(str(item.get("title")))).append("</span></div></a>")
                    .append("<span class=\"s-item__price\">").append(esc(str(item.get("price")))).append("</span>")
                    .append("</div></li>");
        }
        html(ex, 200, withBase(h.append("</ul></body></html>").toString(), base));
    }

    // ---- the scraped coin sites: one item of the data set per page path ----

    private void site(HttpExchange ex, String host, String rest, Map<String, String> q, String base)
            throws IOException {
        if (host.equals("coinscatalog.net") && rest.endsWith("/forSale")) {
            forSale(ex, rest.substring(0, rest.length() - "/forSale".length()), q, base);
            return;
        }
        Map<String, Object> item = null;
        for (Object o : list(data.get("pages"))) {
            Map<String, Object> m = map(o);
            if (host.equals(m.get("host")) && rest.equals(m.get("path"))) {
                item = m;
            }
        }
        if (item == null) {
            notFound(ex);
            return;
        }
        String page;
        switch (host) {
            case "www.lastdodo.com": page = SitePages.lastdodo(item); break;
            case "coinscatalog.net": page = SitePages.coinscatalog(item); break;
            case "en.numista.com": page = SitePages.numista(item); break;
            case "colnect.com": page = SitePages.colnect(item); break;
            case "allnumis.com": page = SitePages.allnumis(item); break;
            case "coin-brothers.com": page = SitePages.coinBrothers(item); break;
            default: page = SitePages.plain(item);
        }
        html(ex, 200, withBase(page, base));
    }

    /** coinscatalog's for-sale answer: JSON whose "body" holds the rows of the coin's sale id. */
    private void forSale(HttpExchange ex, String saleId, Map<String, String> q, String base) throws IOException {
        Object rows = map(data.get("sales")).get(saleId);
        if (rows == null) {
            notFound(ex);
            return;
        }
        List<Object> all = list(rows);
        int offset = Math.min(all.size(), Math.max(0, intOr(q.get("offset_ebay"), 0)));
        StringBuilder h = new StringBuilder("<div class=\"results\">");
        for (Object o : all.subList(offset, all.size())) {
            Map<String, Object> row = map(o);
            h.append("<div class=\"results-row ebay opened\">")
                    .append("<div class=\"col-1\" onclick=\"window.open('").append(esc(str(row.get("link"))))
                    .append("')\">").append(esc(str(row.get("title")))).append("</div>")
                    .append("<div class=\"col-2\"><img class=\"lazy\" data-src=\"").append(esc(str(row.get("thumb"))))
                    .append("\"></div><div class=\"col-4\">");
            for (Object c : list(row.get("condition"))) {
                h.append("<span>").append(esc(str(c))).append("</span>");
            }
            h.append("</div><div class=\"col-9\">").append(esc(str(row.get("price")))).append("</div></div>");
        }
        String json = Json.write(Collections.singletonMap("body", withBase(h.append("</div>").toString(), base)));
        send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    // ---- images: a PNG whose colour comes from its name ----

    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        int h = name.hashCode() * 0x9E3779B1; // spread, so that names one letter apart differ in colour
        h ^= h >>> 15;
        g.setColor(new Color(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillOval(12, 12, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    static List<Object> page(List<Object> all, int page) {
        int from = Math.max(0, page) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static String withBase(String text, String base) {
        return text.replace("{base}", base);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    static String decode(String s) {
        // A '+' stays a plus here, unlike URLDecoder on its own, which turns it into a space as
        // form encoding does.
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The bytes of the multipart part named {@code name}, or null. */
    static byte[] multipartFile(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String d = new String(delimiter, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(d))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            if (headers.contains("name=\"" + name + "\"")) {
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        return ((Number) o).doubleValue();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Object>) o;
    }

    private static void html(HttpExchange ex, int code, String page) throws IOException {
        send(ex, code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

/** The item pages of the coin sites, each in the shape the app's parser for that site reads. */
final class SitePages {
    private SitePages() {
    }

    static String s(Map<String, Object> item, String key) {
        return StandinServer.esc(StandinServer.str(item.get(key)));
    }

    static String image(Map<String, Object> item, int index) {
        List<Object> images = StandinServer.list(item.get("images"));
        return images.size() > index ? StandinServer.esc(StandinServer.str(images.get(index))) : "";
    }

    static List<Map<String, Object>> features(Map<String, Object> item) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : StandinServer.list(item.get("features"))) {
            out.add(StandinServer.map(o));
        }
        return out;
    }

    static String lastdodo(Map<String, Object> item) {
        StringBuilder h = new StringBuilder("<html><head><title>").append(s(item, "title"))
                .append(" - LastDodo</title></head><body><div class=\"thumbnails\">");
        for (Object img : StandinServer.list(item.get("images"))) {
            h.append("<img src=\"").append(StandinServer.esc(StandinServer.str(img))).append("\">");
        }
        h.append("</div>");
        row(h, "Title", s(item, "title"), false);
        row(h, "Country", s(item, "country"), true);
        row(h, "Year", s(item, "year"), false);
        row(h, "Face value", s(item, "denomination"), false);
        for (Map<String, Object> f : features(item)) {
            row(h, s(f, "title"), s(f, "value"), false);
        }
        h.append("<div class=\"inner grades stats\"><div class=\"row-information\">");
        for (Object g : StandinServer.list(item.get("grades"))) {
            h.append("<div class=\"row\">");
            for (Object col : StandinServer.list(g)) {
                h.append("<div class=\"col-4\">").append(StandinServer.esc(StandinServer.str(col))).append("</div>");
            }
            h.append("</div>");
        }
        h.append("</div></div><div class=\"shops\">");
        for (Object o : StandinServer.list(item.get("shops"))) {
            Map<String, Object> shop = StandinServer.map(o);
            h.append("<a class=\"row-shop\" href=\"").append(s(shop, "href")).append("\">")
                    .append("<div class=\"badge-wrap\"><div>").append(s(shop, "badge")).append("</div></div>")
                    .append("<div class=\"user-name\"><span class=\"name\">").append(s(shop, "user")).append("</span></div>")
                    .append("<ul class=\"list horizontal small text-muted\"><li>").append(s(shop, "info")).append("</li></ul>")
                    .append("<div class=\"price\"><span class=\"whole\">").append(s(shop, "whole"))
                    .append("</span><span class=\"cents\">").append(s(shop, "cents")).append("</span></div></a>");
        }
        return h.append("</div></body></html>").toString();
    }

    private static void row(StringBuilder h, String label, String value, boolean link) {
        h.append("<div class=\"row-information\"><div class=\"label\">").append(label)
                .append("</div><div class=\"value\">")
                .append(link ? "<a href=\"#\">" + value + "</a>" : value).append("</div></div>");
    }

    static String coinscatalog(Map<String, Object> item) {
        StringBuilder h = new StringBuilder("<html><head><title>").append(s(item, "title"))
                .append("</title></head><body><ol class=\"breadcrumbs\">")
                .append("<li itemprop=\"itemListElement\"><meta itemprop=\"position\" content=\"0\"><span itemprop=\"name\">Catalog</span></li>")
                .append("<li itemprop=\"itemListElement\"><meta itemprop=\"position\" content=\"1\"><span itemprop=\"name\">")
                .append(s(item, "country")).append("</span></li></ol>")
                .append("<div class=\"page-title\"><h1>").append(s(item, "title")).append("</h1></div>")
                .append("<div class=\"img-wrapper\"><img src=\"").append(image(item, 0)).append("\"></div>")
                .append("<div class=\"img-wrapper\"><img src=\"").append(image(item, 1)).append("\"></div>")
                .append("<div class=\"price\">").append(s(item, "value")).append("</div>")
                .append("<div class=\"info-block opened\">");
        h.append("<div class=\"row\"><span class=\"title\">Year</span><span class=\"value\">").append(s(item, "year")).append("</span></div>");
        h.append("<div class=\"row\"><span class=\"title\">Denomination</span><span class=\"value\">").append(s(item, "denomination")).append("</span></div>");
        for (Map<String, Object> f : features(item)) {
            h.append("<div class=\"row\"><span class=\"title\">").append(s(f, "title"))
                    .append("</span><span class=\"value\">").append(s(f, "value")).append("</span></div>");
        }
        return h.append("</div><div class=\"description\">").append(s(item, "description")).append("</div>")
                .append("<div class=\"filters-container\"><button onclick=\"f(").append(s(item, "saleId"))
                .append(")\">eBay</button></div></body></html>").toString();
    }

    static String numista(Map<String, Object> item) {
        StringBuilder h = new StringBuilder("<html><head><title>").append(s(item, "title"))
                .append(" - Numista</title></head><body><div id=\"main_title\"><h1>").append(s(item, "title"))
                .append("</h1><span>").append(s(item, "subtitle")).append("</span></div>")
                .append("<div id=\"fiche_photo\"><a href=\"").append(image(item, 0)).append("\"><img src=\"")
                .append(image(item, 0)).append("\"></a><a href=\"").append(image(item, 1)).append("\"><img src=\"")
                .append(image(item, 1)).append("\"></a></div>")
                .append("<div id=\"fiche_descriptions\">").append(s(item, "description")).append("</div>")
                .append("<section id=\"fiche_caracteristiques\"><table><tbody>")
                .append("<tr><th>Issuer</th><td>").append(s(item, "country")).append("</td></tr>")
                .append("<tr><th>Value</th><td>").append(s(item, "denomination")).append("</td></tr>")
                .append("<tr><th>Years</th><td>").append(s(item, "year")).append("</td></tr>");
        for (Map<String, Object> f : features(item)) {
            h.append("<tr><th>").append(s(f, "title")).append("</th><td>").append(s(f, "value")).append("</td></tr>");
        }
        return h.append("</tbody></table></section></body></html>").toString();
    }

    static String colnect(Map<String, Object> item) {
        StringBuilder h = new StringBuilder("<html><head><title>").append(s(item, "title"))
                .append(" - Colnect</title></head><body><div class=\"item_z_pic\"><img data-src=\"")
                .append(image(item, 0)).append("\"><img data-src=\"").append(image(item, 1)).append("\"></div>")
                .append("<h1 id=\"name\">").append(s(item, "title")).append("</h1>")
                .append("<div id=\"item_full_details\"><dl>")
                .append("<dt>Country:</dt><dd><a href=\"#\">").append(s(item, "country")).append("</a></dd>")
                .append("<dt>Issued on:</dt><dd><a href=\"#\">").append(s(item, "year")).append("</a></dd>")
                .append("<dt>Face value:</dt><dd>").append(s(item, "denomination")).append("</dd>");
        for (Map<String, Object> f : features(item)) {
            h.append("<dt>").append(s(f, "title")).append(":</dt><dd>").append(s(f, "value")).append("</dd>");
        }
        return h.append("<dt>Buy Now:</dt><dd>").append(s(item, "value")).append("</dd></dl></div>")
                .append("<div class=\"item_description\">").append(s(item, "description")).append("</div></body></html>")
                .toString();
    }

    static String allnumis(Map<String, Object> item) {
        StringBuilder h = new StringBuilder("<html><head><title>").append(s(item, "title"))
                .append(" - Allnumis</title><meta name=\"keywords\" content=\"coin, from ").append(s(item, "country"))
                .append(", ").append(s(item, "year")).append("\"></head><body><h1 class=\"important\">")
                .append(s(item, "denomination")).append(" ").append(s(item, "year")).append(" ").append(s(item, "title"))
                .append("</h1><img id=\"item-image-1\" src=\"").append(image(item, 0))
                .append("\"><img id=\"item-image-2\" src=\"").append(image(item, 1))
                .append("\"><table class=\"table\"><tbody><tr><td class=\"item-table-title\">Catalog prices</td><td>")
                .append(s(item, "value")).append("</td></tr>");
        for (Map<String, Object> f : features(item)) {
            h.append("<tr><td class=\"item-table-title\">").append(s(f, "title")).append("</td><td>")
                    .append(s(f, "value")).append("</td></tr>");
        }
        return h.append("</tbody></table></body></html>").toString();
    }

    static String coinBrothers(Map<String, Object> item) {
        StringBuilder h = new StringBuilder("<html><head><title>").append(s(item, "denomination")).append(" ")
                .append(s(item, "year")).append(" ").append(s(item, "title")).append("</title></head><body>")
                .append("<a id=\"photo-1\" href=\"").append(image(item, 0)).append("\">photo</a>")
                .append("<a href=\"/catalog/country/").append(s(item, "country").toLowerCase(Locale.ROOT)).append("\">")
                .append(s(item, "country")).append("</a>")
                .append("<table id=\"coin-list\"><tbody><tr><td class=\"price\">").append(s(item, "value"))
                .append("</td></tr></tbody></table><p itemprop=\"value\">").append(s(item, "description"))
                .append("</p><div class=\"coin-page__char-table\"><table><tbody>");
        for (Map<String, Object> f : features(item)) {
            h.append("<tr><td itemprop=\"name\">").append(s(f, "title")).append("</td><td itemprop=\"value\">")
                    .append(s(f, "value")).append("</td></tr>");
        }
        return h.append("</tbody></table></div></body></html>").toString();
    }

    static String plain(Map<String, Object> item) {
        return "<html><head><title>" + s(item, "title") + "</title></head><body><h1>" + s(item, "title")
                + "</h1><p>" + s(item, "description") + "</p></body></html>";
    }
}

/** A small JSON reader and writer: objects are LinkedHashMaps, arrays Lists, numbers Long or Double. */
final class Json {
    private final String text;
    private int at;

    private Json(String text) {
        this.text = text;
    }

    static Object parse(String text) {
        Json p = new Json(text);
        Object value = p.value();
        p.space();
        if (p.at != text.length()) {
            throw new IllegalArgumentException("trailing text at " + p.at);
        }
        return value;
    }

    private void space() {
        while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
            at++;
        }
    }

    private Object value() {
        space();
        if (at >= text.length()) {
            throw new IllegalArgumentException("unexpected end");
        }
        char c = text.charAt(at);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            at++;
            space();
            if (text.charAt(at) == '}') {
                at++;
                return m;
            }
            while (true) {
                space();
                String key = string();
                space();
                expect(':');
                m.put(key, value());
                space();
                if (text.charAt(at) == ',') {
                    at++;
                } else {
                    expect('}');
                    return m;
                }
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            at++;
            space();
            if (text.charAt(at) == ']') {
                at++;
                return l;
            }
            while (true) {
                l.add(value());
                space();
                if (text.charAt(at) == ',') {
                    at++;
                } else {
                    expect(']');
                    return l;
                }
            }
        }
        if (c == '"') {
            return string();
        }
        if (text.startsWith("true", at)) {
            at += 4;
            return Boolean.TRUE;
        }
        if (text.startsWith("false", at)) {
            at += 5;
            return Boolean.FALSE;
        }
        if (text.startsWith("null", at)) {
            at += 4;
            return null;
        }
        int start = at;
        // This scan is looser than JSON. A leading '+' is read, so "+5" gives 5. A malformed run
        // such as "1-2" fails later in Long.valueOf with a NumberFormatException, which is an
        // IllegalArgumentException like the other parse errors.
        while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) {
            at++;
        }
        String n = text.substring(start, at);
        if (n.isEmpty()) {
            throw new IllegalArgumentException("bad value at " + start);
        }
        // A number with '.', 'e' or 'E' becomes a Double, so 1e2 gives 100.0. An integer outside
        // long range makes Long.valueOf throw, although JSON sets no size limit.
        return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) Double.valueOf(n) : (Object) Long.valueOf(n);
    }

    private void expect(char c) {
        if (at >= text.length() || text.charAt(at) != c) {
            throw new IllegalArgumentException("expected " + c + " at " + at);
        }
        at++;
    }

    private String string() {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (true) {
            char c = text.charAt(at++);
            if (c == '"') {
                return b.toString();
            }
            if (c == '\\') {
                char e = text.charAt(at++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                    // An escape outside JSON's set keeps its character instead of failing, so "\q"
                    // gives "q". The escapes "\/", "\"" and "\\" come out right through this same
                    // branch.
                    default: b.append(e);
                }
            } else {
                b.append(c);
            }
        }
    }

    static String write(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    @SuppressWarnings("unchecked")
    private static void write(StringBuilder b, Object o) {
        if (o == null) {
            b.append("null");
        } else if (o instanceof Map) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                if (!first) {
                    b.append(',');
                }
                first = false;
                quote(b, e.getKey());
                b.append(':');
                write(b, e.getValue());
            }
            b.append('}');
        } else if (o instanceof List) {
            b.append('[');
            boolean first = true;
            for (Object v : (List<Object>) o) {
                if (!first) {
                    b.append(',');
                }
                first = false;
                write(b, v);
            }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) {
            b.append(o);
        } else {
            quote(b, String.valueOf(o));
        }
    }

    private static void quote(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        b.append(String.format("\\u%04x", (int) c));
                    } else {
                        b.append(c);
                    }
            }
        }
        b.append('"');
    }
}
