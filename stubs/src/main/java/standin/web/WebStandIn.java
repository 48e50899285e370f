/*
 * Stand-in for the outside web services of the plug-in, which can't be reached from here:
 * the published raw version file, Discord webhooks and an OpenAI-style chat-completions
 * endpoint. It serves them on 127.0.0.1 only, with the JDK's HttpServer:
 *   GET  /version              -> 200, text/plain, the version given at start as first line
 *   POST /webhook/<anything>   -> records {"content": "..."}, answers the webhook status (204)
 *   POST /v1/chat/completions  -> needs "Authorization: Bearer <key>", answers a chat.completion
 *                                 whose text is computed from the last user message
 *   anything else              -> 404
 * Start: java -cp <stubs server jar> standin.web.WebStandIn <port> <version> [webhookStatus]
 */
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class WebStandIn {
    private final HttpServer server;
    private final String version;
    private final List<String> received = new ArrayList<String>();
    private final AtomicLong ids = new AtomicLong();
    private volatile int webhookStatus = 204;
    private static final String TEXT = "text/plain; charset=utf-8", JSON = "application/json";

    /** Starts serving on 127.0.0.1:port at once; port 0 picks a free port (see port()). */
    public WebStandIn(int port, String version) {
        this.version = version;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }
    public void stop() { server.stop(0); }
    public void setWebhookStatus(int code) { webhookStatus = code; }

    /** The webhook contents received so far, in order (a copy). */
    public List<String> received() {
        synchronized (received) { return new ArrayList<String>(received); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(method) && "/version".equals(path)) send(ex, 200, TEXT, version + "\n");
            else if ("POST".equals(method) && path.startsWith("/webhook/")) webhook(ex, path);
            else if ("POST".equals(method) && "/v1/chat/completions".equals(path)) chat(ex);
            else send(ex, 404, TEXT, "404 Not Found\n");
        } catch (RuntimeException e) {
            send(ex, 500, TEXT, "500 " + e + "\n");
        } finally {
            ex.close();
        }
    }

    private void webhook(HttpExchange ex, String path) throws IOException {
        JsonObject body = parseObject(readBody(ex));
        JsonElement content = body == null ? null : body.get("content");
        // Only a content string is accepted here, unlike Discord, which also takes a webhook post
        // carrying just embeds or files.
        if (content == null || !content.isJsonPrimitive() || content.getAsString().isEmpty()) {
            // What Discord answers to a post without content.
            send(ex, 400, JSON, "{\"message\": \"Cannot send an empty message\", \"code\": 50006}"); return;
        }
        String text = content.getAsString();
        synchronized (received) { received.add(text); }
        System.out.println("[web] webhook " + path + ": " + text);
        int status = webhookStatus;
        if (status == 204 || status == 304) ex.sendResponseHeaders(status, -1);
        else send(ex, status, JSON, "{}");
    }

    private void chat(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Any non-empty Bearer key passes here, unlike the OpenAI API, which answers a key it does
        // not know with 401.
        if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
            sendError(ex, 401, "You didn't provide an API key. You need to provide your API key in an "
                    + "Authorization header using Bearer auth (i.e. Authorization: Bearer YOUR_KEY)."); return;
        }
        JsonObject request = parseObject(readBody(ex));
        if (request == null) { sendError(ex, 400, "We could not parse the JSON body of your request."); return; }
        // Any model name is accepted and echoed back, unlike the OpenAI API, which answers an
        // unknown model with an error.
        if (!request.has("model") || !request.get("model").isJsonPrimitive()) {
            sendError(ex, 400, "you must provide a model parameter"); return;
        }
        String prompt = null; // the last user message with string content
        JsonElement messages = request.get("messages");
        for (JsonElement m : messages != null && messages.isJsonArray() ? messages.getAsJsonArray() : new JsonArray()) {
            JsonObject msg = m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
            if (msg.has("content") && msg.get("content").isJsonPrimitive() && msg.has("role")
                    && "user".equals(msg.get("role").getAsString())) prompt = msg.get("content").getAsString();
        }
        if (prompt == null) {
            sendError(ex, 400, "'messages' must hold at least one user message with string content"); return;
        }
        String trimmed = prompt.trim();
        int words = countWords(trimmed);
        // Unlike a real model, the reply always echoes the trimmed prompt with its word count, so
        // "hi there" gives "You said: hi there (2 words)". Usage then counts words where OpenAI
        // counts tokens.
        String answer = "You said: " + trimmed + " (" + words + (words == 1 ? " word)" : " words)");
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", answer);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        int completionWords = countWords(answer); // words stand in for tokens
        JsonObject usage = new JsonObject();
        usage.addProperty("prompt_tokens", words);
        usage.addProperty("completion_tokens", completionWords);
        usage.addProperty("total_tokens", words + completionWords);
        JsonObject response = new JsonObject();
        response.addProperty("id", "chatcmpl-standin" + ids.incrementAndGet());
        response.addProperty("object", "chat.completion");
        response.addProperty("created", System.currentTimeMillis() / 1000);
        response.addProperty("model", request.get("model").getAsString());
        response.add("choices", choices);
        response.add("usage", usage);
        send(ex, 200, JSON, response.toString());
    }

    private static int countWords(String s) { return s.trim().isEmpty() ? 0 : s.trim().split("\\s+").length; }

    private static JsonObject parseObject(String text) {
        try { JsonElement e = JsonParser.parseString(text); return e.isJsonObject() ? e.getAsJsonObject() : null; }
        catch (RuntimeException e) { return null; }
    }

    private static void sendError(HttpExchange ex, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", "invalid_request_error");
        error.add("param", JsonNull.INSTANCE);
        error.add("code", JsonNull.INSTANCE);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(ex, status, JSON, body.toString());
    }

    private static String readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    public static void main(String[] args) {
        if (args.length < 2 || args.length > 3) throw new IllegalArgumentException("usage: <port> <version> [webhookStatus]");
        WebStandIn web = new WebStandIn(Integer.parseInt(args[0]), args[1]);
        if (args.length == 3) web.setWebhookStatus(Integer.parseInt(args[2]));
        System.out.println("[web] listening on http://127.0.0.1:" + web.port());
    }
}
