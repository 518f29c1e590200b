package galois;

import text.Strings;

/**
 * This class contains utility methods for performing mathematical operations over
 * the Galois Fields. Operations use a given primitive polynomial in calculations.
 * <p>
 * Elements of the field are represented as an {@code int}.
 * </p>
 */
public final class GaloisField {

	/** {@code GF(4096)} with the primitive polynomial {@code 0x1069} and the generator base 1. */
	public static final GaloisField FIELD_4201 = new GaloisField(0x1069, 4096, 1);
	/** {@code GF(1024)} with the primitive polynomial {@code 0x409} and the generator base 1. */
	public static final GaloisField FIELD_1033 = new GaloisField(0x409, 1024, 1);
	/** {@code GF(64)} with the primitive polynomial {@code 0x43} and the generator base 1. */
	public static final GaloisField FIELD_67 = new GaloisField(0x43, 64, 1);
	/** {@code GF(16)} with the primitive polynomial {@code 0x13} and the generator base 1. */
	public static final GaloisField FIELD_19 = new GaloisField(0x13, 16, 1);
	/** {@code GF(256)} with the primitive polynomial {@code 0x11D} and the generator base 0. */
	public static final GaloisField FIELD_285 = new GaloisField(0x11D, 256, 0);
	/** {@code GF(256)} with the primitive polynomial {@code 0x12D} and the generator base 1. */
	public static final GaloisField FIELD_301 = new GaloisField(0x12D, 256, 1);

	public final int size;
	public final int primitive;
	public final int generatorBase;

	/**
	 * For all i's from 0 to {@code size-1}, {@code exp[i]} contains the group generator raised
	 * to the power i under this GaloisField's primitive polynomial.
	 */
	public final int[] exp;

	/**
	 * Map from integers to their logarithms base the group generator.
	 * The value at {@code log[0]} is meaningless, as zero is not an element of the group.
	 * <p>
	 * For all integers {@code i from 1 to size-1}, {@code log[i]} contains the power
	 * that the group's generator must be raised to in order to yield {@code i},
	 * where the multiplication is GaloisField multiplication with this GaloisField primitive
	 * polynomial.
	 * </p>
	 */
	public final int[] log;

	/** The 0 polynomial for this GaloisField. */
	public final GaloisPoly zero;

	/**
	 * Create a representation of GF(size) using the given primitive polynomial.
	 *
	 * @param poly the primitive polynomial, one bit per coefficient
	 * @param size the size of the field
	 * @param b the factor b in the generator polynomial, 0- or 1-based
	 *        (g(x) = (x+a^b)(x+a^(b+1))...(x+a^(b+n-1))).
	 */
	public GaloisField(final int poly, final int size, final int b) {
		this.primitive = poly;
		this.size = size;
		this.generatorBase = b;

		// Both tables have size entries; log[0] is never written by the loops below and stays 0.
		exp = new int[size];
		log = new int[size];

		// create the exp table by iterating through an indexer,
		// multiplying the next element by a generator
		final int[] e = exp;
		final int[] l = log;
		int x = 1;
		for (int i = 0; i < size; i++) {
			e[i] = x;

			x = x << 1; // multiply by generator

			// Reduction keeps every element below size, which must be a power of two for the mask
			// to work. For GF(16) with 0x13: x = 8 shifts to 16, and (16 ^ 0x13) & 15 = 3.
			if (x >= size)
				// reduce by the primitive polynomial
				x = (x ^ primitive) & (size - 1);
		}
		// complete the log table by back-solving from log[exp[i]] = i
		for (int i = 0; i < size - 1; i++)
			l[e[i]] = i;

		// set the zero and one polynomials
		zero = new GaloisPoly(this, new int[] { 0 });
		// The one polynomial is built but not kept.
		new GaloisPoly(this, new int[] { 1 });
	}

	/** @return {@code "GF(0x" + Integer.toHexString(poly) + "," + size + ")"}. */
	@Override
	public final String toString() {
		var sb = new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(',');
		return Strings.appendWithSuffix(sb, size, ')');
	}

	/**
	 * Returns the product of two integers from the GaloisField,
	 * which must be GaloisField elements for every call on this GaloisField.
	 */
	public final int multiply(final int x, final int y) {
		// Exponents are taken modulo size-1, the order of the multiplicative group, so the sum of
		// two logs never runs past the exp table. Zero has no logarithm and is handled first.
		return (x == 0 || y == 0) ? 0 : exp[(log[x] + log[y]) % (size - 1)];
	}

}
