/*
 * Hands kind and value unchanged to zc.AdjustmentFilter's constructor.
 */
package app.filters;

/** zc.AdjustmentFilter (kind 2: brightness). */
public class ValueFilter extends zc.AdjustmentFilter {

    public ValueFilter(int kind, float value) {
        super(kind, value);
    }
}
