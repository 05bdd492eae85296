/*
 * Each test writes a build.gradle into a temporary directory and evaluates it through
 * RunBuild.project. The Groovy asserts in each script therefore run during evaluation, and a
 * failing assert throws out of build and fails the test. The scripts cover the JRuby resolver, the
 * Java modules extension, package descriptors with toolchain factories, and a source set with a
 * pnpm lifecycle manager.
 */
package org.lorvevia.gradle;

import java.io.File;
import java.nio.file.Files;

import org.gradle.api.Project;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lorvevia.gradle.example.RunBuild;

/** Build scripts that apply the plug-ins and check them with Groovy asserts. */
public class PluginsTest {
    @TempDir
    File dir;

    public static Project build(File dir, String script) throws Exception {
        dir.mkdirs();
        // The script has to be written before RunBuild.project is called, because project()
        // evaluates build.gradle immediately.
        Files.writeString(new File(dir, "build.gradle").toPath(), script);
        return RunBuild.project(dir);
    }

    @Test
    void jrubyResolverKtAppliesTheResolverWhichAddsMavenCentral() throws Exception {
        // The repository list must equal the Maven Central URL alone, so any other repository
        // fails the assert.
        build(dir, """
            apply plugin: 'org.lorvevia.jruby.resolver.kt'
            assert repositories*.url*.toString() == ['https://repo.maven.apache.org/maven2/']
            """);
    }

    @Test
    void javaModulesKeepsTheModuleNameAndEachExportOnce() throws Exception {
        // "org.example.$pkg" is a GString with the same text as 'org.example.api', so the set
        // keeps that export once.
        build(dir, """
            apply plugin: 'org.lorvevia.javamodules'
            def pkg = 'api'
            coercedModule { moduleName = 'org.example'; exports "org.example.$pkg", 'org.example.api', 'org.example.spi' }
            assert coercedModule.moduleName == 'org.example'
            assert coercedModule.exports == ['org.example.api', 'org.example.spi'] as Set
            """);
    }

    @Test
    void packageDescriptorsAndAToolchainFactoryRegisteredOnlyAfterTheJsEcosystemPlugin() throws Exception {
        // The assert false inside the try throws an AssertionError rather than the caught
        // exception. The test therefore fails if registering before the plugin is applied does not
        // throw UnknownDomainObjectException.
        build(dir, """
            import org.lorvevia.gradle.jsecosystem.packages.PackageDescriptor
            import org.lorvevia.gradle.jsecosystem.toolchains.JseToolchain
            import org.lorvevia.gradle.jsecosystem.utils.RegisterUtils
            def packages = [PackageDescriptor.of('typescript', '4.8.4'), PackageDescriptor.of('scope', 'name', 'tag'),
                            PackageDescriptor.ofJsr('std', 'yaml', '0.220.0')]
            assert packages*.packageCoordinates == ['npm://typescript@4.8.4', 'npm://@scope/name@tag', 'jsr://@std/yaml@0.220.0']
            assert packages*.jsr == [false, false, true]
            class Node implements JseToolchain, NamedDomainObjectFactory<Node> {   // as a plug-in writes it
                String name
                Provider<String> executableVersion
                Node create(String name) { new Node(name: name) }
            }
            try {
                RegisterUtils.addToolchainFactory(Node, Node, project)
                assert false
            } catch (UnknownDomainObjectException expected) {
            }
            apply plugin: 'org.lorvevia.jsecosystem'
            RegisterUtils.addToolchainFactory(Node, Node, project)
            assert jsEcosystem.toolchains.create('node', Node).name == 'node'
            """);
    }

    @Test
    void sourceSetFollowsItsFilesAndCreatesAPnpmLifecycle() throws Exception {
        // The doubled backslashes leave \n escapes in the Groovy string, which Groovy turns into
        // newlines, so tsconfig.json gets a line comment that only the lax parser accepts. lazy.B
        // is set after environment(provider), yet it still appears because the provider is read at
        // get(). A full match makes app-web pass and lib fail.
        build(dir, """
            file('tsconfig.json').text = '{\\n  // tsc --init\\n  "compilerOptions": {"outDir": "dist"}\\n}'
            file('package.json').text = '{"version": "1.2.3"}'
            apply plugin: 'org.lorvevia.jse.pnpm.dev'
            def lazy = [:]
            jseProjects.sourceSets {
                main {
                    readOutputPathFromTsConfig()
                    readProjectVersionFromPackageJson()
                    trustedPackages('npm://a@1', 'npm://b@1')
                    trustedPackages(provider { ['npm://a@1'] })
                    lifecycle('x', org.lorvevia.gradle.jse.pnpm.dev.models.LifecyclePnpmNodeWithWorkspaces)
                }
            }
            jseProjects.lifecycleManagers.x.with {
                toolchain = 'node'
                environment(A: 1)
                environment(provider { lazy })
                convertMatchingPackagesIntoTasks(~/app-.*/)
            }
            lazy.B = '2'
            def main = jseProjects.sourceSets.main
            assert main.outputDir.get().asFile == file('dist')
            assert version == '1.2.3'
            assert main.trustedPackages.get() == ['npm://a@1', 'npm://b@1'] as Set
            def x = jseProjects.lifecycleManagers.x
            assert x.toolchain == 'node' && x.environment.get() == [A: '1', B: '2']
            assert x.packagesToConvert.test('app-web') && !x.packagesToConvert.test('lib')
            """);
    }
}
