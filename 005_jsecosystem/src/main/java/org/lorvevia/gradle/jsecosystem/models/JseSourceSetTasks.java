package org.lorvevia.gradle.jsecosystem.models;

import org.gradle.api.Incubating;

/**
 * This interface is used in {@link org.lorvevia.gradle.jsecosystem.internal.models.JsEcosystemSourceSetRegistrar} and
 * therefore all methods are optional.
 */
@Incubating
public interface JseSourceSetTasks {
  /**
   * Runs install, build, test, then wrappers. The trusted-packages task is not part of this
   * sequence and needs its own call.
   */
  default void registerAllTasks(JseSourceSet sourceSet) {
    registerInstallTask(sourceSet);
    registerBuildTask(sourceSet);
    registerTestTask(sourceSet);
    registerWrapperTasks(sourceSet);
  }

  /**
   * The default registers nothing but still returns true.
   */
  default boolean registerRunTaskFromRule(JseSourceSet sourceSet, String taskName, String scriptName) {
    return true;
  }

  void registerInstallTask(JseSourceSet sourceSet);

  void registerBuildTask(JseSourceSet sourceSet);

  void registerTestTask(JseSourceSet sourceSet);

  void registerWrapperTasks(JseSourceSet sourceSet);

  default void registerTrustedPackagesTask(JseSourceSet sourceSet) {
    // Do nothing by default
  }
}
