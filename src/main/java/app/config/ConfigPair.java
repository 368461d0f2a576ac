/*
 * Holds a primary and a secondary configuration together as one pair of final references.
 */
package app.config;

import model.PrimaryConfig;
import model.SecondaryConfig;

public final class ConfigPair {
    public final PrimaryConfig first;
    public final SecondaryConfig second;

    public ConfigPair(PrimaryConfig first, SecondaryConfig second) {
        this.first = first;
        this.second = second;
    }
}
