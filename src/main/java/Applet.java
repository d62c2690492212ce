import javax.swing.JApplet;

/**
 * The program started as an applet: it holds the same MainPanel that MainWindow shows.
 */
public class Applet extends JApplet {
	/**
	 * Builds the whole interface, as init() is called once before start().
	 */
	public void init() {
		Application application = new Application(this);
		this.getContentPane().add(new MainPanel(application));
	}
}
