package activitydata;

import androidx.lifecycle.ViewModel;

/** The main activity's own view model; MainActivity only keeps it alive with the activity. */
public class ActivityViewModel extends ViewModel {
}
