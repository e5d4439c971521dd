/*
 * The replacement of the app's backend, for the tests and the start. It is a small HTTPS server on the JDK's
 * com.sun.net.httpserver, with a certificate for its host made at start by the JDK's keytool, that answers the app's one endpoint (POST /App/Info/Index, form or multipart; the
 * message id of message_detail comes as a raw body) with {"code":..,"msg":..,"data":..}, serves the captcha
 * image (GET ...?method=verify_c&action=user), placeholder images for the URLs its data names, and the two
 * web pages it links (wallet agreement, upgrade). The work of each method is in Store; the seed data is
 * backend/seed.json. SMS codes are printed to the console and kept for lastSmsCode.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static BackendServer instance;
    private static volatile Store store = Store.load();
    private final HttpsServer http;

    private BackendServer(HttpsServer http) {
        this.http = http;
    }

    /** Starts the backend once per JVM on the host and port of serverUrl; later calls return the same instance. */
    public static synchronized BackendServer ensureStarted(String serverUrl) {
        if (instance != null) return instance;
        URI u = URI.create(serverUrl);
        int port = u.getPort() < 0 ? 443 : u.getPort();
        Store.base = "https://" + u.getHost() + ":" + port;
        SSLContext tls = tls(u.getHost());
        HttpsServer[] box = new HttpsServer[1];
        IOException[] err = new IOException[1];
        // started from a daemon thread, so that the server's dispatcher thread is a daemon too
        Thread t = new Thread(() -> {
            try {
                HttpsServer s = HttpsServer.create(new InetSocketAddress(u.getHost(), port), 0);
                s.setHttpsConfigurator(new HttpsConfigurator(tls));
                s.createContext("/", BackendServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread th = new Thread(r, "backend");
                    th.setDaemon(true);
                    return th;
                }));
                s.start();
                box[0] = s;
            } catch (IOException e) {
                err[0] = e;
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (err[0] != null) throw new IllegalStateException("backend cannot listen on " + serverUrl, err[0]);
        instance = new BackendServer(box[0]);
        System.out.println("[backend] listening on " + Store.base);
        return instance;
    }

    /**
     * A self-signed certificate for host, made by keytool into a temporary folder. This JVM, the device of
     * the tests and the start, trusts it and nothing else, as a phone trusts the authority of a real
     * server's certificate; the app's requests keep the platform's checks.
     */
    private static SSLContext tls(String host) {
        try {
            Path file = Files.createTempDirectory("backend-tls").resolve("backend.p12");
            char[] pass = "backend".toCharArray();
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=" + host, "-ext", "SAN=" + (host.matches("[0-9.]+") ? "ip:" : "dns:") + host,
                    "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", "backend")
                    .inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                keys.load(in, pass);
            }
            KeyManagerFactory served = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            served.init(keys, pass);
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("backend", keys.getCertificate("backend"));
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(served.getKeyManagers(), trust.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            return tls;
        } catch (Exception e) {
            throw new IllegalStateException("no certificate for the backend on " + host, e);
        }
    }

    /** The last SMS code sent to phone (for any purpose), or null. */
    public static String lastSmsCode(String phone) {
        Store s = store;
        synchronized (s) {
            Store.Sms sms = s.sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** The code the last captcha image showed, or null. */
    public static String lastCaptcha() {
        return store.lastCaptcha;
    }

    /** The live data; tests may read and change it (synchronize on it while requests may run). */
    public static Store store() {
        return store;
    }

    /** Puts the seed data back. Call store() again afterwards. */
    public static synchronized void reset() {
        store = Store.load();
    }

    public synchronized void stop() {
        http.stop(0);
        instance = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            URI uri = ex.getRequestURI();
            form(uri.getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct;
            if (ct.toLowerCase().startsWith("multipart/")) multipart(body, attr(ct, "boundary"), p, files);
            else if (ct.toLowerCase().contains("x-www-form-urlencoded")) form(new String(body, UTF_8), p);
            else if (body.length > 0) p.put("", new String(body, UTF_8).trim());
            String session = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            String path = uri.getPath();
            Store s = store;
            if ("verify_c".equals(p.get("method"))) {
                String code = String.format("%04d", new Random().nextInt(10000));
                if (session == null) session = Long.toHexString(new Random().nextLong() & Long.MAX_VALUE);
                synchronized (s) {
                    s.captchas.put(session, code);
                    s.lastCaptcha = code;
                }
                ex.getResponseHeaders().add("Set-Cookie", "JYSID=" + session + "; Path=/");
                send(ex, "image/png", captcha(code));
            } else if (p.get("action") == null && "GET".equals(ex.getRequestMethod())) {
                if (path.startsWith("/App/Web/")) {
                    String text = path.endsWith("agreement") ? s.walletAgreement : s.upgradeContent;
                    send(ex, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                            + text + "</p></body></html>").getBytes(UTF_8));
                } else {
                    // Every other GET answers a 32x32 PNG of one colour derived from the path's
                    // hash, whatever picture the path names. Images in the app therefore show as
                    // plain squares, not the real pictures.
                    int c = path.hashCode() | 0x808080;
                    send(ex, "image/png", png(32, 32, (x, y) -> c));
                }
            } else {
                int code = 0;
                String msg = "success";
                Object data;
                synchronized (s) {
                    try {
                        data = s.call(p.get("action") + "." + p.get("method"), p, files, session);
                    } catch (Store.Fail f) {
                        code = f.code;
                        msg = f.getMessage();
                        data = f.data;
                    }
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("code", code);
                r.put("msg", msg);
                r.put("data", data);
                send(ex, "application/json; charset=utf-8", GSON.toJson(r).getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8",
                    ("{\"code\":500,\"msg\":" + GSON.toJson("server error " + e) + "}").getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.getResponseHeaders().set("Expires", "Thu, 01 Jan 1970 00:00:01 GMT");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) {
                p.putIfAbsent("", URLDecoder.decode(pair, "UTF-8")); // a bare value: the id of message_detail
                continue;
            }
            p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        if (boundary == null) return;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            String name = h < 0 ? null : attr(part.substring(0, h), "name");
            if (name == null) continue;
            String v = part.substring(h + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            byte[] bytes = v.getBytes(ISO_8859_1);
            if (attr(part.substring(0, h), "filename") != null) files.put(name, bytes);
            else p.put(name, new String(bytes, UTF_8));
        }
    }

    private static String attr(String header, String key) {
        Matcher m = Pattern.compile("(?i)(?<![a-z])" + key + "=(\"([^\"]*)\"|[^;\\s]+)").matcher(header);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static String cookie(String header) {
        if (header != null) for (String c : header.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JYSID")) return kv[1];
        }
        return null;
    }

    interface Pixels {
        int rgb(int x, int y);
    }

    /** digits 0-9 as 3x5 bitmaps, row by row */
    private static final String[] GLYPHS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    static byte[] captcha(String code) throws IOException {
        Random r = new Random();
        return png(90, 35, (x, y) -> {
            int d = (x - 5) / 20, gx = ((x - 5) % 20) / 5, gy = (y - 5) / 5;
            boolean ink = x >= 5 && d < code.length() && gx < 3 && y >= 5 && gy < 5
                    && GLYPHS[code.charAt(d) - '0'].charAt(gy * 3 + gx) == '1';
            return ink ? 0x203060 : r.nextInt(12) == 0 ? 0x9090a0 : 0xf0f0e8;
        });
    }

    /** A plain RGB PNG, written by hand so that no AWT is needed. */
    static byte[] png(int w, int h, Pixels px) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int c = px.rgb(x, y);
                    z.write(c >> 16);
                    z.write(c >> 8);
                    z.write(c);
                }
            }
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(o, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(o, "IDAT", raw.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
        int n = data.length;
        o.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        o.write(type.getBytes(ISO_8859_1));
        o.write(data);
        long c = crc.getValue();
        o.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
