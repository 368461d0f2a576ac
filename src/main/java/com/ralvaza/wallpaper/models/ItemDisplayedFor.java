package com.ralvaza.wallpaper.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Row of item_displayed_for: the id of an image an ad was shown for. */
@Entity(tableName = "item_displayed_for")
public class ItemDisplayedFor {

    @PrimaryKey
    @NonNull
    private String name;

    public ItemDisplayedFor(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }
}
