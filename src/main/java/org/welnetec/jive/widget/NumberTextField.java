/*
 * Limits a text field through a DocumentFilter. Each insert or replace first builds the text as it
 * would become, and the change is applied only if that text is digits with at most one decimal
 * point.
 */
package org.welnetec.jive.widget;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text field that accepts only digits and one decimal point.
 */
public class NumberTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	public NumberTextField(int columns) {

		super(columns);

		((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {

			@Override
			public void insertString(FilterBypass fb, int offset, String text,
					AttributeSet attrs) throws BadLocationException {
				// Inserts go through replace with length 0, so one check covers both typing and
				// pasting.
				replace(fb, offset, 0, text, attrs);
			}

			@Override
			public void replace(FilterBypass fb, int offset, int length,
					String text, AttributeSet attrs) throws BadLocationException {

				String old = fb.getDocument().getText(0, fb.getDocument().getLength());
				String now = old.substring(0, offset) + (text == null ? "" : text)
						+ old.substring(offset + length);

				// Empty text matches too. Inserting a dot into 1.5 after the 1 would give 1..5, so
				// that change is dropped.
				if (now.matches("\\d*\\.?\\d*")) {
					fb.replace(offset, length, text, attrs);
				}
			}
		});
	}
}
