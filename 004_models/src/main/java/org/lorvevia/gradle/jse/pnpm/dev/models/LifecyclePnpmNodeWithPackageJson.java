/*
 * Joins JseLifecycleManager and PnpmAuditLifecycleConfiguration into one type without declaring
 * any members of its own.
 */
package org.lorvevia.gradle.jse.pnpm.dev.models;

import org.lorvevia.gradle.jse.pnpm.configuration.PnpmAuditLifecycleConfiguration;
import org.lorvevia.gradle.jsecosystem.models.JseLifecycleManager;

public interface LifecyclePnpmNodeWithPackageJson extends JseLifecycleManager, PnpmAuditLifecycleConfiguration {

}
