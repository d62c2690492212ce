/*
 * Lays out the application's main view as a layered pane sized to the application's background
 * image. It places a coordinate-graph panel on the left and a ControlPanel on the right. It hands
 * both this pane and the control panel to the application, so the application can reach them
 * later.
 */
import javax.swing.JLayeredPane;

public class MainPanel extends JLayeredPane {
	private Application application = null;

	public MainPanel(Application application) {
		super();
		this.application = application;
		this.makeObject();
	}

	private void makeObject() {
		this.setSize(this.application.getBackgroundImageSize());
		this.setLayout(null);

		CartesianGraphPanel cartesianGraphPanel =
			new CartesianGraphPanel(this.application);
		cartesianGraphPanel.setBounds(10,10,280,290);
		// Both axes span -20 to 20, with major ticks every 15 and no minor ticks.
		cartesianGraphPanel.setMinimumX(-20.0);
		cartesianGraphPanel.setMaximumX(20.0);
		cartesianGraphPanel.setMinimumY(-20.0);
		cartesianGraphPanel.setMaximumY(20.0);
		cartesianGraphPanel.setLabelX("X");
		cartesianGraphPanel.setLabelY("Y");
		cartesianGraphPanel.setMarginTop(0);
		cartesianGraphPanel.setMarginLeft(0);
		cartesianGraphPanel.setMarginBottom(0);
		cartesianGraphPanel.setMarginRight(0);
		cartesianGraphPanel.setMajorTickSpacingX(15.0);
		cartesianGraphPanel.setMinorTickSpacingX(0.0);
		cartesianGraphPanel.setMajorTickSpacingY(15.0);
		cartesianGraphPanel.setMinorTickSpacingY(0.0);
		this.add(cartesianGraphPanel);

		ControlPanel controlPanel = new ControlPanel(this.application);
		// Starts at x = 295, just right of the graph, which ends at 10 + 280 = 290.
		controlPanel.setBounds(295,0,180,310);
		this.add(controlPanel);
		this.application.setControlPanel(controlPanel);

		this.setOpaque(true);
		this.setBackground(this.application.getBackgroundColor());

		this.application.setMainPanel(this);
	}
}
