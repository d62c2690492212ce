/*
 * A text field whose RealNumberModel document filters keystrokes, read back as a double.
 */
import java.util.Locale;

import javax.swing.JTextField;

public class FloatNumberField extends JTextField {
	public FloatNumberField() {
		super(8);
		RealNumberModel floatNumberModel = new RealNumberModel();
		floatNumberModel.setLocale(new Locale("pt","BR"));
		this.setDocument(floatNumberModel);
	}

	public double getValue() {
		double value = 0.0;
		try {
			// An empty or unparsable text such as "-" yields 0.0, not an exception.
			value = Double.parseDouble(this.getText());
		} catch(NumberFormatException numberFormatException) {
		}
		return value;
	}

	public void reset() {
		// A fresh document replaces the old one, which also clears the text.
		RealNumberModel floatNumberModel = new RealNumberModel();
		floatNumberModel.setLocale(new Locale("pt","BR"));
		this.setDocument(floatNumberModel);
	}
}
