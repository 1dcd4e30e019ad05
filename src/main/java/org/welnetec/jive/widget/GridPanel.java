/*
 * Lays components out on a GridBagLayout using a row and column cursor. place puts a component at
 * the cursor with 2-pixel insets and moves the column on by its gridwidth; incrRow starts the next
 * row at column 0. Once startSubPanel has run, place and incrRow forward to the latest nested
 * panel, so later additions land inside it, and nothing here switches back.
 */
package org.welnetec.jive.widget;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnetec.jive.Anchor;
import org.welnetec.jive.Colspan;
import org.welnetec.jive.Fill;

/**
 * A panel with a GridBagLayout that places each added component in the next column of the
 * current row. After startSubPanel every add and incrRow goes into a nested GridPanel.
 */
public class GridPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private int row;
	private int column;
	private GridPanel subPanel;

	public GridPanel() {
		super(new GridBagLayout());
	}

	public GridPanel(String title) {
		this();
		setBorder(BorderFactory.createTitledBorder(title));
	}

	public void addComponent(Component component) {
		// The default single cell is one column wide, aligned left, stretched horizontally, with
		// no weight.
		addComponent(component, 1, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL);
	}

	public void addComponent(Component component, Anchor anchor) {
		addComponent(component, 1, anchor.value,
				GridBagConstraints.HORIZONTAL);
	}

	public void addComponent(Component component, Colspan colspan) {
		addComponent(component, colspan.value, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL);
	}

	public void addComponent(Component component, Anchor anchor, Fill fill) {
		addComponent(component, 1, anchor.value, fill.value);
	}

	/**
	 * Takes GridBagConstraints values; gridwidth REMAINDER spans the rest of the row.
	 */
	protected void addComponent(Component component, int gridwidth,
			int anchor, int fill) {
		// Weights stay 0 here; in this class, only the glue methods give a row or column spare
		// space.
		place(component, gridwidth, anchor, fill, 0, 0);
	}

	public void addLabeledComponent(String label, Component component) {
		addComponent(new JLabel(label));
		addComponent(component);
		incrRow();
	}

	public void incrRow() {

		// While a sub-panel is active, the row advance belongs to it and the outer cursor stays
		// where it is.
		if (subPanel != null) {
			subPanel.incrRow();
			return;
		}

		row++;
		column = 0;
	}

	public void startSubPanel() {

		GridPanel panel = new GridPanel();
		// The panel is placed before subPanel is assigned, so it lands in the current target
		// rather than inside itself.
		addOnOwnRow(panel, GridBagConstraints.HORIZONTAL, 0, 0);
		subPanel = panel;
	}

	public void addVerticalGlue() {
		// weighty 1 lets this row take the spare height, which pushes the earlier rows to the top.
		addOnOwnRow(Box.createVerticalGlue(), GridBagConstraints.BOTH, 0, 1);
	}

	public void addHorizontalGlue() {
		place(Box.createHorizontalGlue(), 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, 1, 0);
	}

	private void addOnOwnRow(Component component, int fill, double weightx,
			double weighty) {

		// A new row starts only when the current one already holds something, so an empty row is
		// not skipped over.
		if (column > 0) {
			incrRow();
		}
		place(component, GridBagConstraints.REMAINDER,
				GridBagConstraints.WEST, fill, weightx, weighty);
		incrRow();
	}

	private void place(Component component, int gridwidth, int anchor,
			int fill, double weightx, double weighty) {

		if (subPanel != null) {
			subPanel.place(component, gridwidth, anchor, fill, weightx, weighty);
			return;
		}

		add(component, new GridBagConstraints(column, row, gridwidth, 1,
				weightx, weighty, anchor, fill, new Insets(2, 2, 2, 2), 0, 0));
		// GridBagConstraints.REMAINDER is 0, so Math.max still moves the cursor by at least one
		// column; for example, gridwidth 4 at column 1 moves it to column 5.
		column += Math.max(gridwidth, 1);
	}
}
