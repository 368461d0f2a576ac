/*
 * Holds an activity's result code and optional data intent, and writes both to a parcel in the
 * layout that ResultRecord's creator reads back.
 */
package activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** A result code with its data intent, as an activity returns it. */
public class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // A 0 or 1 marker goes before the intent so a reader knows whether one follows; a null
        // intent writes only the code and 0.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
