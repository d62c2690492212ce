/*
 * Holds the program's shared state: the background image and color, three coefficients with fixed
 * bounds, and a list of at most five QuadraticEquation objects. Coefficient setters only store
 * values. makeEquation copies the current coefficients into a new equation over the range -15 to
 * 15, stores it, then notifies change listeners and the control panel. reset and removeEquations
 * change the list and notify the same way, so setControlPanel must be called before any of these
 * three. main builds the object, applies the arguments and opens a MainWindow.
 */
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Application {
  private MainWindow mainWindow;
  private Applet applet;
  private String backgroundImageFileName;
  private Dimension backgroundImageSize;
  private BufferedImage backgroundImage;
  private Color backgroundColor;
  private double coefficientA;
  private double lowerCoefficientA;
  private double upperCoefficientA;
  private double coefficientB;
  private double lowerCoefficientB;
  private double upperCoefficientB;
  private double coefficientC;
  private double lowerCoefficientC;
  private double upperCoefficientC;
  private Vector changeListener;
  private Vector actionListener;
  /**
   * Equations made so far, never more than five; currentEquation is the index where makeEquation
   * stores the next one.
   */
  private Vector equations;
  private int currentEquation;
  /**
   * False while new equations are appended, true once five exist and entries are replaced in
   * place.
   */
  private boolean switchToSet;
  private MainPanel mainPanel;
  private ControlPanel controlPanel;
  private int stage;

  public Application() {
    makeObject();
  }

  public Application(Applet applet_) {
    applet = applet_;
    makeObject();
  }

 /** Sets the file name of the background image. The file is read and the
     corrisponding image object is made. */
  public void setBackgroundImageFileName(String fileName_) {
    backgroundImageFileName = fileName_;
    // Read the new image
    try {
      // The name is resolved as a classpath resource relative to this class, not as a file path;
      // an IOException is only printed.
      InputStream inStream = getClass().getResourceAsStream(backgroundImageFileName);
      JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(inStream);
      backgroundImage = decoder.decodeAsBufferedImage();
      inStream.close();
    }
    catch (IOException ioe) {
      System.out.println(ioe);
    }
    backgroundImageSize = new Dimension(backgroundImage.getWidth(),
                                        backgroundImage.getHeight());
  }

  public String getBackgroundImageFileName() {
    return backgroundImageFileName;
  }

  public BufferedImage getBackgroundImage() {
    return backgroundImage;
  }

  public Dimension getBackgroundImageSize() {
    return backgroundImageSize;
  }

  public void setBackgroundColor(Color color_) {
    backgroundColor = color_;
  }

  public Color getBackgroundColor() {
    return backgroundColor;
  }

  public void setCoefficientA(double coefficient_) {
    coefficientA = coefficient_;
  }

  public double getCoefficientA() {
    return coefficientA;
  }

  public double getLowerCoefficientA() {
    return lowerCoefficientA;
  }

  public double getUpperCoefficientA() {
    return upperCoefficientA;
  }

  public void setCoefficientB(double coefficient_) {
    coefficientB = coefficient_;
  }

  public double getCoefficientB() {
    return coefficientB;
  }

  public double getLowerCoefficientB() {
    return lowerCoefficientB;
  }

  public double getUpperCoefficientB() {
    return upperCoefficientB;
  }

  public void setCoefficientC(double coefficient_) {
    coefficientC = coefficient_;
  }

  public double getCoefficientC() {
    return coefficientC;
  }

  public double getLowerCoefficientC() {
    return lowerCoefficientC;
  }

  public double getUpperCoefficientC() {
    return upperCoefficientC;
  }

  public void start() {
    makeEquation();
  }

  public void setMainPanel(MainPanel mainPanel_) {
    mainPanel = mainPanel_;
  }

  public void setControlPanel(ControlPanel controlPanel_) {
    controlPanel = controlPanel_;
  }

  public Vector getEquations() {
    return equations;
  }

  public void addActionListener(ActionListener listener_) {
    actionListener.add(listener_);
  }

  public void addChangeListener(ChangeListener listener_) {
    changeListener.add(listener_);
  }

  /**
   * Arguments count only when no applet is set, and only a single argument is recognized, as the
   * background image name; any other count keeps the default image.
   */
  public void processParameters(String[] parameters_) {
    if (applet == null ) {
      switch (parameters_.length) {
        case 1:
          // Application file name of the background image
          setBackgroundImageFileName(parameters_[0]);
          break;
      }
    }
  }

  /**
   * For example, removing two of five equations leaves three, so the next makeEquation appends at
   * index 3. Listeners and the control panel are notified even when nothing was removed.
   */
  public void removeEquations(Vector vector_) {
    // After a removal the next equation goes to the end of the shortened list, in append mode.
    if (equations.removeAll(vector_)) {
      currentEquation = equations.size();
      switchToSet = false;
    }
    controlPanel.updateEquations();
    fireChangeAction();
  }

  public void reset() {
    // A new Vector replaces the old one, so a list obtained earlier from getEquations keeps its
    // contents; coefficients go to 0 here, not to the 1.0 set by makeObject.
    equations = new Vector();
    currentEquation = 0;
    switchToSet = false;
    coefficientA = 0.0;
    coefficientB = 0.0;
    coefficientC = 0.0;
    controlPanel.updateEquations();
    fireChangeAction();
  }

  public void makeEquation() {
    QuadraticEquation equation = new QuadraticEquation();
    equation.setQuadraticCoefficient(coefficientA);
    equation.setLinearCoefficient(coefficientB);
    equation.setConstantCoefficient(coefficientC);
    equation.setLowerLimit(-15.0);
    equation.setUpperLimit(15.0);
    // After five calls currentEquation is 5, so the sixth call resets it to 0, switches to
    // replacing, overwrites index 0 and leaves the index at 1; later calls overwrite each slot in
    // turn.
    if (currentEquation == 5) {
      currentEquation = 0;
      switchToSet = true;
    }
    if (switchToSet) {
      equations.set(currentEquation++,equation);
    }
    else {
      // Inserting at currentEquation appends, since in this mode the index always equals the list
      // size.
      equations.add(currentEquation++,equation);
    }
    fireChangeAction();
    controlPanel.updateEquations();
  }

  /**
   * Each listener gets its own ChangeEvent with this object as source, in registration order.
   */
  private void fireChangeAction() {
    for (int i = 0; i < changeListener.size(); i++) {
      ((ChangeListener)changeListener.elementAt(i)).stateChanged(new ChangeEvent(this));
    }
  }

  /**
   * Shared by both constructors: loads the default image, starts with a = 1 and b = c = 0, each
   * bounded by -5 and 5, and an empty list in append mode.
   */
  private void makeObject() {
    setBackgroundImageFileName("background.jpg");
    setBackgroundColor(new Color(194,194,194));
    changeListener = new Vector();
    actionListener = new Vector();
    coefficientA = 1.0;
    lowerCoefficientA = -5.0;
    upperCoefficientA = 5.0;
    coefficientB = 0.0;
    lowerCoefficientB = -5.0;
    upperCoefficientB = 5.0;
    coefficientC = 0.0;
    lowerCoefficientC = -5.0;
    upperCoefficientC = 5.0;
    equations = new Vector();
    switchToSet = false;
    currentEquation = 0;
  }

  public static void main(String[] arguments_) {
    Application application = new Application();
    application.processParameters(arguments_);
    new MainWindow(application);
  }
}
