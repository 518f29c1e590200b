package galois;

/**
 * Implements polynomials over the Galois Field.
 * <p>
 * A {@code GaloisPoly} is represented as an array of coefficient terms
 * in descending powers (e.g. {@code terms[0] * x^n + terms[1] * x^(n-1) ...}).
 * The zero polynomial is represented as an array with a single {@code 0} coefficient.
 * </p>
 */
public final class GaloisPoly {

	public final GaloisField field;
	public final int[] coefficients;

	/**
	 * Stores a polynomial with the specified {@code coefficients}, stripping leading
	 * zero coefficients so that the array always correctly represents the polynomial.
	 * <p>
	 * Note: may store the supplied array without copying it.
	 * </p>
	 *
	 * @param coefficients A valid representation of the polynomial.
	 *
	 * @throws IllegalArgumentException if the {@code coefficients} array is empty
	 *        (zero polynomials are represented as an array with a single {@code 0} coefficient).
	 */
	public GaloisPoly(final GaloisField field, final int[] coefficients) {
		if (coefficients.length == 0)
			throw new IllegalArgumentException();

		this.field = field;
		int length = coefficients.length;

		// Only a leading zero in an array longer than one needs work; a single 0 is already the
		// zero polynomial.
		boolean shortCoefficients = length > 1 && coefficients[0] == 0;
		if (!shortCoefficients) {
			// the coefficients are already the shortest representation
			this.coefficients = coefficients;
			return;
		}

		// if the coefficients have leading 0s, find the first non-zero coefficient
		int firstNonZero = 1;
		// The scan starts at 1 because index 0 is known to be zero here.
		while (firstNonZero < length && coefficients[firstNonZero] == 0)
			firstNonZero++;
		if (firstNonZero == length) {
			// if all the coefficients are 0 (that is, it's the Zero polynomial)
			this.coefficients = new int[] { 0 };
			return;
		}

		// if there are leading 0s, they must not be considered part of the polynomial
		int newLength = length - firstNonZero;
		this.coefficients = new int[newLength];
		System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, newLength);
	}

	/** Note: field equality is by reference, so a new field is always unequal! */
	public final GaloisPoly addOrSubtract(final GaloisPoly other) {
		// Uses reference equality because GaloisField does not override equals.
		if (!field.equals(other.field))
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		// Returns an operand unchanged, so the result may share its array with an input.
		if (isZero())
			return other;
		if (other.isZero())
			return this;

		int[] smallerCoefficients = this.coefficients;
		int[] largerCoefficients = other.coefficients;
		if (smallerCoefficients.length > largerCoefficients.length) {
			var temp = smallerCoefficients;
			smallerCoefficients = largerCoefficients;
			largerCoefficients = temp;
		}

		// generate the sum of the coefficients by xor'ing them together
		final int[] sum = new int[largerCoefficients.length];
		// Aligns the lowest powers: the first lengthDiff terms of the longer polynomial have no
		// partner and are copied as they are. Addition and subtraction are both xor in
		// characteristic 2.
		var lengthDiff = largerCoefficients.length - smallerCoefficients.length;
		System.arraycopy(largerCoefficients, 0, sum, 0, lengthDiff);
		for (int i = lengthDiff; i < largerCoefficients.length; i++)
			sum[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];

		// Equal leading terms cancel to zero, so the constructor strips them.
		return new GaloisPoly(field, sum);
	}

	/**
	 * Returns this polynomial multiplied by {@code coefficient * x^degree}.
	 *
	 * @param degree The power that the input/output polynomials will differ in.
	 * @param coefficient The number to multiply the input polynomial by.
	 * @return A new {@code GaloisPoly}, or the field's zero polynomial if {@code coefficient} is 0.
	 *
	 * @throws IllegalArgumentException if the power requested is negative.
	 */
	public final GaloisPoly multiplyByMonomial(final int degree, final int coefficient) {
		if (degree < 0)
			throw new IllegalArgumentException();
		if (coefficient == 0)
			return field.zero;

		final int[] original = this.coefficients;
		int originalLength = original.length;

		// The extra degree slots at the end stay 0 and shift every term up by x^degree.
		int[] product = new int[originalLength + degree];
		for (int i = 0; i < originalLength; i++)
			product[i] = field.multiply(original[i], coefficient);
		return new GaloisPoly(field, product);
	}

	/**
	 * @return A textual representation of this GaloisPoly.
	 * @see #getCoefficient(int)
	 */
	@Override public final String toString() {
		// When there is a single coefficient the capacity is 0, which is allowed.
		var result = new StringBuilder(8 * (coefficients.length - 1));
		for (int degree = coefficients.length; --degree >= 0;) {
			var coefficient = getCoefficient(degree);
			if (coefficient == 0)
				continue;

			// Field elements are never negative, so this branch only matters for ints outside the
			// field.
			if (coefficient < 0) {
				result.append(" - ");
				coefficient = -coefficient;
			} else if (result.length() > 0)
				result.append(" + ");

			// coefficient is non-zero
			if (degree == 0 || coefficient != 1) {
				if (coefficient == 0)
					throw new IllegalArgumentException();
				// the coefficient written as a power of the generator
				var exponent = field.log[coefficient];
				if (exponent == 0)
					result.append('1');
				else if (exponent == 1)
					result.append('a');
				else
					result.append("a^").append(exponent);
			}

			// not the 0 power
			if (degree != 0) {
				if (degree == 1)
					result.append('x');
				else
					result.append("x^").append(degree);
			}
		}
		return result.toString();
	}

	/**
	 * @param degree The power of the {@code x} term to access.
	 * @return The coefficient of the x^{@code degree} term in this polynomial.
	 */
	public final int getCoefficient(final int degree) {
		// Coefficients run in descending powers, so degree 0 is the last element. A degree at or
		// above the length throws ArrayIndexOutOfBoundsException.
		return coefficients[coefficients.length - 1 - degree];
	}

	/** @return {@code true} iff this represents the 0 polynomial. */
	public final boolean isZero() {
		// This holds because the constructor strips leading zeros, so only the zero polynomial
		// starts with 0.
		return coefficients[0] == 0;
	}

}
