/*
 * A text-field document that admits only single-character inserts of digits, signs and one decimal
 * point, and turns a comma into a point.
 */
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class RealNumberModel extends PlainDocument {
	private Locale locale;
	private ParsePosition parsePosition;
	private boolean enteredSeparator = false;

	public RealNumberModel() {
		this.locale = null;
		this.parsePosition = new ParsePosition(0);
	}

	public void insertString(int offset, String string,
		AttributeSet attributeSet) throws BadLocationException {
		char[] character = string.toCharArray();
		// Multi-character inserts, such as pasted text, are dropped entirely, and so are empty
		// ones.
		if(character.length <= 1 && character.length != 0) {
			// Digits and signs are accepted at any offset, so the sign position is not checked.
			if(Character.isDigit(character[0]) ||
				character[0] == '-' || character[0] == '+') {
				super.insertString(offset,string,attributeSet);
			} else if(character[0] == ',') character[0] = '.';
			if(character[0] != '.') return;
			// Only one decimal separator may be present in the text.
			this.enteredSeparator =
				this.getText(0,this.getLength()).indexOf('.') >= 0;
			if(!this.enteredSeparator) {
				super.insertString(offset,new String(character),attributeSet);
				this.enteredSeparator = true;
			}
		}
	}

	public void setLocale(Locale local) {
		this.locale = local;
	}
}
