// Stand-in for the app's server (not part of this project), written from the app's requests alone: it reads each encrypted request and answers it as plain JSON on this machine.
package appserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each request is a POST to a path under the host, with the product key in
 * "Authorization: Bearer ..." and the body encrypted as RequestCipher reads it. The answer is
 * HTTP 200 with {"success", "message", "data"}; a path nothing answers gets 404, a body that
 * cannot be read 400. Run alone with: AppServer [port].
 */
public final class AppServer {

    /** One request as the app sent it: its path, the user who sent it and the decrypted body. */
    public static final class Request {
        public final String path;
        /** The product key and the device's identity: each user's records are kept under it. */
        public final String user;
        public final Map<String, Object> body;

        Request(String path, String user, Map<String, Object> body) {
            this.path = path;
            this.user = user;
            this.body = body;
        }

        /** A nested object of the body (the app's "user", "device", "product" ...), or an empty one. */
        public Map<String, Object> object(String name) {
            Object value = body.get(name);
            return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
        }

        /** A value of the body as text, "" when absent. */
        public String text(String name) {
            Object value = body.get(name);
            return value == null ? "" : value.toString();
        }
    }

    public interface Handler {
        Map<String, Object> handle(Request request);
    }

    private static final Gson GSON = new Gson();

    public final Users users = new Users();
    public final Rankings rankings = new Rankings(System.currentTimeMillis());
    /** Path to its handler; a path ending in "/" answers every path under it. */
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;

    public AppServer() {
        // The one dispatch place: each path the app posts to and what answers it.
        routes.put("feedback", users::feedback);
        routes.put("notify/", users::notifyForm);
        routes.put("create_username", users::createUsername);
        routes.put("sync_profile", users::syncProfile);
        routes.put("tutor_chat", users::tutorChat);
        routes.put("upload_user_data", users::uploadUserData);
        routes.put("leaderboard", rankings::leaderboard);
        routes.put("challenge_rounds", rankings::challengeRounds);
        routes.put("start_round", rankings::startRound);
        routes.put("submit_round", rankings::submitRound);
        routes.put("round_scoreboard", rankings::roundScoreboard);
        // Payments, billing, token accounts and the PIN check are services this stand-in does
        // not rebuild: each is refused, with no key, payment address, transaction or tokens.
        for (String path : new String[]{"google_start_billing", "google_process_billing", "acknowledge_inapp_purchase",
                "start_inapp_purchase", "start_online_payment"}) {
            routes.put(path, request -> refuse("Payments cannot be made here: this server takes no payment and issues no key or tokens."));
        }
        for (String path : new String[]{"reset_token_account", "verify_token_account", "confirm_token_account"}) {
            routes.put(path, request -> refuse("The token account cannot be changed here: this server verifies no e-mail and resets no account."));
        }
        routes.put("check_pin", request -> refuse("The PIN could not be verified: this server checks no PIN."));
    }

    /** Listens on this machine's loopback address; port 0 takes a free port. */
    public AppServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static Map<String, Object> reply(boolean success, String message, Map<String, Object> data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", success);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> refuse(String message) {
        return reply(false, message, new LinkedHashMap<>());
    }

    private Handler route(String path) {
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String key = route.getKey();
            if (key.equals(path) || (key.endsWith("/") && path.startsWith(key) && path.length() > key.length())) {
                return route.getValue();
            }
        }
        return null;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        Map<String, Object> answer;
        Handler handler = route(path);
        if (handler == null) {
            status = 404;
            answer = refuse("Nothing answers " + path + " here.");
        } else {
            Map<String, Object> body = null;
            String productKey = "";
            try {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                productKey = authorization == null ? "" : authorization.replaceFirst("^Bearer ?", "");
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                body = GSON.fromJson(RequestCipher.decrypt(text, RequestCipher.keyFor(productKey)),
                        new TypeToken<Map<String, Object>>() { }.getType());
            } catch (Exception e) {
                body = null;
            }
            if (body == null) {
                status = 400;
                answer = refuse("The request could not be read.");
            } else {
                Object device = body.get("device");
                Object identity = device instanceof Map ? ((Map) device).get("identity") : null;
                try {
                    answer = handler.handle(new Request(path, productKey + "/" + (identity == null ? "" : identity), body));
                } catch (RuntimeException e) {
                    status = 500;
                    answer = refuse("The server could not answer: " + e);
                }
            }
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("The app's server stand-in listens on http://127.0.0.1:" + server.port() + "/ (stop it with Ctrl-C)");
        Thread.currentThread().join();
    }
}
