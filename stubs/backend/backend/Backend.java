package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend (the maker's server, which can't be had here): a small HTTP server
 * on 127.0.0.1 that serves the info file and the login, categories and channels calls from a
 * catalogue file (stubs/backend/catalogue.json).
 */
public class Backend {
    public static final File CATALOGUE = new File("stubs/backend/catalogue.json");

    /** Settings of the info file: the category to open at once (none by default) and the latest version. */
    public Integer onMatchCategoryId;
    public int droidAppVersionCode = 609;
    public final String url;

    private final JSONArray categories;
    private final Map<String, String> issued = new ConcurrentHashMap<>();
    private final HttpServer server;

    public Backend(File catalogue) throws IOException, JSONException {
        categories = new JSONObject(new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8))
                .getJSONArray("categories");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/info.json", this::info);
        server.createContext("/api/", this::api);
        server.start();
    }

    public String infoUrl() {
        return url + "/info.json";
    }

    public void stop() {
        server.stop(0);
    }

    private void info(HttpExchange exchange) throws IOException {
        try {
            JSONObject info = new JSONObject();
            info.put("apiUrl", url + "/api");
            info.put("onMatchCategoryId", onMatchCategoryId == null ? JSONObject.NULL : onMatchCategoryId);
            info.put("droidAppVersionCode", droidAppVersionCode);
            answer(exchange, 200, info.toString());
        } catch (JSONException e) {
            answer(exchange, 500, e.toString());
        }
    }

    private void api(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String call = exchange.getRequestURI().getPath().substring("/api/".length());
            if (call.equals("login")) {
                if (request.optString("key").isEmpty()) {
                    answer(exchange, 403, "no key");
                    return;
                }
                JSONObject login = new JSONObject();
                login.put("userName", "viewer-" + (issued.size() + 1));
                login.put("password", UUID.randomUUID().toString());
                login.put("userAgent", "TVStreamsBackend/1.0");
                issued.put(login.getString("userName"), login.getString("password"));
                answer(exchange, 200, login.toString());
                return;
            }
            String password = issued.get(request.optString("userName"));
            if (password == null || !password.equals(request.optString("password"))) {
                answer(exchange, 403, "unknown credentials");
            } else if (call.equals("categories")) {
                answer(exchange, 200, summaries(categories).toString());
            } else if (call.equals("channels")) {
                JSONObject category = find(categories, request.getInt("categoryId"));
                if (category == null) {
                    answer(exchange, 404, "no such category");
                    return;
                }
                JSONObject channels = new JSONObject();
                channels.put("subCategories", summaries(category.optJSONArray("subCategories")));
                channels.put("streams", category.optJSONArray("streams") == null ? new JSONArray() : category.getJSONArray("streams"));
                answer(exchange, 200, channels.toString());
            } else {
                answer(exchange, 404, "no such call");
            }
        } catch (JSONException e) {
            answer(exchange, 400, e.toString());
        }
    }

    /** The id, name and icon of each category, without what it holds. */
    private static JSONArray summaries(JSONArray list) throws JSONException {
        JSONArray summaries = new JSONArray();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject category = list.getJSONObject(i);
            JSONObject summary = new JSONObject();
            summary.put("id", category.getInt("id"));
            summary.put("categoryName", category.getString("categoryName"));
            summary.put("categoryIcon", category.getString("categoryIcon"));
            summaries.put(summary);
        }
        return summaries;
    }

    /** The category with this id, at any depth of the catalogue. */
    private static JSONObject find(JSONArray list, int id) throws JSONException {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject category = list.getJSONObject(i);
            JSONObject found = category.getInt("id") == id ? category : find(category.optJSONArray("subCategories"), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
