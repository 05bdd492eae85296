/*
 * Pushes the configured branch to origin. When a tag is set and the remote lacks it, HEAD is
 * tagged and the tag is pushed as well. Each remote ref update is written to the result file as
 * one line of ref name and status, for example "refs/heads/gh-pages OK".
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.nio.file.Files;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.PushCommand;
import org.eclipse.jgit.lib.Constants;
import org.gradle.api.GradleException;

public abstract class PublishPush extends PublishWork<PublishPushParameters> {
    @Override
    protected void run(Git git) throws Exception {
        PublishPushParameters p = getParameters();
        PushCommand push = remote(git.push().setRemote("origin").add(p.getBranch().get()));
        if (p.getTag().isPresent()) {
            String tag = Constants.R_TAGS + p.getTag().get();
            if (!remote(git.lsRemote().setRemote("origin").setTags(true)).callAsMap().containsKey(tag)) {
                // The tag is annotated only when a message is set, and force update overwrites any
                // local tag of the same name.
                git.tag().setName(p.getTag().get()).setForceUpdate(true).setAnnotated(p.getTagMsg().isPresent())
                        .setMessage(p.getTagMsg().getOrNull()).call();
                push.add(tag);
            } else if (p.getFailOnTagExists().getOrElse(false)) {
                throw new GradleException("Tag " + p.getTag().get() + " already exists on the remote");
            }
        }
        StringBuilder result = new StringBuilder();
        push.call().forEach(pushed -> pushed.getRemoteUpdates().forEach(
                update -> result.append(update.getRemoteName()).append(' ').append(update.getStatus()).append('\n')));
        Files.writeString(p.getPushResult().get().toPath(), result);
    }
}
