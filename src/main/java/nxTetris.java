/*
 * Opens a desktop window that hosts the game applet and starts it by hand, since no browser calls
 * its life-cycle methods here; the window's close button exits the program.
 */
import com.apple.eawt.Application;

import java.applet.Applet;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class nxTetris extends java.awt.Frame {

    private Application fApplication = Application.getApplication();

    protected Action newAction;
    protected Action openAction;
    protected Action closeAction;
    protected Action saveAction;
    protected Action saveAsAction;

    protected Action undoAction;
    protected Action cutAction;
    protected Action copyAction;
    protected Action pasteAction;
    protected Action clearAction;
    protected Action selectAllAction;
    static final JMenuBar mainMenuBar = new JMenuBar();
    
    protected JMenu fileMenu;
    protected JMenu editMenu;
    
    public nxTetris() { 
    	// the game runs as an applet inside a separate frame
    	Frame appletFrame = new Frame("PictureTetris (games.example)");
    	appletFrame.setLayout(new GridLayout(1, 0));
        // Five pixels wider than the 305 by 652 area the applet draws.
        appletFrame.resize(310,652);
        Applet myApplet = new contextTetris();
        appletFrame.add(myApplet);
        // the window's close button ends the program, as the game's "quit ]" button does
        appletFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { System.exit(0); }
        });
        // init builds the first piece and field; start launches the timer thread that drops
        // pieces.
        myApplet.init();
     	myApplet.start();
        appletFrame.show();
    }
    
    
public static void main(String[] args) {
	new nxTetris();
}

    
    protected ResourceBundle resbundle;
    protected AboutBox aboutBox;
    protected PrefPane prefs;

    private Font font = new Font("serif", Font.BOLD | Font.ITALIC, 36);
}
