package com.ralvaza.wallpaper.models;

import com.google.gson.annotations.SerializedName;

/** A tag id, as the tag search answers it and as the tags table gives it. */
public class TagIDInteger {

    @SerializedName("id")
    private int id;

    public TagIDInteger(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
