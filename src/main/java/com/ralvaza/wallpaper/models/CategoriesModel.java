/*
 * Holds one category as Gson reads it from the JSON keys "id", "dpn" and "pid", plus a public int
 * _id that no JSON key fills.
 */
package com.ralvaza.wallpaper.models;

import com.google.gson.annotations.SerializedName;

public class CategoriesModel {
    // dpn = display name

    @SerializedName("id")
    private int id;

    public int _id;
    @SerializedName("dpn")
    private String displayname;

    @SerializedName("pid")
    private String pid;

      /**
       * Leaves _id at 0; callers set it afterwards through set_id or the public field.
       */
      public CategoriesModel(int id, String displayname, String pid) {

        this.id = id;
        this.displayname = displayname;
        this.pid = pid;
    }

    public String getDisplayname() {
        return displayname;
    }

    public int getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public int get_id() {
        return _id;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
