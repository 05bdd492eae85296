/*
 * Flags for wrapper scripts: whether batch and PowerShell variants are included, and whether
 * PowerShell is preferred over batch. Each setter has a matching provider getter.
 */
package org.lorvevia.gradle.jsecosystem.wrappers;

import org.gradle.api.Incubating;
import org.gradle.api.provider.Provider;

/**
 * Base interface for specifying modifiers for JS ecosystem wrappers.
 */
@Incubating
@SuppressWarnings("unused")
public interface JseWrapperConfiguration {
  void setIncludeBat(boolean enabled);
  void setIncludePs1(boolean enabled);
  void setPreferPs1OverBat(boolean enabled);

  Provider<Boolean> getIncludeBat();
  Provider<Boolean> getIncludePs1();
  Provider<Boolean> getPreferPs1OverBat();
}
