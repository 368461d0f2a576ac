/*
 * Describes one download by its id, file name, completion action code and version, in a form that
 * Gson, Android's Parcel and Java serialization can all carry. The constructor sets all four
 * fields. writeToParcel and the Parcel constructor move them as a long, a String and two ints, in
 * that order.
 */
package com.ralvaza.wallpaper.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole object.
 */
public class DownloadIDModel implements Parcelable, Serializable {

    public static final Creator<DownloadIDModel> CREATOR = new Creator<DownloadIDModel>() {
        @Override
        public DownloadIDModel createFromParcel(Parcel in) {
            return new DownloadIDModel(in);
        }

        @Override
        public DownloadIDModel[] newArray(int size) {
            return new DownloadIDModel[size];
        }
    };

    @SerializedName("downloadID")
    private long downloadID;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("onDownloadCompleteAction")
    private int onDownloadCompleteAction;

    @SerializedName("version")
    private int version;

    public DownloadIDModel(long downloadID, String fileName, int onDownloadCompleteAction, int version) {
        this.downloadID = downloadID;
        this.fileName = fileName;
        this.onDownloadCompleteAction = onDownloadCompleteAction;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, String, int, int must match the reads in the Parcel constructor. A
        // Parcel stores no field names, so reading an int first would take only part of the long
        // and shift every later value.
        dest.writeLong(this.downloadID);
        // A null file name is written and read back as null.
        dest.writeString(this.fileName);
        dest.writeInt(this.onDownloadCompleteAction);
        dest.writeInt(this.version);
    }


    /**
     * Rebuilds the object from the same sequence. For example, downloadID 42, action 1 and version
     * 3 come back exactly as they were written.
     */
    public DownloadIDModel(Parcel parcel) {
        this.downloadID = parcel.readLong();
        this.fileName = parcel.readString();
        this.onDownloadCompleteAction = parcel.readInt();
        this.version = parcel.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDownloadID() {
        return downloadID;
    }

    public String getFileName() {
        return fileName;
    }

    public int getOnDownloadCompleteAction() {
        return onDownloadCompleteAction;
    }

    public int getVersion() {
        return version;
    }

    public void setDownloadID(long downloadID) {
        this.downloadID = downloadID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOnDownloadCompleteAction(int onDownloadCompleteAction) {
        this.onDownloadCompleteAction = onDownloadCompleteAction;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
