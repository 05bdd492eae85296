package org.lorvevia.gradle.jsecosystem.toolchains;

import org.gradle.api.Action;
import org.lorvevia.grolifant5.api.core.runnable.Executable;

/**
 * A toolchain that can produce exec specs.
 *
 * @param <T> Type of {@link Executable}.
 */
public interface JseToolchainWithExecSpec<T extends Executable<T>> extends JseToolchain {
  /** Create an execution action without additional configuration.
   *
   * @return Configured execution spec
   */
  default T createExecSpec() {
    // Passes an empty action, so the configurable overload is the single place where specs are
    // built.
    return createExecSpec(spec-> {});
  }

  /**
   * Creates a spec to run the command with additional configuration.
   *
   * @param configuration Additional configuration to apply to the spec.
   * @return Configured execution spec
   */
  T createExecSpec(Action<T> configuration);
}
