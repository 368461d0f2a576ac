package com.google.android.material.datepicker;

import android.view.View;

import app.browse.OptionsAdapter;
import app.callback.ActionCallback;

/**
 * Click on a row of OptionsAdapter (adapter, position, kind). Kind 2: a theme row - the adapter's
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
            case 2:
                ((ActionCallback) adapter.callback).invoke(adapter.items.get(position));
                return;
            default:
        }
    }
}
