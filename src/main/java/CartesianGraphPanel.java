import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CartesianGraphPanel extends JPanel implements ChangeListener {

  // To refer to the main class of the application to obtain useful data
  private Application application = null;

  // Panel background color
  private Color backgroundColor = null;

  // Margins of the drawable rectangle
  private int marginTop = 0;
  private int marginBottom = 0;
  private int marginLeft = 0;
  private int marginRight = 0;

  // Drawable rectangle
  private Rectangle2D drawableRectangle;

  // Drawable rectangle border color
  private Color drawableRectangleFrameColor = null;

  // Frame to delimit the drawable rectangle. Endpoints are in pixels. If we
  // change the endpoints of the drawable rectangle, the external frame moves.
  private Shape drawableRectangleFrame = null;

  // Maximum and minimum coordinate values X that need to be represented from
  // the cartesian plane
  private double maximumX = 0.0;
  private double minimumX = 0.0;

  // Maximum and minimum coordinate values Y that need to be represented from
  // the cartesian plane
  private double maximumY = 0.0;
  private double minimumY = 0.0;

  // The numerical relation between a range of data and the pixels that
  // represent them
  private double xRelationDataScreen = 1.0;
  private double yRelationDataScreen = 1.0;

  // Color and geometric shape of X axis
  private Color colorAxisX = null;
  private BasicStroke strokeAxisX = null;

  // Axis Y color and geometric shape
  private Color colorAxisY = null;
  private BasicStroke strokeAxisY = null;

  // Color and geometric shape to represent the points
  private Color colorPoint = null;
  private BasicStroke strokePoint = null;

  // Starting points to relate
  private Vector points = null;

  // Generic shapes to represent equations and inequalities
  private Vector shapes = null;

  // Equations to draw
  private Vector equations = null;

  // Labels that represent the axes X and Y
  private String labelX = null;
  private String labelY = null;

  // The spacing between two major ticks on axes X and Y
  private double majorTickSpacingX;
  private double majorTickSpacingY;

  // The spacing between two minor ticks on the axes X and Y
  private double minorTickSpacingX;
  private double minorTickSpacingY;

  // The stroke to be used in the minor ticks
  private BasicStroke strokeMinorTick;

  // Syntax: shouldPaintMajorTicks
  private boolean paintMajorTicks;
  // Syntax: shouldPaintMinorTicks
  private boolean paintMinorTicks;
  // Syntax: shouldPaintMajorLineGridX
  private boolean paintMajorLineGridX;
  // Syntax: shouldPaintMajorLineGridY
  private boolean paintMajorLineGridY;
  // Syntax: shouldPaintMinorLineGridX
  private boolean paintMinorLineGridX;
  // Syntax: shouldPaintMinorLineGridY
  private boolean paintMinorLineGridY;

  // Reference equation
  private QuadraticEquation reference;
  // Stroke to show the reference equation
  private BasicStroke strokeReference;


  private Color[] colors = {Color.red, Color.green, Color.blue, Color.yellow, Color.pink};

  // Constructor
  public CartesianGraphPanel(Application _application) {
    super();

    // Assign the reference to the parent class
    this.application = _application;

    // Initialize objects
    makeObject();
  }

  // Returns and assigns the top margin of the drawable rectangle
  public void setMarginTop(int _marginTop) {
    // The margin setters recompute the drawable rectangle at once. It and the ratios are refreshed
    // again at paint time, so the axis range setters need not, and a new panel size is followed.
    this.marginTop = _marginTop;
    adjustDrawableRectangle();
  }

  public int getMarginTop() {
    return marginTop;
  }

  // Returns and assigns the bottom margin of the drawable rectangle
  public void setMarginBottom(int _marginBottom) {
    this.marginBottom = _marginBottom;
    adjustDrawableRectangle();
  }

  public int getMarginBottom() {
    return marginBottom;
  }

  // Returns and assigns the left margin of the drawable rectangle
  public void setMarginLeft(int _marginLeft) {
    this.marginLeft = _marginLeft;
    adjustDrawableRectangle();
  }

  public int getMarginLeft() {
    return marginLeft;
  }

  // Returns and assigns the right margin of the drawable rectangle
  public void setMarginRight(int _marginRight) {
    this.marginRight = _marginRight;
    adjustDrawableRectangle();
  }

  public int getMarginRight() {
    return marginRight;
  }

  // Get and assign the maximum of the X axis
  public void setMaximumX(double _maximumX) {
    this.maximumX = _maximumX;
  }

  public double getMaximumX() {
    return maximumX;
  }

  // Get and assign the minimum of the X axis
  public void setMinimumX(double _minimumX) {
    this.minimumX = _minimumX;
  }

  public double getMinimumX() {
    return minimumX;
  }

  // Get and assign the maximum of the Y axis
  public void setMaximumY(double _maximumY) {
    this.maximumY = _maximumY;
  }

  public double getMaximumY() {
    return maximumY;
  }

  // Get and assign the minimum of the Y axis
  public void setMinimumY(double _minimumY) {
    this.minimumY = _minimumY;
  }

  public double getMinimumY() {
    return minimumY;
  }

  // Get and assign the label for the axis X
  public void setLabelX(String _labelX) {
    this.labelX = _labelX;
  }

  public String getLabelX() {
    return labelX;
  }

  // Get and assign the label for the axis Y
  public void setLabelY(String _labelY) {
    this.labelY = _labelY;
  }

  public String getLabelY() {
    return labelY;
  }

  // Get and assign the spacing between the two major ticks of the X axis
  public void setMajorTickSpacingX(double _majorTickSpacingX) {
    this.majorTickSpacingX = _majorTickSpacingX;
  }

  public double getMajorTickSpacingX() {
    return majorTickSpacingX;
  }

  // Getters and set the spacing between two major ticks of Y axis
  public void setMajorTickSpacingY(double _majorTickSpacingY) {
    this.majorTickSpacingY = _majorTickSpacingY;
  }

  public double getMajorTickSpacingY() {
    return majorTickSpacingY;
  }

  // Get and set the spacing between two minor ticks of the X axis
  public void setMinorTickSpacingX(double _minorTickSpacingX) {
    this.minorTickSpacingX = _minorTickSpacingX;
  }

  public double getMinorTickSpacingX() {
    return minorTickSpacingX;
  }

  // Get and set the spacing between two minor ticks of the Y axis
  public void setMinorTickSpacingY(double _minorTickSpacingY) {
    this.minorTickSpacingY = _minorTickSpacingY;
  }

  public double getMinorTickSpacingY() {
    return minorTickSpacingY;
  }

  // Sets whether major tick marks should be drawn
  public void setPaintMajorTicks(boolean _paintMajorTicks) {
    this.paintMajorTicks = _paintMajorTicks;
  }

  public boolean isPaintMajorTicks() {
    return paintMajorTicks;
  }

  // Establishes if minor ticks should be drawn
  public void setPaintMinorTicks(boolean _paintMinorTicks) {
    this.paintMinorTicks = _paintMinorTicks;
  }

  public boolean isPaintMinorTicks() {
    return paintMinorTicks;
  }

  // Points to relate
  public void addPoint(Point2D _point) {
    points.add(_point);
  }

  // Equations to graph
  public void addEquation(Equation _equation) {
    equations.add(_equation);
  }

  // Called when a change in the status of the application in which the panel is
  // subscribed occurs. We will obtain the different graphic elements
  // (equations, reference lines, etc.) and try to represent them.
  public void stateChanged(ChangeEvent _changeEvent) {

    // Find out the application to which it should be signed has been modified
    if (_changeEvent.getSource() == application) {

      // Repaint panel. This forces a call to the paintComponent() method
      repaint();
    }
  }

  // Draw the panel
  public void paintComponent(Graphics _graphics) {

    Graphics2D g2 =(Graphics2D)_graphics;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

    // Panel size
    Dimension dimension = getSize();

    // Font metrics object
    FontMetrics fontMetrics = g2.getFontMetrics();

    // From this object we will get the corresponding numeric text
    DecimalFormat decimalFormat =(DecimalFormat)NumberFormat.getInstance();
    // Tick labels are printed as whole numbers. Fractional tick spacings produce rounded, possibly
    // repeated labels, and 2.5 formats as "2" under the default half-even rounding.
    decimalFormat.setMaximumFractionDigits(0);

    Point2D.Double point2D = null;

    // We need a relation between the data to display and the pixels on screen
    // that represent them. We calculate it in a method, from the drawable rectangle recomputed
    // for the current panel size.
    adjustDrawableRectangle();
    relationDataScreen();

    // Paint the background
    g2.setColor(backgroundColor);
    // The fill stops one pixel short of the right and bottom edges.
    g2.fillRect(0, 0, dimension.width-1, dimension.height-1);

    // Draw the frame of the drawable rectangle
    g2.setColor(drawableRectangleFrameColor);
    g2.draw(drawableRectangleFrame);

    // Lines X axis grid
    g2.setColor(new Color(211, 211, 211));
    g2.setStroke(strokeAxisX);
    // Each grid loop stops on a zero spacing and on its paint flag, both checked in the condition.
    // A zero step would otherwise never end. A negative step would also never end, because x only
    // moves away from maximumX.
    for(double x = minimumX + majorTickSpacingX;
      x < maximumX && majorTickSpacingX != 0 && paintMajorLineGridX;
      x += majorTickSpacingX) {

      Point2D.Double pointXMajorTopScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(x, minimumY));
      Point2D.Double pointXMajorBottomScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(x, maximumY));
      Line2D.Double lineXMajor = new Line2D.Double(pointXMajorTopScreen, pointXMajorBottomScreen);
      g2.draw(lineXMajor);
    }

    // Lines Y axis grid
    for(double y = minimumY + majorTickSpacingY;
      y < maximumY && majorTickSpacingY != 0 && paintMajorLineGridY;
      y += majorTickSpacingY) {

      Point2D.Double pointYMajorLeftScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(minimumX, y));
      Point2D.Double pointYMajorRightScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(maximumX, y));
      Line2D.Double lineYMajor = new Line2D.Double(pointYMajorLeftScreen, pointYMajorRightScreen);
      g2.draw(lineYMajor);
    }

    // Lines X axis grid
    g2.setStroke(strokeMinorTick);
    for(double x = minimumX + minorTickSpacingX;
      x < maximumX && minorTickSpacingX != 0 && paintMinorLineGridX;
      x += minorTickSpacingX) {

      Point2D.Double pointXTopScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(x, minimumY));
      Point2D.Double pointXBottomScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(x, maximumY));
      Line2D.Double lineX = new Line2D.Double(pointXTopScreen, pointXBottomScreen);
      g2.draw(lineX);
    }

    // Lines Y axis grid
    for(double y = minimumY + minorTickSpacingY;
      y < maximumY && minorTickSpacingY != 0 && paintMinorLineGridY;
      y += minorTickSpacingY) {

      Point2D.Double pointYMajorLeftScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(minimumX, y));
      Point2D.Double pointYMajorRightScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(maximumX, y));
      Line2D.Double lineY = new Line2D.Double(pointYMajorLeftScreen, pointYMajorRightScreen);
      g2.draw(lineY);
    }

    // Draw the X axis on the screen
    // Obtain the pixels corresponding to the origin and end of the X axis
    Point2D.Double pointLeftAxisXScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(minimumX, 0));
    Point2D.Double pointRightAxisXScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(maximumX, 0));

    // Draw the line that represents the X axis
    Line2D.Double lineAxisX = new Line2D.Double(pointLeftAxisXScreen, pointRightAxisXScreen);
    g2.setColor(colorAxisX);
    g2.setStroke(strokeAxisX);
    g2.draw(lineAxisX);

    // Draw the arrow of the X axis
    Point2D.Double pointArrowTopX = pointRightAxisXScreen;

    // This is a fresh point rather than a change to pointRightAxisXScreen. pointArrowTopX refers
    // to that same object, and moving it would shift the arrow tip and the X label.
    Point2D.Double pointArrowLeftX = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(maximumX, 0));
    pointArrowLeftX.x -= 5;
    pointArrowLeftX.y -= 5;
    g2.draw(new Line2D.Double(pointArrowTopX, pointArrowLeftX));

    // One +10 move takes the point from 5 pixels above the axis to 5 pixels below, which draws the
    // lower half of the arrowhead.
    pointArrowLeftX.y += 10;
    g2.draw(new Line2D.Double(pointArrowTopX, pointArrowLeftX));

    // Text that identifies the X axis
    g2.drawString(labelX,(float)(pointRightAxisXScreen.x-fontMetrics.stringWidth(labelX)-5), (float)(pointRightAxisXScreen.y+fontMetrics.getHeight()));

    // Draw minimum to maximum values of the X axis
    double minimumXAux = minimumX < 0 ? 0 : minimumX;
    for(double x = minimumXAux + majorTickSpacingX;
      x < maximumX && majorTickSpacingX != 0;
      x += majorTickSpacingX) {
      // Point of the current mark in data coordinate and screen coordinate
      Point2D.Double pointTickDataAxisX = new Point2D.Double(x, 0.0);
      Point2D.Double pointTickScreenAxisX = (Point2D.Double)convertToScreenCoordinate(pointTickDataAxisX);

      Point2D.Double pointTickScreen2AxisX = new Point2D.Double(pointTickScreenAxisX.getX(), pointTickScreenAxisX.getY() +5);
      g2.draw(new Line2D.Double(pointTickScreenAxisX, pointTickScreen2AxisX));

      // Draw labels for major ticks on the X-axis
      if (x != 0) {
        String text = decimalFormat.format(x);
        g2.drawString(text,(float)(pointTickScreenAxisX.getX()-fontMetrics.stringWidth(text)/2),(float)(pointTickScreen2AxisX.getY()+fontMetrics.getHeight()));
      }
    }

    // This loop walks from zero, or from minimumX when that is positive, toward minimumX, which
    // covers the negative side of the axis.
    double maximumXAux = minimumX > 0 ? minimumX : 0;
    // The loop starts one spacing below its base, as the negative Y loop does, so the origin is
    // skipped.
    for(double x = maximumXAux - majorTickSpacingX;
            x > minimumX && majorTickSpacingX != 0;
            x -= majorTickSpacingX) {
      // Point of the current mark in data coordinate and screen coordinate
      Point2D.Double pointTickDataAxisX = new Point2D.Double(x, 0.0);
      Point2D.Double pointTickScreenAxisX = (Point2D.Double)convertToScreenCoordinate(pointTickDataAxisX);

      Point2D.Double pointTickScreen2AxisX = new Point2D.Double(pointTickScreenAxisX.getX(), pointTickScreenAxisX.getY() +5);
      g2.draw(new Line2D.Double(pointTickScreenAxisX, pointTickScreen2AxisX));

      // Draw labels for major ticks on the X-axis
      if (x != 0) {
        String text = decimalFormat.format(x);
        g2.drawString(text,(float)(pointTickScreenAxisX.getX()-fontMetrics.stringWidth(text)/2),(float)(pointTickScreen2AxisX.getY()+fontMetrics.getHeight()));
      }
    }

    // Draw the minimum to maximum minor marks of the X axis
    g2.setStroke(strokeMinorTick);
    // Minor ticks are counted from minimumX, not from zero. They line up with the major ticks only
    // when minimumX is a multiple of the minor spacing.
    for(double x = minimumX + minorTickSpacingX; x < maximumX && minorTickSpacingX != 0; x += minorTickSpacingX) {
      // Point of the current mark in data coordinate and screen coordinate
      Point2D.Double pointTickDataAxisX = new Point2D.Double(x, 0.0);
      Point2D.Double pointTickScreenAxisX = (Point2D.Double)convertToScreenCoordinate(pointTickDataAxisX);

      Point2D.Double pointTickScreen2AxisX = new Point2D.Double(pointTickScreenAxisX.getX(), pointTickScreenAxisX.getY() +3);
      g2.draw(new Line2D.Double(pointTickScreenAxisX, pointTickScreen2AxisX));
    }

    // Draw on the screen the axis Y
    // Obtain the pixels corresponding to the origin and end of the Y axis
    Point2D.Double pointBottomAxisYScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(0, minimumY));
    Point2D.Double pointTopAxisYScreen = (Point2D.Double)convertToScreenCoordinate(new Point2D.Double(0, maximumY));

    // Draw the line that represents the Y axis
    Line2D.Double lineAxisY = new Line2D.Double(pointBottomAxisYScreen, pointTopAxisYScreen);
    g2.setColor(colorAxisY);
    g2.setStroke(strokeAxisY);
    g2.draw(lineAxisY);

    // Draw the arrow of the Y axis
    Point2D.Double pointArrowUpY = pointTopAxisYScreen;

    // The point is cloned because pointArrowUpY shares the object with pointTopAxisYScreen.
    // Offsetting the original would move the arrow tip and the Y label position.
    Point2D.Double pointArrowLeftY =(Point2D.Double)pointTopAxisYScreen.clone();
    pointArrowLeftY.x -= 5;
    pointArrowLeftY.y += 5;
    g2.draw(new Line2D.Double(pointArrowUpY, pointArrowLeftY));

    // A shift of 10 takes the point from 5 pixels left of the tip to 5 pixels right, which forms
    // the other arm of the arrowhead.
    pointArrowLeftY.x += 10;
    g2.draw(new Line2D.Double(pointArrowUpY, pointArrowLeftY));

    // Text that identifies the axis Y
    g2.drawString(labelY,(float)(pointTopAxisYScreen.x-fontMetrics.stringWidth(labelY)-5), (float)(pointTopAxisYScreen.y+fontMetrics.getHeight()-2));

    g2.setStroke(strokeMinorTick);
    g2.setColor(colorAxisY);
    // Minimum to maximum minor ticks of the Y axis without the origin
    for(double y = minimumY + minorTickSpacingY; y < maximumY && minorTickSpacingY != 0; y += minorTickSpacingY) {

      Point2D.Double pointTickDataAxisY = new Point2D.Double(0.0, y);
      Point2D.Double pointTickScreenAxisY =(Point2D.Double)convertToScreenCoordinate(pointTickDataAxisY);

      Point2D.Double pointTickScreen2AxisY = new Point2D.Double(pointTickScreenAxisY.getX()-3, pointTickScreenAxisY.getY());
      g2.draw(new Line2D.Double(pointTickScreenAxisY, pointTickScreen2AxisY));
    }

    g2.setStroke(strokeAxisY);
    g2.setColor(colorAxisY);
    // Draw the minimum to maximum values of the Y axis without the origin
    double minimumYAux = minimumY < 0 ? 0 : minimumY;
    for(double y = minimumYAux + majorTickSpacingY; y < maximumY && majorTickSpacingY != 0; y += majorTickSpacingY) {
      // Point of the current mark in data coordinate and screen coordinate
      Point2D.Double pointTickDataAxisY = new Point2D.Double(0.0, y);
      Point2D.Double pointTickScreenAxisY = (Point2D.Double)convertToScreenCoordinate(pointTickDataAxisY);

      Point2D.Double pointTickScreen2AxisY = new Point2D.Double(pointTickScreenAxisY.getX()-5, pointTickScreenAxisY.getY());
      g2.draw(new Line2D.Double(pointTickScreenAxisY, pointTickScreen2AxisY));

      // Draw labels for major ticks on the Y-axis
      if (y != 0) {
        String text = decimalFormat.format(y);
        // Labels sit to the right of their text width plus a 5 pixel gap, left of the tick. A
        // quarter of the font height is added to roughly centre the text on the tick line.
        g2.drawString(text,(float)(pointTickScreenAxisY.getX()-fontMetrics.stringWidth(text)-5),(float)(pointTickScreen2AxisY.getY()+fontMetrics.getHeight()/4));
      }
    }

    // This starts at zero when the range crosses it and goes down, so negative Y ticks also line
    // up with the origin.
    double maximumYAux = minimumY > 0 ? minimumY : 0;
    for(double y = maximumYAux - majorTickSpacingY; y > minimumY && majorTickSpacingY != 0; y -= majorTickSpacingY) {
      // Point of the current mark in data coordinate and screen coordinate
      Point2D.Double pointTickDataAxisY = new Point2D.Double(0.0, y);
      Point2D.Double pointTickScreenAxisY = (Point2D.Double)convertToScreenCoordinate(pointTickDataAxisY);

      Point2D.Double pointTickScreen2AxisY = new Point2D.Double(pointTickScreenAxisY.getX()-5, pointTickScreenAxisY.getY());
      g2.draw(new Line2D.Double(pointTickScreenAxisY, pointTickScreen2AxisY));

      // Draw labels for major ticks on the Y-axis
      if (y != 0) {
        String text = decimalFormat.format(y);
        g2.drawString(text,(float)(pointTickScreenAxisY.getX()-fontMetrics.stringWidth(text)-5),(float)(pointTickScreen2AxisY.getY()+fontMetrics.getHeight()/4));
      }
    }

    // Plot the points
    for(int i = 0; i < points.size(); i++) {
      // Get the point in pixels
      point2D =(Point2D.Double)convertToScreenCoordinate((Point2D.Double)points.elementAt(i));

      g2.setColor(colorPoint);
      g2.setStroke(strokePoint);

      // This draws a 3 by 3 pixel dot centred on the converted point.
      g2.fill(new Ellipse2D.Double(point2D.x-1, point2D.y-1, 3, 3));
    }

    // Plot the shapes
    for(int i = 0; i < shapes.size(); i++) {
      // We can draw different shapes such as: rectangles, lines, points,
      // straight lines, etc.
      Shape shape =(Shape)shapes.elementAt(i);

      g2.setColor(colorPoint);
      g2.setStroke(strokePoint);

      g2.draw(shape);
    }

    // Save the configuration of the Graphics object
    g2.setColor(colorPoint);
    g2.setStroke(strokePoint);
    // The current clip is kept so it can be restored after the curves are drawn. Without that,
    // later painting through this Graphics would stay limited to the inner rectangle.
    Rectangle rectangleClip = g2.getClipBounds();

    // Set the canvas
    g2.setClip((int)Math.round(drawableRectangle.getX() + 10), (int)Math.round(drawableRectangle.getY() + 10), (int)Math.round(drawableRectangle.getWidth() - 20), (int)Math.round(drawableRectangle.getHeight() - 20));

    // Plot the Equations

    // Plot the reference equation
    Point2D.Double pointEquation = null;
    Point2D.Double pointEquationAux = null;

    // The reference curve uses only its own limits, not minimumX and maximumX. Parts outside the
    // axis range are drawn and then cut off by the clip.
    double minimumXEquation = reference.getLowerLimit();
    double maximumXEquation = reference.getUpperLimit();

    g2.setColor(Color.black);
    g2.setStroke(strokeReference);

    // The curve is sampled every 0.05 data units and drawn as straight segments. Over the
    // reference limits of -15 to 15 that is about 600 points. Starting one step in means the lower
    // limit itself is never sampled.
    for (double x = minimumXEquation + 0.05; x < maximumXEquation; x = x + 0.05) {

      pointEquation = new Point2D.Double(x, 0);
      pointEquation.y = reference.apply(pointEquation.x);

      // Plot the equation
      if(pointEquationAux != null) {
        g2.draw(new Line2D.Double(convertToScreenCoordinate(pointEquation), convertToScreenCoordinate(pointEquationAux)));
      }
      pointEquationAux = pointEquation;
    }

    // Plot the equation
    Point2D.Double pointEquationHilo = null;
    Point2D.Double pointEquationHiloTemp = null;
    // This local shadows the equations field. Curves come from the application, and anything added
    // with addEquation is not drawn here.
    Vector equations = application.getEquations();
    for(int i = 0; i < equations.size(); i++) {
      QuadraticEquation quadraticEquation =(QuadraticEquation)equations.elementAt(i);

      minimumXEquation = quadraticEquation.getLowerLimit();
      maximumXEquation = quadraticEquation.getUpperLimit();

      // Colors are picked by list position, so only as many equations as the colors array holds
      // can be drawn. Another one raises ArrayIndexOutOfBoundsException.
      g2.setColor(colors[i]);
      g2.setStroke(strokePoint);

      for (double x = minimumXEquation + 0.05; x < maximumXEquation; x = x + 0.05) {

        pointEquationHilo = new Point2D.Double(x, 0);
        pointEquationHilo.y = quadraticEquation.apply(pointEquationHilo.x);

        // Plot the equation
        if(pointEquationHiloTemp!=null) {
          g2.draw(new Line2D.Double(convertToScreenCoordinate(pointEquationHilo), convertToScreenCoordinate(pointEquationHiloTemp)));
        }
        pointEquationHiloTemp = pointEquationHilo;
      }
      // The previous point is cleared so that the first segment of the next equation is not joined
      // to the last point of this one.
      pointEquationHiloTemp = null;
    }
    // Restore data
    g2.setClip(rectangleClip);
  }

  // Recalculate the drawable rectangle
  private void adjustDrawableRectangle(){
    // Panel size
    Dimension dimension = getSize();

        // Set the frame from the margins
           drawableRectangle.setFrame(marginLeft, marginTop, dimension.width-marginLeft-marginRight-1, dimension.height-marginTop-marginBottom-1);
    }

  // Convert a coordinate from a cartesian point to a point on the screen
  private Point2D convertToScreenCoordinate(Point2D _point) {

    // Panel size
    Dimension dimension = getSize();

    // Calculate the screen coordinates corresponding to the point we specify
    double x = marginLeft +(((Point2D.Double)_point).x - minimumX)/xRelationDataScreen;
    // Screen Y grows downward, so the data offset is subtracted from the bottom edge. For example,
    // with height 500, marginBottom 20, minimumY -10 and 0.05 units per pixel, y = 5 maps to 500 -
    // 20 - 15 / 0.05 = 180.
    double y = dimension.height-marginBottom-(((Point2D.Double)_point).y - minimumY)/yRelationDataScreen;

    return new Point2D.Double(x, y);
  }

  // Convert a coordinate from a screen point to a cartesian point
  private Point2D convertToDataCoordinate(Point2D _point) {

    // Panel size
    Dimension dimension = getSize();

    // Calculate the cartesian coordinates corresponding to the screen point we specify
    double x = minimumX +(((Point2D.Double)_point).x - marginLeft) * xRelationDataScreen;
    // Uses the same ratios as convertToScreenCoordinate. Any change to one formula has to be
    // mirrored in the other.
    double y = minimumY +(((Point2D.Double)_point).y - dimension.height + marginBottom) * yRelationDataScreen;

        return new Point2D.Double(x, y);
    }

  // The numerical relation between a range of data along the X and Y axis and
  // the pixels needed to represent them can be calculated by an expression as
  // follows
  private void relationDataScreen() {
    // Data units per pixel, so the screen conversion divides by it. For example, X from -10 to 10
    // over a 400 pixel wide rectangle gives 20 / 400 = 0.05. A zero width or height gives an
    // infinite or NaN ratio, and every converted point then lands off the panel.
    xRelationDataScreen =(maximumX - minimumX) / ((Rectangle2D.Double)drawableRectangle).width;
    yRelationDataScreen =(maximumY - minimumY) / ((Rectangle2D.Double)drawableRectangle).height;
  }

  // Initialize objects
  private void makeObject() {

    // Default background color with soft gray
    backgroundColor = new Color(192, 192, 192);

    // Create a rectangle. We leave its dimensions without definition
    drawableRectangle = new Rectangle2D.Double();

    // Default color of the rectangle frame with which to highlight the
    // drawable area
    drawableRectangleFrameColor = new Color(255, 255, 255);

    // Get a reference of the drawable rectangle
    drawableRectangleFrame = drawableRectangle;

    // Get the text for the labels of the X axis
    labelX = new String("");

    // The color and geometric characteristics for the X axis
    colorAxisX = new Color(0, 0, 0);
    strokeAxisX = new BasicStroke(1.0f);

    // Get the text for the labels of the Y axis
    labelY = new String("");

    // The color and geometric characteristics for the Y axis
    colorAxisY = new Color(0, 0, 0);
    strokeAxisY = new BasicStroke(1.0f);

    // Color and geometric shape (stroke and paint mode) to register the
    // points and obtain the final parabola
    colorPoint = Color.red;
    strokePoint = new BasicStroke(2.0f);

    // The stroke to draw minor ticks
    strokeMinorTick = new BasicStroke(1f);

    // We need to store the initial points to draw the equations
    points = new Vector();

    // Shapes that are in use
    shapes = new Vector();

    // Equations to be plotted
    equations = new Vector();

    // Show grid
    paintMajorLineGridX = false;
    paintMajorLineGridY = false;
    paintMinorLineGridX = false;
    paintMinorLineGridY = false;

    // The reference is the base parabola y = x² on -15 to 15, drawn with a dashed stroke of 10
    // pixel dashes and 10 pixel gaps.
    reference = new QuadraticEquation();
    reference.setConstantCoefficient(0);
    reference.setLinearCoefficient(0);
    reference.setQuadraticCoefficient(1);
    reference.setLowerLimit(-15);
    reference.setUpperLimit(15);
    float dash1[] = {10.0f};
    strokeReference = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

    // We associate the panel with the application, so that it knows that it
    // should be notified when the state of it changes
    application.addChangeListener(this);
  }
}
