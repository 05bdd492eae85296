/*
 * Holds toolchains of any type for which a factory has been registered.
 */
package org.lorvevia.gradle.jsecosystem;

import org.gradle.api.ExtensiblePolymorphicDomainObjectContainer;
import org.lorvevia.gradle.jsecosystem.toolchains.JseToolchain;

public interface JsEcosystemExtension {
  ExtensiblePolymorphicDomainObjectContainer<JseToolchain> getToolchains();
}
