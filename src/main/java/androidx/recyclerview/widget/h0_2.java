/*
 * Routes each RecyclerView.Adapter callback through a final override to its short-named method.
 * Subclasses therefore implement only a, f and g, and may override c, h, j and k.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under its shrunk member names: subclasses override a (getItemCount),
 * c (getItemViewType), f (onBindViewHolder), g (onCreateViewHolder), h (onAttachedToRecyclerView),
 * j (onViewAttachedToWindow) and k (onViewRecycled); d is notifyDataSetChanged.
 */
public abstract class h0_2 extends RecyclerView.Adapter {

    public abstract int a();

    public int c(int position) {
        // Left alone, this returns RecyclerView's default view type for every position.
        return super.getItemViewType(position);
    }

    public final void d() {
        notifyDataSetChanged();
    }

    public abstract void f(i1_2 holder, int position);

    public abstract i1_2 g(RecyclerView parent, int viewType);

    /**
     * h, j and k do nothing unless a subclass overrides them.
     */
    public void h(RecyclerView recyclerView) {
    }

    public void j(i1_2 holder) {
    }

    public void k(i1_2 holder) {
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to i1_2, so g must only ever create i1_2 subclasses or binding
        // fails with a ClassCastException.
        f((i1_2) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, which holds because RecyclerView is the only view
        // that calls this method.
        return g((RecyclerView) parent, viewType);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        h(recyclerView);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        j((i1_2) holder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        k((i1_2) holder);
    }
}
