import javax.swing.JFrame;

/**
 * Does an applet viewer's part for the program's Applet: creates it, calls init() and start(), and
 * shows it in a frame. Run it as: java -cp target/classes examples/AppletViewer.java
 */
public class AppletViewer {
	/**
	 * Mirrors a browser's applet viewer: init() builds the content, then start(), before the frame
	 * appears.
	 */
	public static void main(String[] arguments) {
		Applet applet = new Applet();
		applet.init();
		applet.start();
		JFrame frame = new JFrame("Applet");
		// Closing the frame exits the JVM.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		frame.setSize(480,340);
		frame.setVisible(true);
	}
}
