// Stand-in for the applet's web site, for trying contextTetris's page-facing calls on this
// machine: a server on 127.0.0.1 with the two pages the applet asks its code base for.
//   xml.asp?nxcmd=..&nxarg=..            answers <nxarg>the nxarg it was sent</nxarg>
//   lookingglas.asp?modifyflag=..&url=.. answers the lines of that url (file: or loopback only)
// Run: java stubs/Site.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Site {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/xml.asp", exchange -> answer(exchange, 200, "<nxarg>" + query(exchange).get("nxarg") + "</nxarg>"));
        server.createContext("/lookingglas.asp", exchange -> {
            try {
                URL url = new URL(query(exchange).get("url"));
                if (!url.getProtocol().equals("file") && !InetAddress.getByName(url.getHost()).isLoopbackAddress()) {
                    answer(exchange, 403, "loopback only");
                    return;
                }
                StringBuilder lines = new StringBuilder();
                try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    for (String line; (line = in.readLine()) != null; ) lines.append(line).append('\n');
                }
                answer(exchange, 200, lines.toString());
            } catch (Exception e) {
                answer(exchange, 404, e.toString());
            }
        });
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        System.out.println("site on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    static void answer(HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
