/*
 * Stand-in for the app's backend (stubs/server; NOT the real service, which cannot be had): one
 * HTTP process on a loopback port that answers every /flapi/ path the app posts to, on any host
 * name (the app's OkHttp client sends every request here, keeping the path; as on a strict
 * server, "flapi//" is no path of it). Data and answers live in {@link Store}; this class does the
 * HTTP: form, multipart and JSON bodies, the token check (code 3), the captcha image and its cookie
 * session, uploads kept in a temp folder and files served back by GET /flapi/&lt;path&gt;.
 * Run: java -cp &lt;gson jar&gt;:&lt;classes&gt; stubs.server.StubServer [port]   (default 8080)
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public final class StubServer {
    private static final String COOKIE = "STUBSID";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** 5x7 dot pattern of each digit, one int a row, bit 4 = leftmost dot (no font needed headless). */
    private static final int[][] DIGITS = {
            {14, 17, 19, 21, 25, 17, 14}, {4, 12, 4, 4, 4, 4, 14}, {14, 17, 1, 2, 4, 8, 31}, {31, 2, 4, 2, 1, 17, 14},
            {2, 6, 10, 18, 31, 2, 2}, {31, 16, 30, 1, 1, 17, 14}, {6, 8, 16, 30, 17, 17, 14}, {31, 1, 2, 4, 8, 8, 8},
            {14, 17, 17, 14, 17, 17, 14}, {14, 17, 17, 15, 1, 2, 12}};

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Path files;
    private final boolean console;
    private final Random random = new Random();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private volatile String lastCaptcha;

    private StubServer(int port, boolean console) throws IOException {
        System.setProperty("java.awt.headless", "true");
        this.console = console;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/server/seed.json")) {
            if (in == null) {
                throw new IOException("/stubs/server/seed.json is not on the class path");
            }
            store = new Store(new String(readAll(in), StandardCharsets.UTF_8));
        }
        files = Files.createTempDirectory("stub-server-");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        // started from a daemon thread, so that its dispatcher thread keeps no JVM (a test run) alive
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts a server on 127.0.0.1; port 0 = a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, false);
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The text of the last captcha issued. */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> walk = Files.walk(files)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // a temp folder left behind
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, true);
        System.out.println("stub server on " + s.url() + " (accounts admin / testorg / unit, password 123456; "
                + "each captcha it issues is printed here)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            path = path.startsWith("flapi/") ? path.substring(6) : path;
            byte[] body = readAll(ex.getRequestBody());
            if (!Store.API.contains(path)) {
                if ("GET".equals(ex.getRequestMethod())) {
                    file(ex, path);
                } else {
                    json(ex, 404, Store.fail("没有这个接口: " + path));
                }
                return;
            }
            if (path.equals("general/getValidateCode")) {
                captcha(ex);
                return;
            }
            Headers h = ex.getRequestHeaders();
            Store.Req q = new Store.Req();
            q.base = "http://" + h.getFirst("Host") + "/";
            q.userType = h.getFirst("userType");
            String rawType = String.valueOf(h.getFirst("Content-Type"));
            String type = rawType.toLowerCase();
            List<String[]> uploads = new ArrayList<>();
            if (type.startsWith("multipart/")) {
                multipart(body, rawType, q.form, uploads);
            } else if (type.contains("json")) {
                q.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } else {
                form(new String(body, StandardCharsets.UTF_8), q.form);
            }
            JsonObject reply;
            if (path.endsWith("/login")) {
                String sid = session(h);
                reply = store.login(path.startsWith("member"), q, sid == null ? null : captchas.get(sid));
                if (Store.n(reply, "code") == 1) { // a code serves one login
                    captchas.remove(sid);
                }
            } else if (!Store.PUBLIC.contains(path) && !authorised(q, h)) {
                reply = Store.o("code", 3, "message", "登录已失效，请重新登录", "data", null);
            } else if (path.startsWith("fileManager/")) {
                reply = uploads.isEmpty() ? Store.fail("请选择要上传的文件") : Store.ok(uploads.get(0)[1]);
            } else {
                reply = store.handle(path, q);
            }
            json(ex, 200, reply);
            if (console) {
                System.out.println(ex.getRequestMethod() + " /flapi/" + path + " -> " + Store.n(reply, "code"));
            }
        } catch (Exception e) {
            json(ex, 500, Store.fail("服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    /** A known token, and a userType header (when sent) that is the token's own. */
    private boolean authorised(Store.Req q, Headers h) {
        q.account = store.account(h.getFirst("token"));
        return q.account != null && (q.userType == null || q.userType.trim().equals(Store.n(q.account, "type") + ""));
    }

    private static String session(Headers h) {
        List<String> lines = h.get("Cookie");
        for (String line : lines == null ? new ArrayList<String>() : lines) {
            for (String c : line.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (Exception ignored) {
                // a malformed pair is left out
            }
        }
    }

    /** Splits a multipart body: text parts into form, file parts stored (as {field, path}) in uploads. */
    private void multipart(byte[] body, String type, Map<String, String> form, List<String[]> uploads) throws IOException {
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        if (at < 0) {
            return;
        }
        int pos = at;
        while (true) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "(?<![\\w])name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                uploads.add(new String[]{name, store(fileName, data)});
            } else if (name != null) {
                form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file; answers its path relative to /flapi/ (no "|" in it). */
    private String store(String fileName, byte[] data) throws IOException {
        Matcher m = Pattern.compile("\\.([A-Za-z0-9]{1,8})$").matcher(fileName);
        String rel = "upload/" + LocalDate.now().toString().replace("-", "") + "/"
                + UUID.randomUUID().toString().substring(0, 8) + (m.find() ? "." + m.group(1).toLowerCase() : "");
        Path p = files.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.write(p, data);
        return rel;
    }

    /** GET /flapi/&lt;path&gt;: a stored upload, a page of an article, or a placeholder for a file the seed names. */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] data = null;
        Path p = files.resolve(path).normalize();
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        if (p.startsWith(files) && Files.isRegularFile(p)) {
            data = Files.readAllBytes(p);
        } else if (path.matches("page/info-\\d+\\.html")) {
            String html = store.page(Integer.parseInt(path.replaceAll("\\D", "")));
            data = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("seed/")
                && Pattern.compile("[\"|]" + Pattern.quote(path) + "[\"|]").matcher(store.db.toString()).find()) {
            data = ext.equals("png") ? picture(path) : ext.equals("pdf") ? pdf(path)
                    : ("Placeholder file " + path + " of the stand-in server.").getBytes(StandardCharsets.UTF_8);
        }
        if (data == null) {
            json(ex, 404, Store.fail("文件不存在"));
            return;
        }
        String type = ext.matches("png|gif") ? "image/" + ext : ext.matches("jpe?g") ? "image/jpeg"
                : ext.equals("pdf") ? "application/pdf" : ext.equals("html") ? "text/html; charset=utf-8"
                : ext.equals("txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private void captcha(HttpExchange ex) throws IOException {
        String sid = session(ex.getRequestHeaders());
        if (sid == null) {
            sid = UUID.randomUUID().toString().replace("-", "");
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/");
        }
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(sid, code);
        lastCaptcha = code;
        System.out.println("[stub server] captcha " + code);
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(236, 242, 248));
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1.5f));
        for (int k = 0; k < 5; k++) {
            g.setColor(new Color(random.nextInt(160) + 60, random.nextInt(160) + 60, random.nextInt(160) + 60));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        for (int k = 0; k < code.length(); k++) {
            g.setColor(new Color(random.nextInt(100), random.nextInt(100), random.nextInt(120) + 40));
            dots(g, code.substring(k, k + 1), 10 + k * 27, 6 + random.nextInt(9), 4);
        }
        g.dispose();
        send(ex, 200, "image/png", png(img));
    }

    private static void dots(Graphics2D g, String digits, int x, int y, int cell) {
        for (char c : digits.toCharArray()) {
            if (c >= '0' && c <= '9') {
                for (int r = 0; r < 7; r++) {
                    for (int col = 0; col < 5; col++) {
                        if ((DIGITS[c - '0'][r] >> (4 - col) & 1) != 0) {
                            g.fillRect(x + col * cell, y + r * cell, cell, cell);
                        }
                    }
                }
                x += 6 * cell;
            }
        }
    }

    /** A placeholder picture for a seed path: a colour of its own and the number in its name. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage img = new BufferedImage(240, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, 240, 180);
        g.setColor(new Color(40, 60, 80));
        g.drawRect(4, 4, 231, 171);
        dots(g, path.replaceAll("\\D", ""), 20, 62, 6);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF that names the seed file. */
    private static byte[] pdf(String path) {
        String text = "BT /F1 14 Tf 20 60 Td (" + path.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 360 120] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) {
            offsets.add(sb.length());
            sb.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> sb.append(String.format("%010d 00000 n \n", o)));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void json(HttpExchange ex, int status, JsonObject reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int r; (r = in.read(buf)) > 0; ) {
            out.write(buf, 0, r);
        }
        return out.toByteArray();
    }
}
