/*
 * Extends the shared header/footer panel with FO-specific controls for the header and footer:
 * blank-page checkboxes, region extents, table heights and three relative column widths. It also
 * adds a marker section level, buttons bound to the header and footer content template actions,
 * and four FO attribute-set editors. syncView copies driver parameters into the widgets and hands
 * the project to both template actions; syncModel writes the widgets back under the same parameter
 * names. Each parameter name is also the widget's identifier and label text, so the two directions
 * stay matched only while those strings are kept identical.
 */
package org.welnetec.tidbit.perspective.docbook.fo;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import org.welnetec.Identifier;
import org.welnetec.jive.Anchor;
import org.welnetec.jive.Fill;
import org.welnetec.jive.fo.FoAttributeSet;
import org.welnetec.jive.fo.FoAttributeSetChooser;
import org.welnetec.jive.widget.GridPanel;
import org.welnetec.jive.widget.NumberTextField;
import org.welnetec.service.ResourceServices;
import org.welnetec.tidbit.action.ActionOpenFoTemplate;
import org.welnetec.tidbit.perspective.panel.docbook.HeaderFooterPanel;
import org.welnetec.tidbit.project.Project;
import org.welnetec.tidbit.project.driver.AbstractDriver;
import org.welnetec.unit.Length;

public class FoHeaderFooterPanel extends HeaderFooterPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Parameter names of the four attribute sets; this order is used to build attributeSets and to
	 * pair each set with its name in syncFoPropertiesView and syncFoPropertiesModel, so both
	 * arrays must keep the same length and order.
	 */
	public static final String[] FO_PROPERTIES_LIST = { "header.table.properties",
			"header.content.properties", "footer.table.properties",
			"footer.content.properties" };

	/**
	 * One editor per entry of FO_PROPERTIES_LIST, index for index.
	 */
	private FoAttributeSet attributeSets[] = new FoAttributeSet[FO_PROPERTIES_LIST.length];
	public FoAttributeSetChooser attributeSetList;

	private JSpinner regionBeforeExtent;
	private JSpinner regionAfterExtent;
	private JCheckBox headersOnBlankPages;
	private JCheckBox footersOnBlankPages;
	private NumberTextField headerColumnWidthsLeft;
	private NumberTextField headerColumnWidthsMiddle;
	private NumberTextField headerColumnWidthsRight;
	private JSpinner headerTableHeight;
	private JSpinner footerTableHeight;
	private NumberTextField footerColumnWidthsLeft;
	private NumberTextField footerColumnWidthsMiddle;
	private NumberTextField footerColumnWidthsRight;
	private NumberTextField markerSectionLevel;

	private GridPanel defaultsPanel;
	private JButton openHeaderEditorButton;
	private JButton openFooterEditorButton;

	private ActionOpenFoTemplate actionHeaderContent;
	private ActionOpenFoTemplate actionFooterContent;

	/**
	 * The attribute sets are built before createGui, because createGui hands the array to
	 * addFoPropertiesPanel; every set starts with a bold 10-point serif font in black.
	 */
	public FoHeaderFooterPanel() {
		Font bodyMaster = new Font("Serif", Font.BOLD, 10);
		int i = 0;
		for (String props : FO_PROPERTIES_LIST) {
			attributeSets[i++] = new FoAttributeSet(props, bodyMaster,
					Color.black);
		}
		createGui();
	}

	protected void createGui() {

		super.createGui(1, true);

		headersOnBlankPages = jf.createCheckBox(new Identifier(
				"headers.on.blank.pages"), "headers.on.blank.pages");
		headerPanel.addComponent(headersOnBlankPages);

		regionBeforeExtent = jf.createWidthSpinner(new Identifier(
				"region.before.extent"), Length.valueOf("0.4in"));
		headerPanel.addLabeledComponent("region.before.extent",
				regionBeforeExtent);

		// Table height and column widths go in a sub-panel below the checkbox and region extent.
		headerPanel.startSubPanel();

		headerTableHeight = jf.createWidthSpinner(new Identifier(
				"header.table.height"), Length.valueOf("14pt"));
		headerPanel.addLabeledComponent("header.table.height",
				headerTableHeight);

		headerPanel.addComponent(new JLabel("header.column.widths"));

		// Three fields share the header.column.widths identifier and each starts at 1, so until a
		// sync the widths are equal and would be stored as "1 1 1".
		headerColumnWidthsLeft = jf.createNumberTextField(new Identifier(
				"header.column.widths"), 3);
		headerColumnWidthsLeft.setText("1");
		headerPanel.addComponent(headerColumnWidthsLeft);

		headerColumnWidthsMiddle = jf.createNumberTextField(new Identifier(
				"header.column.widths"), 3);
		headerColumnWidthsMiddle.setText("1");
		headerPanel.addComponent(headerColumnWidthsMiddle);

		headerColumnWidthsRight = jf.createNumberTextField(new Identifier(
				"header.column.widths"), 3);
		headerColumnWidthsRight.setText("1");
		headerPanel.addComponent(headerColumnWidthsRight);

		headerPanel.incrRow();
		openHeaderEditorButton = jf.createButton(
				new Identifier("open.header.editor"), ResourceServices
						.getString(res, "C_OPEN_HEADER_EDITOR"));

		actionHeaderContent = new ActionOpenFoTemplate("header.content...",
				null, "header.content");
		// The button's properties are reconfigured from the action; the action receives its
		// project later, in syncView.
		openHeaderEditorButton.setAction(actionHeaderContent);
		headerPanel.addComponent(openHeaderEditorButton);

		footersOnBlankPages = jf.createCheckBox(new Identifier(
				"footers.on.blank.pages"), "footers.on.blank.pages");
		footerPanel.addComponent(footersOnBlankPages);

		regionAfterExtent = jf.createWidthSpinner(new Identifier(
				"region.after.extent"), Length.valueOf("0.4in"));
		footerPanel.addLabeledComponent("region.after.extent",
				regionAfterExtent);

		footerPanel.startSubPanel();

		footerTableHeight = jf.createWidthSpinner(new Identifier(
				"footer.table.height"), Length.valueOf("14pt"));
		footerPanel.addLabeledComponent("footer.table.height",
				footerTableHeight);

		footerPanel.addComponent(new JLabel("footer.column.widths"));

		footerColumnWidthsLeft = jf.createNumberTextField(new Identifier(
				"footer.column.widths"), 3);
		footerColumnWidthsLeft.setText("1");
		footerPanel.addComponent(footerColumnWidthsLeft);

		footerColumnWidthsMiddle = jf.createNumberTextField(new Identifier(
				"footer.column.widths"), 3);
		footerColumnWidthsMiddle.setText("1");
		footerPanel.addComponent(footerColumnWidthsMiddle);

		footerColumnWidthsRight = jf.createNumberTextField(new Identifier(
				"footer.column.widths"), 3);
		footerColumnWidthsRight.setText("1");
		footerPanel.addComponent(footerColumnWidthsRight);

		footerPanel.incrRow();
		openFooterEditorButton = jf.createButton(
				new Identifier("open.footer.editor"), ResourceServices
						.getString(res, "C_OPEN_FOOTER_EDITOR"));

		actionFooterContent = new ActionOpenFoTemplate("footer.content...",
				null, "footer.content");
		openFooterEditorButton.setAction(actionFooterContent);
		footerPanel.addComponent(openFooterEditorButton);

		// Starts a new row below the header and footer panels before adding the defaults panel.
		incrRow();

		defaultsPanel = createDefaultsPanel();
		addComponent(defaultsPanel, Anchor.NORTHWEST, Fill.NONE);
		addVerticalGlue();

		addFoPropertiesPanel(attributeSets);

	}

	private GridPanel createDefaultsPanel() {

		GridPanel panel = new GridPanel(ResourceServices.getString(res,
				"C_DEFAULT_VALUES"));

		panel.startSubPanel();

		// Two-column field with no starting text; it shows whatever syncView reads from the
		// driver.
		markerSectionLevel = jf.createNumberTextField(new Identifier(
				"marker.section.level"), 2);
		panel.addLabeledComponent("marker.section.level", markerSectionLevel);

		return panel;
	}

	@Override
	public void syncView(Project project, AbstractDriver driver) {

		super.syncView(project, driver);

		// Each template action receives the project passed to this sync.
		if (actionHeaderContent != null) {
			actionHeaderContent.setProject(project);
		}

		if (actionFooterContent != null) {
			actionFooterContent.setProject(project);
		}
		
		markerSectionLevel.setText(driver.getParameter("marker.section.level"));

		// Blank-page header and footer checkboxes default to on when the driver has no value.
		headersOnBlankPages.setSelected(driver.isParameterEnabled(
				"headers.on.blank.pages", true));
		regionBeforeExtent.setValue(Length.valueOf(driver
				.getParameter("region.before.extent")));
		headerTableHeight.setValue(Length.valueOf(driver
				.getParameter("header.table.height")));

		// The stored widths are one whitespace-separated string: "1 2 1" fills left 1, middle 2,
		// right 1. A missing value or any token count other than three leaves the fields as they
		// were, so "1 2" changes nothing.
		String parm = driver.getParameter("header.column.widths");
		if (parm != null) {
			String toks[] = parm.split("\\s+");
			if (toks.length == 3) {
				headerColumnWidthsLeft.setText(toks[0]);
				headerColumnWidthsMiddle.setText(toks[1]);
				headerColumnWidthsRight.setText(toks[2]);
			}
		}

		footersOnBlankPages.setSelected(driver.isParameterEnabled(
				"footers.on.blank.pages", true));
		regionAfterExtent.setValue(Length.valueOf(driver
				.getParameter("region.after.extent")));
		footerTableHeight.setValue(Length.valueOf(driver
				.getParameter("footer.table.height")));

		parm = driver.getParameter("footer.column.widths");
		if (parm != null) {
			String toks[] = parm.split("\\s+");
			if (toks.length == 3) {
				footerColumnWidthsLeft.setText(toks[0]);
				footerColumnWidthsMiddle.setText(toks[1]);
				footerColumnWidthsRight.setText(toks[2]);
			}
		}

		// Attribute sets are synced last, after the base class and the plain parameters.
		syncFoPropertiesView(driver, attributeSets, FO_PROPERTIES_LIST);
	}

	@Override
	public void syncModel(Project project, AbstractDriver driver) {

		super.syncModel(project, driver);

		driver.setParameter("marker.section.level", markerSectionLevel.getText());

		driver.setParameter("headers.on.blank.pages",
				headersOnBlankPages.isSelected());
		// Extents and heights are written from each spinner through getDistance, under the same
		// parameter names that syncView parses with Length.valueOf.
		driver.setParameter("region.before.extent",
				getDistance(regionBeforeExtent));
		driver.setParameter("header.table.height",
				getDistance(headerTableHeight));

		// Joins the three fields with single spaces, the form syncView splits apart again, e.g. 1,
		// 2 and 1 give "1 2 1".
		String parm = headerColumnWidthsLeft.getText() + " "
				+ headerColumnWidthsMiddle.getText() + " "
				+ headerColumnWidthsRight.getText();
		driver.setParameter("header.column.widths", parm);

		driver.setParameter("footers.on.blank.pages",
				footersOnBlankPages.isSelected());
		driver.setParameter("region.after.extent",
				getDistance(regionAfterExtent));
		driver.setParameter("footer.table.height",
				getDistance(footerTableHeight));

		parm = footerColumnWidthsLeft.getText() + " "
				+ footerColumnWidthsMiddle.getText() + " "
				+ footerColumnWidthsRight.getText();
		driver.setParameter("footer.column.widths", parm);

		syncFoPropertiesModel(driver, attributeSets, FO_PROPERTIES_LIST);

	}

}
