// Stand-in for the app's back end (its server can't be had here): serves RetrofitApiInterface's
// endpoints under /api/, the files under /files/ and a payment gateway page, from State.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public interface Route {
        Reply handle(Request request) throws IOException;
    }

    public static class Reply {
        final int code;
        final Object body;

        public Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer running;
    public final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(port), 50);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/api/", this::api);
        new UserApi(state).register(routes);
        new HomeApi(state).register(routes);
        new LearningApi(state).register(routes);
        new PaymentApi(state, this).register(routes);
        new FilesApi(state, this).register(routes);
        new TicketApi(state).register(routes);
        new TeacherApi(state).register(routes);
        new EarningApi(state).register(routes);
    }

    /** Starts one server for this JVM on the given port, or returns the one already running. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port, State.fromSeed());
            running.http.start();
        }
        return running;
    }

    public void addContext(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    private void api(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.path.substring("/api/".length()));
            reply = route == null ? new Reply(404, Json.obj("message", "not found")) : route.handle(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, Json.obj("message", String.valueOf(e)));
        }
        System.out.println("stand-in server: " + exchange.getRequestURI().getPath() + " -> " + reply.code);
        send(exchange, reply.code, "application/json", GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        start(port);
        System.out.println("stand-in server on port " + port);
    }
}
