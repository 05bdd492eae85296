/*
 * An immutable user name and password passed in worker parameters; the getters return the record
 * components for SimplePasswordCredentials.
 */
package org.lorvevia.gradle.git.publish.internal.worker;

import java.io.Serializable;

import org.lorvevia.grolifant5.api.core.repositories.SimplePasswordCredentials;

public record HttpCredentials(String username, String password) implements SimplePasswordCredentials, Serializable {
    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getPassword() {
        return password;
    }
}
