import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The control panel's jobs, through the panels as MainPanel joins them.
 */
class MainPanelTest {
	private Application application;
	private ControlPanel controlPanel;
	private Vector<FloatNumberField> fields;

	@BeforeEach
	void makePanels() {
		this.application = new Application();
		MainPanel mainPanel = new MainPanel(this.application);
		this.controlPanel = PanelChildren.ofType(mainPanel, ControlPanel.class).get(0);
		this.fields = PanelChildren.ofType(this.controlPanel, FloatNumberField.class);
	}

	/**
	 * Types a, m and k into the emptied fields and presses Traçar.
	 */
	private void draw(String a, String m, String k) throws BadLocationException {
		String[] values = {a, m, k};
		for(int index = 0; index < values.length; index++) {
			this.fields.get(index).setText("");
			PanelChildren.type(this.fields.get(index), values[index]);
		}
		PanelChildren.button(this.controlPanel, "Traçar").doClick();
	}

	private double constant(int index) {
		return ((QuadraticEquation) this.application.getEquations().get(index))
			.getConstantCoefficient();
	}

	@Test
	void removeTakesTheTickedRowAndDrawingGoesOn() throws Exception {
		draw("1", "0", "1");
		draw("1", "0", "2");
		draw("1", "0", "3");
		PanelChildren.ofType(this.controlPanel, JCheckBox.class).get(1).doClick();
		PanelChildren.button(this.controlPanel, "Remover").doClick();
		assertEquals(2, this.application.getEquations().size());
		assertEquals(1.0, constant(0));
		assertEquals(3.0, constant(1));

		draw("1", "0", "4");
		assertEquals(3, this.application.getEquations().size());
		assertEquals(4.0, constant(2));
	}
}
