package org.lorvevia.gradle.jsecosystem.toolchains;

import org.lorvevia.grolifant5.api.core.runnable.Executable;

/** A bootstrapped toolchain that can create exec specs.
 *
 * @param <T> Type of {@link Executable}
 */
public interface JseBootstrappableToolchainWithExecSpec<T extends Executable<T>>
    extends JseBootstrappableToolchain, JseToolchainWithExecSpec<T> {
}
