/*
 * Builds the program both ways it starts, as a window and as an applet, and expects each to hold
 * one MainPanel, the window's with one graph panel and one control panel.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void windowShowsTheGraphBesideTheControls() {
		Application application = new Application();
		// A background that isn't there keeps the default one and its size.
		application.processParameters(new String[] {"missing.jpg"});
		MainWindow mainWindow = new MainWindow(application);
		try {
			assertEquals("Gráfico", mainWindow.getTitle());
			assertEquals(new Dimension(480, 340), mainWindow.getSize());
			MainPanel mainPanel = PanelChildren.ofType(
				mainWindow.getContentPane(), MainPanel.class).get(0);
			assertEquals(1, PanelChildren.ofType(mainPanel, CartesianGraphPanel.class).size());
			assertEquals(1, PanelChildren.ofType(mainPanel, ControlPanel.class).size());
		} finally {
			// Disposed in finally so the window is released even when an assertion fails.
			mainWindow.dispose();
		}
	}

	@Test
	void appletHoldsTheMainPanel() {
		Applet applet = new Applet();
		applet.init();
		assertEquals(1, PanelChildren.ofType(applet.getContentPane(), MainPanel.class).size());
	}
}
