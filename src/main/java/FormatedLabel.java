/*
 * A Swing component that paints an attributed string, antialiased, centred horizontally and
 * sitting on the bottom edge. Callers hand it a styled AttributedString; the plain text set
 * through setText is only stored and returned, and is never painted.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

import javax.swing.JComponent;

public class FormatedLabel	extends JComponent {
	private String text;
	private AttributedString textAttribute;

	public FormatedLabel() {
		this.makeObject();
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

	public void setTextAttribute(AttributedString textAttribute) {
		this.textAttribute = textAttribute;
	}

	public AttributedString getTextAttribute() {
		return this.textAttribute;
	}

	/**
	 * The x position is (width - text width) / 2; for example, a 50-pixel label with 30-pixel text
	 * starts at x = 10. The baseline is placed at height minus descent, so descenders end at the
	 * bottom edge. textAttribute must hold at least one character, because TextLayout rejects
	 * empty text.
	 */
	public void paintComponent(Graphics graphic) {
		Graphics2D graphic2D = (Graphics2D) graphic;
		FontRenderContext fontRenderContext = graphic2D.getFontRenderContext();
		TextLayout textLayout = new TextLayout(
			this.textAttribute.getIterator(),fontRenderContext);
		Rectangle2D textBounds = textLayout.getBounds();
		Dimension size = this.getSize();
		graphic2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		graphic2D.drawString(this.textAttribute.getIterator(),
			(float) (size.width-textBounds.getWidth())/2,
			(float) size.height-textLayout.getDescent());
	}

	private void makeObject() {
		// A single space with a black 14-point serif font, so painting works before any caller
		// sets text.
		this.text = new String(" ");
		this.textAttribute = new AttributedString(this.text);
		this.textAttribute.addAttribute(TextAttribute.FONT,
			new Font("Serif",Font.PLAIN,14));
		this.textAttribute.addAttribute(TextAttribute.FOREGROUND,
			Color.black);
	}
}
