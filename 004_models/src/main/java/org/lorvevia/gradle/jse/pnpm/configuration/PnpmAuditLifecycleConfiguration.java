/*
 * Declares no members, so implementing it requires nothing.
 */
package org.lorvevia.gradle.jse.pnpm.configuration;

public interface PnpmAuditLifecycleConfiguration {
}
