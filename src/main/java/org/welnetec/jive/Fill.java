/*
 * Maps each fill constant to its GridBagConstraints value, which GridPanel passes through.
 */
package org.welnetec.jive;

import java.awt.GridBagConstraints;

public enum Fill {

	NONE(GridBagConstraints.NONE);

	public final int value;

	private Fill(int value) {
		this.value = value;
	}
}
