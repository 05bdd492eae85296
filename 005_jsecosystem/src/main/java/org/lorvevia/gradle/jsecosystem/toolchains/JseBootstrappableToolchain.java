package org.lorvevia.gradle.jsecosystem.toolchains;

import org.lorvevia.grolifant5.api.core.runnable.ToolLocation;

/** A toolchain which can be bootstrapped.
 */
public interface JseBootstrappableToolchain extends JseToolchain, ToolLocation {
}
