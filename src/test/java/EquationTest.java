/*
 * Checks that each equation evaluates its coefficients: 2 × 4 − 2 + 3 gives 5 for the quadratic,
 * and 2 × 3 + 1 gives 7 for the linear one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EquationTest {
	@Test
	void equationsApplyTheirForms() {
		QuadraticEquation quadratic = new QuadraticEquation();
		quadratic.setQuadraticCoefficient(2.0);
		quadratic.setLinearCoefficient(-1.0);
		quadratic.setConstantCoefficient(3.0);
		assertEquals(5.0, quadratic.apply(2.0));

		LinearEquation linear = new LinearEquation();
		linear.setLinearCoefficient(2.0);
		linear.setConstantCoefficient(1.0);
		assertEquals(7.0, linear.apply(3.0));
	}
}
