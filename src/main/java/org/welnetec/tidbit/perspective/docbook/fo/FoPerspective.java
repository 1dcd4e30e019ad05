/*
 * Starts the FO editor. main builds a Project from its one folder argument and opens the window on
 * the Swing event thread, registering it as dialog owner. A tab change first writes the panel
 * being left into the pdf driver, then fills the newly selected panel from it. Save does the same
 * write for the shown panel before saving the driver to its file, and an IOException is shown in
 * an ExceptionBox.
 */
package org.welnetec.tidbit.perspective.docbook.fo;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.welnetec.Identifier;
import org.welnetec.jive.JiveFactory;
import org.welnetec.jive.dialog.ExceptionBox;
import org.welnetec.service.ResourceServices;
import org.welnetec.tidbit.common.Output;
import org.welnetec.tidbit.common.StaticContext;
import org.welnetec.tidbit.perspective.panel.docbook.AbstractPanel;
import org.welnetec.tidbit.project.Project;

/**
 * The start: a window on a project folder with the four FO panels as tabs and a Save button. On a
 * tab change the panel left is synced into the project's FO driver and the one shown from it.
 */
public class FoPerspective extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Resource keys of the tab titles, in the same order as the panels array; a key missing from
	 * the bundle shows as itself.
	 */
	private static final String[] TITLES = { "C_LAYOUT", "C_HEADER_FOOTER",
			"C_LINKING", "C_INDEX" };

	private final Project project;
	private AbstractPanel shownPanel;

	public FoPerspective(Project project) {

		ResourceBundle res = StaticContext.getResourceBundle();
		setTitle(ResourceServices.getString(res, "C_TITLE"));
		this.project = project;

		FoLayoutPanel layoutPanel = new FoLayoutPanel();
		AbstractPanel[] panels = { layoutPanel, new FoHeaderFooterPanel(),
				new FoLinkingPanel(), new FoIndexPanel() };
		JTabbedPane tabs = new JTabbedPane();
		for (int i = 0; i < panels.length; i++) {
			tabs.addTab(ResourceServices.getString(res, TITLES[i]), panels[i]);
		}

		// The layout panel keeps the project for driver template changes.
		layoutPanel.syncView(project);
		// Remembers the panel to write back on the next tab change or save, since the listener
		// only sees the new selection.
		shownPanel = layoutPanel;

		tabs.addChangeListener(event -> {
			// The old panel is written before the new one is read, so an edit made on one tab is
			// in the driver when the next tab reads it.
			shownPanel.syncModel(project, project.getDriver(Output.pdf));
			shownPanel = (AbstractPanel) tabs.getSelectedComponent();
			shownPanel.syncView(project, project.getDriver(Output.pdf));
		});

		JButton saveButton = JiveFactory.getInstance().createButton(
				new Identifier("save"), ResourceServices.getString(res, "C_SAVE"));
		saveButton.addActionListener(event -> save());

		add(tabs, BorderLayout.CENTER);
		add(saveButton, BorderLayout.SOUTH);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
	}

	private void save() {

		// syncModel otherwise runs only on a tab change, so without this call, edits on the
		// visible tab would not be saved.
		shownPanel.syncModel(project, project.getDriver(Output.pdf));

		try {
			project.getDriver(Output.pdf).save();
		} catch (IOException oops) {
			new ExceptionBox(this, oops).setVisible(true);
		}
	}

	public static void main(String[] args) throws IOException {

		// Exits with status 1 unless exactly one argument is given.
		if (args.length != 1) {
			System.err.println("usage: FoPerspective <project folder>");
			System.exit(1);
		}

		// Built on the main thread, so an IOException from reading the folder's driver file leaves
		// main before any window opens.
		Project project = new Project(new File(args[0]));

		SwingUtilities.invokeLater(() -> {
			FoPerspective window = new FoPerspective(project);
			StaticContext.setDialogOwner(window);
			window.setVisible(true);
		});
	}
}
