/*
 * Chain step that turns each comparison into the shared LESS, EQUAL or GREATER chain through
 * fromSign.
 */
package ordering;

public final class Comparisons extends ComparisonChain
{

    public ComparisonChain compareBooleans(boolean flag, boolean flag1)
    {
        // false orders before true: (true, false) gives 1 and therefore GREATER.
        return fromSign(flag == flag1 ? 0 : flag ? 1 : -1);
    }

    public ComparisonChain compareBooleansReversed(boolean flag, boolean flag1)
    {
        // Reversed: (true, false) gives -1 and therefore LESS.
        return fromSign(flag1 == flag ? 0 : flag1 ? 1 : -1);
    }

    public ComparisonChain compareInts(int i, int j)
    {
        return fromSign(i < j ? -1 : i > j ? 1 : 0);
    }

    public ComparisonChain compareWith(Object obj, Object obj1, Ordering ordering)
    {
        return fromSign(ordering.compare(obj, obj1));
    }

    public static ComparisonChain fromSign(int i)
    {
        if(i < 0)
            return LESS;
        // Only the sign counts: 0 gives EQUAL and any positive value gives GREATER.
        return i <= 0 ? EQUAL : GREATER;
    }

    public int zero()
    {
        return 0;
    }
}
