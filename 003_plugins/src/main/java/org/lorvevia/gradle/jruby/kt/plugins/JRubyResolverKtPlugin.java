/*
 * Gradle plugin whose only effect is applying JRubyResolverPlugin to the target project.
 */
package org.lorvevia.gradle.jruby.kt.plugins;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.lorvevia.gradle.jruby.api.plugins.JRubyResolverPlugin;

public class JRubyResolverKtPlugin implements Plugin<Project> {

    @Override
    public void apply(final Project project) {
        // The plugin manager applies a plugin only once, so repeated applies are harmless.
        project.getPluginManager().apply(JRubyResolverPlugin.class);
    }
}
