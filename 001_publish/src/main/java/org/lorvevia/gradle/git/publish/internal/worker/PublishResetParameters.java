/*
 * Worker parameters for resetting a local repository from a remote URI and branch at a fetch
 * depth, with a file collection and preserved include and exclude string sets.
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.net.URI;

import org.gradle.api.file.ConfigurableFileCollection;
import org.gradle.api.provider.Property;
import org.gradle.api.provider.SetProperty;

public interface PublishResetParameters extends PublishCommonParameters {
    Property<URI> getRepoURI();

    Property<String> getBranch();

    Property<Integer> getFetchDepth();

    ConfigurableFileCollection getFilesInRepo();

    SetProperty<String> getPreservedIncludes();

    SetProperty<String> getPreservedExcludes();
}
