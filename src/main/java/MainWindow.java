/*
 * The application frame: it is sized to the background image, holds a MainPanel, and is centred
 * and shown as soon as it is built.
 */
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class MainWindow extends JFrame {
	private Dimension size;
	private Application application;
	private MainPanel mainPanel;

	public MainWindow(Application application) {
		super("Gráfico");
		this.application = application;
		this.makeObject();
	}

	public void center () {
		Toolkit toolKit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolKit.getScreenSize();
		// Centres the window. For example, a 1280x800 screen and a 480x320 window give (400, 240).
		// size must be set before this runs.
		this.setLocation(
			(screenSize.width-this.size.width)/2,
			(screenSize.height-this.size.height)/2);
	}

	private void makeObject() {
		this.size = this.application.getBackgroundImageSize();
		this.setSize(this.size);

		MainWindowEventListener mainWindowEventListener =
			new MainWindowEventListener();
		this.addWindowListener(mainWindowEventListener);

		this.mainPanel = new MainPanel(this.application);
		this.getContentPane().add(this.mainPanel);

		this.setResizable(true);
		this.center();
		this.show();
	}
}
