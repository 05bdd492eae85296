/*
 * Internal hook for a source set to create a task running a named script.
 */
package org.lorvevia.gradle.jsecosystem.internal.models;

import org.gradle.api.Incubating;

@Incubating
public interface JseSourceSetInternal {

  void createRuleTask(String taskName, String scriptName);

}
