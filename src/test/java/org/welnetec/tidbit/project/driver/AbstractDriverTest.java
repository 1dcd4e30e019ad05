/*
 * Checks how AbstractDriver reads and writes parameters and how the driver manager resets the FO
 * driver from a template file. Each test works on a project in a temporary folder and gets its
 * driver through getDriver with the PDF output. The reset tests cover both the success path, saved
 * and reopened, and a missing template that must throw.
 */
package org.welnetec.tidbit.project.driver;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.welnetec.tidbit.common.Output;
import org.welnetec.tidbit.project.Project;

public class AbstractDriverTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void parameterRules() throws IOException {

		AbstractDriver driver = new Project(tmp.getRoot()).getDriver(Output.pdf);
		assertNull(driver.getParameter("draft.mode"));
		assertEquals("1", driver.getParameter("draft.mode", "1"));
		// An unset parameter yields the given default, both for getParameter and
		// isParameterEnabled.
		assertTrue(driver.isParameterEnabled("draft.mode", true));

		driver.setParameter("draft.mode", "true");
		// "true" counts as enabled even with default false, and "yes" counts as disabled even with
		// default true.
		assertTrue(driver.isParameterEnabled("draft.mode", false));
		driver.setParameter("draft.mode", "yes");
		assertFalse(driver.isParameterEnabled("draft.mode", true));
		// The boolean setter stores "1" or "0", and null removes the parameter.
		driver.setParameter("draft.mode", true);
		assertEquals("1", driver.getParameter("draft.mode"));
		driver.setParameter("draft.mode", false);
		assertEquals("0", driver.getParameter("draft.mode"));
		driver.setParameter("draft.mode", null);
		assertNull(driver.getParameter("draft.mode"));
	}

	@Test
	public void resetFromTemplateIsSavedToTheProjectAndReopened() throws IOException {

		File template = tmp.newFile("two.properties");
		Files.writeString(template.toPath(), "column.count.body=2\n");
		File folder = tmp.newFolder("project");
		Project project = new Project(folder);
		project.getDriver(Output.pdf).setParameter("draft.mode", "1");

		// The reset replaces all parameters with the template's, so draft.mode set before is
		// absent after saving and reopening.
		project.getDriverManager().resetFoDriver(template);
		// Fetched again, since the reset may install a new driver instance.
		project.getDriver(Output.pdf).save();

		AbstractDriver reopened = new Project(folder).getDriver(Output.pdf);
		assertEquals("2", reopened.getParameter("column.count.body"));
		assertNull(reopened.getParameter("draft.mode"));
	}

	@Test(expected = IOException.class)
	public void unreadableTemplateThrowsAndKeepsTheDriver() throws IOException {

		Project project = new Project(tmp.getRoot());
		AbstractDriver before = project.getDriver(Output.pdf);
		// The finally check runs before the expected IOException leaves the method, proving the
		// failed reset kept the same driver instance.
		try {
			project.getDriverManager().resetFoDriver(new File(tmp.getRoot(), "missing"));
		} finally {
			assertSame(before, project.getDriver(Output.pdf));
		}
	}
}
