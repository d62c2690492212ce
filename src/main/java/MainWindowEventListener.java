import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listens to the main window: closing it ends the program.
 */
public class MainWindowEventListener extends WindowAdapter {
	public void windowClosing(WindowEvent windowEvent) {
		// Ends the whole JVM, not just this window; 0 reports a normal exit.
		System.exit(0);
	}
}
