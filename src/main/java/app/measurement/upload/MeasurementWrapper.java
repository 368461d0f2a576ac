package app.measurement.upload;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvaza.wallpaper.R;

/**
 * View binding of the grids' error block (layout_error_retry, included as error_layout_id): its
 * root LinearLayout (also read as container and errorLayout) and the retry TextView tx_retry (also
 * read as retryButton).
 */
public final class MeasurementWrapper {
    public final LinearLayout root;
    public final LinearLayout container;
    public final LinearLayout errorLayout;
    public final TextView retryText;
    public final TextView retryButton;
    /** Measurement leftover: the service that EventForwarder kind 1 passes events to. */
    public Object service;

    private MeasurementWrapper(LinearLayout root, TextView retryText) {
        this.root = root;
        this.container = root;
        this.errorLayout = root;
        this.retryText = retryText;
        this.retryButton = retryText;
    }

    public static MeasurementWrapper bind(View view) {
        TextView retry = view.findViewById(R.id.tx_retry);
        if (retry == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tx_retry)));
        }
        return new MeasurementWrapper((LinearLayout) view, retry);
    }
}
