/*
 * Stands in for the app's web server: the "splash" list of other apps (with the "ac_link" and
 * "privacy_link" links), the privacy page, and the "first_launch" report. It answers a GET with
 * the file at that path under its data folder, or 404 when there is none, and prints each request
 * line. Run: java stubs/server/AppServer.java 8080 stubs/server/data
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            Path file = data.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body;
            int code;
            if (file.startsWith(data) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                code = 200;
                exchange.getResponseHeaders().set("Content-Type",
                        file.toString().endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            } else {
                body = "Not Found".getBytes();
                code = 404;
            }
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Serving " + data + " on port " + port);
    }
}
