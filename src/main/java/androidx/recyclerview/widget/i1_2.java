package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView.ViewHolder under its shrunk names: a is itemView, c() the adapter position. */
public abstract class i1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public i1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    public final int c() {
        return getBindingAdapterPosition();
    }
}
