/*
 * Builds the FO page-layout panel: a chooser listing the files of the FO driver folder, four
 * column-count choices, and double-sided and draft-mode checkboxes. syncView reads these from the
 * PDF driver and remembers that driver; syncModel writes them back to it. Choosing another driver
 * file resets the project's FO driver and re-reads the panel from the project's PDF driver, using
 * the project stored by the one-argument syncView.
 */
package org.welnetec.tidbit.perspective.docbook.fo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.welnetec.Identifier;
import org.welnetec.jive.Anchor;
import org.welnetec.jive.Colspan;
import org.welnetec.jive.JiveFactory;
import org.welnetec.jive.dialog.ExceptionBox;
import org.welnetec.jive.model.FileItem;
import org.welnetec.jive.widget.GridPanel;
import org.welnetec.service.ResourceServices;
import org.welnetec.tidbit.common.Output;
import org.welnetec.tidbit.common.StaticContext;
import org.welnetec.tidbit.perspective.panel.docbook.AbstractPanel;
import org.welnetec.tidbit.project.Project;
import org.welnetec.tidbit.project.driver.AbstractDriver;

public class FoLayoutPanel extends AbstractPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	private JiveFactory wm;
	private final ResourceBundle res = StaticContext.getResourceBundle();

	/**
	 * Gates driver-change events; false until the constructor finishes, and switchable through
	 * enableTemplateChooser.
	 */
	private boolean enableTemplateChooser;

	private javax.swing.JComboBox foDriverComboBox;

	private javax.swing.JComboBox columnCountBackComboBox;

	private javax.swing.JComboBox columnCountFrontComboBox;

	private javax.swing.JComboBox columnCountBodyComboBox;

	private javax.swing.JComboBox columnCountIndexComboBox;

	private JCheckBox doubleSidedCheckBox;

	private JCheckBox draftModeCheckBox;

	/**
	 * The driver last read by syncView; once set, syncModel writes to it rather than to its own
	 * argument.
	 */
	private AbstractDriver pdfDriver;
	private Project project;

	/**
	 * createGui runs while enableTemplateChooser still holds its default false, so any action
	 * events the driver combo box fires while being filled are ignored, and no driver reset is
	 * attempted before a project is known.
	 */
	public FoLayoutPanel() {
		createGui();
		enableTemplateChooser = true;
	}

	@Override
	public void createGui() {

		super.createGui();

		// Must be set before the create methods below, which all build their widgets through it.
		wm = JiveFactory.getInstance();

		foDriverComboBox = createFoDriverComboBox();
		addLabeledComponent(ResourceServices.getString(res, "C_FO_DRIVER"),
				foDriverComboBox);

		GridPanel columnPanel = createColumnPanel();
		addComponent(columnPanel, Anchor.NORTHWEST);

		incrRow();

		GridPanel checkboxPanel = new GridPanel();

		checkboxPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createLineBorder(Color.black), res.getString("C_PARAMETERS")));
		addComponent(checkboxPanel, Colspan.CS_4);

		incrRow();

		addDoubledSided(checkboxPanel);
		addDraftMode(checkboxPanel);

		addVerticalGlue();

	}

	private GridPanel createColumnPanel() {

		GridPanel columnPanel = new GridPanel(ResourceServices.getString(res,
				"C_COLUMNS"));

		columnCountFrontComboBox = createColumnCountFront();
		columnPanel.addLabeledComponent("column.count.front",
				columnCountFrontComboBox);

		columnCountBackComboBox = createColumnCountBack();
		columnPanel.addLabeledComponent("column.count.back",
				columnCountBackComboBox);

		columnCountBodyComboBox = createColumnCountBody();
		columnPanel.addLabeledComponent("column.count.body",
				columnCountBodyComboBox);

		columnCountIndexComboBox = createColumnCountIndex();
		columnPanel.addLabeledComponent("column.count.index",
				columnCountIndexComboBox);

		return columnPanel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {

		String cmd = event.getActionCommand();

		try {
			// Reacts only to the driver chooser, and only while the chooser is enabled.
			if (cmd.equals("fo-driver-changed") && enableTemplateChooser) {

				FileItem item = (FileItem) foDriverComboBox.getSelectedItem();

				File file = item.getFile();

				// Resets the FO driver from the chosen file, then re-reads this panel from the
				// project's PDF driver so the widgets show that driver's values.
				project.getDriverManager().resetFoDriver(file);

				syncView(project, project.getDriver(Output.pdf));
			}
		} catch (Throwable oops) {
			ExceptionBox ebox = new ExceptionBox(StaticContext.getDialogOwner(),
					oops);
			ebox.setVisible(true);
		}

	}

	/**
	 * One FileItem per file of the FO driver folder, sorted by name. Its events reach
	 * actionPerformed as fo-driver-changed.
	 */
	private JComboBox createFoDriverComboBox() {

		JComboBox comboBox = wm.createComboBox(new Identifier("fo.driver"));
		comboBox.setActionCommand("fo-driver-changed");
		comboBox.addActionListener(this);

		// listFiles returns null when the folder cannot be listed, which leaves the chooser empty;
		// otherwise sorting by path puts the files of this one folder in name order.
		File[] files = StaticContext.getFoDriverDirectory().listFiles(File::isFile);
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				comboBox.addItem(new FileItem(file));
			}
		}

		return comboBox;
	}

	/**
	 * Offers one to six columns as strings, matching the string values syncView selects by.
	 */
	private JComboBox createColumnCountBack() {

		JComboBox comboBox = wm
				.createComboBox(new Identifier("column.count.back"));
		comboBox.setEditable(false);
		comboBox.addItem("1");
		comboBox.addItem("2");
		comboBox.addItem("3");
		comboBox.addItem("4");
		comboBox.addItem("5");
		comboBox.addItem("6");
		comboBox.setSelectedItem("1");

		return comboBox;
	}

	private JComboBox createColumnCountBody() {

		JComboBox comboBox = wm
				.createComboBox(new Identifier("column.count.body"));
		comboBox.setEditable(false);
		comboBox.addItem("1");
		comboBox.addItem("2");
		comboBox.addItem("3");
		comboBox.addItem("4");
		comboBox.addItem("5");
		comboBox.addItem("6");
		comboBox.setSelectedItem("1");

		return comboBox;
	}

	private JComboBox createColumnCountFront() {

		JComboBox comboBox = wm.createComboBox(new Identifier(
				"column.count.front"));
		comboBox.setEditable(false);
		comboBox.addItem("1");
		comboBox.addItem("2");
		comboBox.addItem("3");
		comboBox.addItem("4");
		comboBox.addItem("5");
		comboBox.addItem("6");
		comboBox.setSelectedItem("1");

		return comboBox;
	}

	private JComboBox createColumnCountIndex() {

		JComboBox comboBox = wm.createComboBox(new Identifier(
				"column.count.index"));
		comboBox.setEditable(false);
		comboBox.addItem("1");
		comboBox.addItem("2");
		comboBox.addItem("3");
		comboBox.addItem("4");
		comboBox.addItem("5");
		comboBox.addItem("6");
		comboBox.setSelectedItem("1");

		return comboBox;
	}

	private void addDoubledSided(GridPanel panel) {

		doubleSidedCheckBox = wm.createCheckBox(new Identifier("double.sided"),
				ResourceServices.getString(res, "C_DOUBLE_SIDED"));

		panel.addComponent(doubleSidedCheckBox);
	}

	private void addDraftMode(GridPanel panel) {

		draftModeCheckBox = wm.createCheckBox(new Identifier("draft.mode"), ResourceServices
				.getString(res, "C_DRAFT_MODE"));

		panel.addComponent(draftModeCheckBox);
	}

	public void enableTemplateChooser(boolean enable) {
		this.enableTemplateChooser = enable;
	}

	@Override
	public void syncModel(Project project, AbstractDriver driver) {

		// Adopts the argument only when no driver has been read yet; after a syncView, values go
		// to the remembered driver, whatever driver is passed.
		if (pdfDriver == null) {
			this.pdfDriver = driver;
		}

		// Column counts are stored as the selected strings, e.g. "2".
		pdfDriver.setParameter("column.count.back",
				columnCountBackComboBox.getSelectedItem());

		pdfDriver.setParameter("column.count.body",
				columnCountBodyComboBox.getSelectedItem());

		pdfDriver.setParameter("column.count.front",
				columnCountFrontComboBox.getSelectedItem());

		pdfDriver.setParameter("column.count.index",
				columnCountIndexComboBox.getSelectedItem());

		pdfDriver.setParameter("double.sided", doubleSidedCheckBox.isSelected());

		pdfDriver.setParameter("draft.mode", draftModeCheckBox.isSelected());

	}

	/**
	 * The only place that stores the project used by actionPerformed, so it must run before a
	 * driver change is handled.
	 */
	public void syncView(Project project) {

		this.project = project;

		this.syncView(project, project.getDriver(Output.pdf));

	}

	@Override
	public void syncView(Project project, AbstractDriver pdfDriver) {

		// A null driver leaves both the widgets and the remembered driver untouched.
		if (pdfDriver == null) {
			return;
		}

		this.pdfDriver = pdfDriver;

		// Unset counts default to "1"; a stored value outside one to six leaves the current
		// choice, because these combo boxes are not editable.
		columnCountBackComboBox.setSelectedItem(pdfDriver.getParameter(
				"column.count.back", "1"));

		columnCountBodyComboBox.setSelectedItem(pdfDriver.getParameter(
				"column.count.body", "1"));

		columnCountFrontComboBox.setSelectedItem(pdfDriver.getParameter(
				"column.count.front", "1"));

		columnCountIndexComboBox.setSelectedItem(pdfDriver.getParameter(
				"column.count.index", "1"));

		// Both flags default to off when the driver has no value.
		doubleSidedCheckBox.setSelected(pdfDriver.isParameterEnabled(
				"double.sided", false));

		draftModeCheckBox.setSelected(pdfDriver.isParameterEnabled(
				"draft.mode", false));

	}
}
