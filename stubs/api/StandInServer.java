// Stand-in for the two outside servers that the app calls, which this machine cannot reach: the
// rate API (HomeFragment.baseUrl) and the news API (NewsFragment.baseUrl). One HTTP server on a
// loopback port answers both from the data files beside it: rates.txt, news.json and images/.
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

public class StandInServer implements HttpHandler {
    private final HttpServer server;
    /** code -> {what one unit is worth in CNY, name} */
    private final Map<String, String[]> rates = new HashMap<String, String[]>();
    private final JsonArray news;

    public StandInServer() throws IOException {
        Scanner scanner = new Scanner(resource("rates.txt"), "UTF-8");
        while (scanner.hasNextLine()) {
            String[] row = scanner.nextLine().trim().split("\\s+");
            if (row.length == 3 && !row[0].startsWith("#")) {
                rates.put(row[0], new String[]{row[1], row[2]});
            }
        }
        news = JsonParser.parseReader(new InputStreamReader(resource("news.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address to put in HomeFragment.baseUrl and NewsFragment.baseUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("no " + name);
        }
        return in;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/")) {
                send(exchange, 200, "application/json", rate(query.get("scur"), query.get("tcur")).toString());
            } else if (path.equals("/home/news/getAppNews")) {
                int page = Integer.parseInt(query.get("page"));
                int size = Integer.parseInt(query.get("size"));
                JsonArray data = new JsonArray();
                for (int i = (page - 1) * size; i >= 0 && i < news.size() && i < page * size; i++) {
                    data.add(item(news.get(i).getAsJsonObject()));
                }
                send(exchange, 200, "application/json", data(data));
            } else if (path.equals("/home/news/getNewsBanner")) {
                JsonArray data = new JsonArray();
                for (JsonElement element : news) {
                    if (element.getAsJsonObject().get("banner").getAsBoolean()) {
                        data.add(item(element.getAsJsonObject()));
                    }
                }
                send(exchange, 200, "application/json", data(data));
            } else if (path.equals("/home/news/details")) {
                JsonObject item = find(Integer.parseInt(query.get("id")));
                if (item == null) {
                    send(exchange, 404, "text/plain", "no such news");
                } else {
                    send(exchange, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>"
                            + item.get("title").getAsString() + "</title></head><body><h1>"
                            + item.get("title").getAsString() + "</h1><p>" + item.get("author").getAsString()
                            + " " + item.get("create_tiem").getAsString() + "</p><p>"
                            + item.get("content").getAsString() + "</p></body></html>");
                }
            } else if (path.startsWith("/images/") && StandInServer.class.getResource(path.substring(1)) != null) {
                InputStream in = resource(path.substring(1));
                send(exchange, 200, "image/png", in.readAllBytes());
                in.close();
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "bad request: " + e);
        }
    }

    private JsonObject rate(String scur, String tcur) {
        JsonObject answer = new JsonObject();
        String[] from = rates.get(scur);
        String[] to = rates.get(tcur);
        if (from == null || to == null) {
            answer.addProperty("success", "0");
            answer.addProperty("msgid", "1000701");
            answer.addProperty("msg", "unknown currency: " + (from == null ? scur : tcur));
            return answer;
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", "ALREADY");
        result.addProperty("scur", scur);
        result.addProperty("tcur", tcur);
        result.addProperty("ratenm", from[1] + "/" + to[1]);
        result.addProperty("rate", String.format(Locale.US, "%.4f", Double.parseDouble(from[0]) / Double.parseDouble(to[0])));
        result.addProperty("update", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        answer.addProperty("success", "1");
        answer.add("result", result);
        return answer;
    }

    private JsonObject find(int id) {
        for (JsonElement element : news) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A news item as the API gives it: no banner flag or content, image paths made into URLs. */
    private JsonObject item(JsonObject stored) {
        JsonObject item = stored.deepCopy();
        item.remove("banner");
        item.remove("content");
        StringBuilder images = new StringBuilder();
        for (String image : stored.get("images").getAsString().split(",")) {
            images.append(images.length() == 0 ? "" : ",").append(url()).append(image);
        }
        item.addProperty("images", images.toString());
        return item;
    }

    private static String data(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
