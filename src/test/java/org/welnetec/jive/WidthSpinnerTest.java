/*
 * Checks Length parsing and the width spinner: stepping by the last decimal place, no step below
 * 0, setValue(null) being ignored, and a typed length committed through the editor's field.
 */
package org.welnetec.jive;

import static org.junit.Assert.*;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

import org.junit.Test;
import org.welnetec.Identifier;
import org.welnetec.unit.Length;

public class WidthSpinnerTest {

	@Test
	public void lengthIsReadFromText() {

		assertEquals("2.5cm", Length.valueOf(" 2.5 cm").toString());
		assertNull(Length.valueOf(null));
		// A number without a unit does not match the pattern, so valueOf returns null.
		assertNull(Length.valueOf("14"));
	}

	@Test
	public void spinnerStepsByTheLastDecimalPlaceAndTakesATypedLength() throws Exception {

		JSpinner spinner = spinner("0.4in");
		assertEquals("0.5in", spinner.getNextValue().toString());
		assertEquals("15pt", spinner("14pt").getNextValue().toString());
		assertNull(spinner("0in").getPreviousValue());

		spinner.setValue(null);
		assertEquals("0.4in", spinner.getValue().toString());

		JFormattedTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
		field.setText("2cm");
		// commitEdit runs the formatter's stringToValue, which turns 2cm into a Length and sets it
		// on the spinner.
		field.commitEdit();
		assertEquals("2cm", spinner.getValue().toString());
	}

	private JSpinner spinner(String start) {
		return JiveFactory.getInstance().createWidthSpinner(new Identifier("width"),
				Length.valueOf(start));
	}
}
