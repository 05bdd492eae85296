package org.lorvevia.gradle.jsecosystem.models;

import java.util.Collection;
import java.util.Set;

import org.gradle.api.Incubating;
import org.gradle.api.file.Directory;
import org.gradle.api.file.FileCollection;
import org.gradle.api.provider.Provider;
import org.gradle.api.tasks.Internal;
import org.gradle.api.tasks.util.PatternFilterable;

/**
 * Configurable input sources.
 */
@Incubating
public interface JseInputSources extends PatternFilterable {

  /** Adds input directories and files according to the same rules as {@link org.gradle.api.Project#files(Object...)}.
   *
   * @param directories Directories to add.
   */
  void withInputDirectories(Object... directories);

  /** Adds directories which hold the input files.
   *
   * @param directories List of directories to add
   */
  void withInputDirectories(Collection<?> directories);

  /** Adds directories which hold the input files.
   *
   * @param directories Provider to list of directory to add
   */
  void withInputDirectories(Provider<Collection<Directory>> directories);

  /** Adds a pre-defined file collection
   *
   * @param fileCollection Pre-defined file collection
   */
  void withInputFileCollection(FileCollection fileCollection);

  /** Returns the set of include patterns which have been configured.
   *
   * @return Never {@code null}. Modifications to the returned set affect the provided inputs for this task.  The
   * set contents will contain exactly those patterns passed to invocations of {@link #include(String...)},
   * {@link #include(Spec)} or {@link #setIncludes(Iterable)}.
   */
  @Override
  @Internal
  Set<String> getIncludes();

  /** Returns the set of exclude patterns which have been configured.
   *
   * @return Never {@code null}. Modifications to the returned set affect the provided inputs for this task.  The
   * set contents will contain exactly those patterns passed to invocations of {@link #exclude(String...)},
   * {@link #exclude(Spec)} or {@link #setExcludes(Iterable)}.
   */
  @Override
  @Internal
  Set<String> getExcludes();
}
