/*
 * Holds the worker-side SSH material: the key bytes, an optional passphrase, the host-key rules
 * and the directory where PublishWork writes config and known_hosts. For SshKeys, the getters wrap
 * the record components in Gradle providers.
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.gradle.api.internal.provider.Providers;
import org.gradle.api.provider.Provider;
import org.lorvevia.gradle.git.publish.SshKeys;

public record SshCredentials(String name, byte[] privateKey, String passphrase,
        Map<String, List<String>> serverKeys, File workingDir) implements SshKeys {
    @Override
    public String getName() {
        return name;
    }

    @Override
    public Provider<byte[]> getPrivateKey() {
        return Providers.of(privateKey);
    }

    @Override
    public Provider<String> getPassphrase() {
        // The passphrase is null for keys set without one, which is why the nullable factory is
        // used.
        return Providers.ofNullable(passphrase);
    }

    @Override
    public Provider<Map<String, List<String>>> getServerKeys() {
        return Providers.of(serverKeys);
    }

    @Override
    public Provider<File> getWorkingDir() {
        return Providers.of(workingDir);
    }
}
