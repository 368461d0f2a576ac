/*
 * Hands the blur size unchanged to zc.IntensityFilter's constructor.
 */
package app.filters;

/** zc.IntensityFilter (blur). */
public class LevelFilter extends zc.IntensityFilter {

    public LevelFilter(float blurSize) {
        super(blurSize);
    }
}
