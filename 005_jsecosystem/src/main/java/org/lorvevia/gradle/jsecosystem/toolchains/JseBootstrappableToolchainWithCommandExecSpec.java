package org.lorvevia.gradle.jsecosystem.toolchains;

import org.lorvevia.grolifant5.api.core.runnable.ExecutableCommand;

/** A bootstrapped toolchain that can create command exec specs.
 *
 * @param <T> Type of {@link ExecutableCommand}
 */
public interface JseBootstrappableToolchainWithCommandExecSpec<T extends ExecutableCommand<T>>
    extends JseBootstrappableToolchain, JseToolchainWithCommandExecSpec<T> {
}
