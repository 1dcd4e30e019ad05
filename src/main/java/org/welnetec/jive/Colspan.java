package org.welnetec.jive;

/**
 * Column spans, each holding the GridBagConstraints gridwidth it stands for.
 */
public enum Colspan {

	CS_4(4);

	public final int value;

	private Colspan(int value) {
		this.value = value;
	}
}
