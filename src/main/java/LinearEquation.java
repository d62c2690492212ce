/**
 * Straight line y = m·x + k. Both coefficients start at 0, so apply returns 0 until they are set,
 * and isContinuum always returns true. For example, m = 2 and k = 1 give apply(3) = 7.
 */
public class LinearEquation		implements Equation {
	private double constantCoefficient;
	private double linearCoefficient;

	public LinearEquation() {
		this.makeObject();
	}

	public double apply(double x) {
		return this.linearCoefficient*x+this.constantCoefficient;
	}

	public boolean isContinuum() {
		return true;
	}

	public void setConstantCoefficient(double k) {
		this.constantCoefficient = k;
	}

	public double getConstantCoefficient() {
		return this.constantCoefficient;
	}

	public void setLinearCoefficient(double m) {
		this.linearCoefficient = m;
	}

	public double getLinearCoefficient() {
		return this.linearCoefficient;
	}

	private void makeObject()	{
		this.setConstantCoefficient(0.0);
		this.setLinearCoefficient(0.0);
	}
}
