/*
 * Declares a named credential set configured with an HTTP user and password or token, or an SSH
 * key given inline or as a file with a passphrase, plus rules on which SSH hosts to accept.
 */
package org.lorvevia.gradle.git.publish;

import java.io.File;

import org.gradle.api.provider.Provider;

/** User interface for describing credentials for certain projects/host.
 *
 */
public interface Credentials {

    String getName();

    void httpUserNamePassword(Object user, Object password);

    void httpToken(Object token);

    void sshKey(Object key);

    void sshKeyWithPassphrase(Object key, Object passphrase);

    void sshKeyFromFile(Provider<File> keyFile);

    void sshKeyFromFileWithPassphrase(Provider<File> keyFile,Object passphrase);

    void acceptAllSshHosts();

    void acceptAllGitlabSshHosts();

    void acceptAllGithubSshHosts();

    void acceptSshHost(Object host,Object port,Object key);

    /**
     * The result is lazy, read through a Provider.
     */
    Provider<GitTransport> getTransportCredentials();
}
