/*
 * Pairs a video name with a float playback speed, with an int _id that only set_id assigns. The
 * constructor leaves _id at 0, and no method checks the speed's range.
 */
package com.ralvaza.wallpaper.models.live;

/**
 * Model class to contain Speed details & video names
 */
public class LiveWallpaperSpeed {

    private int _id;

    private String videoName;

    /**
     * Stored exactly as given, so zero or negative values pass through unchanged.
     */
    private float videoSpeed;

    public LiveWallpaperSpeed(String videoName, float videoSpeed) {
        this.videoName = videoName;
        this.videoSpeed = videoSpeed;
    }

    public String getVideoName() {
        return videoName;
    }
    public float getVideoSpeed(){
        return videoSpeed;
    }
    public int get_id() {
        return _id;
    }
    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
    public void setVideoSpeed(float videoSpeed) {
        this.videoSpeed = videoSpeed;
    }
    public void set_id(int _id) {
        this._id = _id;
    }

}
