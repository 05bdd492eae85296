/*
 * Collects the Git credentials a build script provides and turns them, on demand, into the
 * worker-side records HttpCredentials and SshCredentials. The setters only store raw objects such
 * as strings, providers and files. These are resolved into strings or key bytes when the providers
 * from httpCredentials() or sshCredentials() are read, which GitPublishPlugin does at task
 * execution. Rules for accepting host keys build up in serverKeys and travel with the SSH
 * credentials.
 */
package org.lorvevia.gradle.git.publish.internal;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.gradle.api.Project;
import org.gradle.api.provider.Provider;
import org.gradle.api.provider.ProviderFactory;
import org.lorvevia.gradle.git.publish.Credentials;
import org.lorvevia.gradle.git.publish.GitTransport;
import org.lorvevia.gradle.git.publish.SshKeys;
import org.lorvevia.gradle.git.publish.internal.worker.HttpCredentials;
import org.lorvevia.gradle.git.publish.internal.worker.SshCredentials;
import org.lorvevia.grolifant5.api.core.repositories.SimplePasswordCredentials;

public class DefaultCredentials implements Credentials, GitTransport {
    private final String name;
    private final ProviderFactory providers;
    private final Provider<File> sshWorkingDir;
    /**
     * Maps a host pattern to its accepted keys, where an empty list means any key is accepted for
     * that host. Insertion order is kept, and it is the order in which PublishWork writes its
     * lines.
     */
    private final Map<String, List<String>> serverKeys = new LinkedHashMap<>();
    private Object user;
    private Object password;
    private Object sshKey;
    private Object passphrase;

    public DefaultCredentials(String name, Project project) {
        this.name = name;
        this.providers = project.getProviders();
        this.sshWorkingDir = project.getLayout().getBuildDirectory().dir("gitPublishSsh/" + name).map(d -> d.getAsFile());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void httpUserNamePassword(Object user, Object password) {
        this.user = user;
        this.password = password;
    }

    @Override
    public void httpToken(Object token) {
        // A token is stored as the user name with an empty password.
        httpUserNamePassword(token, "");
    }

    @Override
    public void sshKey(Object key) {
        sshKeyWithPassphrase(key, null);
    }

    @Override
    public void sshKeyWithPassphrase(Object key, Object passphrase) {
        this.sshKey = key;
        this.passphrase = passphrase;
    }

    @Override
    public void sshKeyFromFile(Provider<File> keyFile) {
        sshKeyWithPassphrase(keyFile, null);
    }

    @Override
    public void sshKeyFromFileWithPassphrase(Provider<File> keyFile, Object passphrase) {
        sshKeyWithPassphrase(keyFile, passphrase);
    }

    @Override
    public void acceptAllSshHosts() {
        // put replaces any keys added earlier for the same host, so the host then accepts every
        // key.
        serverKeys.put("*", new ArrayList<>());
    }

    @Override
    public void acceptAllGitlabSshHosts() {
        serverKeys.put("gitlab.com", new ArrayList<>());
    }

    @Override
    public void acceptAllGithubSshHosts() {
        serverKeys.put("github.com", new ArrayList<>());
    }

    @Override
    public void acceptSshHost(Object host, Object port, Object key) {
        String p = asString(port);
        // Ports other than 22 use the bracketed known_hosts form: host example.org with port 2222
        // gives [example.org]:2222, while port 22 gives plain example.org.
        String h = "22".equals(p) ? asString(host) : "[" + asString(host) + "]:" + p;
        // Adding a key to a host that was accepted wholesale makes its list non-empty, which ends
        // the accept-any rule for that host.
        serverKeys.computeIfAbsent(h, k -> new ArrayList<>()).add(asString(key));
    }

    @Override
    public Provider<GitTransport> getTransportCredentials() {
        return providers.provider(() -> this);
    }

    @Override
    public Boolean usesSsh() {
        return sshKey != null;
    }

    @Override
    public Provider<SimplePasswordCredentials> httpCredentials() {
        // Returning null leaves the provider without a value, so no HTTP credentials reach the
        // worker when no user was set.
        return providers.provider(() -> user == null ? null : new HttpCredentials(asString(user), asString(password)));
    }

    @Override
    public Provider<SshKeys> sshCredentials() {
        return providers.provider(() -> sshKey == null ? null : new SshCredentials(name, privateKey(),
                asString(passphrase), serverKeys, sshWorkingDir.get()));
    }

    @Override
    public Provider<File> sshWorkingDir() {
        return sshWorkingDir;
    }

    private byte[] privateKey() throws Exception {
        // A Provider, such as the one from sshKeyFromFile, is unwrapped first. A File is read as
        // raw bytes, and any other value is encoded as its string in UTF-8.
        Object key = sshKey instanceof Provider ? ((Provider<?>) sshKey).get() : sshKey;
        return key instanceof File ? Files.readAllBytes(((File) key).toPath()) : asString(key).getBytes(UTF_8);
    }

    private static String asString(Object value) {
        Object v = value instanceof Provider ? ((Provider<?>) value).get() : value;
        return v == null ? null : v.toString();
    }
}
