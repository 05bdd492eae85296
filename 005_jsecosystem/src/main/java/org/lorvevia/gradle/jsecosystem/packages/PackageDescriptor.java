package org.lorvevia.gradle.jsecosystem.packages;

import org.lorvevia.gradle.jsecosystem.internal.packages.SimplePackageDescriptor;

/**
 * Describes any additional package used in a project, but not necessarily part of the dependencies.
 */
public interface PackageDescriptor {
  
  /** Package without scope or namespace.
   * 
   * @param pkgName Package name
   * @param tagName Tag
   * @return An instance of an NPM package descriptor.
   */
  static PackageDescriptor of(
      String pkgName,
      String tagName
  ) {
    // Passes null as the scope, so the descriptor has no scope or namespace.
    return new SimplePackageDescriptor(null, pkgName, tagName);
  }

  /** Package with scope or namespace.
   *
   * @param scope Scope or namespace for the package
   * @param pkgName Package name
   * @param tagName Tag
   * @return An instance of an NPM style package descriptor.
   */
  static PackageDescriptor of(
      String scope,
      String pkgName,
      String tagName
  ) {
    return new SimplePackageDescriptor(scope, pkgName, tagName);
  }

  /**
   * Creates a JSR descriptor
   *
   * @param scope Scope
   * @param pkgName Package name
   * @param tagName Tag
   * @return A instance of a JSR descriptor
   */
  static PackageDescriptor ofJsr(
      String scope,
      String pkgName,
      String tagName
  ) {
    // The leading true is the only difference from the NPM-style factories above, which use the
    // three-argument constructor.
    return new SimplePackageDescriptor(true, scope, pkgName, tagName);
  }

  String getPackageName();

  String getTagName();

  String getScope();

  String getPackageCoordinates();

  boolean isJsr();
}
