/*
 * A named lifecycle manager that is given a toolchain by name and environment variables, either as
 * a map or lazily through a provider.
 */
package org.lorvevia.gradle.jsecosystem.models;

import java.util.Map;

import org.gradle.api.Named;
import org.gradle.api.provider.Provider;

public interface JseLifecycleManager extends Named {
  void setToolchain(String toolchain);

  void environment(Map<String, ?> env);

  void environment(Provider<Map<String, String>> env);

}
