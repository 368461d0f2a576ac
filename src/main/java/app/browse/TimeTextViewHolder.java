/*
 * Row holder for PredefinedTimeAdapter: finds the tx_time_text view once and attaches an
 * ItemClickListener built with code 6, this holder and the adapter to that text view, not the
 * whole row.
 */
package app.browse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvaza.wallpaper.R;

import app.ui.widget.ItemClickListener;

public final class TimeTextViewHolder extends RecyclerView.ViewHolder {
    public final PredefinedTimeAdapter adapter;
    public final TextView timeText;

    public TimeTextViewHolder(PredefinedTimeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.tx_time_text);
        this.timeText = (TextView) findViewById;
        findViewById.setOnClickListener(new ItemClickListener(6, this, adapter));
    }

}
