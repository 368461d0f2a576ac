package com.ralvaza.wallpaper.models.live;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Row of videos_unlocked: the id of an video unlocked by a rewarded ad. */
@Entity(tableName = "videos_unlocked")
public class VideosUnlocked {

    @PrimaryKey
    @NonNull
    private String name;

    public VideosUnlocked(@NonNull String name) {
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
