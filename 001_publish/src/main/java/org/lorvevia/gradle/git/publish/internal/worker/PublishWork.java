/*
 * Base class for the three git-publish work actions. execute opens or creates the repository in
 * the configured directory with Git.init, builds an SSH session factory when SSH credentials are
 * present, and passes the Git handle to the subclass's run. Subclasses wrap every remote command
 * in remote(), which attaches the HTTP credentials or the SSH factory. Any exception is rethrown
 * as a GradleException with the same message.
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;

import org.apache.sshd.common.NamedResource;
import org.apache.sshd.common.config.keys.FilePasswordProvider;
import org.apache.sshd.common.util.security.SecurityUtils;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.TransportCommand;
import org.eclipse.jgit.transport.SshTransport;
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider;
import org.eclipse.jgit.transport.sshd.SshdSessionFactory;
import org.eclipse.jgit.transport.sshd.SshdSessionFactoryBuilder;
import org.gradle.api.GradleException;
import org.gradle.workers.WorkAction;

public abstract class PublishWork<P extends PublishCommonParameters> implements WorkAction<P> {
    /**
     * This field is set only while execute runs, and remote() reads it, so remote() gives valid
     * results only when called from run.
     */
    private SshdSessionFactory sessions;

    protected abstract void run(Git git) throws Exception;

    @Override
    public void execute() {
        SshCredentials ssh = getParameters().getSshCredentials().getOrNull();
        try (Git git = Git.init().setDirectory(getParameters().getRepoDir().get()).call();
             SshdSessionFactory sessions = ssh == null ? null : sessions(ssh)) {
            this.sessions = sessions;
            run(git);
        } catch (Exception e) {
            throw new GradleException(e.getMessage(), e);
        }
    }

    /**
     * The self-typed bound keeps the concrete command type, so remote(git.fetch()...) still
     * returns a FetchCommand and call() can follow it.
     */
    protected <C extends TransportCommand<C, ?>> C remote(C command) {
        HttpCredentials http = getParameters().getHttpCredentials().getOrNull();
        if (http != null) {
            command.setCredentialsProvider(new UsernamePasswordCredentialsProvider(http.username(), http.password()));
        }
        return command.setTransportConfigCallback(t -> {
            if (t instanceof SshTransport ssh) {
                ssh.setSshSessionFactory(sessions);
            }
        });
    }

    /** Hosts whose keys are all accepted get {@code StrictHostKeyChecking no}, the other keys go to known_hosts. */
    private static SshdSessionFactory sessions(SshCredentials ssh) throws Exception {
        Path dir = Files.createDirectories(ssh.workingDir().toPath());
        // The key is parsed from bytes, unlocked with the passphrase when one is given, and
        // offered as the default identity.
        Iterable<KeyPair> keys = SecurityUtils.loadKeyPairIdentities(null, NamedResource.ofName(ssh.name()),
                new ByteArrayInputStream(ssh.privateKey()), FilePasswordProvider.of(ssh.passphrase()));
        StringBuilder knownHosts = new StringBuilder();
        StringBuilder config = new StringBuilder();
        ssh.serverKeys().forEach((host, hostKeys) -> {
            if (hostKeys.isEmpty()) {
                config.append("Host ").append(host).append("\n  StrictHostKeyChecking no\n");
            }
            // Each accepted key becomes a line of the form "host key" in known_hosts.
            hostKeys.forEach(k -> knownHosts.append(host).append(' ').append(k).append('\n'));
        });
        Files.writeString(dir.resolve("known_hosts"), knownHosts);
        Files.writeString(dir.resolve("config"), config);
        // The directory serves as both the home and the SSH directory, so sessions read the config
        // and known_hosts files written just above.
        return new SshdSessionFactoryBuilder().setHomeDirectory(dir.toFile()).setSshDirectory(dir.toFile())
                .setDefaultKeysProvider(d -> keys).build(null);
    }
}
