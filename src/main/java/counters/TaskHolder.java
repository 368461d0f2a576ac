package counters;

/**
 * Merged holder of one int. Id 15: the drawer item highlighted last (MainActivity.refreshTask),
 * {@code count} in Kotlin and {@code selectedTab} in Java.
 */
public final class TaskHolder {
    public final int id;
    public int selectedTab;

    public TaskHolder(int id) {
        this.id = id;
    }

    public int getCount() {
        return selectedTab;
    }

    public void setCount(int count) {
        selectedTab = count;
    }
}
