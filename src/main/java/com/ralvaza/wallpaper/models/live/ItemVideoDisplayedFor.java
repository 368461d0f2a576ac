package com.ralvaza.wallpaper.models.live;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Row of item_videos_displayed_for: the id of an video an ad was shown for. */
@Entity(tableName = "item_videos_displayed_for")
public class ItemVideoDisplayedFor {

    @PrimaryKey
    @NonNull
    private String name;

    public ItemVideoDisplayedFor(@NonNull String name) {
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
