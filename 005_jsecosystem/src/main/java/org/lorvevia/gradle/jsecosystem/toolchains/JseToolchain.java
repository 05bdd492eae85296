package org.lorvevia.gradle.jsecosystem.toolchains;

import org.gradle.api.Named;
import org.gradle.api.provider.Provider;
import org.lorvevia.grolifant5.api.core.runnable.BaseToolLocation;

/**
 * Base type for all toolchains in this ecosystem.
 */
public interface JseToolchain extends BaseToolLocation, Named {

  /** A provider that will resolve to the tool version.
   *
   * @return Eventual version of the tool.
   */
  Provider<String> getExecutableVersion();
}
