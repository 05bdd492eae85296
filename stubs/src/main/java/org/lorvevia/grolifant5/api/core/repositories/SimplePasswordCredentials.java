// Stand-in for the maker's grolifant5 library, which no registry serves.
package org.lorvevia.grolifant5.api.core.repositories;

public interface SimplePasswordCredentials {
    String getUsername();

    String getPassword();
}
