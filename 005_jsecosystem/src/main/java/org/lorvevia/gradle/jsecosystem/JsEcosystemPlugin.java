/*
 * Creates the jsEcosystem and jseProjects extensions. It also registers the factory that builds
 * each DefaultJseSourceSet from a name and this project.
 */
package org.lorvevia.gradle.jsecosystem;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.lorvevia.gradle.jsecosystem.internal.models.DefaultJseSourceSet;
import org.lorvevia.gradle.jsecosystem.models.JseSourceSet;

public class JsEcosystemPlugin implements Plugin<Project> {
  @Override
  public void apply(Project project) {
    project.getExtensions().create("jsEcosystem", JsEcosystemExtension.class);
    project.getExtensions().create("jseProjects", JseProjectsExtension.class).getSourceSets()
        .registerFactory(JseSourceSet.class, name -> project.getObjects().newInstance(DefaultJseSourceSet.class, name, project));
  }
}
