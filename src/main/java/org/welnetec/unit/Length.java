package org.welnetec.unit;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A length such as 0.4in, 14pt or 2.5cm: a number and a unit.
 */
public class Length {

	private static final Pattern PATTERN = Pattern
			.compile("\\s*(\\d*\\.?\\d+)\\s*([a-zA-Z]+)\\s*");

	private final BigDecimal number;
	private final String unit;

	private Length(BigDecimal number, String unit) {
		this.number = number;
		this.unit = unit;
	}

	/**
	 * Returns the length of the text, or null for null or text that is not a length.
	 */
	public static Length valueOf(String text) {

		if (text == null) {
			return null;
		}

		Matcher matcher = PATTERN.matcher(text);
		if (!matcher.matches()) {
			return null;
		}

		return new Length(new BigDecimal(matcher.group(1)), matcher.group(2));
	}

	/**
	 * Returns this length moved by one unit of its last decimal place in the given direction (0.4in
	 * to 0.5in, 14pt to 13pt), or null where that would go below 0.
	 */
	public Length step(int direction) {

		BigDecimal next = number.add(number.ulp().multiply(BigDecimal.valueOf(direction)));
		if (next.signum() < 0) {
			return null;
		}

		return new Length(next, unit);
	}

	@Override
	public String toString() {
		return number.toPlainString() + unit;
	}
}
