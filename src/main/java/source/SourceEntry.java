package source;

/** A value of the spanned data (ExoPlayer's per-span sample metadata). */
public class SourceEntry {
}
