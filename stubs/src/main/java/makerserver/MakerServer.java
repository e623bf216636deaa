// Stands in for the app maker's server (feedback image upload, risk config, event logs and feedback text).
package makerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small HTTP server on this machine that keeps what the app sends in a folder and answers in
 * the shapes the app reads:
 * <ul>
 * <li>POST app/api/uploadFeedbackImage (OutApiProcessor): the multipart form's text fields go to
 * uploadFeedbackImage/N.json, each file to images/N-I-name; the answer is
 * {retCode, retMsg, data: {images: [URL...]}}, retCode 1 when images were stored, and
 * GET images/name serves a stored image back.</li>
 * <li>POST app/api/getRiskConfig, getAdjustResult, getSdkPushParam (FkConfigApi: the risk
 * config, event logs including the feedback text, attribution queries, push parameters): the
 * JSON body goes to NAME/N.json. The answer is the folder's NAME.json (an FkInfoConfig,
 * AdjustBean or JSON object) when the folder holds one; otherwise 204 No Content, as this server
 * has no config, attribution or push parameters of its own.</li>
 * </ul>
 * Start: {@code java -cp target/classes makerserver.MakerServer [port] [folder]}
 * (defaults 8765 and target/maker-server); the app finds it through the setting nova.server.url
 * (fkapi.ApiProvider), whose default is this port on this machine.
 */
public final class MakerServer {
    public final HttpServer server;
    public final File folder;
    public final AtomicInteger counter = new AtomicInteger();

    public MakerServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File folder = new File(args.length > 1 ? args[1] : "target/maker-server");
        MakerServer makerServer = start(port, folder);
        System.out.println("Maker server on http://127.0.0.1:" + makerServer.port()
                + "/ storing into " + folder.getAbsolutePath());
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port) that stores into folder. */
    public static MakerServer start(int port, File folder) throws IOException {
        MakerServer makerServer = new MakerServer(port, folder);
        makerServer.server.start();
        return makerServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/images/")) {
                File file = new File(new File(folder, "images"), name);
                if (name.isEmpty() || !file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith("/app/api/")) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            int n = counter.incrementAndGet();
            if ("uploadFeedbackImage".equals(name)) {
                answer(exchange, upload(exchange, n, body, contentType));
            } else if ("getRiskConfig".equals(name) || "getAdjustResult".equals(name)
                    || "getSdkPushParam".equals(name)) {
                store(name, n + ".json", body);
                // The answer is the folder's NAME.json as it stands; without one, no content
                File answer = new File(folder, name + ".json");
                if (answer.isFile()) {
                    send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(answer.toPath()));
                } else {
                    exchange.sendResponseHeaders(204, -1);
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** Stores the form's fields and files; the answer lists the stored images' URLs. */
    private String upload(HttpExchange exchange, int n, byte[] body, String contentType) throws IOException {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return result(0, "not a multipart form", null);
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> urls = new ArrayList<>();
        String host = exchange.getRequestHeaders().getFirst("Host");
        for (byte[] part : split(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
            int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headerEnd < 0) {
                continue;
            }
            String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
            int end = part.length;
            if (end - 2 >= headerEnd + 4 && part[end - 2] == '\r' && part[end - 1] == '\n') {
                end -= 2;
            }
            byte[] content = java.util.Arrays.copyOfRange(part, headerEnd + 4, end);
            String fieldName = param(headers, "name");
            String fileName = param(headers, "filename");
            if (fileName == null) {
                fields.put(fieldName, new String(content, StandardCharsets.UTF_8));
            } else {
                String stored = n + "-" + (urls.size() + 1) + "-" + new File(fileName).getName();
                store("images", stored, content);
                urls.add("http://" + host + "/images/" + stored);
            }
        }
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            json.append(quote(field.getKey())).append(':').append(quote(field.getValue())).append(',');
        }
        json.append("\"images\":").append(list(urls)).append('}');
        store("uploadFeedbackImage", n + ".json", json.toString().getBytes(StandardCharsets.UTF_8));
        if (urls.isEmpty()) {
            return result(0, "no image in the form", null);
        }
        return result(1, "ok", "{\"images\":" + list(urls) + "}");
    }

    private void store(String dir, String name, byte[] content) throws IOException {
        File target = new File(new File(folder, dir), name);
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), content);
    }

    private static String result(int retCode, String retMsg, String dataJson) {
        return "{\"retCode\":" + retCode + ",\"retMsg\":" + quote(retMsg)
                + (dataJson == null ? "" : ",\"data\":" + dataJson) + "}";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** The parts between the boundary lines, each without its leading line break. */
    private static List<byte[]> split(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int from = start + boundary.length;
            if (from + 1 < body.length && body[from] == '-' && body[from + 1] == '-') {
                break;
            }
            from += 2;
            int next = indexOf(body, boundary, from);
            if (next < 0) {
                break;
            }
            parts.add(java.util.Arrays.copyOfRange(body, from, next));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A quoted parameter of a Content-Disposition header, or null. */
    private static String param(String headers, String key) {
        String marker = " " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int start = at + marker.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static String list(List<String> values) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < values.size(); i++) {
            json.append(i > 0 ? "," : "").append(quote(values.get(i)));
        }
        return json.append(']').toString();
    }

    private static String quote(String value) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < 0x20) {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }
}
