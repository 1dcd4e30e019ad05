/*
 * Builds an index section with a generate.index check box and an index.method combo box, placed
 * with a gridwidth the caller gives. The combo box stays enabled only while the check box is
 * ticked. syncView reads both parameters from the driver, defaulting to on and basic, and
 * syncModel writes them back, storing the check box as 1 or 0.
 */
package org.welnetec.tidbit.perspective.panel.docbook;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import org.welnetec.Identifier;
import org.welnetec.jive.widget.GridPanel;
import org.welnetec.tidbit.project.Project;
import org.welnetec.tidbit.project.driver.AbstractDriver;

/**
 * The base index settings: generate.index and, while it is on, index.method.
 */
public class IndexPanel extends AbstractPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	private JCheckBox generateIndex;
	private JComboBox<Object> indexMethod;

	protected void createGui(int gridwidth) {

		super.createGui();

		GridPanel panel = new GridPanel("index");

		generateIndex = jf.createCheckBox(new Identifier("generate.index"),
				"generate.index");
		generateIndex.setSelected(true);
		// The panel itself is the listener. createGui must run before either sync method, since
		// both use these fields.
		generateIndex.addActionListener(this);
		panel.addComponent(generateIndex);
		panel.incrRow();

		indexMethod = jf.createComboBox(new Identifier("index.method"),
				new String[] { "basic", "kosek", "kimber" });
		panel.addLabeledComponent("index.method", indexMethod);

		addComponent(panel, gridwidth, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL);
	}

	@Override
	public void actionPerformed(ActionEvent event) {

		// Compares the action command, which JiveFactory set to the identifier name, so only the
		// check box toggles the combo box.
		if ("generate.index".equals(event.getActionCommand())) {
			indexMethod.setEnabled(generateIndex.isSelected());
		}
	}

	@Override
	public void syncView(Project project, AbstractDriver driver) {

		super.syncView(project, driver);

		generateIndex.setSelected(driver.isParameterEnabled("generate.index", true));
		// On this non-editable combo box, a stored value other than the three items leaves the
		// selection as it was.
		indexMethod.setSelectedItem(driver.getParameter("index.method", "basic"));
		// Set here as well, because setSelected above fires no action event to reach
		// actionPerformed.
		indexMethod.setEnabled(generateIndex.isSelected());
	}

	@Override
	public void syncModel(Project project, AbstractDriver driver) {

		super.syncModel(project, driver);

		driver.setParameter("generate.index", generateIndex.isSelected());
		// The selected item is one of the String items, and setParameter stores its text.
		driver.setParameter("index.method", indexMethod.getSelectedItem());
	}
}
