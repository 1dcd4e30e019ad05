package org.welnetec.tidbit.perspective.panel.docbook;

import java.awt.GridBagConstraints;

import org.welnetec.jive.widget.GridPanel;

/**
 * The base header and footer layout: the header and footer sections that subclasses fill.
 */
public class HeaderFooterPanel extends AbstractPanel {

	private static final long serialVersionUID = 1L;

	protected GridPanel headerPanel;
	protected GridPanel footerPanel;

	/**
	 * Puts the footer beside the header when sideBySide, else on the next row.
	 */
	protected void createGui(int gridwidth, boolean sideBySide) {

		super.createGui();

		headerPanel = new GridPanel("header");
		addComponent(headerPanel, gridwidth, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL);

		if (!sideBySide) {
			incrRow();
		}

		footerPanel = new GridPanel("footer");
		addComponent(footerPanel, gridwidth, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL);
	}
}
