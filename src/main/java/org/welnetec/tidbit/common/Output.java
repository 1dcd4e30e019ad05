package org.welnetec.tidbit.common;

/**
 * The outputs that a project has drivers for.
 */
public enum Output {
	pdf
}
