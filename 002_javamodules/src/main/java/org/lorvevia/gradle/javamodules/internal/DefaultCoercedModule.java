/*
 * Records the exported packages for the coercedModule extension.
 */
package org.lorvevia.gradle.javamodules.internal;

import java.util.LinkedHashSet;
import java.util.Set;

import org.lorvevia.gradle.javamodules.CoercedModule;

/** Gradle implements the module name's getter and setter. */
public abstract class DefaultCoercedModule implements CoercedModule {
    /**
     * Keeps insertion order and drops duplicates: exports "a", "a", "b" keeps [a, b]. toString
     * makes Groovy GStrings equal to plain strings.
     */
    private final Set<String> exports = new LinkedHashSet<>();

    @Override
    public void exports(final CharSequence... exports) {
        for (CharSequence export : exports) {
            this.exports.add(export.toString());
        }
    }

    public Set<String> getExports() {
        return exports;
    }
}
