/*
 * Holds one gallery entry as Gson reads it from the String keys "id", "tg", "ed", "at" and "src",
 * plus an int _id with no JSON key. The five String fields cross a Parcel in declaration order.
 * _id is set only with set_id and is not part of the Parcel layout.
 */
package com.ralvaza.wallpaper.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GalleryModel implements Parcelable {

    public static final Creator<GalleryModel> CREATOR = new Creator<GalleryModel>() {
        @Override
        public GalleryModel createFromParcel(Parcel in) {
            return new GalleryModel(in);
        }

        @Override
        public GalleryModel[] newArray(int size) {
            return new GalleryModel[size];
        }
    };

    /**
     * writeToParcel does not write this field, so a copy rebuilt from a Parcel has _id 0.
     */
    private int _id;
    @SerializedName("id")
    private String id;

    @SerializedName("tg")
    private String tg;
    @SerializedName("ed")
    private String ed;
    /**
     * The JSON key "at" fills the field named author.
     */
    @SerializedName("at")
    private String author;

    @SerializedName("src")
    private String src;


    /**
     * Leaves _id at 0 until set_id is called.
     */
    public GalleryModel(String id, String tg, String ed, String author, String src) {
        this.id = id;
        this.tg = tg;
        this.ed = ed;
        this.author = author;
        this.src = src;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor repeats the order of these five writeString calls: id, tg, ed,
        // author, src. Null strings survive the round trip.
        dest.writeString(this.id);
        dest.writeString(this.tg);
        dest.writeString(this.ed);
        dest.writeString(this.author);
        dest.writeString(this.src);

    }

    public GalleryModel(Parcel parcel) {
        this.id = parcel.readString();
        this.tg = parcel.readString();
        this.ed = parcel.readString();
        this.author = parcel.readString();
        this.src = parcel.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAuthor() {
        return author;
    }

    public String getEd() {
        return ed;
    }

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public String getTg() {
        return tg;
    }

    public int get_id() {
        return _id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
