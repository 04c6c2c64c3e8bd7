// Stand-in for the app's content server, which can't be had here. On loopback it serves the category
// list and each category's design list, built from a folder of pictures (one sub-folder a category,
// its first picture the category's image), and the pictures.
package host;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ContentServer {
    private final HttpServer server;

    public ContentServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/category", exchange -> {
            List<Map<String, String>> categories = new ArrayList<>();
            for (String name : list(folder)) {
                categories.add(Map.of("categoryId", name, "categoryName", name,
                        "categoryImage", url() + "pictures/" + name + "/" + list(folder.resolve(name)).get(0)));
            }
            json(exchange, Map.of("categoryList", categories));
        });
        server.createContext("/designs", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String category = query.substring(query.indexOf('=') + 1);
            List<Map<String, String>> designs = new ArrayList<>();
            for (String name : list(folder.resolve(category))) {
                designs.add(Map.of("designImage", url() + "pictures/" + category + "/" + name));
            }
            json(exchange, Map.of("designList", designs));
        });
        server.createContext("/pictures/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring("/pictures/".length()));
            send(exchange, "image/png", Files.readAllBytes(file));
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static List<String> list(Path dir) throws IOException {
        try (Stream<Path> paths = Files.list(dir)) {
            return paths.map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
        }
    }

    private static void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
