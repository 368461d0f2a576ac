/*
 * Lists a fixed array of interval values, one row each, showing the text IntervalFormatter.format
 * returns for the value at that position. Rows are TimeTextViewHolder instances that receive this
 * adapter and set up their own click handling; the v5_2 listener is only stored here.
 */
package app.browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.v5_2;
import com.ralvaza.wallpaper.R;

import app.time.IntervalFormatter;

public final class PredefinedTimeAdapter extends RecyclerView.Adapter {
    public final int[] times;
    public final v5_2 listener;

    public PredefinedTimeAdapter(int[] times, v5_2 listener) {
        this.times = times;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return times.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeTextViewHolder vh = (TimeTextViewHolder) holder;
        String formatted = IntervalFormatter.format(times[position]);
        vh.timeText.setText(formatted);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_predefined_time_text, parent, false);
        return new TimeTextViewHolder(this, v);
    }

}
