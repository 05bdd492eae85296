/*
 * End-to-end tests for the git-publish Gradle plugin, run against local remotes: a bare repository
 * reached by file URI, a JGit test SSH server and an in-process HTTP server demanding basic auth.
 * Each test builds a project whose gitPublish block comes from publisher, then drives tasks
 * through publish, which runs reset, writes files into build/gitPublish, then runs commit and push
 * in that order.
 */
package org.lorvevia.gradle.git.publish;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.junit.ssh.SshTestGitServer;
import org.eclipse.jgit.lib.Repository;
import org.gradle.api.Project;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lorvevia.gradle.PluginsTest;
import org.lorvevia.gradle.example.RunBuild;

class GitPublishTest {
    @TempDir
    File tmp;

    @Test
    void publishesOverFileKeepingPreservedFilesAndRefusesAnExistingTag() throws Exception {
        Repository remote = bare();
        // The 'keep*' pattern lets keep.txt survive the next reset, and tag v1 with
        // failOnTagExists makes a second push fail.
        Project project = publisher("file", "repoUri = '" + remote.getDirectory().toURI() + "'\n"
                + "preserveIncludes.add('keep*'); tag = 'v1'; failOnTagExists = true");
        publish(project, "keep.txt", "old.txt");
        assertNotNull(remote.resolve("gh-pages:old.txt"));

        Exception e = assertThrows(Exception.class, () -> publish(project, "new.txt"));
        // The tag error arrives wrapped two levels deep in the build failure.
        assertEquals("Tag v1 already exists on the remote", e.getCause().getCause().getMessage());
        // The failed run still reset the directory: the preserved file stays and the unpreserved
        // old.txt is gone.
        assertTrue(project.file("build/gitPublish/keep.txt").exists());
        assertFalse(project.file("build/gitPublish/old.txt").exists());
        // Forty characters is the length of a hex SHA-1 commit id.
        assertEquals(40, Files.readString(project.file("build/gitPublishCommit.txt").toPath()).length());
    }

    @Test
    void publishesOverSshWithAKeyFileAndRefusesAnUnknownHostKey() throws Exception {
        Repository remote = bare();
        // Copied into tmp so the project's '../id_ecdsa_256_testpass' resolves to it.
        key("id_ecdsa_256_testpass");
        // The server accepts user git with the matching public key and presents id_ecdsa_384 as
        // its host key.
        SshTestGitServer server = new SshTestGitServer("git", key("id_ecdsa_256_testpass.pub"), remote,
                Files.readAllBytes(key("id_ecdsa_384")));
        int port = server.start();
        // Only the first entry matches the server's host key; the ed25519 key must make even the
        // reset task fail.
        for (String hostKey : new String[] {"id_ecdsa_384.pub", "id_ed25519.pub"}) {
            // The name prefix gives each iteration its own project directory.
            Project project = publisher("ssh-" + hostKey, "repoUri = 'ssh://git@localhost:" + port + "/site.git'\ncredentials {"
                    + " sshKeyFromFileWithPassphrase(provider { file('../id_ecdsa_256_testpass') }, 'testpass')\n"
                    + "acceptSshHost('localhost', " + port + ", '" + Files.readString(key(hostKey)).trim() + "') }");
            if (hostKey.equals("id_ecdsa_384.pub")) {
                publish(project, "index.html");
                assertNotNull(remote.resolve("gh-pages:index.html"));
            } else {
                assertThrows(Exception.class, () -> RunBuild.run(project, "gitPublishReset"));
            }
        }
        server.stop();
    }

    @Test
    void sendsHttpCredentialsToAServerDemandingBasicAuth() throws Exception {
        // Port 0 picks a free port, read back when building the URI.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends headers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        }).setAuthenticator(new BasicAuthenticator("git") {
            @Override
            public boolean checkCredentials(String username, String password) {
                // Any other pair gets a 401 from the authenticator.
                return username.equals("user") && password.equals("secret");
            }
        });
        server.start();
        RunBuild.run(publisher("http", "repoUri = 'http://localhost:" + server.getAddress().getPort() + "/site.git'\n"
                + "credentials { httpUserNamePassword('user', provider { 'secret' }) }"), "gitPublishReset");
        server.stop(0);
    }

    private Path key(String name) throws Exception {
        Path key = tmp.toPath().resolve(name);
        // Files.copy fails if the target exists, so each name may be copied only once per test.
        Files.copy(SshTestGitServer.class.getResourceAsStream(name), key);
        return key;
    }

    private Repository bare() throws Exception {
        return Git.init().setBare(true).setDirectory(new File(tmp, "site.git")).call().getRepository();
    }

    private Project publisher(String name, String settings) throws Exception {
        return PluginsTest.build(new File(tmp, name), "apply plugin: 'org.lorvevia.git-publish'\n"
                + "gitPublish { branch = 'gh-pages'; commitMessage = 'Publish'\n" + settings + " }");
    }

    private static void publish(Project project, String... files) throws Exception {
        RunBuild.run(project, "gitPublishReset");
        for (String file : files) {
            Files.writeString(project.file("build/gitPublish/" + file).toPath(), file);
        }
        RunBuild.run(project, "gitPublishCommit");
        RunBuild.run(project, "gitPublishPush");
    }
}
