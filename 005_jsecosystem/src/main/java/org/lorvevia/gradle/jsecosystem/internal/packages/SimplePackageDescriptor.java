/*
 * Holds a package's scope, name and tag, and joins them into a coordinate string prefixed by its
 * source; the three-argument constructor marks the package as npm rather than jsr.
 */
package org.lorvevia.gradle.jsecosystem.internal.packages;

import org.lorvevia.gradle.jsecosystem.packages.PackageDescriptor;

public record SimplePackageDescriptor(boolean jsr, String scope, String pkgName, String tagName)
    implements PackageDescriptor {

  public SimplePackageDescriptor(String scope, String pkgName, String tagName) {
    this(false, scope, pkgName, tagName);
  }

  @Override
  public String getPackageName() {
    return pkgName;
  }

  @Override
  public String getTagName() {
    return tagName;
  }

  @Override
  public String getScope() {
    return scope;
  }

  @Override
  public String getPackageCoordinates() {
    return (jsr ? "jsr://" : "npm://") + (scope == null ? "" : "@" + scope + "/") + pkgName + "@" + tagName;
  }

  @Override
  public boolean isJsr() {
    return jsr;
  }
}
