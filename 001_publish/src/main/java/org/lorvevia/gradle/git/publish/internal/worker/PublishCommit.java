/*
 * Stages the work tree with the pattern ".". It commits only when status reports uncommitted
 * changes, then writes the new commit id, or an empty string, to the result file.
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.nio.file.Files;

import org.eclipse.jgit.api.Git;

public abstract class PublishCommit extends PublishWork<PublishCommitParameters> {
    @Override
    protected void run(Git git) throws Exception {
        git.add().addFilepattern(".").call();
        String id = "";
        if (git.status().call().hasUncommittedChanges()) {
            id = git.commit().setMessage(getParameters().getMessage().get()).call().getName();
        }
        Files.writeString(getParameters().getCommitResult().get().toPath(), id);
    }
}
