/*
 * Holds one tag as Gson reads it from the keys "id" and "tg", plus a public int _id with no JSON
 * key; all three fields, _id included, go through the Parcel.
 */
package com.ralvaza.wallpaper.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TagsModel implements Parcelable {

    public static final Creator<TagsModel> CREATOR = new Creator<TagsModel>() {
        @Override
        public TagsModel createFromParcel(Parcel in) {
            return new TagsModel(in);
        }

        @Override
        public TagsModel[] newArray(int size) {
            return new TagsModel[size];
        }
    };

    @SerializedName("id")
    private int id;
    public int _id;
    @SerializedName("tg")
    private String tg;



    /**
     * Leaves _id at 0; set it afterwards with set_id or the public field.
     */
    public TagsModel(int id, String tg) {
        this.id = id;
        this.tg = tg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // _id is written first, then id, then tg, and the Parcel constructor reads them in the
        // same order. With _id 3 and id 7, swapping the two reads would give _id 7 and id 3.
        dest.writeInt(this._id);
        dest.writeInt(this.id);
        dest.writeString(this.tg);

    }

    public TagsModel(Parcel parcel) {

        this._id = parcel.readInt();
        this.id = parcel.readInt();
        this.tg = parcel.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getTg() {
        return tg;
    }

    public int get_id() {
        return _id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
