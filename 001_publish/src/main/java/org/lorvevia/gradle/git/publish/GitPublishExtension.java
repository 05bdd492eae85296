/*
 * Declares the gitPublish settings as Gradle properties, which GitPublishPlugin copies into worker
 * parameters when each task runs. credentials(action) configures the Credentials object already
 * held by the property and fails if the property has no value.
 */
package org.lorvevia.gradle.git.publish;

import org.gradle.api.Action;
import org.gradle.api.file.DirectoryProperty;
import org.gradle.api.provider.Property;
import org.gradle.api.provider.SetProperty;

public interface GitPublishExtension {
    Property<String> getRepoUri();

    Property<String> getBranch();

    DirectoryProperty getRepoDir();

    Property<Integer> getFetchDepth();

    SetProperty<String> getPreserveIncludes();

    SetProperty<String> getPreserveExcludes();

    Property<String> getCommitMessage();

    Property<String> getTag();

    Property<String> getTagMessage();

    Property<Boolean> getFailOnTagExists();

    Property<Credentials> getCredentials();

    default void credentials(Action<? super Credentials> action) {
        action.execute(getCredentials().get());
    }
}
