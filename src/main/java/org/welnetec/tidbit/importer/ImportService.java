/*
 * Contract for importers: each acts on a given Project and reports a name and a resource key.
 */
package org.welnetec.tidbit.importer;

import org.welnetec.tidbit.project.Project;

public interface ImportService {

	public void importProject(Project project);

	public String getName();

	public String getResourceKey();
}
