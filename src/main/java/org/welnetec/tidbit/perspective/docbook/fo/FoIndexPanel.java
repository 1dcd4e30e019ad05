/*
 * Adds four FO attribute-set editors for index properties to the shared index panel. The sets are
 * built before the GUI so createGui can place them, and both sync methods handle them after the
 * base class.
 */
package org.welnetec.tidbit.perspective.docbook.fo;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.welnetec.jive.fo.FoAttributeSet;
import org.welnetec.tidbit.perspective.panel.docbook.IndexPanel;
import org.welnetec.tidbit.project.Project;
import org.welnetec.tidbit.project.driver.AbstractDriver;

public class FoIndexPanel extends IndexPanel implements ActionListener {

	/**
	 * Order here matches attributeSets index for index.
	 */
	private static final String[] FO_PROPERTIES_LIST = {
			"index.preferred.page.properties", "index.entry.properties",
			"index.div.title.properties", "index.page.number.properties" };

	private FoAttributeSet attributeSets[] = new FoAttributeSet[FO_PROPERTIES_LIST.length];

	private static final long serialVersionUID = 1L;

	public FoIndexPanel() {

		Font bodyMaster = new Font("Serif", Font.BOLD, 10);
		int i = 0;
		for (String props : FO_PROPERTIES_LIST) {
			attributeSets[i++] = new FoAttributeSet(props, bodyMaster,
					Color.black);
		}

		createGui();
	}

	@Override
	protected void createGui() {

		super.createGui(1);
		
		addVerticalGlue();

		addFoPropertiesPanel(attributeSets);

	}

	@Override
	public void syncView(Project project, AbstractDriver driver) {

		super.syncView(project, driver);

		syncFoPropertiesView(driver, attributeSets, FO_PROPERTIES_LIST);

	}

	@Override
	public void syncModel(Project project, AbstractDriver driver) {

		super.syncModel(project, driver);

		syncFoPropertiesModel(driver, attributeSets, FO_PROPERTIES_LIST);
		
	}

	/**
	 * Events without an action command are dropped; all others go to the base class handler.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {

		String cmd = event.getActionCommand();
		if (cmd == null) {
			return;
		}

		super.actionPerformed(event);
	}

}
