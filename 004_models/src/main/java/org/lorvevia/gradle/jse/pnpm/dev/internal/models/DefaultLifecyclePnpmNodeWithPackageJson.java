/*
 * A named lifecycle manager that holds a toolchain name and an environment map. Gradle supplies
 * the abstract properties when the nested Factory creates it through ObjectFactory.
 */
package org.lorvevia.gradle.jse.pnpm.dev.internal.models;

import java.util.Map;

import javax.inject.Inject;

import org.gradle.api.NamedDomainObjectFactory;
import org.gradle.api.model.ObjectFactory;
import org.gradle.api.provider.MapProperty;
import org.gradle.api.provider.Provider;
import org.lorvevia.gradle.jse.pnpm.dev.models.LifecyclePnpmNodeWithPackageJson;

public abstract class DefaultLifecyclePnpmNodeWithPackageJson implements LifecyclePnpmNodeWithPackageJson {
    private final String name;

    @Inject
    public DefaultLifecyclePnpmNodeWithPackageJson(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public abstract String getToolchain();

    public abstract MapProperty<String, String> getEnvironment();

    @Override
    public void environment(Map<String, ?> env) {
        // Values are converted with toString at call time, so environment(A: 1) stores "1".
        env.forEach((key, value) -> getEnvironment().put(key, value.toString()));
    }

    @Override
    public void environment(Provider<Map<String, String>> env) {
        // putAll keeps the provider itself, so entries added to its map later, before the property
        // is read, are still included.
        getEnvironment().putAll(env);
    }

    public abstract static class Factory implements NamedDomainObjectFactory<LifecyclePnpmNodeWithPackageJson> {
        @Inject
        protected abstract ObjectFactory getObjects();

        @Override
        public LifecyclePnpmNodeWithPackageJson create(String name) {
            // The container's name is the constructor's only argument.
            return getObjects().newInstance(DefaultLifecyclePnpmNodeWithPackageJson.class, name);
        }
    }
}
