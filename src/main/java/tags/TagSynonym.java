package tags;

/** A search word (alias) and the tag it stands for (canonical). */
public final class TagSynonym {
    public final String alias;
    public final String canonical;

    public TagSynonym(String alias, String canonical) {
        this.alias = alias;
        this.canonical = canonical;
    }
}
