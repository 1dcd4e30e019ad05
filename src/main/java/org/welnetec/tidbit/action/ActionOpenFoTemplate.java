package org.welnetec.tidbit.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.welnetec.tidbit.common.Output;
import org.welnetec.tidbit.common.StaticContext;
import org.welnetec.tidbit.project.Project;
import org.welnetec.tidbit.project.driver.AbstractDriver;

/**
 * Opens a modal editor on an FO template, which the project's FO driver holds as the parameter of
 * the template's name. OK stores the edited text; Cancel leaves it.
 */
public class ActionOpenFoTemplate extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final String template;
	private Project project;

	public ActionOpenFoTemplate(String name, Icon icon, String template) {
		super(name, icon);
		this.template = template;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	@Override
	public void actionPerformed(ActionEvent event) {

		AbstractDriver driver = project.getDriver(Output.pdf);
		JTextArea textArea = new JTextArea(driver.getParameter(template), 20, 60);

		int answer = JOptionPane.showConfirmDialog(StaticContext.getDialogOwner(),
				new JScrollPane(textArea), template, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);

		if (answer == JOptionPane.OK_OPTION) {
			driver.setParameter(template, textArea.getText());
		}
	}
}
