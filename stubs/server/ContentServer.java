// Stand-in for the app's content server: the CDN that AdsManager.baseUrl / cdnUrl name (the stories
// database db/english_stories.zip, todayquotebg/<id>.jpg, article, picture-quote and promo images,
// notification_tips/index.html), which is not reachable here. A small local HTTP server on the JDK's
// com.sun.net.httpserver, bound to 127.0.0.1, serving the files of one or more folders (the first
// folder that has the file wins; anything else is a 404). By default the folders are
// stubs/sample-data/content and target/android/content (where build/android.py writes the generated
// db/english_stories.zip).
// A run or a test starts it and points the app at it before the launcher activity starts:
//     AdsManager.baseUrl = AdsManager.cdnUrl = ContentServer.start();
// and calls ContentServer.stop() at the end.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {

    private static HttpServer server;
    private static ExecutorService executor;
    private static String url;
    private static File[] roots;
    /** "GET /path 200" for each request served, in order (for tests to read). */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private ContentServer() {
    }

    /** Starts on an ephemeral port over the default folders, relative to the working directory. */
    public static String start() throws IOException {
        File project = new File(System.getProperty("user.dir"));
        return start(0, new File(project, "stubs/sample-data/content"), new File(System.getProperty("android.dir", new File(project, "target/android").getPath()), "content"));
    }

    /** Starts on 127.0.0.1:port (0 = any free port) over the given folders; returns url(). */
    public static synchronized String start(int port, File... folders) throws IOException {
        stop();
        roots = folders;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ContentServer::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return url;
    }

    /** The base URL it serves at, ending in "/" (null when stopped). */
    public static String url() {
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            url = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        File file = null;
        if (!path.isEmpty() && !("/" + path + "/").contains("/../")) {
            for (File root : roots) {
                File candidate = new File(root, path);
                if (candidate.isFile()) {
                    file = candidate;
                    break;
                }
            }
        }
        int status = file != null ? 200 : 404;
        requests.add(exchange.getRequestMethod() + " /" + path + " " + status);
        try {
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            byte[] body = Files.readAllBytes(file.toPath());
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }
}
