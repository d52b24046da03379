// Stand-in for the app's licence and catalogue servers, which can't be had here: one JDK
// HttpServer. /activate always refuses (403); /content serves the catalogue file it was started
// with; /info?id=N answers {"info": {...}} from movie N's "info", 404 when there is none.
// Start: java -cp <org.json, e.g. android-all's jar> stubs/server/StubServer.java PORT CATALOGUE
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {
    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    /** Starts the server on localhost; port 0 takes a free one (see getAddress()). */
    public static HttpServer start(int port, Path catalogue) throws IOException {
        String content = new String(Files.readAllBytes(catalogue), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/activate", ex -> send(ex, 403, "{\"error\": \"refused\"}"));
        server.createContext("/content", ex -> send(ex, 200, content));
        server.createContext("/info", ex -> {
            String query = ex.getRequestURI().getQuery();
            String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
            try {
                JSONObject info = findInfo(new JSONObject(content), id);
                if (info == null) send(ex, 404, "{}");
                else send(ex, 200, new JSONObject().put("info", info).toString());
            } catch (JSONException e) {
                send(ex, 500, "{}");
            }
        });
        server.start();
        return server;
    }

    private static JSONObject findInfo(JSONObject catalogue, String id) throws JSONException {
        JSONArray groups = catalogue.optJSONArray("movies");
        for (int g = 0; groups != null && g < groups.length(); g++) {
            JSONArray movies = groups.getJSONObject(g).optJSONArray("movies");
            for (int m = 0; movies != null && m < movies.length(); m++) {
                if (id.equals(movies.getJSONObject(m).optString("id"))) return movies.getJSONObject(m).optJSONObject("info");
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
