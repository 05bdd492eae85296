/*
 * Describes how to reach a Git remote: the SSH flag chooses between the lazily supplied HTTP and
 * SSH credentials.
 */
package org.lorvevia.gradle.git.publish;

import java.io.File;

import org.gradle.api.provider.Provider;
import org.lorvevia.grolifant5.api.core.repositories.SimplePasswordCredentials;

public interface GitTransport {

    Boolean usesSsh();

    Provider<SimplePasswordCredentials> httpCredentials();

    Provider<SshKeys> sshCredentials();

    Provider<File> sshWorkingDir();
}
