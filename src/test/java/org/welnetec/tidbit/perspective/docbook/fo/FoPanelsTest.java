/*
 * Drives the FO option panels through their Swing widgets against the PDF driver of a fresh
 * project made in a temporary folder before each test. Each test checks one or both directions:
 * syncView fills widgets from driver parameters, and syncModel writes widget state back. Widgets
 * are found by component name, which here matches the parameter key. The template editor test
 * clicks on the event thread and waits for the modal dialog it opens.
 */
package org.welnetec.tidbit.perspective.docbook.fo;

import static org.junit.Assert.*;
import static org.welnetec.tidbit.perspective.docbook.fo.Widgets.*;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.welnetec.tidbit.common.Output;
import org.welnetec.tidbit.project.Project;
import org.welnetec.tidbit.project.driver.AbstractDriver;

public class FoPanelsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Project project;
	private AbstractDriver driver;

	@Before
	public void openProject() throws IOException {
		project = new Project(tmp.newFolder("project"));
		driver = project.getDriver(Output.pdf);
	}

	@Test
	public void layoutPanelSyncsColumnsAndFlags() {

		// Set before syncView so the round trip must keep this value and the double-sided flag
		// unchanged.
		driver.setParameter("column.count.body", "3");
		driver.setParameter("double.sided", "1");
		FoLayoutPanel panel = new FoLayoutPanel();
		panel.syncView(project);

		JComboBox<?> front = find(panel, "column.count.front");
		front.setSelectedItem("2");
		JCheckBox draft = find(panel, "draft.mode");
		// draft.mode was never set, so one click is expected to store "1".
		draft.doClick();
		panel.syncModel(project, driver);

		assertEquals("2", driver.getParameter("column.count.front"));
		assertEquals("3", driver.getParameter("column.count.body"));
		assertEquals("1", driver.getParameter("double.sided"));
		assertEquals("1", driver.getParameter("draft.mode"));
	}

	@Test
	public void choosingADriverTemplateResetsTheDriverAndTheWidgets() throws IOException {

		File drivers = tmp.newFolder("drivers");
		Files.writeString(new File(drivers, "a.properties").toPath(), "column.count.body=1\n");
		Files.writeString(new File(drivers, "b.properties").toPath(),
				"column.count.body=4\ndouble.sided=1\n");
		// Cleared right after construction, so the panel has to read the driver folder while it is
		// built; clearing keeps the setting out of later tests.
		System.setProperty("fo.drivers", drivers.getPath());
		FoLayoutPanel panel = new FoLayoutPanel();
		System.clearProperty("fo.drivers");
		panel.syncView(project);

		JComboBox<?> box = find(panel, "fo.driver");
		// Index 1 is expected to pick b.properties, and no syncModel call is made, so the
		// selection alone must reset the driver and refresh the widgets.
		box.setSelectedIndex(1);

		// Asks the project again rather than using the field, since the reset may install a
		// different driver instance.
		assertEquals("4", project.getDriver(Output.pdf).getParameter("column.count.body"));
		JComboBox<?> body = find(panel, "column.count.body");
		assertEquals("4", body.getSelectedItem());
		JCheckBox doubleSided = find(panel, "double.sided");
		assertTrue(doubleSided.isSelected());
	}

	@Test
	public void headerFooterPanelSyncsItsParameters() {

		driver.setParameter("headers.on.blank.pages", "0");
		driver.setParameter("region.before.extent", "1cm");
		driver.setParameter("header.column.widths", "1 2 1");
		// Unlike the header value this one has a leading space, and the test expects the panel to
		// return "1 1 1" for it.
		driver.setParameter("footer.column.widths", " 3 3 3");
		FoHeaderFooterPanel panel = new FoHeaderFooterPanel();
		panel.syncView(project, driver);

		JSpinner before = find(panel, "region.before.extent");
		// Steps the spinner one increment; from 1cm the test expects 2cm.
		before.setValue(before.getNextValue());
		JTextField level = find(panel, "marker.section.level");
		level.setText("3");
		// Non-numeric text typed after "3"; the stored level is still expected to be "3".
		level.setText("3a");
		panel.syncModel(project, driver);

		assertEquals("0", driver.getParameter("headers.on.blank.pages"));
		// Neither this parameter nor the table height was set, so the asserted values are what the
		// panel writes for them itself.
		assertEquals("1", driver.getParameter("footers.on.blank.pages"));
		assertEquals("2cm", driver.getParameter("region.before.extent"));
		assertEquals("14pt", driver.getParameter("header.table.height"));
		assertEquals("1 2 1", driver.getParameter("header.column.widths"));
		assertEquals("1 1 1", driver.getParameter("footer.column.widths"));
		assertEquals("3", driver.getParameter("marker.section.level"));
	}

	@Test
	public void templateEditorStoresOnOkOnly() throws Exception {

		FoHeaderFooterPanel panel = new FoHeaderFooterPanel();
		panel.syncView(project, driver);
		JButton button = find(panel, "open.footer.editor");

		// The look-and-feel key picks the button: OK must store the text, while Cancel must leave
		// the earlier value.
		editTemplate(button, "<fo:block/>", "OptionPane.okButtonText");
		assertEquals("<fo:block/>", driver.getParameter("footer.content"));
		editTemplate(button, "dropped", "OptionPane.cancelButtonText");
		assertEquals("<fo:block/>", driver.getParameter("footer.content"));
	}

	/**
	 * The click is queued on the event thread because the modal dialog blocks it; the test thread
	 * polls for the dialog, fills its text area and presses the button whose label equals the
	 * look-and-feel text for the given key. The final empty invokeAndWait waits until events
	 * queued by the closing dialog have run, so the driver is updated before the caller asserts.
	 */
	private void editTemplate(JButton button, String text, String answer) throws Exception {

		SwingUtilities.invokeLater(button::doClick);
		JDialog dialog = waitForWindow(JDialog.class);
		SwingUtilities.invokeAndWait(() -> {
			find(dialog, JTextArea.class).setText(text);
			String label = UIManager.getString(answer);
			((JButton) findAll(dialog, child -> child instanceof JButton
					&& ((JButton) child).getText().equals(label)).get(0)).doClick();
		});
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test
	public void linkingPanelSyncsItsParameters() {

		// Not "0" or "1"; the test expects it to pass through both syncs unchanged.
		driver.setParameter("insert.link.page.number", "maybe");
		FoLinkingPanel panel = new FoLinkingPanel();
		panel.syncView(project, driver);

		JCheckBox footnotes = find(panel, "ulink.footnotes");
		// Unset before, yet "0" is expected, so the box must start selected.
		footnotes.doClick();
		JTextField chars = find(panel, "ulink.hyphenate.chars");
		chars.setText("/");
		panel.syncModel(project, driver);

		assertEquals("maybe", driver.getParameter("insert.link.page.number"));
		// Never set, yet "1" is expected after syncModel.
		assertEquals("1", driver.getParameter("ulink.show"));
		assertEquals("0", driver.getParameter("ulink.footnotes"));
		assertEquals("/", driver.getParameter("ulink.hyphenate.chars"));
	}

	@Test
	public void generateIndexEnablesIndexMethod() {

		driver.setParameter("generate.index", "0");
		FoIndexPanel panel = new FoIndexPanel();
		panel.syncView(project, driver);

		JCheckBox generate = find(panel, "generate.index");
		JComboBox<?> method = find(panel, "index.method");
		assertFalse(method.isEnabled());
		generate.doClick();
		assertTrue(method.isEnabled());
		panel.actionPerformed(new ActionEvent(generate, 0, null));

		panel.syncModel(project, driver);
		assertEquals("1", driver.getParameter("generate.index"));
		// Never set; "basic" is expected once index generation is on.
		assertEquals("basic", driver.getParameter("index.method"));
	}

	@Test
	public void attributeSetIsEditedInTheFoPropertiesPanel() {

		// Semicolon-separated key=value pairs; the unknown x=y is expected to be gone after
		// syncModel.
		driver.setParameter("index.entry.properties", "font-family=SansSerif;"
				+ "font-size=12pt;font-weight=normal;font-style=italic;color=#ff0000;x=y");
		FoIndexPanel panel = new FoIndexPanel();
		panel.syncView(project, driver);

		JComboBox<?> sets = find(panel, "attribute-set");
		sets.setSelectedItem("index.entry.properties");
		JCheckBox bold = find(panel, "font-weight");
		// normal becomes bold, and the next click turns italic into normal.
		bold.doClick();
		JCheckBox italic = find(panel, "font-style");
		italic.doClick();
		JSpinner size = find(panel, "font-size");
		// The spinner holds whole points: 12 + 2 gives the stored 14pt.
		size.setValue((Integer) size.getValue() + 2);
		panel.syncModel(project, driver);

		assertEquals("font-family=SansSerif;font-size=14pt;font-weight=bold;"
				+ "font-style=normal;color=#ff0000", driver.getParameter("index.entry.properties"));
	}
}
