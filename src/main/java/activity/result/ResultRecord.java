/*
 * Restores parked results from a parcel through CREATOR, reading the layout
 * ActivityResult.writeToParcel writes.
 */
package activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** An activity result the registry parks in its bundle until a callback takes it. */
public final class ResultRecord extends ActivityResult {
    public static final Parcelable.Creator<ResultRecord> CREATOR = new Parcelable.Creator<ResultRecord>() {
        @Override
        public ResultRecord createFromParcel(Parcel in) {
            int resultCode = in.readInt();
            // The reads follow the write order: the code, then the 0/1 marker, then the intent
            // only when the marker is nonzero; any other order would misread the parcel.
            Intent data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
            return new ResultRecord(resultCode, data);
        }

        @Override
        public ResultRecord[] newArray(int size) {
            // newArray only sizes an empty array for the parcel framework.
            return new ResultRecord[size];
        }
    };

    public ResultRecord(int resultCode, Intent data) {
        super(resultCode, data);
    }
}
