package tags;

/** One tag's place in a joined tag text: [start, end); isMore marks the trailing "..." link. */
public class TagSpanInfo {
    public final String text;
    public final int start;
    public final int end;
    public final Boolean isMore;

    public TagSpanInfo(String text, int start, int end, Boolean isMore) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.isMore = isMore;
    }
}
