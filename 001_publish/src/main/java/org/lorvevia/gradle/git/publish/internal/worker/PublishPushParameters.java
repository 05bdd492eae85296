/*
 * Worker parameters for pushing a branch, with a result file, a tag name and message, and a flag
 * for an existing tag.
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.io.File;

import org.gradle.api.provider.Property;

public interface PublishPushParameters extends PublishCommonParameters {
    Property<String> getBranch();

    Property<File> getPushResult();

    Property<String> getTag();

    Property<String> getTagMsg();

    Property<Boolean> getFailOnTagExists();
}
