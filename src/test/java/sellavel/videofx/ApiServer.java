package sellavel.videofx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import sellavel.videofx.store.AppConfig;

/**
 * Serves stubs/api on a loopback port, as the README's start command does, and points
 * AppConfig.apiBaseUrl at it. A missing file answers 404.
 */
public final class ApiServer implements AutoCloseable {
    private final HttpServer server;

    public ApiServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path is joined under the relative stubs/api folder, so GET /a/b reads
            // stubs/api/a/b from the working directory.
            Path file = Paths.get("stubs/api", exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            // An empty file counts as missing, and both give 404; -1 tells HttpServer there is no
            // body.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AppConfig.apiBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (worker threads get real time), for 5 s at most. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms sleep make the 5 s cap; on timeout it returns false rather than
        // throwing.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
