import com.apple.eawt.Application;

import java.applet.Applet;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class nxTetris extends Frame 
{
	private Font font = new Font("serif", Font.BOLD | Font.ITALIC, 36);

	protected ResourceBundle resbundle;
    protected AboutBox aboutBox;
    protected PrefPane prefs;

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

    final static JMenuBar mainMenuBar = new JMenuBar();
    protected JMenu fileMenu;
    protected JMenu editMenu;
    
	public nxTetris(){
		
		// The window is a plain AWT frame that hosts the applet, so the program runs as a desktop
		// application without a browser.
		Frame appletFrame = new Frame("pictureTetris (games.example)");
		appletFrame.setLayout(new GridLayout(1,0));
		appletFrame.resize(310,652);
		
		Applet myApplet = new contextTetris();
		appletFrame.add(myApplet);
	
		// An applet run outside a browser gets no init or start calls from a host, so both are
		// called here, init first, before the frame is shown.
		myApplet.init();
		myApplet.start();
	
		appletFrame.show();
      
	}

    public static void main(String[] args) {

        new nxTetris();

    }

}
