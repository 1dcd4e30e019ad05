package org.welnetec.jive.model;

import java.io.File;

/**
 * A file in a combo box, shown by its name.
 */
public class FileItem {

	private final File file;

	public FileItem(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	@Override
	public String toString() {
		return file.getName();
	}
}
