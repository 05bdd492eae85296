/*
 * Holds the project's source sets and its lifecycle managers, which source sets create through
 * lifecycle().
 */
package org.lorvevia.gradle.jsecosystem;

import org.gradle.api.ExtensiblePolymorphicDomainObjectContainer;
import org.lorvevia.gradle.jsecosystem.models.JseLifecycleManager;
import org.lorvevia.gradle.jsecosystem.models.JseSourceSet;

public interface JseProjectsExtension {
  ExtensiblePolymorphicDomainObjectContainer<JseLifecycleManager> getLifecycleManagers();

  ExtensiblePolymorphicDomainObjectContainer<JseSourceSet> getSourceSets();
}
