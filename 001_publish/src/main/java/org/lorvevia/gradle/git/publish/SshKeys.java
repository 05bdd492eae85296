/*
 * Lazily supplies a named private key as raw bytes, its passphrase, a map of server keys and a
 * working directory, and is Serializable.
 */
package org.lorvevia.gradle.git.publish;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.gradle.api.provider.Provider;

public interface SshKeys extends Serializable {
    String getName();

    Provider<byte[]> getPrivateKey();

    Provider<String> getPassphrase();

    Provider<Map<String, List<String>>> getServerKeys();

    Provider<File> getWorkingDir();
}
