// Stand-in server: the files under /files/ (voice and video AES/CTR-encrypted as the app's players decrypt them, pdfs and uploads plain), with Range, at a network's pace.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FilesApi {
    private static final int CHUNK = 16384;
    private static final int CHUNK_DELAY_MS = 50;
    private final State state;

    FilesApi(State state, StubServer server) {
        this.state = state;
        server.addContext("/files/", this::file);
    }

    void register(Map<String, StubServer.Route> routes) {
    }

    /** The plain bytes of a course file: as many as its seed size says, derived from its uuid. */
    public static byte[] plain(String uuid, int size) {
        byte[] bytes = new byte[size];
        new Random(uuid.hashCode()).nextBytes(bytes);
        return bytes;
    }

    /** The file's bytes as the app stores them: AES/CTR with the key and IV its players decrypt with. */
    private static byte[] encrypted(byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES"),
                    new IvParameterSpec("0000000000000000".getBytes()));
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed's course file or a user's upload at the path, whole or from the Range's first byte. */
    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/files/".length());
        String range = exchange.getRequestHeaders().getFirst("Range");
        byte[] body = bytes(path);
        System.out.println("stand-in server: /files/" + path + (range == null ? "" : " " + range) + (body == null ? " -> 404" : ""));
        if (body == null) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        int from = range == null ? 0 : Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
        if (from >= body.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
            StubServer.send(exchange, 416, "text/plain", new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null) exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int at = from; at < body.length; at += CHUNK) {
                out.write(body, at, Math.min(CHUNK, body.length - at));
                out.flush();
                Thread.sleep(CHUNK_DELAY_MS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private byte[] bytes(String path) {
        for (JsonElement training : state.seed.getAsJsonArray("trainings")) {
            for (JsonElement course : training.getAsJsonObject().getAsJsonArray("courses")) {
                for (JsonElement element : course.getAsJsonObject().getAsJsonArray("files")) {
                    JsonObject file = element.getAsJsonObject();
                    if (!file.get("path").getAsString().equals(path)) continue;
                    byte[] plain = plain(file.get("uuid").getAsString(), file.get("size").getAsInt());
                    return file.get("type").getAsInt() == 3 ? plain : encrypted(plain);
                }
            }
        }
        for (State.Upload upload : state.uploads.values()) if (upload.path.equals(path)) return upload.bytes;
        return null;
    }
}
