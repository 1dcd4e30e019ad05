/*
 * Builds an application-modal dialog centred on its owner. The message is on top, the full stack
 * trace is in a scrolling text area, and a Close button disposes the dialog.
 */
package org.welnetec.jive.dialog;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A modal dialog that shows an error's message and stack trace.
 */
public class ExceptionBox extends JDialog {

	private static final long serialVersionUID = 1L;

	public ExceptionBox(Window owner, Throwable oops) {

		super(owner, "Error", ModalityType.APPLICATION_MODAL);

		StringWriter trace = new StringWriter();
		// The trace is written into the StringWriter so it becomes the text of the area below.
		oops.printStackTrace(new PrintWriter(trace));

		// A null message shows as the text null.
		add(new JLabel(String.valueOf(oops.getMessage())), BorderLayout.NORTH);
		add(new JScrollPane(new JTextArea(trace.toString(), 15, 60)),
				BorderLayout.CENTER);

		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(event -> dispose());
		add(closeButton, BorderLayout.SOUTH);

		pack();
		setLocationRelativeTo(owner);
	}
}
