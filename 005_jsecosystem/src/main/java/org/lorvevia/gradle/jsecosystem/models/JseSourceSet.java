package org.lorvevia.gradle.jsecosystem.models;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.gradle.api.Named;
import org.gradle.api.file.Directory;
import org.gradle.api.provider.Provider;

/**
 * A model that represents a logical set of sources.
 *
 * <h2>Configuration</h2>
 *
 * You need to configure the following elements:
 *
 * <ul>
 *   <li> Where are the sources located in your other. This is important to so that {@code index.ts} is compiled correctly and
 *   not into a sub-directory of itself. See {@link #setOutputPath(Object)} for details.</li>
 * </ul>
 */
public interface JseSourceSet extends Named {

  /**
   * Returns source directory for this source set.
   *
   * @return File path to the source directory
   */
  Provider<Directory> getSrcDir();

  /**
   * Defines a new source directory relative to the current project.
   *
   * @param srcDir Path to the directory
   */
  void setSrcDir(Object srcDir);

  /**
   * Identifies where the generated JavaScript code is located. The path needs to be relative to the current project.
   *
   * <p> The TypeScript compiler needs to know where the generated JavaScript code will go so that {@code index.ts} will
   * be compiled correctly and not into a sub-directory of it.
   *
   * @param outputPath A path defining where the generated javascript code will be placed.
   */
  void setOutputPath(Object outputPath);

  /**
   * Updates the output path by reading {@code outDir} from {@code tsconfig.json}.
   */
  void readOutputPathFromTsConfig();

  /**
   * Returns the output directory for this source set.
   *
   * @return Where the build outputs for this soure set is situated.
   */
  Provider<Directory> getOutputDir();

  /** Configure a lifecycle for this source set. */
  void lifecycle(String name,Class<? extends JseLifecycleManager> manager);

  /**
   * Will read the project version from {@code package.json} and set it as the proejct's version.
   */
  void readProjectVersionFromPackageJson();

  /**
   * A list of package names that will be added to the {@link org.lorvevia.gradle.jsecosystem.JseSettingsExtension#getTrustedPackages()} repository.
   *
   * <p> Although modifications can happen to this provider, the modifications will have no effect. Rather use
   * {@link #trustedPackages(Iterable)} or {@link #trustedPackages(Provider)}.
   *
   * @return A list of package names. Never {@code null}.
   */
  Provider<Set<String>> getTrustedPackages();

  /**
   * Adds trusted packages form explicit coordinates.
   *
   * Example:
   *
   * <pre>
   * trustedPackages("npm://typescript@4.8.4", "jsr://@std/yaml@0.220.0")
   * </pre>
   *
   * @param pkgs List of packages
   */
  default void trustedPackages(String... pkgs) {
    // Arrays.asList wraps the varargs array in a fixed-size view. Calling with no arguments passes
    // an empty list, and a null array reference throws here. Null elements reach the Iterable
    // overload unchanged.
    trustedPackages(Arrays.asList(pkgs));
  }

  /**
   * Adds trusted packages form explicit coordinates.
   *
   * @param packages List of packages in standard format.
   * @see #trustedPackages(String...)
   */
  void trustedPackages(Iterable<String> packages);

  /**
   * Adds trusted packages from an existing provider.
   *
   * @param packages Any provider of an existing package list.
   * @see #trustedPackages(String...)
   */
  void trustedPackages(Provider<List<String>> packages);
}
