/*
 * Adds FO linking controls to the shared linking panel: a page-number choice in the
 * cross-reference panel, a ulink group of two checkboxes and two text fields, and editors for the
 * olink and xref attribute sets. syncView and syncModel move each widget's value to and from the
 * driver under the widget's own parameter name.
 */
package org.welnetec.tidbit.perspective.docbook.fo;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.welnetec.Identifier;
import org.welnetec.jive.fo.FoAttributeSet;
import org.welnetec.jive.widget.GridPanel;
import org.welnetec.tidbit.perspective.panel.docbook.LinkingPanel;
import org.welnetec.tidbit.project.Project;
import org.welnetec.tidbit.project.driver.AbstractDriver;

public class FoLinkingPanel extends LinkingPanel {

	private static final long serialVersionUID = 1L;
	private static final String[] FO_PROPERTIES_LIST = { "olink.properties",
			"xref.properties" };

	private FoAttributeSet attributeSets[] = new FoAttributeSet[FO_PROPERTIES_LIST.length];

	private JCheckBox ulinkShow;
	private JCheckBox ulinkFootnotes;
	private JTextField ulinkHyphenate;
	private JTextField ulinkHyphenateChars;
	private JComboBox insertLinkPageNumber;

	public FoLinkingPanel() {

		Font bodyMaster = new Font("Serif", Font.BOLD, 10);
		int i = 0;
		for (String props : FO_PROPERTIES_LIST) {

			// Every set starts with bold 10-point serif in black.
			attributeSets[i] = new FoAttributeSet(props, bodyMaster, Color.black);

			if (props.endsWith(".spacing")) {
				attributeSets[i].setType(2);
			}
			i++;
		}

		// The sets must exist before createGui, which passes them to addFoPropertiesPanel.
		createGui();
	}

	protected void createGui() {

		super.createGui(1);

		// Fixed choices no, yes and maybe; the selected string is written back as the parameter
		// value.
		insertLinkPageNumber = jf.createComboBox(new Identifier(
				"insert.link.page.number"), new String[] { "no", "yes",
				"maybe" });
		xrefPanel.addLabeledComponent("insert.link.page.number",
				insertLinkPageNumber);

		incrRow();

		// The ulink group goes on a new row below the base content.
		addComponent(createUlinkPanel());

		addHorizontalGlue();

		addFoPropertiesPanel(attributeSets);
	}

	private GridPanel createUlinkPanel() {

		GridPanel panel = new GridPanel("ulink");

		ulinkShow = jf.createCheckBox(new Identifier("ulink.show"),
				"ulink.show");
		panel.addComponent(ulinkShow);

		ulinkFootnotes = jf.createCheckBox(new Identifier("ulink.footnotes"),
				"ulink.footnotes");
		panel.addComponent(ulinkFootnotes);

		ulinkHyphenate = jf.createTextField(new Identifier("ulink.hyphenate"),
				6);
		panel.addLabeledComponent("ulink.hyphenate", ulinkHyphenate);

		ulinkHyphenateChars = jf.createTextField(new Identifier(
				"ulink.hyphenate.chars"), 6);
		panel.addLabeledComponent("ulink.hyphenate.chars", ulinkHyphenateChars);

		return panel;
	}

	@Override
	public void syncView(Project project, AbstractDriver driver) {

		super.syncView(project, driver);

		// Attribute sets are read before the linking widgets; both ulink checkboxes default to on
		// when the driver has no value.
		syncFoPropertiesView(driver, attributeSets, FO_PROPERTIES_LIST);

		insertLinkPageNumber.setSelectedItem(driver
				.getParameter("insert.link.page.number"));
		ulinkShow.setSelected(driver.isParameterEnabled("ulink.show", true));
		ulinkFootnotes.setSelected(driver.isParameterEnabled("ulink.footnotes",
				true));
		ulinkHyphenate.setText(driver.getParameter("ulink.hyphenate"));
		ulinkHyphenateChars.setText(driver.getParameter("ulink.hyphenate.chars"));

	}

	@Override
	public void syncModel(Project project, AbstractDriver driver) {

		super.syncModel(project, driver);

		syncFoPropertiesModel(driver, attributeSets, FO_PROPERTIES_LIST);

		driver.setParameter("insert.link.page.number",
				insertLinkPageNumber.getSelectedItem());

		driver.setParameter("ulink.show", ulinkShow.isSelected());

		driver.setParameter("ulink.footnotes", ulinkFootnotes.isSelected());
		// Both hyphenation fields are stored as their raw text.
		driver.setParameter("ulink.hyphenate", ulinkHyphenate.getText());

		driver.setParameter("ulink.hyphenate.chars",
				ulinkHyphenateChars.getText());
	}
}
