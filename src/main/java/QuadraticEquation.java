/**
 * Parabola in vertex form y = a·(x + m)² + k, kept as three coefficients that all start at 0. For
 * example, a = 2, m = 1, k = -3 give apply(1) = 2·4 − 3 = 5. The vertex is at x = −m. The lower
 * and upper limits are only stored and returned here and do not affect apply; they default to 0.0.
 * isContinuum always returns true.
 */
public class QuadraticEquation	implements Equation {
	private double constantCoefficient;
	private double linearCoefficient;
	private double quadraticCoefficient;
	private double lowerLimit;
	private double upperLimit;

	public QuadraticEquation() {
		this.makeObject();
	}

	public double apply(double x) {
		return this.quadraticCoefficient*
			Math.pow(x+this.linearCoefficient,2)+this.constantCoefficient;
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

	public void setQuadraticCoefficient(double a) {
		this.quadraticCoefficient = a;
	}

	public double getQuadraticCoefficient() {
		return this.quadraticCoefficient;
	}

	public void setLowerLimit(double lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public double getLowerLimit() {
		return this.lowerLimit;
	}

	public void setUpperLimit(double upperLimit) {
		this.upperLimit = upperLimit;
	}

	public double getUpperLimit() {
		return this.upperLimit;
	}

	private void makeObject()	{
		this.setConstantCoefficient(0.0);
		this.setLinearCoefficient(0.0);
		this.setQuadraticCoefficient(0.0);
	}
}
