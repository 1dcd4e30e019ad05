package org.welnetec;

/**
 * Names a widget. JiveFactory gives the component this name and, where it has one, this action
 * command.
 */
public class Identifier {

	private final String name;

	public Identifier(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
