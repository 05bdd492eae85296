package org.lorvevia.gradle.jruby.api.plugins;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

/** Makes JRuby resolvable: Maven Central serves {@code org.jruby}. */
public class JRubyResolverPlugin implements Plugin<Project> {

    @Override
    public void apply(final Project project) {
        project.getRepositories().mavenCentral();
    }
}
