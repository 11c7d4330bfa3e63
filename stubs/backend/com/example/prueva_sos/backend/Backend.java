// Stand-in for the app's backend (network/Api.kt, base ipaPublic), a server that can't be had here.
// It serves, on this machine's loopback, the endpoints the app calls under /dev/protected/, plus
// linkTelegramUser, the one call the Telegram bot makes. State lives in memory.
// Run: mvn -q test-compile exec:java -Dexec.mainClass=com.example.prueva_sos.backend.Backend
//      -Dexec.classpathScope=test [-Dexec.args=PORT]   (default port 5100)
package com.example.prueva_sos.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves JSON POSTs on the loopback address under BASE. handle takes the endpoint from the path
 * after BASE and reads the whole body, then passes them to route. route is synchronized, so
 * handlers run one at a time over the shared lists; it dispatches by endpoint name to a handler
 * that returns {status, body}. Accounts, alerts and payment references live only in the three
 * public lists. Any RuntimeException thrown while routing becomes a 400 carrying its message, an
 * unknown token gets 401, and the REFUSED status goes out with headers only.
 */
public class Backend {
    public static final String BASE = "/dev/protected/";
    /** The app's own code for "already registered" and "wrong credentials". */
    static final int REFUSED = 101;

    public static class TelegramUser {
        public String user_name;
        public Long user_id;
        public String application;
    }

    public static class Account {
        public int id;
        public String user_name, email, password, phone, token, bot_token;
        public final List<TelegramUser> telegramUsers = new CopyOnWriteArrayList<>();
    }

    public static class Alert {
        public double lat, lng;
        public String token;
    }

    public static class Reference {
        public String email;
        public int sendTo;
        public byte[] image;
    }

    public final List<Account> accounts = new CopyOnWriteArrayList<>();
    public final List<Alert> alerts = new CopyOnWriteArrayList<>();
    public final List<Reference> references = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    /** Starts serving on 127.0.0.1 at the given port (0: any free one). */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE, this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's ipaPublic is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(BASE.length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        Object[] reply;
        try {
            reply = route(endpoint, exchange.getRequestHeaders().getFirst("Content-Type"), body);
        } catch (RuntimeException e) {
            reply = new Object[] {400, List.of(String.valueOf(e.getMessage()))};
        }
        int status = (Integer) reply[0];
        System.out.println("[backend] " + endpoint + " -> " + status);
        byte[] out = gson.toJson(reply[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (status == REFUSED) {
            // A 1xx status carries no body.
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    /** Returns {status, body}. */
    private synchronized Object[] route(String endpoint, String contentType, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        switch (endpoint) {
            case "register": return register(gson.fromJson(text, JsonObject.class));
            case "login": return login(gson.fromJson(text, JsonObject.class));
            case "refresh_data": {
                Account account = byToken(string(gson.fromJson(text, JsonObject.class), "token"));
                return account == null ? unknownToken() : new Object[] {200, loginResult(account)};
            }
            case "change_credentials": return changeCredentials(gson.fromJson(text, JsonObject.class));
            case "delUserFromBot": return delUserFromBot(gson.fromJson(text, JsonArray.class));
            case "sendSOS": return sendSOS(gson.fromJson(text, Alert.class));
            case "getPayReference": return payReference(contentType, body);
            case "linkTelegramUser": return linkTelegramUser(gson.fromJson(text, JsonObject.class));
            default: return new Object[] {404, List.of("no endpoint " + endpoint)};
        }
    }

    private Object[] register(JsonObject data) {
        String userName = string(data, "user_name"), email = string(data, "email");
        for (Account a : accounts) {
            if (a.email.equalsIgnoreCase(email) || a.user_name.equals(userName)) {
                return new Object[] {REFUSED, List.of()};
            }
        }
        Account account = new Account();
        account.id = accounts.size() + 1;
        account.user_name = userName;
        account.email = email;
        account.password = string(data, "password");
        account.phone = string(data, "phone");
        account.token = UUID.randomUUID().toString();
        account.bot_token = UUID.randomUUID().toString().substring(0, 8);
        accounts.add(account);
        System.out.println("[backend] account " + email + ", bot code " + account.bot_token);
        return new Object[] {200, List.of(userName)};
    }

    private Object[] login(JsonObject credentials) {
        String user = string(credentials, "username"), password = string(credentials, "password");
        for (Account a : accounts) {
            if ((a.email.equalsIgnoreCase(user) || a.user_name.equals(user)) && a.password.equals(password)) {
                return new Object[] {200, loginResult(a)};
            }
        }
        return new Object[] {REFUSED, List.of()};
    }

    private Object[] changeCredentials(JsonObject data) {
        Account account = byToken(string(data, "token"));
        if (account == null) return unknownToken();
        if (string(data, "user_name") != null) account.user_name = string(data, "user_name");
        if (string(data, "phone") != null) account.phone = string(data, "phone");
        return new Object[] {200, List.of(account.user_name, String.valueOf(account.phone))};
    }

    private Object[] delUserFromBot(JsonArray tokenAndName) {
        Account account = byToken(tokenAndName.get(0).getAsString());
        if (account == null) return unknownToken();
        String name = tokenAndName.get(1).getAsString();
        account.telegramUsers.removeIf(u -> name.equals(u.user_name));
        return new Object[] {200, names(account)};
    }

    private Object[] sendSOS(Alert alert) {
        Account account = byToken(alert.token);
        if (account == null) return unknownToken();
        alerts.add(alert);
        System.out.println("[backend] SOS from " + account.email + " at " + alert.lat + "," + alert.lng
            + " for " + names(account));
        return new Object[] {200, names(account)};
    }

    private Object[] payReference(String contentType, byte[] body) {
        Map<String, byte[]> parts = multipart(contentType, body);
        JsonArray data = gson.fromJson(new String(parts.get("reference_data"), StandardCharsets.UTF_8), JsonArray.class);
        Reference reference = new Reference();
        reference.email = data.get(0).getAsString();
        reference.sendTo = data.get(1).getAsInt();
        reference.image = parts.get("reference_image");
        references.add(reference);
        System.out.println("[backend] payment reference from " + reference.email + " for " + reference.sendTo
            + ", image of " + (reference.image == null ? 0 : reference.image.length) + " bytes");
        return new Object[] {200, List.of(reference.email)};
    }

    private Object[] linkTelegramUser(JsonObject data) {
        for (Account a : accounts) {
            if (a.bot_token.equals(string(data, "bot_token"))) {
                a.telegramUsers.add(gson.fromJson(data, TelegramUser.class));
                return new Object[] {200, names(a)};
            }
        }
        return new Object[] {404, List.of("unknown bot code")};
    }

    private Map<String, Object> loginResult(Account a) {
        Map<String, Object> result = new HashMap<>();
        result.put("id", a.id);
        result.put("userName", a.user_name);
        result.put("token", a.token);
        result.put("users_from_telegram_bot", gson.toJson(a.telegramUsers));
        result.put("bot_token", a.bot_token);
        result.put("phone", a.phone);
        return result;
    }

    private Account byToken(String token) {
        for (Account a : accounts) {
            if (a.token.equals(token)) return a;
        }
        return null;
    }

    private static Object[] unknownToken() {
        return new Object[] {401, List.of("unknown token")};
    }

    private static List<String> names(Account a) {
        List<String> names = new ArrayList<>();
        for (TelegramUser u : a.telegramUsers) names.add(u.user_name);
        return names;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so the image bytes come back unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String content = part.substring(headersEnd + 4, part.length() - 2);
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 5100);
        System.out.println("[backend] serving " + backend.url());
    }
}
