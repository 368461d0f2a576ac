/*
 * Wraps one database version number, which Gson reads from the "db_version" key and which travels
 * between Android components as a Parcel holding a single int.
 */
package com.ralvaza.wallpaper.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DatabaseVersionModel implements Parcelable {

    /**
     * Android finds this field by its exact name CREATOR when it rebuilds instances from a Parcel.
     */
    public static final Creator<DatabaseVersionModel> CREATOR = new Creator<DatabaseVersionModel>() {
        @Override
        public DatabaseVersionModel createFromParcel(Parcel in) {
            return new DatabaseVersionModel(in);
        }

        @Override
        public DatabaseVersionModel[] newArray(int size) {
            return new DatabaseVersionModel[size];
        }
    };

    @SerializedName("db_version")
    private int db_version;

    /**
     * Reads back the one int that writeToParcel wrote, so the two must stay in step if fields are
     * added.
     */
    public DatabaseVersionModel(Parcel parcel) {
        this.db_version = parcel.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.db_version);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDb_version() {
        return db_version;
    }

    public void setDb_version(int db_version) {
        this.db_version = db_version;
    }
}
