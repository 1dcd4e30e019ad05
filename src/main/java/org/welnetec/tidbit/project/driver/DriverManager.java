package org.welnetec.tidbit.project.driver;

import java.io.File;
import java.io.IOException;

import org.welnetec.tidbit.common.Output;

/**
 * Holds the drivers of a project folder. The FO driver is kept in the folder's fo.properties.
 */
public class DriverManager {

	private final File foFile;
	private FoDriver foDriver;

	public DriverManager(File folder) throws IOException {

		foFile = new File(folder, "fo.properties");
		foDriver = new FoDriver(foFile);

		if (foFile.exists()) {
			foDriver.load(foFile);
		}
	}

	public AbstractDriver getDriver(Output output) {
		return output == Output.pdf ? foDriver : null;
	}

	/**
	 * Replaces the FO driver with one that holds the template's parameters and is still saved to
	 * the project's own file. An unreadable template throws and leaves the FO driver as it was.
	 */
	public void resetFoDriver(File template) throws IOException {

		FoDriver driver = new FoDriver(foFile);
		driver.load(template);
		foDriver = driver;
	}
}
