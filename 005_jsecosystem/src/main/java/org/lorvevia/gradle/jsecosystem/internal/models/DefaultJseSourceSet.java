/*
 * A project source set whose source and output directories resolve against the project directory.
 * It can take its output path from tsconfig.json and the project version from package.json. Each
 * file is parsed when its method is called, so the file must exist by then.
 */
package org.lorvevia.gradle.jsecosystem.internal.models;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import groovy.json.JsonParserType;
import groovy.json.JsonSlurper;
import org.gradle.api.Project;
import org.gradle.api.file.Directory;
import org.gradle.api.file.DirectoryProperty;
import org.gradle.api.provider.Provider;
import org.gradle.api.provider.SetProperty;
import org.lorvevia.gradle.jsecosystem.JseProjectsExtension;
import org.lorvevia.gradle.jsecosystem.models.JseLifecycleManager;
import org.lorvevia.gradle.jsecosystem.models.JseSourceSet;

public abstract class DefaultJseSourceSet implements JseSourceSet {
  private final String name;
  private final Project project;
  private final DirectoryProperty srcDir;
  private final DirectoryProperty outputDir;

  @Inject
  public DefaultJseSourceSet(String name, Project project) {
    this.name = name;
    this.project = project;
    this.srcDir = project.getObjects().directoryProperty();
    this.outputDir = project.getObjects().directoryProperty();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Provider<Directory> getSrcDir() {
    return srcDir;
  }

  @Override
  public void setSrcDir(Object srcDir) {
    this.srcDir.set(project.file(srcDir));
  }

  @Override
  public void setOutputPath(Object outputPath) {
    outputDir.set(project.file(outputPath));
  }

  @Override
  public void readOutputPathFromTsConfig() {
    // The lax parser accepts comments in tsconfig.json; an outDir of "dist" resolves to
    // <projectDir>/dist.
    setOutputPath(((Map<?, ?>) readJson("tsconfig.json").get("compilerOptions")).get("outDir"));
  }

  @Override
  public Provider<Directory> getOutputDir() {
    return outputDir;
  }

  @Override
  public void lifecycle(String name, Class<? extends JseLifecycleManager> manager) {
    // All managers go into one project-wide container, so a name used by two source sets clashes,
    // because create rejects an existing name.
    project.getExtensions().getByType(JseProjectsExtension.class).getLifecycleManagers().create(name, manager);
  }

  @Override
  public void readProjectVersionFromPackageJson() {
    // The version becomes whatever value the key holds, for example the string "1.2.3".
    project.setVersion(readJson("package.json").get("version"));
  }

  @Override
  public abstract SetProperty<String> getTrustedPackages();

  @Override
  public void trustedPackages(Iterable<String> packages) {
    getTrustedPackages().addAll(packages);
  }

  @Override
  public void trustedPackages(Provider<List<String>> packages) {
    getTrustedPackages().addAll(packages);
  }

  private Map<?, ?> readJson(String fileName) {
    return (Map<?, ?>) new JsonSlurper().setType(JsonParserType.LAX).parse(project.file(fileName));
  }
}
