/*
 * Tests build one with the reply they want, let the code under test connect, then read requests
 * and call stop(). Each construction writes its free port to a system property before trying to
 * install the factory. The handler reads that property at each connection, so it follows the
 * newest server even though only the first construction installs anything. The server's thread
 * fills requests while the test reads it, hence the copy-on-write list.
 */
package com.jalnotia.editphotoapp;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network's part for the splash tests: an HTTP server on 127.0.0.1 that records each request
 * and answers every one with the same body, and a URL handler factory, installed once per JVM,
 * that sends every http and https request to the server started last.
 */
final class TestServer {
    private static final String PORT = "test.server.port";

    final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    TestServer(String answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the path and query are recorded, because the router drops the scheme, host and
            // port.
            requests.add(exchange.getRequestURI().toString());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        try {
            URL.setURLStreamHandlerFactory(new Router(new URL("http://127.0.0.1/")));
        } catch (Error alreadyInstalled) {
            // an earlier test installed it; it reads the port at each connection
        }
    }

    void stop() {
        // Stops at once, but the property keeps the dead port, so connections made before the next
        // server starts fail.
        server.stop(0);
    }

    private static final class Router implements URLStreamHandlerFactory {
        /** Made before the factory is installed, so it keeps the JDK's own http handler. */
        private final URL local;

        Router(URL local) {
            this.local = local;
        }

        @Override
        public URLStreamHandler createURLStreamHandler(String protocol) {
            if (!protocol.equals("http") && !protocol.equals("https")) {
                return null;
            }
            return new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String port = System.getProperty(PORT);
                    return new URL(local, "http://127.0.0.1:" + port + url.getFile()).openConnection();
                }
            };
        }
    }
}
