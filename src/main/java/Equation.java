/**
 * Real function of x: apply returns y, and both implementations' isContinuum return true.
 */
public interface Equation {
	   public double apply(double x);
	   public boolean isContinuum();
}
