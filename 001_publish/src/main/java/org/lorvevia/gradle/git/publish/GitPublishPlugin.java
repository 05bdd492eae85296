/*
 * Creates the gitPublish extension and three tasks: gitPublishReset, gitPublishCommit and
 * gitPublishPush. Each task submits one JGit work action to Gradle's worker executor without
 * isolation. Every task fills the shared parameters (credentials and repository directory) and
 * then its own parameters inside the task action, so values set anywhere during configuration are
 * read only when the task runs. The registration declares no ordering between the tasks, so a
 * reset, commit and push cycle depends on them being requested in that order.
 */
package org.lorvevia.gradle.git.publish;

import java.net.URI;

import javax.inject.Inject;

import org.gradle.api.Action;
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.workers.WorkAction;
import org.gradle.workers.WorkerExecutor;
import org.lorvevia.gradle.git.publish.internal.DefaultCredentials;
import org.lorvevia.gradle.git.publish.internal.worker.HttpCredentials;
import org.lorvevia.gradle.git.publish.internal.worker.PublishCommit;
import org.lorvevia.gradle.git.publish.internal.worker.PublishCommonParameters;
import org.lorvevia.gradle.git.publish.internal.worker.PublishPush;
import org.lorvevia.gradle.git.publish.internal.worker.PublishReset;
import org.lorvevia.gradle.git.publish.internal.worker.SshCredentials;

public abstract class GitPublishPlugin implements Plugin<Project> {
    @Inject
    protected abstract WorkerExecutor getWorkers();

    @Override
    public void apply(final Project project) {
        GitPublishExtension ext = project.getExtensions().create("gitPublish", GitPublishExtension.class);
        // Credentials start out as a DefaultCredentials named gitPublish, so a credentials { }
        // block configures an existing object.
        ext.getCredentials().set(new DefaultCredentials("gitPublish", project));
        // The default working clone is build/gitPublish.
        ext.getRepoDir().convention(project.getLayout().getBuildDirectory().dir("gitPublish"));
        register(project, "gitPublishReset", PublishReset.class, ext, p -> {
            p.getRepoURI().set(ext.getRepoUri().map(URI::create));
            p.getBranch().set(ext.getBranch());
            p.getFetchDepth().set(ext.getFetchDepth());
            p.getFilesInRepo().from(ext.getRepoDir());
            p.getPreservedIncludes().set(ext.getPreserveIncludes());
            p.getPreservedExcludes().set(ext.getPreserveExcludes());
        });
        register(project, "gitPublishCommit", PublishCommit.class, ext, p -> {
            p.getMessage().set(ext.getCommitMessage());
            // The result files sit beside the repository directory and stay outside the clone;
            // with the default build/gitPublish this gives build/gitPublishCommit.txt.
            p.getCommitResult().set(ext.getRepoDir().file("../gitPublishCommit.txt").get().getAsFile());
        });
        register(project, "gitPublishPush", PublishPush.class, ext, p -> {
            p.getBranch().set(ext.getBranch());
            p.getTag().set(ext.getTag());
            p.getTagMsg().set(ext.getTagMessage());
            p.getFailOnTagExists().set(ext.getFailOnTagExists());
            p.getPushResult().set(ext.getRepoDir().file("../gitPublishPush.txt").get().getAsFile());
        });
    }

    private <P extends PublishCommonParameters> void register(Project project, String name,
            Class<? extends WorkAction<P>> work, GitPublishExtension ext, Action<P> parameters) {
        project.getTasks().register(name, task -> task.doLast(t -> getWorkers().noIsolation().submit(work, p -> {
            GitTransport transport = ext.getCredentials().get().getTransportCredentials().get();
            // Only one kind of credential is passed on: if DefaultCredentials has an SSH key, SSH
            // is chosen and any HTTP user is ignored.
            if (transport.usesSsh()) {
                p.getSshCredentials().set(transport.sshCredentials().map(SshCredentials.class::cast));
            } else {
                p.getHttpCredentials().set(transport.httpCredentials().map(HttpCredentials.class::cast));
            }
            p.getRepoDir().set(ext.getRepoDir().getAsFile());
            parameters.execute(p);
        })));
    }
}
