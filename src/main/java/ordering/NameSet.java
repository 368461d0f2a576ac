package ordering;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An unchangeable set of names (the shrunk build's immutable set under this name).
 */
public final class NameSet {
    private final Set<String> names;

    public NameSet(String... names) {
        this.names = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(names)));
    }

    public boolean contains(Object name) {
        return names.contains(name);
    }
}
