/*
 * Prepares the working clone for a new publication. It points origin at the configured URI and
 * makes HEAD a symbolic link to the branch. If the remote has that branch, it fetches it shallowly
 * and hard-resets onto it. Finally it deletes every file in the directory that is not preserved,
 * and leaves the directories in place.
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.io.File;
import java.util.Set;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.ResetCommand;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.StoredConfig;
import org.gradle.api.file.FileTree;

public abstract class PublishReset extends PublishWork<PublishResetParameters> {
    @Override
    protected void run(Git git) throws Exception {
        PublishResetParameters p = getParameters();
        String branch = Constants.R_HEADS + p.getBranch().get();
        String tracking = Constants.R_REMOTES + "origin/" + p.getBranch().get();
        StoredConfig config = git.getRepository().getConfig();
        config.setString("remote", "origin", "url", p.getRepoURI().get().toString());
        config.save();
        // Linking HEAD before fetching makes the next commit land on the branch even when the
        // remote does not have that branch yet.
        git.getRepository().updateRef(Constants.HEAD).link(branch);
        if (remote(git.lsRemote().setRemote("origin").setHeads(true)).callAsMap().containsKey(branch)) {
            remote(git.fetch().setRemote("origin").setRefSpecs("+" + branch + ":" + tracking)
                    .setDepth(p.getFetchDepth().getOrElse(1))).call();
            git.reset().setMode(ResetCommand.ResetType.HARD).setRef(tracking).call();
        }
        FileTree files = p.getFilesInRepo().getAsFileTree();
        Set<String> includes = p.getPreservedIncludes().get();
        Set<File> preserved = includes.isEmpty() ? Set.of()
                : files.matching(f -> f.include(includes).exclude(p.getPreservedExcludes().get())).getFiles();
        for (File file : files) {
            if (!preserved.contains(file)) {
                file.delete();
            }
        }
    }
}
