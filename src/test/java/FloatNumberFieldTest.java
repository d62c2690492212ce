/*
 * Types characters one by one into a FloatNumberField and expects an empty field or a lone minus
 * to read 0.0, letters and a second point to drop, a comma to become a point, and +2 to read 2.0.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FloatNumberFieldTest {
	@Test
	void typingKeepsOnlyASignedDecimal() throws Exception {
		FloatNumberField field = new FloatNumberField();
		assertEquals(0.0, field.getValue());
		PanelChildren.type(field, "-");
		assertEquals(0.0, field.getValue());
		PanelChildren.type(field, "1x,2.5");
		assertEquals("-1.25", field.getText());
		// A string of two or more characters at once is dropped.
		field.getDocument().insertString(0, "99", null);
		assertEquals(-1.25, field.getValue());

		field.setText("");
		PanelChildren.type(field, "+2");
		assertEquals(2.0, field.getValue());
	}
}
