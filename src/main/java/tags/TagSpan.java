package tags;

/** TagSpanInfo under the name the search screen uses; it reads the text as tag. */
public final class TagSpan extends TagSpanInfo {
    public final String tag;

    public TagSpan(String tag, int start, int end, boolean isMore) {
        super(tag, start, end, isMore);
        this.tag = tag;
    }
}
