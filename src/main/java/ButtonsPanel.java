/*
 * Draws a grid of thirteen selectable numeric buttons, labelled -1.0 to 1.0, and tracks which one
 * is chosen. The selection changes through setValue, which matches a value against the label text,
 * or through a mouse press inside a button. Both then notify every change listener and repaint.
 * getValue parses the selected label back into a number. paintComponent sizes every cell from the
 * widest label, lays the cells out row by row and records their rectangles, which mousePressed
 * uses for hit-testing.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** This object is a panel with some buttons arranged in a grid.
*/
public class ButtonsPanel extends JPanel implements MouseListener {
  /** The change listeners vector. */
  private Vector changeListener;
  /** The vector of the labels. */
  private Vector labels;
  /** The label with the maximum size. */
  private String labelMaxSize;
  /** The last known positions of the buttons. */
  private Vector positions;
  /** The index of the current selected button. */
  private int currentButton;
  private Application application;
  /**
   * Only changes the colors used in paintComponent.
   */
  private boolean enabled;

  /** The constructor. */
  public ButtonsPanel(Application application_) {
    application = application_;
    makeObject();
  }

  /** Sets the current value. */
  public void setValue(double value_) {
    // Matching is by exact text: 0.5 gives "0.5" and selects index 11, while 0.25 matches no
    // label, keeps the old selection and still notifies listeners.
    int numLabels = labels.size();
    String labelInput = Double.toString(value_);
    for (int i = 0; i < numLabels; i++) {
      if (labelInput.compareTo(((String)labels.elementAt(i))) == 0) {
        currentButton = i;
        break;
      }
    }
    for (int i = 0; i < changeListener.size(); i++) {
      ((ChangeListener)changeListener.elementAt(i)).stateChanged(new ChangeEvent(this));
    }
    repaint();
  }

  /** Returns the current value. */
  public double getValue() {
    // A label that does not parse yields 0.0.
    double value = 0.0;
    try {
      value = Double.parseDouble((String)labels.elementAt(currentButton));
    } catch (NumberFormatException exception) {
    }
    return value;
  }

  /** Enables or disables the buttons to interact with them.
    * @param setting_ <code>true</code> if the panel is enabled, <code>false</code> otherwise. */
  public void setEnabled(boolean setting_) {
    enabled = setting_;
    repaint();
  }

  public void addChangeListener(ChangeListener listener_) {
    changeListener.add(listener_);
  }

  /**
   * Relies on positions holding one rectangle per label from the last paint; a press outside every
   * rectangle keeps the current button but still notifies listeners.
   */
  public void mousePressed(MouseEvent event_) {
    int numButtons = labels.size();
    Point point = event_.getPoint();
    for (int i = 0; i < numButtons; i++) {
      if (((Rectangle)positions.elementAt(i)).contains(point)) {
        currentButton = i;
        break;
      }
    }
    for (int i = 0; i < changeListener.size(); i++) {
      ((ChangeListener)changeListener.elementAt(i)).stateChanged(new ChangeEvent(this));
    }
    repaint();
  }

  public void mouseReleased(MouseEvent event_) {
  }

  public void mouseEntered(MouseEvent event_) {
  }

  public void mouseExited(MouseEvent event_) {
  }

  public void mouseClicked(MouseEvent event_) {
  }

