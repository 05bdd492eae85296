/*
 * Gradle worker parameters inherited by the reset, commit and push parameter types: the repository
 * directory plus HTTP and SSH credential properties.
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.io.File;

import org.gradle.api.provider.Property;
import org.gradle.workers.WorkParameters;

public interface PublishCommonParameters extends WorkParameters {
    Property<File> getRepoDir();

    Property<HttpCredentials> getHttpCredentials();

    Property<SshCredentials> getSshCredentials();
}
