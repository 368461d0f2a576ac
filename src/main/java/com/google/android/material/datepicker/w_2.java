package com.google.android.material.datepicker;

import android.view.View;

import app.browse.OptionsAdapter;
import app.callback.ActionCallback;

/**
 * Click on a row of OptionsAdapter (adapter, position, kind). Kind 1: a sort row - the adapter's
 * v5_2 takes the picked option (a BiConsumer takes the position and the option). Kind 2: a theme row - the adapter's
 * ActionCallback receives the row's item.
 */
public final class w_2 implements View.OnClickListener {
    public final OptionsAdapter adapter;
    public final int position;
    public final int kind;

    public w_2(OptionsAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                if (adapter.callback instanceof java.util.function.BiConsumer) {
                    ((java.util.function.BiConsumer<Integer, Object>) adapter.callback).accept(position, adapter.items.get(position));
                    return;
                }
                ((com.google.android.gms.internal.measurement.v5_2) adapter.callback).pick((app.options.SortOption) adapter.items.get(position));
                return;
            case 2:
                ((ActionCallback) adapter.callback).invoke(adapter.items.get(position));
                return;
            default:
        }
    }
}
