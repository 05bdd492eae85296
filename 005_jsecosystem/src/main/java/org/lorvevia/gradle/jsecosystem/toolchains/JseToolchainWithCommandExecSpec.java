package org.lorvevia.gradle.jsecosystem.toolchains;

import org.gradle.api.Action;
import org.lorvevia.grolifant5.api.core.runnable.ExecutableCommand;

/**
 * A toolchain that can produce command exec specs.
 *
 * @param <T> Type of {@link ExecutableCommand}.
 */
public interface JseToolchainWithCommandExecSpec<T extends ExecutableCommand<T>> extends JseToolchain {
  /**
   * Creates a spec to run a command via the tool without additional configuration.
   *
   * @return specification of how to run a command via the executable in this toolchain.
   */
  default T createExecSpec() {
    // Passes a no-op action, so implementers provide only the configurable overload and its result
    // comes back as is.
    return createExecSpec(spec -> {
    });
  }

  /**
   * Creates a spec to run a command via the tool with additional configuration.
   *
   * @param configuration Additional configuration to apply to the spec.
   * @return Configured command exec spec
   */
  T createExecSpec(Action<T> configuration);
}
