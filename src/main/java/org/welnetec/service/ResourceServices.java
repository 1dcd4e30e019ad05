package org.welnetec.service;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceServices {

	/**
	 * Returns the bundle's text for the key, or the key itself when the bundle lacks it.
	 */
	public static String getString(ResourceBundle bundle, String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException oops) {
			return key;
		}
	}
}
