/*
 * Wraps a project folder. The constructor builds its DriverManager, which reads the folder's FO
 * driver file if it exists, and getDriver passes lookups through to it.
 */
package org.welnetec.tidbit.project;

import java.io.File;
import java.io.IOException;

import org.welnetec.tidbit.common.Output;
import org.welnetec.tidbit.project.driver.AbstractDriver;
import org.welnetec.tidbit.project.driver.DriverManager;

/**
 * A project folder and its drivers.
 */
public class Project {

	private final DriverManager driverManager;

	public Project(File folder) throws IOException {
		driverManager = new DriverManager(folder);
	}

	public DriverManager getDriverManager() {
		return driverManager;
	}

	public AbstractDriver getDriver(Output output) {
		return driverManager.getDriver(output);
	}
}
