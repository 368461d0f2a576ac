/*
 * Holds one video entry: an id string and a second string read from the JSON key "toppick" into
 * the field ed. Gson fills these fields through the SerializedName annotations. Android can pass
 * the entry between components as a Parcel, which carries only id and ed. The int _id is set and
 * read only through its accessors.
 */
package com.ralvaza.wallpaper.models.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to contain Live Wallpapers (Videos)
 */
public class GalleryVideosModel implements Parcelable {

    /**
     * Never written to or read from the Parcel, so a copy rebuilt through CREATOR always has _id
     * 0, whatever the original held.
     */
    private int _id;

    @SerializedName("id")
    private String id;

    @SerializedName("toppick")
    private String ed;

    public GalleryVideosModel(String id, String ed) {
        this.id = id;
        this.ed = ed;
    }

    /**
     * Reads id and then ed, the same order writeToParcel writes them. Swapping either side alone
     * would put each value into the other field.
     */
    public GalleryVideosModel(Parcel in) {
        id = in.readString();
        ed = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an entry from a Parcel and newArray to size typed
     * arrays. Both only forward to the constructor or the array allocation.
     */
    public static final Creator<GalleryVideosModel> CREATOR = new Creator<GalleryVideosModel>() {
        @Override
        public GalleryVideosModel createFromParcel(Parcel in) {
            return new GalleryVideosModel(in);
        }

        @Override
        public GalleryVideosModel[] newArray(int size) {
            return new GalleryVideosModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(ed);
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public String getEd() {
        return ed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int get_id() {
        return _id;
    }

}
