package com.ralvaza.wallpaper.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Row of images_unlocked: the id of an image unlocked by a rewarded ad. */
@Entity(tableName = "images_unlocked")
public class ImagesUnlocked {

    @PrimaryKey
    @NonNull
    private String name;

    public ImagesUnlocked(@NonNull String name) {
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
