/*
 * Stand-in for the app's backend, which is not to be had: a small HTTP server on this machine.
 * GET /getDetail.php?package=P answers the records of app P, GET /getLinks.php?package=P the
 * other apps to offer; both as JSON arrays of App, taken from the data file (stubs/backend/apps.json)
 * at each request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {
    public static final Path DATA = Paths.get("stubs/backend/apps.json");

    /**
     * Starts the server on a free localhost port; getAddress().getPort() tells which.
     */
    public static HttpServer start(Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/getDetail.php", exchange -> answer(exchange, data, true));
        server.createContext("/getLinks.php", exchange -> answer(exchange, data, false));
        server.start();
        return server;
    }

    /**
     * Answers the apps whose package is the query's (same) or is not (!same).
     */
    private static void answer(HttpExchange exchange, Path data, boolean same) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String pkg = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("package=")) {
                pkg = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8.name());
            }
        }
        JsonArray apps = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement app : apps) {
            if (pkg.equals(app.getAsJsonObject().get("appPackage").getAsString()) == same) {
                answer.add(app);
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
