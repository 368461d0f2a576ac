package g;

import app.browse.CategoriesAdapter;

/** Merged adapter task (adapter, id). 28: the category selection changed - redraw every row. */
public final class CategoriesTask implements Runnable {
    public final CategoriesAdapter adapter;
    public final int id;

    public CategoriesTask(CategoriesAdapter adapter, int id) {
        this.adapter = adapter;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 28:
                adapter.notifyDataSetChanged();
                return;
            default:
        }
    }
}
