/*
 * Holds download progress as three ints (progress, current file size and total file size) and
 * passes them between Android components as a Parcel. It has no JSON keys and is filled through
 * its setters.
 */
package com.ralvaza.wallpaper.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadModel implements Parcelable {

    public static final Creator<DownloadModel> CREATOR = new Creator<DownloadModel>() {
        @Override
        public DownloadModel createFromParcel(Parcel in) {
            return new DownloadModel(in);
        }

        @Override
        public DownloadModel[] newArray(int size) {
            return new DownloadModel[size];
        }
    };

    private int progress;
    /**
     * Both sizes are int, so neither can hold a value above 2,147,483,647.
     */
    private int currentFileSize;
    private int totalFileSize;

    /**
     * Public entry point that hands off to the private Parcel constructor, which reads the same
     * three ints.
     */
    public DownloadModel(Parcel parcel, int i) {
        this(parcel);
    }
    
    /**
     * Starts with all three values at 0 for the setters to fill.
     */
    public DownloadModel() {}

    private DownloadModel(Parcel parcel) {
        this.progress = parcel.readInt();
        this.currentFileSize = parcel.readInt();
        this.totalFileSize = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order progress, current, total matches the order of reads in the private
        // constructor.
        dest.writeInt(this.progress);
        dest.writeInt(this.currentFileSize);
        dest.writeInt(this.totalFileSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }
}
