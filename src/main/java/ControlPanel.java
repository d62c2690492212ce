/*
 * Builds the control panel and turns its clicks into calls on the shared Application. Draw
 * range-checks the a, m and k fields against the application's bounds, then stores them and starts
 * drawing. Reset, the two radio buttons and Remove either reset the application or remove chosen
 * equations from it. updateEquations rebuilds one coloured check box per stored equation, and the
 * Remove handler depends on those boxes staying in the same order as getEquations(). Every child
 * is placed with absolute bounds, because the layout is null.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ControlPanel extends JPanel
	implements ActionListener {
	private Application application;

	private FloatNumberField coefficientA;
	private FloatNumberField coefficientB;
	private FloatNumberField coefficientC;
	private FormatedLabel labelCoefficientA;
	private String baseTextCoefficientA;
	private AttributedString attributeTextCoefficientA;
	private FormatedLabel labelCoefficientB;
	private String baseTextCoefficientB;
	private AttributedString attributeTextCoefficientB;
	private FormatedLabel labelCoefficientC;
	private String baseTextCoefficientC;
	private AttributedString attributeTextCoefficientC;
	private String drawText;
	private JButton draw;
	private String resetText;
	private JButton reset;

	private String labelNumberGraphicsText;
	private JLabel labelNumberGraphics;
	private String numberGraphicsText1;
	private String numberGraphicsText5;
	private JRadioButton numberGraphics1;
	private JRadioButton numberGraphics5;
	/**
	 * How many curves are kept: 1 or 5, starting at 5 to match the preselected radio button. With
	 * 1, each Draw resets the application before the new coefficients are set.
	 */
	private int numberGraphics;
	private JLabel messageLine1;
	private JLabel messageLine2;
	/**
	 * Check-box text colours, indexed by equation position, so the list has room for five
	 * equations; a sixth equation would index past the array.
	 */
	private Color[] colors = {Color.red, Color.green, Color.blue,
		Color.yellow, Color.pink};
	/**
	 * Check boxes built by updateEquations, kept in the same order as the application's equation
	 * list so that box i always stands for equation i.
	 */
	private Vector equationsSelections;
	private String removeText;
	private JButton removeButton;

	public ControlPanel(Application application) {
		super();
		this.application = application;
		this.makeObject();
	}

	/**
	 * Dispatches on the event source; a source that matches none of the panel's buttons falls
	 * through every branch and is ignored.
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		if(actionEvent.getSource() == draw) {
			// The coefficients are checked in turn, and the first one outside its range shows a
			// message and returns before any setter runs. An empty or unparsable field reads as
			// 0.0 and is range-checked like any other value.
			double newValueA = this.coefficientA.getValue();
			if(newValueA < this.application.getLowerCoefficientA() ||
				newValueA > this.application.getUpperCoefficientA()) {
				this.message("Escolha um valor para","a",
					this.application.getLowerCoefficientA(),
					this.application.getUpperCoefficientA());
				return;
			}
			double newValueB = this.coefficientB.getValue();
			if(newValueB < this.application.getLowerCoefficientB() ||
				newValueB > this.application.getUpperCoefficientB()) {
				this.message("Escolha um valor para","m",
					this.application.getLowerCoefficientB(),
					this.application.getUpperCoefficientB());
				return;
			}
			double newValueC = this.coefficientC.getValue();
			if(newValueC < this.application.getLowerCoefficientC() ||
				newValueC > this.application.getUpperCoefficientC()) {
				this.message("Escolha um valor para","k",
					this.application.getLowerCoefficientC(),
					this.application.getUpperCoefficientC());
				return;
			}
			// In single-curve mode the application is reset before the new coefficients are set
			// and drawing starts.
			if(this.numberGraphics == 1) this.application.reset();
			this.application.setCoefficientA(newValueA);
			this.application.setCoefficientB(newValueB);
			this.application.setCoefficientC(newValueC);
			this.application.start();
		} else if(actionEvent.getSource() == reset) {
			// Only the m and k fields are emptied here; the a field keeps its text.
			this.coefficientB.setText("");
			this.coefficientC.setText("");
			this.messageLine1.setText("");
			this.messageLine2.setText("");
			this.application.reset();
		} else if(actionEvent.getSource() == numberGraphics1) {
			numberGraphics = 1;
			this.application.reset();
		} else if(actionEvent.getSource() == numberGraphics5) {
			numberGraphics = 5;
			this.application.reset();
		} else if(actionEvent.getSource() == removeButton) {
			// equations is read by position alone, so it must line up one-to-one with
			// equationsSelections.
			Vector equations = this.application.getEquations();
			Vector checked = new Vector();
			JCheckBox equationSelection;
            // Lista de equações selecionadas para remoção.
			for(int index = 0, aux = 0; index <
				this.equationsSelections.size(); aux++) {
				// index walks the check boxes and aux walks the equations. aux advances on every
				// pass, but index only moves past unselected boxes, because removing a box shifts
				// the next one into the same slot. Example with three boxes and only the second
				// selected: pass 0 keeps box 0 (index becomes 1); pass 1 removes box 1 and records
				// equation 1 (index stays 1); pass 2 reads the former third box, now at index 1,
				// against equation 2.
				equationSelection = (JCheckBox)
                    this.equationsSelections.get(index);
				if(equationSelection.isSelected()) {
					equationSelection.setVisible(false);
					this.remove(equationSelection);
					this.equationsSelections.remove(index);
					equationSelection = null;
					checked.add(equations.get(aux));
				} else {
					++index;
				}
			}
			// The chosen equations are handed over in a single call after the loop, so the vector
			// read through aux does not shrink while it is being indexed.
			this.application.removeEquations(checked);
			return;
		}
	}

	/**
	 * Discards every existing check box and rebuilds one per equation from
	 * application.getEquations(). The rows are stacked from y = 80 in 15-pixel steps, and each row
	 * is coloured by its position in colors.
	 */
	public void updateEquations() {
		JCheckBox currentEquation;
        // Limpa a lista.
		for(int index = this.equationsSelections.size()-1;
			index >= 0; index--) {
			// Removing from the end lets each remove(index) take the last element without shifting
			// the others.
			currentEquation = (JCheckBox) this.equationsSelections.remove(index);
			currentEquation.setVisible(false);
			this.remove(currentEquation);
			currentEquation = null;
		}
        // Cria a lista de equações atualizada.
		Font font = new Font("Arial",Font.PLAIN,10);
		Vector equations = this.application.getEquations();
		int position = 80;
		int height = 15;
		for(int index = 0; index < equations.size(); index++) {
			QuadraticEquation equationAux = (QuadraticEquation)
                equations.get(index);
			double a = equationAux.getQuadraticCoefficient();
			double m = equationAux.getLinearCoefficient();
			double k = equationAux.getConstantCoefficient();
			// Label example: a = 1, m = 2, k = -4 gives "y(x) = 1.0(x + 2.0)  -4.0". A negative
			// value prints its own minus sign, so only spaces are added in front of it.
			currentEquation = new JCheckBox(new StringBuffer()
				.append("y(x) = ")
				.append(a)
				.append("(x ")
				.append(m >= 0.0 ? "+ " : " ")
				.append(m)
				.append(")")
				.append(k >= 0.0 ? " + " : "  ")
				.append(k).toString());
			currentEquation.setBounds(5,position,170,height);
			currentEquation.setForeground(this.colors[index]);
			currentEquation.setBackground(this.application
                .getBackgroundColor());
			currentEquation.setFont(font);
			currentEquation.setVisible(true);
			this.add(currentEquation);
			// Inserting at index keeps box i paired with equation i, which the Remove handler
			// relies on.
			this.equationsSelections.add(index,currentEquation);
			position += height;
		}
		currentEquation = null;
		// Paints the whole panel at once through getGraphics, so the rebuilt list shows without
		// waiting for a repaint. getGraphics returns null while the panel is not displayable.
		Graphics graphic = this.getGraphics();
		this.paintAll(graphic);
	}

	/**
	 * Shows a two-line message. The second line reads "<message2> entre <value1> e <value2>."; for
	 * example, "a" with bounds -5.0 and 5.0 gives "a entre -5.0 e 5.0.".
	 */
	public void message(String message1, String message2,
		double value1, double value2) {
		this.messageLine1.setText(message1);
		this.messageLine2.setText(new StringBuffer()
			.append(message2)
			.append(" entre ")
			.append(value1).append(" e ")
			.append(value2)
			.append(".").toString());
	}

	/**
	 * Gives the a label both its plain text and a white 16-point serif attributed copy.
	 * FormatedLabel paints only the attributed copy, so the two are set together, and the label
	 * must already exist. The m and k methods below follow the same steps.
	 */
	private void makeAttributeTextCoefficientA() {
		String currentText = new String(this.baseTextCoefficientA);
		this.labelCoefficientA.setText(currentText);
		this.attributeTextCoefficientA = new AttributedString(currentText);
		this.attributeTextCoefficientA.addAttribute(TextAttribute.FONT,
			new Font("Serif",Font.PLAIN,16));
		this.attributeTextCoefficientA.addAttribute(TextAttribute.FOREGROUND,
			Color.white);
		this.labelCoefficientA.setTextAttribute(this.attributeTextCoefficientA);
	}

	private void makeAttributeTextCoefficientB() {
		String currentText = new String(this.baseTextCoefficientB);
		this.labelCoefficientB.setText(currentText);
		this.attributeTextCoefficientB = new AttributedString(currentText);
		this.attributeTextCoefficientB.addAttribute(TextAttribute.FONT,
			new Font("Serif",Font.PLAIN,16));
		this.attributeTextCoefficientB.addAttribute(TextAttribute.FOREGROUND,
			Color.white);
		this.labelCoefficientB.setTextAttribute(this.attributeTextCoefficientB);
	}

	private void makeAttributeTextCoefficientC() {
		String currentText = new String(this.baseTextCoefficientC);
		this.labelCoefficientC.setText(currentText);
		this.attributeTextCoefficientC = new AttributedString(currentText);
		this.attributeTextCoefficientC.addAttribute(TextAttribute.FONT,
			new Font("Serif",Font.PLAIN,16));
		this.attributeTextCoefficientC.addAttribute(TextAttribute.FOREGROUND,
			Color.white);
		this.labelCoefficientC.setTextAttribute(this.attributeTextCoefficientC);
	}

	/**
	 * Positions are absolute. Five equation rows of 15 pixels from y = 80 end at y = 155, just
	 * above the Remove button at y = 160. The a, m and k inputs and the two message lines follow
	 * below.
	 */
	private void makeObject() {
		this.setBackground(this.application.getBackgroundColor());
		this.setLayout(null);

		this.equationsSelections = new Vector();

		Font font = new Font("Arial",Font.PLAIN,10);

		this.drawText = new String("Traçar");
		this.draw = new JButton(this.drawText);
		this.draw.addActionListener(this);
		this.draw.setBounds(5,5,70,20);
		this.draw.setForeground(Color.white);
		this.draw.setFont(font);
		this.draw.setOpaque(false);
		this.add(this.draw);

		this.resetText = new String("Reiniciar");
		this.reset = new JButton(this.resetText);
		this.reset.addActionListener(this);
		this.reset.setBounds(80,5,95,20);
		this.reset.setForeground(Color.white);
		this.reset.setFont(font);
		this.reset.setOpaque(false);
		this.add(this.reset);

		this.labelNumberGraphicsText = new String("Ver:");
		this.labelNumberGraphics = new JLabel(this.labelNumberGraphicsText);
		this.labelNumberGraphics.setBounds(10,30,50,15);
		this.labelNumberGraphics.setForeground(Color.white);
		this.labelNumberGraphics.setFont(font);
		this.labelNumberGraphics.setOpaque(false);
		this.add(this.labelNumberGraphics);

		// Starts in five-curve mode, matching numberGraphics5 being preselected below.
		this.numberGraphics = 5;

		this.numberGraphicsText1 = new String("1 Equação");
		this.numberGraphics1 = new JRadioButton(this.numberGraphicsText1);
		this.numberGraphics1.addActionListener(this);
		this.numberGraphics1.setBounds(60,30,90,15);
		this.numberGraphics1.setForeground(Color.white);
		this.numberGraphics1.setFont(font);
		this.numberGraphics1.setOpaque(false);
		this.add(this.numberGraphics1);
		this.numberGraphicsText5 = new String("5 Equações");
		this.numberGraphics5 = new JRadioButton(this.numberGraphicsText5);
		this.numberGraphics5.addActionListener(this);
		this.numberGraphics5.setBounds(60,50,90,15);
		this.numberGraphics5.setForeground(Color.white);
		this.numberGraphics5.setFont(font);
		this.numberGraphics5.setOpaque(false);
		this.numberGraphics5.setSelected(true);
		this.add(this.numberGraphics5);
		// The group makes the two radio buttons mutually exclusive.
		ButtonGroup numberGraphicsGroup = new ButtonGroup();
		numberGraphicsGroup.add(this.numberGraphics1);
		numberGraphicsGroup.add(this.numberGraphics5);

		this.removeText = new String("Remover");
		this.removeButton = new JButton(this.removeText);
		this.removeButton.addActionListener(this);
		this.removeButton.setBounds(50,160,90,20);
		this.removeButton.setForeground(Color.white);
		this.removeButton.setFont(font);
		this.removeButton.setOpaque(false);
		this.add(this.removeButton);

		this.baseTextCoefficientA = new String("a = ");
		this.labelCoefficientA = new FormatedLabel();
		this.labelCoefficientA.setBounds(5,190,50,20);
		// The base text must be assigned before makeAttributeTextCoefficientA copies it.
		this.makeAttributeTextCoefficientA();
		this.add(this.labelCoefficientA);
		this.coefficientA = new FloatNumberField();
		this.coefficientA.setBounds(60,190,75,20);
		this.coefficientA.setForeground(Color.white);
		this.coefficientA.setBackground(this.application.getBackgroundColor());
		this.add(this.coefficientA);

		this.baseTextCoefficientB = new String("m = ");
		this.labelCoefficientB = new FormatedLabel();
		this.labelCoefficientB.setBounds(5,215,50,20);
		this.makeAttributeTextCoefficientB();
		this.add(this.labelCoefficientB);
		this.coefficientB = new FloatNumberField();
		this.coefficientB.setBounds(60,215,75,20);
		this.coefficientB.setForeground(Color.white);
		this.coefficientB.setBackground(this.application.getBackgroundColor());
		this.add(this.coefficientB);

		this.baseTextCoefficientC = new String("k = ");
		this.labelCoefficientC = new FormatedLabel();
		this.labelCoefficientC.setBounds(5,240,50,20);
		this.makeAttributeTextCoefficientC();
		this.add(this.labelCoefficientC);
		this.coefficientC = new FloatNumberField();
		this.coefficientC.setBounds(60,240,75,20);
		this.coefficientC.setForeground(Color.white);
		this.coefficientC.setBackground(this.application.getBackgroundColor());
		this.add(this.coefficientC);

		this.messageLine1 = new JLabel();
		this.messageLine1.setBounds(5,265,180,15);
		this.messageLine1.setForeground(Color.white);
		this.messageLine1.setBackground(this.application.getBackgroundColor());
		this.add(this.messageLine1);
		this.messageLine2 = new JLabel();
		this.messageLine2.setBounds(5,285,180,15);
		this.messageLine2.setForeground(Color.white);
		this.messageLine2.setBackground(this.application.getBackgroundColor());
		this.add(this.messageLine2);

		// Also registers this panel with the application as an action listener; events whose
		// source is not one of the panel's buttons match no branch in actionPerformed.
		this.application.addActionListener(this);
	}
}
