/*
 * Extends the package.json lifecycle manager with a predicate on package names that decides which
 * workspace packages become tasks. Each configuration method replaces the predicate, so the last
 * call wins. By default, no package is converted.
 */
package org.lorvevia.gradle.jse.pnpm.dev.internal.models;

import java.util.Arrays;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.gradle.api.NamedDomainObjectFactory;
import org.gradle.api.model.ObjectFactory;
import org.lorvevia.gradle.jse.pnpm.dev.models.LifecyclePnpmNodeWithWorkspaces;

public abstract class DefaultLifecyclePnpmNodeWithWorkspaces extends DefaultLifecyclePnpmNodeWithPackageJson
        implements LifecyclePnpmNodeWithWorkspaces {
    private Predicate<String> packagesToConvert = pkg -> false;

    @Inject
    public DefaultLifecyclePnpmNodeWithWorkspaces(String name) {
        super(name);
    }

    @Override
    public void convertWorkspaceTreeIntoTasks() {
        packagesToConvert = pkg -> true;
    }

    @Override
    public void convertMatchingPackagesIntoTasks(String... matches) {
        // Matches names exactly and case-sensitively against the given strings.
        packagesToConvert = Arrays.asList(matches)::contains;
    }

    @Override
    public void convertMatchingPackagesIntoTasks(Pattern... matches) {
        packagesToConvert = pkg -> Arrays.stream(matches).anyMatch(p -> p.matcher(pkg).matches());
    }

    @Override
    public void noWorkspaceTreeTaskConversion() {
        packagesToConvert = pkg -> false;
    }

    /** Tells, by package name, which workspace packages become tasks. */
    public Predicate<String> getPackagesToConvert() {
        return packagesToConvert;
    }

    public abstract static class Factory implements NamedDomainObjectFactory<LifecyclePnpmNodeWithWorkspaces> {
        @Inject
        protected abstract ObjectFactory getObjects();

        @Override
        public LifecyclePnpmNodeWithWorkspaces create(String name) {
            // Created through ObjectFactory with the container's name, so injected and abstract
            // members are filled in.
            return getObjects().newInstance(DefaultLifecyclePnpmNodeWithWorkspaces.class, name);
        }
    }
}
