import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The page-facing calls, with a site on 127.0.0.1 that records what it was asked and sends reply.
@SuppressWarnings("removal")
public class contextTetrisPageTest {

    HttpServer site;
    /**
     * Raw request URI of the last request, still percent-encoded; it stays null until the server
     * is asked.
     */
    String asked;
    /**
     * Starts empty, so a test that sets no reply still gets status 200 with an empty body.
     */
    String reply = "";
    Properties parameters = new Properties();
    contextTetris applet = new contextTetris();
    URL base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            asked = exchange.getRequestURI().toString();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not reply.length(), so non-ASCII replies still
            // get a correct length; 0 makes HttpServer send chunked data with no chunks.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        // The trailing slash lets the applet's relative page names, such as xml.asp, resolve
        // directly under the server root.
        base = new URL("http://127.0.0.1:" + site.getAddress().getPort() + "/");
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return base; }
            public URL getCodeBase() { return base; }
            public String getParameter(String name) { return parameters.getProperty(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
    }

    @After
    public void tearDown() {
        site.stop(0);
    }

    @Test
    public void getObjectSendsBothObjectsAndReadsTheReply() {
        reply = "<reply><nxarg><title>found</title><argument>7</argument></nxarg></reply>";
        nxobject result = applet.getObject("7");
        nxobject cmd = new nxobject();
        cmd.art = "object";
        nxobject arg = new nxobject();
        arg.argument = "7";
        // Decoding undoes the applet's percent-encoding, so the check compares plain XML: nxcmd
        // carries an object whose art is object, and nxarg carries the id as argument.
        assertEquals("/xml.asp?nxcmd=" + cmd.toXML() + "&nxarg=" + arg.toXML(), URLDecoder.decode(asked, StandardCharsets.UTF_8));
        assertEquals("found", result.title);
        assertEquals("7", result.argument);
    }

    @Test
    public void getSingleContentCleanAsksTheLookingGlassForItsUrl() {
        reply = "line one\nline two";
        String requested = base + "lookingglas.asp?modifyflag=false&url=" + URLEncoder.encode("file:/a b.html", StandardCharsets.UTF_8);
        // The target URL must appear form-encoded, so file:/a b.html becomes file%3A%2Fa+b.html,
        // followed by a blank line and then the reply lines.
        assertEquals(requested + "\n\nline one\nline two", applet.getSingleContentClean("file:/a b.html"));
        // With the server stopped the next request fails, which lets the test check the applet's
        // fallback text.
        site.stop(0);
        assertTrue(applet.getSingleContentClean("file:/a b.html").endsWith("\n!! problem in openening site"));
    }

    @Test
    public void convertReferenceRoutesHttpThroughTheImageServlet() {
        assertEquals("http://www.imagehost.example:8080/examples/servlet/img?image=" + URLEncoder.encode("http://a.example/b.png", StandardCharsets.UTF_8),
            applet.convertReference("http://a.example/b.png"));
        assertEquals("b.png", applet.convertReference("b.png"));
    }

    @Test
    public void getParameterFallsBackToTheDefault() {
        parameters.setProperty("color", "blue");
        assertEquals("blue", applet.getParameter("color", "red"));
        // size is not in parameters, so getProperty gives null and the given default is expected
        // back.
        assertEquals("10", applet.getParameter("size", "10"));
    }
}
