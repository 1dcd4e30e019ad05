package org.welnetec.tidbit.project.driver;

import java.io.File;

/**
 * The FO (PDF) driver.
 */
public class FoDriver extends AbstractDriver {

	public FoDriver(File file) {
		super(file);
	}
}
