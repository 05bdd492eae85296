/*
 * Static helpers that register object factories on the toolchain and lifecycle-manager containers
 * held by the project's extensions.
 */
package org.lorvevia.gradle.jsecosystem.utils;

import org.gradle.api.NamedDomainObjectFactory;
import org.gradle.api.Project;
import org.lorvevia.gradle.jsecosystem.JsEcosystemExtension;
import org.lorvevia.gradle.jsecosystem.JseProjectsExtension;
import org.lorvevia.gradle.jsecosystem.models.JseLifecycleManager;
import org.lorvevia.gradle.jsecosystem.toolchains.JseToolchain;

public class RegisterUtils {

  /**
   * Looks up JsEcosystemExtension by type, so that extension must already be added to the project
   * or getByType throws. The factory class is built through the project's ObjectFactory, so it can
   * take injected services.
   */
  public static <T extends JseToolchain> void addToolchainFactory(
      Class<T> tc,
      Class<? extends NamedDomainObjectFactory<T>> factory,
      Project project
  ) {
    JsEcosystemExtension jsEcosystem = project.getExtensions().getByType(JsEcosystemExtension.class);
    jsEcosystem.getToolchains().registerFactory(tc, project.getObjects().newInstance(factory));
  }

  /**
   * Same steps as addToolchainFactory, but the factory goes to JseProjectsExtension's
   * lifecycle-manager container, and that extension must already exist.
   */
  public static <T extends JseLifecycleManager> void addLifecycleManagerFactory(
      Class<T> manager,
      Class<? extends NamedDomainObjectFactory<T>> factory,
      Project project
  ) {
    JseProjectsExtension jseProjects = project.getExtensions().getByType(JseProjectsExtension.class);
    jseProjects.getLifecycleManagers().registerFactory(manager, project.getObjects().newInstance(factory));
  }

}
