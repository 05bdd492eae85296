/*
 * Combines JseLifecycleManager and PnpmAuditLifecycleConfiguration and adds four void methods
 * whose behaviour and call order are left to implementers.
 */
package org.lorvevia.gradle.jse.pnpm.dev.models;

import java.util.regex.Pattern;

import org.lorvevia.gradle.jse.pnpm.configuration.PnpmAuditLifecycleConfiguration;
import org.lorvevia.gradle.jsecosystem.models.JseLifecycleManager;

public interface LifecyclePnpmNodeWithWorkspaces extends JseLifecycleManager, PnpmAuditLifecycleConfiguration {

    void convertWorkspaceTreeIntoTasks();

    /**
     * Calling either varargs overload with no arguments fails to compile as ambiguous.
     */
    void convertMatchingPackagesIntoTasks(String... matches);

    void convertMatchingPackagesIntoTasks(Pattern... matches);

    void noWorkspaceTreeTaskConversion();

}
