/*
 * Maps each anchor constant to its GridBagConstraints value, which GridPanel passes through.
 */
package org.welnetec.jive;

import java.awt.GridBagConstraints;

public enum Anchor {

	NORTHWEST(GridBagConstraints.NORTHWEST);

	public final int value;

	private Anchor(int value) {
		this.value = value;
	}
}
