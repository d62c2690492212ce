import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Finds the children that the program placed in a container, and types into its fields.
 */
class PanelChildren {
	static <T> Vector<T> ofType(Container container, Class<T> type) {
		Vector<T> children = new Vector<T>();
		// Only direct children are found; nested containers are not searched.
		for(Component component : container.getComponents()) {
			if(type.isInstance(component)) children.add(type.cast(component));
		}
		return children;
	}

	static AbstractButton button(Container container, String text) {
		for(AbstractButton button : ofType(container, AbstractButton.class)) {
			if(button.getText().equals(text)) return button;
		}
		// The AssertionError fails the test, naming the missing button.
		throw new AssertionError("No button " + text);
	}

	/**
	 * Each character goes in alone at the end of the text, as a typed key does.
	 */
	static void type(JTextField field, String text) throws BadLocationException {
		Document document = field.getDocument();
		for(char character : text.toCharArray()) {
			// One character per insert, so the field's filter sees each as a keystroke.
			// FloatNumberField drops longer inserts.
			document.insertString(document.getLength(), String.valueOf(character), null);
		}
	}
}
