package gl;

/**
 * Stands in for a GL filter library internal (no served package provides it under this name): an
 * object that owns one GL texture name; -1 means none.
 */
public class TextureHolder {
    public int textureId = -1;
}
