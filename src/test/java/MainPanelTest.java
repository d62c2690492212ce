/*
 * Builds a MainPanel on a fresh Application before each test and drives its control panel as a
 * user would, typing into the number fields and clicking buttons found by their text. Results are
 * read back from the application's equation list, the control panel's labels and check boxes, and
 * graph pixels painted into an image.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Vector;
import java.util.function.Predicate;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The control panel's jobs, through the panels as MainPanel joins them.
 */
class MainPanelTest {
	private Application application;
	private ControlPanel controlPanel;
	private CartesianGraphPanel graphPanel;
	private Vector<FloatNumberField> fields;

	@BeforeEach
	void makePanels() {
		this.application = new Application();
		MainPanel mainPanel = new MainPanel(this.application);
		this.controlPanel = PanelChildren.ofType(mainPanel, ControlPanel.class).get(0);
		this.graphPanel = PanelChildren.ofType(mainPanel, CartesianGraphPanel.class).get(0);
		this.fields = PanelChildren.ofType(this.controlPanel, FloatNumberField.class);
	}

	/**
	 * Types a, m and k into the emptied fields and presses Traçar.
	 */
	private void draw(String a, String m, String k) throws BadLocationException {
		// Each field is emptied first, because type appends at the end of whatever text is already
		// there.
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

	private BufferedImage paintGraph() {
		BufferedImage image = new BufferedImage(280, 290, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		this.graphPanel.paintComponent(graphics);
		graphics.dispose();
		return image;
	}

	/**
	 * Whether a pixel within two of the data point (x, y) has the colour sought. MainPanel's graph
	 * maps -20 to 20 on both axes onto 280 x 290 pixels.
	 */
	private static boolean near(BufferedImage image, double x, double y, Predicate<Color> sought) {
		// For x = 2 and y = 3, screenX = round(22 × 279 / 40) = 153 and screenY = round(290 − 23 ×
		// 289 / 40) = 124; y is flipped because image rows grow downward.
		int screenX = (int) Math.round((x + 20.0) * 279.0 / 40.0);
		int screenY = (int) Math.round(290.0 - (y + 20.0) * 289.0 / 40.0);
		for(int dx = -2; dx <= 2; dx++) {
			for(int dy = -2; dy <= 2; dy++) {
				if(sought.test(new Color(image.getRGB(screenX + dx, screenY + dy)))) return true;
			}
		}
		return false;
	}

	@Test
	void drawAddsTheEquationInRedOrShowsTheRange() throws Exception {
		// 7 lies outside the range the message states, so no equation is added and labels 1 and 2
		// carry the message.
		draw("7", "", "");
		assertEquals(0, this.application.getEquations().size());
		Vector<JLabel> messageLines = PanelChildren.ofType(this.controlPanel, JLabel.class);
		assertEquals("Escolha um valor para", messageLines.get(1).getText());
		assertEquals("a entre -5.0 e 5.0.", messageLines.get(2).getText());

		// The comma in 0,5 reaches the field as a decimal point, so a is 0.5.
		draw("0,5", "-2", "3");
		QuadraticEquation equation = (QuadraticEquation) this.application.getEquations().get(0);
		assertEquals(0.5, equation.getQuadraticCoefficient());
		assertEquals(-2.0, equation.getLinearCoefficient());
		assertEquals(3.0, equation.getConstantCoefficient());
		JCheckBox row = PanelChildren.ofType(this.controlPanel, JCheckBox.class).get(0);
		assertTrue(row.getText().startsWith("y(x) = 0.5"), row.getText());
		assertEquals(Color.red, row.getForeground());
		assertTrue(near(paintGraph(), 2.0, 3.0, color -> color.getRed() > 200
			&& color.getGreen() < 80 && color.getBlue() < 80));

		// Empty fields read as 0.0, so this still adds an equation, at index 1 because the first
		// draw added none.
		draw("", "", "");
		assertEquals(0.0, ((QuadraticEquation) this.application.getEquations().get(1))
			.getQuadraticCoefficient());
	}

	@Test
	void oneEquationIsReplacedAndFiveRingOverTheOldest() throws Exception {
		// In one-equation mode a second draw replaces the first rather than adding to it.
		PanelChildren.button(this.controlPanel, "1 Equação").doClick();
		draw("1", "0", "1");
		draw("1", "0", "2");
		assertEquals(1, this.application.getEquations().size());
		assertEquals(2.0, constant(0));

		PanelChildren.button(this.controlPanel, "5 Equações").doClick();
		assertEquals(0, this.application.getEquations().size());
		// Six draws with k = 0 to 5: the sixth finds five stored and overwrites the oldest, k = 0,
		// at index 0, so index 0 holds 5 while index 1 still holds 1.
		for(int k = 0; k <= 5; k++) draw("1", "0", String.valueOf(k));
		assertEquals(5, this.application.getEquations().size());
		assertEquals(5.0, constant(0));
		assertEquals(1.0, constant(1));
	}

	@Test
	void resetEmptiesTheListAndClearsMAndK() throws Exception {
		// The draw of 7 is rejected, leaving one equation to clear; after reset a shows 1 while m,
		// k and message labels 1 and 2 are empty.
		draw("7", "2", "3");
		draw("1", "2", "3");
		PanelChildren.button(this.controlPanel, "Reiniciar").doClick();
		assertEquals(0, this.application.getEquations().size());
		assertEquals(0, PanelChildren.ofType(this.controlPanel, JCheckBox.class).size());
		assertEquals("1", this.fields.get(0).getText());
		assertEquals("", this.fields.get(1).getText());
		assertEquals("", this.fields.get(2).getText());
		for(JLabel messageLine : PanelChildren.ofType(this.controlPanel, JLabel.class)
			.subList(1, 3)) assertEquals("", messageLine.getText());
	}

	@Test
	void referenceParabolaIsDrawn() {
		BufferedImage image = paintGraph();
		for(int side = -1; side <= 1; side += 2) {
			int found = 0;
			// Thirteen samples of y = x² per side, from x = 1 to 4; at least three must land near
			// a dark pixel.
			for(double x = 1.0; x <= 4.0; x += 0.25) {
				if(near(image, side * x, x * x, color -> color.getRed() < 100
					&& color.getGreen() < 100 && color.getBlue() < 100)) found++;
			}
			assertTrue(found >= 3, "dark points on the side " + side + ": " + found);
		}
	}

	@Test
	void frameFollowsTheMarginsAndTheSize() {
		// The image stays 280 x 290, so the white frame is checked at the left margin x = 30, the
		// top margin y = 10 and the last column of the 200-pixel width.
		this.graphPanel.setMarginTop(10);
		this.graphPanel.setMarginLeft(30);
		this.graphPanel.setSize(200, 200);
		BufferedImage image = paintGraph();
		assertEquals(Color.white, new Color(image.getRGB(30, 100)), "left edge");
		assertEquals(Color.white, new Color(image.getRGB(100, 10)), "top edge");
		assertEquals(Color.white, new Color(image.getRGB(199, 100)), "right edge");
	}

	@Test
	void removeTakesTheTickedRowAndDrawingGoesOn() throws Exception {
		draw("1", "0", "1");
		draw("1", "0", "2");
		draw("1", "0", "3");
		// Ticks the second row, the equation with k = 2, so Remover leaves k = 1 and k = 3 in that
		// order.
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
