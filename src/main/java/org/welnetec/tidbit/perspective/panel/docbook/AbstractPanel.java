package org.welnetec.tidbit.perspective.panel.docbook;

import java.awt.GridBagConstraints;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JSpinner;

import org.welnetec.jive.JiveFactory;
import org.welnetec.jive.fo.FoAttributeSet;
import org.welnetec.jive.fo.FoAttributeSetChooser;
import org.welnetec.jive.widget.GridPanel;
import org.welnetec.tidbit.common.StaticContext;
import org.welnetec.tidbit.project.Project;
import org.welnetec.tidbit.project.driver.AbstractDriver;

/**
 * Base of the perspective panels: syncView fills the widgets from a driver and syncModel writes
 * them back into it.
 */
public abstract class AbstractPanel extends GridPanel {

	private static final long serialVersionUID = 1L;

	protected JiveFactory jf = JiveFactory.getInstance();
	protected ResourceBundle res = StaticContext.getResourceBundle();

	private FoAttributeSetChooser foPropertiesChooser;

	protected void createGui() {
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
	}

	public void syncView(Project project, AbstractDriver driver) {
	}

	public void syncModel(Project project, AbstractDriver driver) {
	}

	/**
	 * Adds the FO properties panel of the sets on a new row, spanning the panel.
	 */
	protected void addFoPropertiesPanel(FoAttributeSet[] attributeSets) {

		foPropertiesChooser = new FoAttributeSetChooser(attributeSets);

		incrRow();
		addComponent(foPropertiesChooser, GridBagConstraints.REMAINDER,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL);
	}

	/**
	 * Set i reads the parameter names[i] where it is set; then the FO properties panel shows the
	 * chosen set again.
	 */
	protected void syncFoPropertiesView(AbstractDriver driver,
			FoAttributeSet[] attributeSets, String[] names) {

		for (int i = 0; i < names.length; i++) {
			String value = driver.getParameter(names[i]);
			if (value != null) {
				attributeSets[i].setValue(value);
			}
		}

		foPropertiesChooser.showChosenSet();
	}

	protected void syncFoPropertiesModel(AbstractDriver driver,
			FoAttributeSet[] attributeSets, String[] names) {

		for (int i = 0; i < names.length; i++) {
			driver.setParameter(names[i], attributeSets[i].getValue());
		}
	}

	/**
	 * The spinner's length as text, e.g. 0.4in.
	 */
	protected String getDistance(JSpinner spinner) {
		return spinner.getValue().toString();
	}
}
