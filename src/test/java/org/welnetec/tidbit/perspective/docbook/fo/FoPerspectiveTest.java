/*
 * Starts the FO perspective window through main on a temporary folder, changes the body column
 * count, shows the fourth tab and presses save, all on the event thread. It then checks
 * fo.properties in the folder and a reopened project. The finally block disposes the window and
 * clears the shared dialog owner so later tests do not get the disposed window as owner.
 */
package org.welnetec.tidbit.perspective.docbook.fo;

import static org.junit.Assert.*;
import static org.welnetec.tidbit.perspective.docbook.fo.Widgets.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.welnetec.tidbit.common.Output;
import org.welnetec.tidbit.common.StaticContext;
import org.welnetec.tidbit.project.Project;

public class FoPerspectiveTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void changedValueIsSavedIntoTheProjectFolder() throws Exception {

		File folder = tmp.getRoot();
		FoPerspective.main(new String[] { folder.getPath() });
		FoPerspective window = waitForWindow(FoPerspective.class);

		try {
			SwingUtilities.invokeAndWait(() -> {
				Widgets.<JComboBox<?>> find(window, "column.count.body").setSelectedItem("4");
				find(window, JTabbedPane.class).setSelectedIndex(3);
				Widgets.<JButton> find(window, "save").doClick();
			});
		} finally {
			SwingUtilities.invokeAndWait(window::dispose);
			StaticContext.setDialogOwner(null);
		}

		assertTrue(Files.readString(new File(folder, "fo.properties").toPath())
				.contains("column.count.body=4"));
		// The test never sets generate.index, so this "1" has to be written by opening or saving
		// the perspective.
		assertEquals("1", new Project(folder).getDriver(Output.pdf).getParameter("generate.index"));
	}
}
