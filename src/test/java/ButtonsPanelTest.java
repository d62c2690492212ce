/*
 * Paints a 200 x 60 ButtonsPanel into an image, presses just inside the first cell it shows, and
 * expects value -1.0 with one change event; it then expects setValue to take 0.5 but not 0.3.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ButtonsPanelTest {
	@Test
	void pressOrValueSelectsAButton() {
		ButtonsPanel buttonsPanel = new ButtonsPanel(new Application());
		buttonsPanel.setSize(200, 60);
		int[] changes = {0};
		buttonsPanel.addChangeListener(changeEvent -> changes[0]++);
		BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		buttonsPanel.paintComponent(graphics);
		graphics.dispose();

		// Row by row, the first lit pixel is the corner of the first cell's outline.
		int corner = 0;
		while((image.getRGB(corner % 200, corner / 200) & 0xFFFFFF) == 0) corner++;
		// Three pixels right and down from the outline's corner lands inside the cell: scan index
		// 1205 gives the corner (5, 6) and the press point (8, 9).
		buttonsPanel.mousePressed(new MouseEvent(buttonsPanel, MouseEvent.MOUSE_PRESSED, 0, 0,
			corner % 200 + 3, corner / 200 + 3, 1, false));
		assertEquals(-1.0, buttonsPanel.getValue());
		assertEquals(1, changes[0]);

		buttonsPanel.setValue(0.5);
		assertEquals(0.5, buttonsPanel.getValue());
		buttonsPanel.setValue(0.3);
		assertEquals(0.5, buttonsPanel.getValue());
	}
}
