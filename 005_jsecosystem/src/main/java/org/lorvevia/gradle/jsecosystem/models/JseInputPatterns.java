package org.lorvevia.gradle.jsecosystem.models;

import org.gradle.api.file.FileCollection;

/**
 * Provides patterns for identifying input sources in a {@link JseSourceSet}.
 */
public interface JseInputPatterns extends JseInputSources {

  /** Configures the {@link #getInputSources} to use standard patterns but exclude tests.
   * Calling this method will clear any previously defined include or exclude patterns.
   *
   */
  void withStandardPatternsExcludingTests();

  /** Configures the {@link #getInputSources} to use standard patterns to include tests only.
   * Calling this method will clear any previously defined include or exclude patterns.
   *
   */
  void withStandardTestPatterns();

  /** Return which input sources known to this task after all include/exclude patterns have been applied.
   *
   * @return Input files
   */
  FileCollection getInputSources();
}
