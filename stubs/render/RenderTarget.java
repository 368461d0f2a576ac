package render;

/**
 * Stands in for a GL rendering library internal (no served package provides it): something that
 * can be asked to draw itself again.
 */
public interface RenderTarget {
    void refresh();
}
