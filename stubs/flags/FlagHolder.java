package flags;

/** Stands in for a library internal (no served package provides it): a holder of one flag. */
public class FlagHolder {
    public boolean flagged;
}
