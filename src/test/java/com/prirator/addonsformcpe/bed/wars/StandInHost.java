package com.prirator.addonsformcpe.bed.wars;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The host's part for the tests and RunApp: the stand-in configuration server and the main looper. */
public class StandInHost {

    public static final String CONFIGURATION = read("configuration.json");
    private static HttpServer server;

    private static String read(String name) {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server", name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Serves this configuration, and the stand-in's other files, where genymotion_id points.
    public static void serve(final String configuration) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(1);
                byte[] body = name.equals("configuration.json") ? configuration.getBytes(StandardCharsets.UTF_8)
                        : Files.readAllBytes(Paths.get("stubs/server", name));
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // Runs the main looper in steps of 250 ms, real time passing too, until the condition holds; 10 s at most.
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        for (int step = 0; step < 40; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(250);
        }
        return false;
    }
}
