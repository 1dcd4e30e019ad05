/*
 * Adds one titled xref grid panel, using the caller's gridwidth, as a section that subclasses fill
 * through the protected field.
 */
package org.welnetec.tidbit.perspective.panel.docbook;

import java.awt.GridBagConstraints;

import org.welnetec.jive.widget.GridPanel;

/**
 * The base linking layout: the xref section that subclasses fill.
 */
public class LinkingPanel extends AbstractPanel {

	private static final long serialVersionUID = 1L;

	protected GridPanel xrefPanel;

	protected void createGui(int gridwidth) {

		super.createGui();

		xrefPanel = new GridPanel("xref");
		addComponent(xrefPanel, gridwidth, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL);
	}
}
