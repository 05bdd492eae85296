package org.lorvevia.gradle.jsecosystem.utils;

import org.gradle.api.NamedDomainObjectFactory;
import org.gradle.api.Project;
import org.lorvevia.gradle.jsecosystem.JsEcosystemExtension;
import org.lorvevia.gradle.jsecosystem.JseProjectsExtension;
import org.lorvevia.gradle.jsecosystem.models.JseLifecycleManager;
import org.lorvevia.gradle.jsecosystem.toolchains.JseToolchain;

public class RegisterUtils {

  public static <T extends JseToolchain> void addToolchainFactory(
      Class<T> tc,
      Class<? extends NamedDomainObjectFactory<T>> factory,
      Project project
  ) {
    // getByType fails if this extension has not been added yet, so the plugin that adds it must be
    // applied first.
    JsEcosystemExtension exf = project.getExtensions().getByType(JsEcosystemExtension.class);
    // Created through ObjectFactory so the factory's constructor can receive injected services.
    exf.getToolchains().registerFactory(tc, project.getObjects().newInstance(factory));
  }

  public static <T extends JseLifecycleManager> void addLifecycleManagerFactory(
      Class<T> tc,
      Class<? extends NamedDomainObjectFactory<T>> factory,
      Project project
  ) {
    JseProjectsExtension jex = project.getExtensions().getByType(JseProjectsExtension.class);
    jex.getLifecycleManagers().registerFactory(tc, project.getObjects().newInstance(factory));
  }

}
