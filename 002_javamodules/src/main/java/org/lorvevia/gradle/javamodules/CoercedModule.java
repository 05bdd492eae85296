package org.lorvevia.gradle.javamodules;

/**
 * Module definition holding a module name and its package exports.
 */
public interface CoercedModule {

    /**
     * Returns the module name.
     */
    String getModuleName();

    /**
     * Sets the module name.
     */
    void setModuleName(final String moduleName);

    /**
     * Defines package exports.
     */
    void exports(final CharSequence... exports);
}
