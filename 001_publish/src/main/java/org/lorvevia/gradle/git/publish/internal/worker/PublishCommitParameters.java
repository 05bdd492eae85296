/*
 * Worker parameters for a commit: the message and a file for the result.
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.io.File;

import org.gradle.api.provider.Property;

public interface PublishCommitParameters extends PublishCommonParameters {
    Property<String> getMessage();

    Property<File> getCommitResult();
}
