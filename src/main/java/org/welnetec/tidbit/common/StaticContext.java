package org.welnetec.tidbit.common;

import java.awt.Window;
import java.io.File;
import java.util.ResourceBundle;

public class StaticContext {

	private static Window dialogOwner;

	public static ResourceBundle getResourceBundle() {
		return ResourceBundle.getBundle("org.welnetec.tidbit.common.Resources");
	}

	/**
	 * The main window, owner of the program's dialogs.
	 */
	public static Window getDialogOwner() {
		return dialogOwner;
	}

	public static void setDialogOwner(Window owner) {
		dialogOwner = owner;
	}

	/**
	 * The folder of the FO driver templates: the system property fo.drivers, by default drivers.
	 */
	public static File getFoDriverDirectory() {
		return new File(System.getProperty("fo.drivers", "drivers"));
	}
}
