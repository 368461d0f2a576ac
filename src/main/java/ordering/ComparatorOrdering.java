/*
 * Ordering that hands every comparison, as well as equals, hashCode and toString, to one wrapped
 * Comparator.
 */
package ordering;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering extends Ordering
    implements Serializable
{

    public final Comparator comparator;

    public ComparatorOrdering(Comparator comparator)
    {
        // Calling getClass() throws NullPointerException at once for a null comparator, so the
        // object cannot be built without one.
        comparator.getClass();
        this.comparator = comparator;
    }

    public final int compare(Object obj, Object obj1)
    {
        return comparator.compare(obj, obj1);
    }

    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(obj instanceof ComparatorOrdering)
        {
            ComparatorOrdering comparatorordering = (ComparatorOrdering)obj;
            // Two wrappers are equal when their comparators are equal by the comparator's own
            // equals.
            return comparator.equals(comparatorordering.comparator);
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        return comparator.hashCode();
    }

    public final String toString()
    {
        return comparator.toString();
    }
}
