/*
 * Registers the coercedModule extension, typed as CoercedModule and implemented by
 * DefaultCoercedModule.
 */
package org.lorvevia.gradle.javamodules;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.lorvevia.gradle.javamodules.internal.DefaultCoercedModule;

public class JavaModulesPlugin implements Plugin<Project> {

    @Override
    public void apply(final Project project) {
        project.getExtensions().create(CoercedModule.class, "coercedModule", DefaultCoercedModule.class);
    }
}
