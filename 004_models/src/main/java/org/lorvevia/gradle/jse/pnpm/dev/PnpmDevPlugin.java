/*
 * Applies the JS ecosystem plugin, then registers factories for the two pnpm lifecycle manager
 * types. A source set's lifecycle(name, type) can then create either type.
 */
package org.lorvevia.gradle.jse.pnpm.dev;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.lorvevia.gradle.jse.pnpm.dev.internal.models.DefaultLifecyclePnpmNodeWithPackageJson;
import org.lorvevia.gradle.jse.pnpm.dev.internal.models.DefaultLifecyclePnpmNodeWithWorkspaces;
import org.lorvevia.gradle.jse.pnpm.dev.models.LifecyclePnpmNodeWithPackageJson;
import org.lorvevia.gradle.jse.pnpm.dev.models.LifecyclePnpmNodeWithWorkspaces;
import org.lorvevia.gradle.jsecosystem.JsEcosystemPlugin;
import org.lorvevia.gradle.jsecosystem.utils.RegisterUtils;

public class PnpmDevPlugin implements Plugin<Project> {

    @Override
    public void apply(final Project project) {
        // This runs first so that the extensions the plugin creates exist before any factory is
        // registered against them.
        project.getPluginManager().apply(JsEcosystemPlugin.class);
        RegisterUtils.addLifecycleManagerFactory(LifecyclePnpmNodeWithPackageJson.class,
                DefaultLifecyclePnpmNodeWithPackageJson.Factory.class, project);
        RegisterUtils.addLifecycleManagerFactory(LifecyclePnpmNodeWithWorkspaces.class,
                DefaultLifecyclePnpmNodeWithWorkspaces.Factory.class, project);
    }
}
