/*
 * Stand-in for the articles server behind the app's base URL (https://.../api/), which no
 * registry serves: an HTTPS server on 127.0.0.1 (JDK com.sun.net.httpserver) answering
 *   GET /api/articles?offset=O&limit=L  ->  {"success":true,"articles":[...]}
 * with the articles of stubs/articles.json (title, description, image, link), skipping O and
 * taking at most L (both optional: 0 and "all").
 *
 * TLS: the JDK's "TLS" SSLContext with the PKCS12 keystore given (the build makes
 * target/tls/server.p12, password "changeit", and the test JVM trusts it through
 * javax.net.ssl.trustStore); TLS 1.2 with ECDHE-RSA AES-GCM suites is offered.
 *
 * Use (tests and the start):
 *   ArticlesServer server = ArticlesServer.start();   // keystore from -Dstandin.keystore
 *   String baseUrl = server.baseUrl();                // "https://127.0.0.1:PORT/api/"
 *   server.setDown(true);      // next answers: HTTP 500
 *   server.setSuccess(false);  // next answers: {"success":false,"articles":[]}
 *   server.requestCount();     // requests served so far
 * It serves until the JVM ends; nothing but GET articles is answered.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ArticlesServer {
    public static final String KEYSTORE_PROPERTY = "standin.keystore";
    public static final String KEYSTORE_PASSWORD = "changeit";
    /** The articles file, relative to the working directory (the project root under Maven). */
    public static final String ARTICLES_FILE = "stubs/articles.json";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonArray articles;
    private final HttpsServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile boolean down;
    private volatile boolean success = true;

    private ArticlesServer(SSLContext tls, JsonArray articles) throws IOException {
        this.articles = articles;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/api/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "articles-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.out.println("ArticlesServer: " + articles.size() + " articles at " + baseUrl());
    }

    /** Starts with the keystore named by -Dstandin.keystore (password "changeit"). */
    public static ArticlesServer start() throws IOException {
        String path = System.getProperty(KEYSTORE_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new IllegalStateException("system property " + KEYSTORE_PROPERTY + " is not set");
        }
        return start(new File(path), KEYSTORE_PASSWORD.toCharArray(), new File(ARTICLES_FILE));
    }

    private static ArticlesServer start(File keystoreP12, char[] password, File articlesJson)
            throws IOException {
        JsonArray articles;
        try (Reader in = new InputStreamReader(new FileInputStream(articlesJson), StandardCharsets.UTF_8)) {
            articles = new Gson().fromJson(in, JsonArray.class);
        }
        if (articles == null) {
            throw new IOException(articlesJson + " holds no JSON array");
        }
        return new ArticlesServer(sslContext(keystoreP12, password), articles);
    }

    private static SSLContext sslContext(File keystoreP12, char[] password) throws IOException {
        try (InputStream in = new FileInputStream(keystoreP12)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot use keystore " + keystoreP12, e);
        }
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + port() + "/api/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** While down, every request is answered with HTTP 500. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** While false, /api/articles answers {"success":false,"articles":[]}. */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int requestCount() {
        return requests.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        try {
            if (down) {
                send(exchange, 500, "{\"error\":\"server down\"}");
            } else {
                int offset = intParam(exchange.getRequestURI().getRawQuery(), "offset", 0);
                int limit = intParam(exchange.getRequestURI().getRawQuery(), "limit", Integer.MAX_VALUE);
                send(exchange, 200, gson.toJson(page(offset, limit)));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject page(int offset, int limit) {
        JsonArray slice = new JsonArray();
        if (success) {
            for (int i = offset; i < articles.size() && slice.size() < limit; i++) {
                JsonElement article = articles.get(i);
                slice.add(article);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.add("articles", slice);
        return body;
    }

    private static int intParam(String rawQuery, String name, int missing) {
        if (rawQuery == null) {
            return missing;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (decode(key).equals(name)) {
                return Integer.parseInt(eq < 0 ? "" : decode(pair.substring(eq + 1)).trim());
            }
        }
        return missing;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
