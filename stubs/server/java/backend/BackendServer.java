/*
 * Stand-in for the app's backend server, HTTP side (the logic is in Backend): serves every endpoint
 * of the app's Api interfaces at the @POST path written there, found by reflection, on a free
 * loopback port. Bodies and answers go through the app's own cipher (CipherHelper), as
 * EncryptInterceptor expects; multipart bodies come in plain. Answers are BasicResponse envelopes.
 * Also serves the media the answers link to (uploads, and a solid placeholder picture for the
 * sample users' pictures) and the legal pages. The test host starts it and resets it per test.
 */
package backend;

import com.google.gson.Gson;
import com.quavarix.module_common.api.CommonApi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import app.client.common.core.net.agent.CipherHelper;
import app.config.HttpConstants;
import app.remote.model.Product;
import app.response.BasicResponse;
import app.show.api.ShowApi;
import app.user.api.UserApi;
import chat.api.ChatApi;
import home.api.HomeApi;
import main.api.MainApi;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;

public final class BackendServer {
    private static final Class<?>[] APIS = {UserApi.class, HomeApi.class, MainApi.class, ShowApi.class, CommonApi.class, ChatApi.class};
    private static HttpServer server;
    private static int port;
    private static volatile Backend backend;
    private static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final ExecutorService THREADS = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });

    static class Route {
        String method;
        Type body;
        boolean multipart;
    }

    /** A part of a multipart body. */
    public static class Part {
        public String filename;
        public byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private BackendServer() {
    }

    /**
     * Starts the server (again on the same port after a stop), with fresh state, and points the
     * app's base URL setting at it.
     */
    public static synchronized String start() throws IOException {
        if (ROUTES.isEmpty()) {
            for (Class<?> api : APIS) {
                for (Method m : api.getMethods()) {
                    POST post = m.getAnnotation(POST.class);
                    if (post == null) continue;
                    Route r = new Route();
                    r.method = m.getName();
                    r.multipart = m.isAnnotationPresent(Multipart.class);
                    Annotation[][] params = m.getParameterAnnotations();
                    for (int i = 0; i < params.length; i++) {
                        for (Annotation a : params[i]) if (a instanceof Body) r.body = m.getGenericParameterTypes()[i];
                    }
                    ROUTES.put(post.value(), r);
                }
            }
        }
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendServer::exchange);
            server.setExecutor(THREADS);
            server.start();
            port = server.getAddress().getPort();
        }
        System.setProperty(HttpConstants.BASE_URL_PROPERTY, base());
        reset();
        return base();
    }

    /** Fresh state from the seed, as at the start. */
    public static void reset() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            backend = new Backend(new String(in.readAllBytes(), StandardCharsets.UTF_8), base());
        }
    }

    /** The server's base URL. */
    private static String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Takes the server down; calls then fail as with no network. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static Backend backend() {
        return backend;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path.substring(1));
                return;
            }
            Route route = ROUTES.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            Object body = null;
            Map<String, Part> parts = new HashMap<>();
            if (route.multipart) {
                parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw);
            } else if (route.body != null) {
                body = GSON.fromJson(new String(CipherHelper.getInstance().decrypt(raw), StandardCharsets.UTF_8), route.body);
            }
            BasicResponse<Object> answer = new BasicResponse<>();
            try {
                answer.data = backend.handle(route.method, token(ex), body, parts);
            } catch (Backend.ApiError e) {
                answer.code = e.code;
                answer.message = e.getMessage();
            }
            if (answer.data instanceof Product) {
                ex.getResponseHeaders().add("Set-Cookie", "session=" + ((Product) answer.data).getSubtitle() + "; Path=/");
            }
            send(ex, 200, "application/json", CipherHelper.getInstance().encrypt(GSON.toJson(answer).getBytes(StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The session: the Authorization header, else the session cookie of a registration in progress. */
    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && !auth.isEmpty()) return auth;
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session")) return kv[1];
            }
        }
        return null;
    }

    private static void get(HttpExchange ex, String path) throws IOException {
        Backend b = backend;
        String page = path.startsWith("pay/") ? b.payPage(path.substring(path.lastIndexOf('/') + 1)) : b.config.pages.get(path);
        if (page != null) {
            send(ex, 200, "text/html", page.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("media/") && b.media.containsKey(path.substring(6))) {
            send(ex, 200, "application/octet-stream", b.media.get(path.substring(6)));
        } else if (path.startsWith("media/") && path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        } else if (path.startsWith("media/") && path.endsWith(".svga")) {
            // a gift's animation file: the SVGA stand-in only fetches it, so its name serves as its content
            send(ex, 200, "application/octet-stream", path.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** The named parts of a multipart/form-data body. */
    private static Map<String, Part> multipart(String contentType, byte[] raw) {
        Map<String, Part> parts = new HashMap<>();
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(raw, boundary, start);
            if (next < 0) break;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.data = java.util.Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            part.filename = attribute(headers, "filename");
            parts.put(attribute(headers, "name"), part);
            at = next;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) i = headers.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