  public void paintComponent(Graphics graphics_) {
    Graphics2D g2d = (Graphics2D)graphics_;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    // Every cell takes the bounds of the widest label in 14-point Serif, while labels are drawn in
    // 12-point, leaving space around the text.
    AttributedString maxString = new AttributedString(labelMaxSize);
    maxString.addAttribute(TextAttribute.FONT,new Font("Serif",Font.PLAIN,14));
    maxString.addAttribute(TextAttribute.FOREGROUND,Color.black);
    FontRenderContext fontRenderContext = g2d.getFontRenderContext();
    TextLayout maxTextLayout = new TextLayout(maxString.getIterator(),fontRenderContext);
    Rectangle2D maxBounds = maxTextLayout.getBounds();
    Dimension panelSize = getSize();
    // calculate the number of buttons occupying the panel width.
    int occupiedWidth = panelSize.width / (int)Math.round(maxBounds.getWidth());
    // calculate the width residue.
    int residueWidth = panelSize.width % (int)Math.round(maxBounds.getWidth());
    // calculate the number of buttons occupying the panel height.
    int occupiedHeight = panelSize.height / (int)Math.round(maxBounds.getHeight());
    // calculate the height residue.
    int residueHeight = panelSize.height % (int)Math.round(maxBounds.getHeight());
    int numButtons = labels.size();
    // Half of each residue becomes the starting offset, centering the grid: a 200-pixel width with
    // cells rounded to 38 pixels leaves 10, so the first column starts at x = 5.
    int xPos = residueWidth / 2; int yPos = residueHeight / 2;
    // Rebuilt on every paint so the hit-test rectangles follow the current panel size.
    positions.clear();
    for (int i = 0; i < numButtons; i++) {
      AttributedString string = new AttributedString((String)labels.elementAt(i));
      string.addAttribute(TextAttribute.FONT,new Font("Serif",Font.PLAIN,12));
      if (enabled) {
        string.addAttribute(TextAttribute.FOREGROUND,Color.black);
      }
      else {
        string.addAttribute(TextAttribute.FOREGROUND,Color.gray);
      }
      TextLayout textLayout = new TextLayout(string.getIterator(),fontRenderContext);
      Rectangle2D labelBounds = textLayout.getBounds();
      if (enabled) { g2d.setColor(Color.white); }
      else { g2d.setColor(Color.lightGray); }
      // The selected button is filled and the others are only outlined, in white when enabled and
      // light gray when not.
      if (i == currentButton) {
        g2d.fill(new Rectangle2D.Double(xPos,yPos,maxBounds.getWidth(),maxBounds.getHeight()));
      }
      else {
        g2d.draw(new Rectangle2D.Double(xPos,yPos,maxBounds.getWidth(),maxBounds.getHeight()));
      }
      // Centers the label horizontally in its cell, with the baseline on the cell's bottom edge.
      g2d.drawString(string.getIterator(),(float)(xPos + (maxBounds.getWidth() - labelBounds.getWidth()) / 2.0),(float)(yPos + maxBounds.getHeight()));
      positions.add(new Rectangle(xPos,yPos,(int)Math.round(maxBounds.getWidth()),(int)Math.round(maxBounds.getHeight())));
      xPos = (int)(xPos + maxBounds.getWidth());
      // With the numbers above, cells start at 5, 43, 81, 119 and 157; then 195 plus 38 exceeds
      // 200, so the row wraps after five cells.
      if (xPos + maxBounds.getWidth() > panelSize.width) {
        xPos = residueWidth / 2; yPos = (int)(yPos + maxBounds.getHeight());
      }
    }
  }

  /**
   * Labels run symmetrically around "0.0" at index 6, the initial selection; labelMaxSize names
   * "-0.005" as the widest label for sizing cells.
   */
  public void makeObject() {
    changeListener = new Vector();
    labels = new Vector();
    labels.add(new String("-1.0"));
    labels.add(new String("-0.5"));
    labels.add(new String("-0.1"));
    labels.add(new String("-0.05"));
    labels.add(new String("-0.01"));
    labels.add(new String("-0.005"));
    labels.add(new String("0.0"));
    labels.add(new String("0.005"));
    labels.add(new String("0.01"));
    labels.add(new String("0.05"));
    labels.add(new String("0.1"));
    labels.add(new String("0.5"));
    labels.add(new String("1.0"));
    labelMaxSize = new String("-0.005");
    currentButton = 6;
    positions = new Vector();
    addMouseListener(this);
    enabled = true;
  }
}
