// Stand-in for the browser page that holds the contextTetris applet: it gives the applet a code
// base and parameters, as a page's applet tag would, and makes one of the calls a page's script
// makes, printing the result. Parameters come from system properties (-Dname=value).
// Run, with stubs/Site.java running: xvfb-run -a java -cp target/classes stubs/Page.java URL CALL ARGS
//   object ID | content URL | parameter NAME DEFAULT
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

@SuppressWarnings("removal")
public class Page {

    public static void main(String[] args) throws Exception {
        URL base = new URL(args[0]);
        contextTetris applet = new contextTetris();
        applet.setStub(new AppletStub() {
            // Always active here; in a browser an applet is active only between start and stop.
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return base; }
            public URL getCodeBase() { return base; }
            public String getParameter(String name) { return System.getProperty(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        if (args[1].equals("object")) System.out.println(applet.getObject(args[2]).toXML());
        if (args[1].equals("content")) System.out.println(applet.getSingleContentClean(args[2]));
        if (args[1].equals("parameter")) System.out.println(applet.getParameter(args[2], args[3]));
    }
}
