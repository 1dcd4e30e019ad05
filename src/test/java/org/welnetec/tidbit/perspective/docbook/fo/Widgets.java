/*
 * Test helpers that find Swing components by name or type with a depth-first walk of the component
 * tree, and wait for a window of a given class to show.
 */
package org.welnetec.tidbit.perspective.docbook.fo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class Widgets {

	static List<Component> findAll(Container container, Predicate<Component> test) {

		List<Component> found = new ArrayList<>();
		// Pre-order: a match is added before its descendants, so get(0) is the first match in
		// component order.
		for (Component child : container.getComponents()) {
			if (test.test(child)) {
				found.add(child);
			}
			if (child instanceof Container) {
				found.addAll(findAll((Container) child, test));
			}
		}
		return found;
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> T find(Container container, String name) {
		// No match throws IndexOutOfBoundsException; a wrong T fails only at the caller's
		// assignment.
		return (T) findAll(container, child -> name.equals(child.getName())).get(0);
	}

	static <T extends Component> T find(Container container, Class<T> type) {
		return type.cast(findAll(container, type::isInstance).get(0));
	}

	static <T extends Window> T waitForWindow(Class<T> type) throws InterruptedException {

		// 100 polls at 100 ms each, about ten seconds before giving up.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					return type.cast(window);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}
}
