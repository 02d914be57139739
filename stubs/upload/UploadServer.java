/*
 * Stand-in for the upload servers that the SDK posts to, which cannot be had here.
 * Started with `java stubs/upload/UploadServer.java PORT`, or in-process by the tests.
 * POST /dc/sync_adr answers {"code":0} when the body holds a payload and {"code":1} when it is
 * empty; a POST to any other path is kept in `received`, printed, and answered with 200.
 */
package upload;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadServer {

    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public final HttpServer server;

    public UploadServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String answer = "";
        if ("/dc/sync_adr".equals(exchange.getRequestURI().getPath())) {
            answer = body.length > 0 ? "{\"code\":0}" : "{\"code\":1}";
        } else {
            String text = new String(body, StandardCharsets.UTF_8);
            received.add(text);
            System.out.println(exchange.getRequestURI().getPath() + " " + text);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        UploadServer stub = new UploadServer(Integer.parseInt(args[0]));
        System.out.println("upload stub listening on " + stub.host());
    }
}
