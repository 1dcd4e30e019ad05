/*
 * Builds Swing widgets through one shared instance and passes each one through identify. identify
 * sets the component name from the Identifier and, for buttons, combo boxes and text fields, sets
 * the same string as the action command, which IndexPanel compares against. The width spinner
 * pairs a model holding a Length with a formatted text field whose formatter reads typed text
 * through Length.valueOf.
 */
package org.welnetec.jive;

import java.text.ParseException;

import javax.swing.AbstractButton;
import javax.swing.AbstractSpinnerModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;

import org.welnetec.Identifier;
import org.welnetec.jive.widget.NumberTextField;
import org.welnetec.unit.Length;

/**
 * Creates the widgets of the panels, each named by its Identifier.
 */
public class JiveFactory {

	/**
	 * Created when the class loads; the factory has no other fields, so every caller shares it
	 * freely.
	 */
	private static final JiveFactory INSTANCE = new JiveFactory();

	public static JiveFactory getInstance() {
		return INSTANCE;
	}

	public JCheckBox createCheckBox(Identifier id, String text) {
		return identify(new JCheckBox(text), id);
	}

	public JComboBox<Object> createComboBox(Identifier id) {
		// An empty array, not null, so the JComboBox array constructor gets a list with no items.
		return createComboBox(id, new String[0]);
	}

	public JComboBox<Object> createComboBox(Identifier id, String[] items) {
		return identify(new JComboBox<Object>(items), id);
	}

	public JTextField createTextField(Identifier id, int columns) {
		return identify(new JTextField(columns), id);
	}

	public NumberTextField createNumberTextField(Identifier id, int columns) {
		return identify(new NumberTextField(columns), id);
	}

	public JButton createButton(Identifier id, String text) {
		return identify(new JButton(text), id);
	}

	/**
	 * A spinner whose value is a Length, stepping by one unit of the length's last decimal place
	 * and never below 0. Its text field takes a typed length such as 2cm; setValue(null) leaves
	 * the value as it is.
	 */
	public JSpinner createWidthSpinner(Identifier id, final Length start) {

		JSpinner spinner = identify(new JSpinner(new AbstractSpinnerModel() {

			private static final long serialVersionUID = 1L;

			// Starts at start; a null start makes getNextValue and getPreviousValue throw
			// NullPointerException.
			private Length value = start;

			public Object getValue() {
				return value;
			}

			public void setValue(Object value) {
				// Ignores null, so setValue(null) keeps the current length and fires no change
				// event.
				if (value != null) {
					this.value = (Length) value;
					fireStateChanged();
				}
			}

			public Object getNextValue() {
				// The step is the ulp of the current number, so 0.4in gives 0.5in and 14pt gives
				// 15pt.
				return value.step(1);
			}

			public Object getPreviousValue() {
				return value.step(-1);
			}
		}), id);

		// A DefaultEditor makes its text field read-only, hence the setEditable(true) below.
		JSpinner.DefaultEditor editor = new JSpinner.DefaultEditor(spinner);
		JFormattedTextField textField = editor.getTextField();
		textField.setEditable(true);
		textField.setColumns(6);
		textField.setFormatterFactory(new DefaultFormatterFactory(new DefaultFormatter() {

			private static final long serialVersionUID = 1L;

			@Override
			public Object stringToValue(String text) throws ParseException {
				// Length.valueOf returns null for text it cannot read. Throwing ParseException
				// makes commitEdit fail, so the previous value stays; for example, 14 without a
				// unit is rejected.
				Length length = Length.valueOf(text);
				if (length == null) {
					throw new ParseException(text, 0);
				}
				return length;
			}
		}));
		// The field is configured first, then installed, so the spinner shows this editable,
		// Length-parsing field.
		spinner.setEditor(editor);

		return spinner;
	}

	/**
	 * Gives the component the identifier's name and, where it has one, its action command.
	 */
	private <T extends JComponent> T identify(T component, Identifier id) {

		component.setName(id.getName());

		// Three separate casts are needed because JComponent declares no setActionCommand. Other
		// components, such as the JSpinner, only get a name.
		if (component instanceof AbstractButton) {
			((AbstractButton) component).setActionCommand(id.getName());
		} else if (component instanceof JComboBox) {
			((JComboBox<?>) component).setActionCommand(id.getName());
		} else if (component instanceof JTextField) {
			((JTextField) component).setActionCommand(id.getName());
		}

		return component;
	}
}
