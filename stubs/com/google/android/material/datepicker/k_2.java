package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/** Stands in for a Material internal (shrunk name k_2): the month calendar, whose month list e0 is scrolled. */
public class k_2 {
    public RecyclerView e0;
}
