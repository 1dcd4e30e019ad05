package org.welnetec.tidbit.project.driver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A driver's parameters by name, kept in a properties file.
 */
public abstract class AbstractDriver {

	private final File file;
	private final Properties parameters = new Properties();

	protected AbstractDriver(File file) {
		this.file = file;
	}

	public void load(File source) throws IOException {
		try (InputStream in = new FileInputStream(source)) {
			parameters.load(in);
		}
	}

	public void save() throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			parameters.store(out, null);
		}
	}

	public String getParameter(String name) {
		return parameters.getProperty(name);
	}

	public String getParameter(String name, String defaultValue) {
		return parameters.getProperty(name, defaultValue);
	}

	/**
	 * On for "1" or "true"; the default when the parameter is unset.
	 */
	public boolean isParameterEnabled(String name, boolean defaultValue) {

		String value = getParameter(name);
		if (value == null) {
			return defaultValue;
		}

		return value.equals("1") || value.equals("true");
	}

	/**
	 * Stores a Boolean as "1" or "0" and anything else as its text; null removes the parameter.
	 */
	public void setParameter(String name, Object value) {

		if (value == null) {
			parameters.remove(name);
		} else if (value instanceof Boolean) {
			parameters.setProperty(name, (Boolean) value ? "1" : "0");
		} else {
			parameters.setProperty(name, value.toString());
		}
	}
}
