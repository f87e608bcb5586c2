// Stand-in for the vendor's web API (UrlManager.VENDOR_ROOT): a small HTTP server on 127.0.0.1
// at an ephemeral port. chat_send.php stores a user's message, chat_list.php returns the stored
// messages of an app as {"content":[{chat_id, content, type, ctime}]} (type 0: the user's own,
// 1: support's reply, added with reply()); adv_check.php and adv_feedback.php answer plainly.
// Test class path only.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VendorServer {
    /** One stored chat message. */
    public static final class Message {
        public final long chatId;
        public final String appId, content, ctime;
        public final int type;

        Message(long chatId, String appId, String content, int type) {
            this.chatId = chatId;
            this.appId = appId;
            this.content = content;
            this.type = type;
            this.ctime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        }
    }

    private final HttpServer server;
    private final List<Message> messages = new ArrayList<>();

    private VendorServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(Camera.HOST, 0), 16);
        server.createContext("/api/v1/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(Camera.daemon("vendor-http")));
        server.start();
    }

    public static VendorServer start() throws IOException {
        return new VendorServer();
    }

    /** The API base, with its scheme and trailing slash, as UrlManager.VENDOR_ROOT takes it. */
    public String root() {
        return "http://" + Camera.HOST + ":" + server.getAddress().getPort() + "/api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Support answers an app. */
    public synchronized void reply(String appId, String content) {
        messages.add(new Message(messages.size() + 1, appId, content, 1));
    }

    /** The stored messages of an app, oldest first. */
    public synchronized List<Message> messages(String appId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) if (m.appId.equals(appId)) list.add(m);
        return list;
    }

    private void handle(HttpExchange x) {
        try (x) {
            String name = x.getRequestURI().getPath().substring("/api/v1/".length());
            Map<String, String> q = form(x.getRequestURI().getRawQuery());
            if ("POST".equals(x.getRequestMethod())) {
                q.putAll(form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String body;
            int code = 200;
            switch (name) {
                case "chat_send.php": {
                    String app = q.get("app_id"), content = q.get("content");
                    if (app == null || content == null) {
                        code = 400;
                        body = "{\"code\":1,\"msg\":\"app_id and content needed\"}";
                    } else {
                        long id;
                        synchronized (this) {
                            id = messages.size() + 1;
                            messages.add(new Message(id, app, content, 0));
                        }
                        body = new JSONObject().put("code", 0).put("msg", "OK").put("chat_id", id).toString();
                    }
                    break;
                }
                case "chat_list.php": {
                    long after;
                    try {
                        after = Long.parseLong(q.getOrDefault("chat_id", "0"));
                    } catch (NumberFormatException e) {
                        after = Long.MAX_VALUE;
                    }
                    JSONArray list = new JSONArray();
                    for (Message m : messages(q.getOrDefault("app_id", ""))) {
                        if (m.chatId > after) list.put(new JSONObject().put("chat_id", m.chatId)
                                .put("content", m.content).put("type", m.type).put("ctime", m.ctime));
                    }
                    body = new JSONObject().put("content", list).toString();
                    break;
                }
                case "adv_check.php":
                case "adv_feedback.php":
                    body = "OK";
                    break;
                default:
                    code = 404;
                    body = "Not Found";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json" : "text/plain");
            x.sendResponseHeaders(code, bytes.length);
            x.getResponseBody().write(bytes);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
