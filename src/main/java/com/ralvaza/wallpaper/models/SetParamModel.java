/*
 * Carries a set of numeric and text parameters that Gson reads from a JSON object, most of them
 * paired minimum and maximum values, and passes them between Android components as a Parcel. Each
 * of the 17 fields has its own JSON key. The constructor takes all 17 in declaration order, and
 * writeToParcel and the Parcel constructor walk the same sequence of 15 ints and 2 strings. The
 * class only stores values; it computes nothing from them.
 */
package com.ralvaza.wallpaper.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * With no no-argument constructor, Gson builds instances without running a constructor, so fields
 * whose keys are absent from the JSON stay 0 or null.
 */
public class SetParamModel implements Parcelable {

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances; it forwards
     * to the Parcel constructor.
     */
    public static final Creator<SetParamModel> CREATOR = new Creator<SetParamModel>() {
        @Override
        public SetParamModel createFromParcel(Parcel in) {
            return new SetParamModel(in);
        }

        @Override
        public SetParamModel[] newArray(int size) {
            return new SetParamModel[size];
        }
    };

    /**
     * db_version and app_version are the first two ints in the Parcel layout, ahead of both
     * strings.
     */
    @SerializedName("db_version")
    private int db_version;
    @SerializedName("app_version")
    private int app_version;

    /**
     * These are the only two String fields; Parcel writeString and readString carry a null value
     * across unchanged.
     */
    @SerializedName("c_end_time")
    private String c_end_time;
    @SerializedName("apn")
    private String  apn;
    /**
     * These three ints form the block written right after apn.
     */
    @SerializedName("min_delay_sec")
    private int  min_delay_sec;
    @SerializedName("max_delay_sec")
    private int  max_delay_sec;
    @SerializedName("offset_action_count")
    private int offset_action_count;

    /**
     * Four ints form two min/max pairs. No code here keeps a min at or below its max, so a min of
     * 10 with a max of 5 is kept as 10 and 5.
     */
    @SerializedName("min_delay_val_c_minute")
    private int min_delay_val_c_minute;
    @SerializedName("max_delay_val_c_minute")
    private int max_delay_val_c_minute;
    @SerializedName("min_delay_inval_c_minute")
    private int min_delay_inval_c_minute;
    @SerializedName("max_delay_inval_c_minute")
    private int max_delay_inval_c_minute;


    /**
     * The second block of four pairs comes directly after the first in the Parcel, in the same
     * min-val, max-val, min-inval, max-inval order.
     */
    @SerializedName("min_delay_val_b_c_minute")
    private int min_delay_val_b_c_minute;
    @SerializedName("max_delay_val_b_c_minute")
    private int max_delay_val_b_c_minute;
    @SerializedName("min_delay_inval_b_c_minute")
    private int min_delay_inval_b_c_minute;
    @SerializedName("max_delay_inval_b_c_minute")
    private int max_delay_inval_b_c_minute;
    /**
     * Here the JSON key differs from the field name: "b_p_f" fills back_p_freq and "m_n_a" fills
     * max_number_of_native_ads_to_load. Changing an annotation string makes Gson skip that value
     * in existing JSON, leaving it 0.
     */
    @SerializedName("b_p_f")
    private int back_p_freq ;
    @SerializedName("m_n_a")
    private int max_number_of_native_ads_to_load;

    /**
     * The arguments follow the order of the field declarations, which is also the Parcel order.
     * Because 15 of them are int, swapping two ints at a call site still compiles and stores each
     * value in the wrong field.
     */
    public SetParamModel(int db_version, int app_version, String c_end_time, String apn,
                         int min_delay_sec, int max_delay_sec, int offset_action_count,
                         int min_delay_val_c_minute, int max_delay_val_c_minute,
                         int min_delay_inval_c_minute, int max_delay_inval_c_minute,
                         int min_delay_val_b_c_minute, int max_delay_val_b_c_minute,
                         int min_delay_inval_b_c_minute, int max_delay_inval_b_c_minute,
                         int back_p_freq, int max_number_of_native_ads_to_load) {
        this.db_version = db_version;
        this.app_version = app_version;
        this.c_end_time = c_end_time;
        this.apn = apn;
        this.min_delay_sec = min_delay_sec;
        this.max_delay_sec = max_delay_sec;
        this.offset_action_count = offset_action_count;
        this.min_delay_val_c_minute = min_delay_val_c_minute;
        this.max_delay_val_c_minute = max_delay_val_c_minute;
        this.min_delay_inval_c_minute = min_delay_inval_c_minute;
        this.max_delay_inval_c_minute = max_delay_inval_c_minute;
        this.min_delay_val_b_c_minute = min_delay_val_b_c_minute;
        this.max_delay_val_b_c_minute = max_delay_val_b_c_minute;
        this.min_delay_inval_b_c_minute = min_delay_inval_b_c_minute;
        this.max_delay_inval_b_c_minute = max_delay_inval_b_c_minute;
        this.back_p_freq = back_p_freq;
        this.max_number_of_native_ads_to_load = max_number_of_native_ads_to_load;
    }

    /**
     * Writes 2 ints, 2 strings, then 13 ints. The Parcel constructor must read the same types in
     * the same order, since a Parcel stores no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.db_version);
        dest.writeInt(this.app_version);
        dest.writeString(this.c_end_time);
        dest.writeString(this.apn);
        dest.writeInt(this.min_delay_sec);
        dest.writeInt(this.max_delay_sec);
        dest.writeInt(this.offset_action_count);

        dest.writeInt(this.min_delay_val_c_minute);
        dest.writeInt(this.max_delay_val_c_minute);
        dest.writeInt(this.min_delay_inval_c_minute);
        dest.writeInt(this.max_delay_inval_c_minute);

        dest.writeInt(this.min_delay_val_b_c_minute);
        dest.writeInt(this.max_delay_val_b_c_minute);
        dest.writeInt(this.min_delay_inval_b_c_minute);
        dest.writeInt(this.max_delay_inval_b_c_minute);

        dest.writeInt(this.back_p_freq);
        dest.writeInt(this.max_number_of_native_ads_to_load);
    }

    /**
     * Rebuilds the object by reading back the sequence that writeToParcel produced. For example,
     * if db_version 4 and app_version 9 were written, swapping the first two reads would give
     * db_version 9 and app_version 4 with no error.
     */
    public SetParamModel(Parcel parcel) {


        this.db_version = parcel.readInt();
        this.app_version = parcel.readInt();
        this.c_end_time = parcel.readString();
        this.apn = parcel.readString();
        this.min_delay_sec = parcel.readInt();
        this.max_delay_sec = parcel.readInt();
        this.offset_action_count = parcel.readInt();

        this.min_delay_val_c_minute =parcel.readInt();
        this.max_delay_val_c_minute = parcel.readInt();
        this.min_delay_inval_c_minute = parcel.readInt();
        this.max_delay_inval_c_minute = parcel.readInt();

        this.min_delay_val_b_c_minute = parcel.readInt();
        this.max_delay_val_b_c_minute = parcel.readInt();
        this.min_delay_inval_b_c_minute = parcel.readInt();
        this.max_delay_inval_b_c_minute = parcel.readInt();

        // These are the last two values, so the number of reads equals the number of writes and
        // nothing is left unread in this object's part of the Parcel.
        this.back_p_freq = parcel.readInt();
        this.max_number_of_native_ads_to_load = parcel.readInt();

    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The getters return the stored values unchanged, and the strings may be null when the JSON
     * lacked their keys.
     */
    public String getApn() {
        return apn;
    }

    public int getApp_version() {
        return app_version;
    }

    public int getBack_p_freq() {
        return back_p_freq;
    }

    public String getC_end_time() {
        return c_end_time;
    }

    public int getDb_version() {
        return db_version;
    }

    public int getMax_delay_inval_b_c_minute() {
        return max_delay_inval_b_c_minute;
    }

    public int getMax_delay_inval_c_minute() {
        return max_delay_inval_c_minute;
    }

    public int getMax_delay_sec() {
        return max_delay_sec;
    }

    public int getMax_delay_val_b_c_minute() {
        return max_delay_val_b_c_minute;
    }

    public int getMax_delay_val_c_minute() {
        return max_delay_val_c_minute;
    }

    public int getMax_number_of_native_ads_to_load() {
        return max_number_of_native_ads_to_load;
    }

    public int getMin_delay_inval_b_c_minute() {
        return min_delay_inval_b_c_minute;
    }

    public int getMin_delay_inval_c_minute() {
        return min_delay_inval_c_minute;
    }

    public int getMin_delay_sec() {
        return min_delay_sec;
    }

    public int getMin_delay_val_b_c_minute() {
        return min_delay_val_b_c_minute;
    }

    public int getMin_delay_val_c_minute() {
        return min_delay_val_c_minute;
    }

    public int getOffset_action_count() {
        return offset_action_count;
    }

    /**
     * The setters store each value as given, with no range check, and they do not affect a Parcel
     * that has already been written.
     */
    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    public void setBack_p_freq(int back_p_freq) {
        this.back_p_freq = back_p_freq;
    }

    public void setC_end_time(String c_end_time) {
        this.c_end_time = c_end_time;
    }

    public void setDb_version(int db_version) {
        this.db_version = db_version;
    }

    public void setMax_delay_inval_b_c_minute(int max_delay_inval_b_c_minute) {
        this.max_delay_inval_b_c_minute = max_delay_inval_b_c_minute;
    }

    public void setMax_delay_inval_c_minute(int max_delay_inval_c_minute) {
        this.max_delay_inval_c_minute = max_delay_inval_c_minute;
    }

    public void setMax_delay_sec(int max_delay_sec) {
        this.max_delay_sec = max_delay_sec;
    }

    public void setMax_delay_val_b_c_minute(int max_delay_val_b_c_minute) {
        this.max_delay_val_b_c_minute = max_delay_val_b_c_minute;
    }

    public void setMax_delay_val_c_minute(int max_delay_val_c_minute) {
        this.max_delay_val_c_minute = max_delay_val_c_minute;
    }

    public void setMax_number_of_native_ads_to_load(int max_number_of_native_ads_to_load) {
        this.max_number_of_native_ads_to_load = max_number_of_native_ads_to_load;
    }

    public void setMin_delay_inval_b_c_minute(int min_delay_inval_b_c_minute) {
        this.min_delay_inval_b_c_minute = min_delay_inval_b_c_minute;
    }

    public void setMin_delay_inval_c_minute(int min_delay_inval_c_minute) {
        this.min_delay_inval_c_minute = min_delay_inval_c_minute;
    }

    public void setMin_delay_sec(int min_delay_sec) {
        this.min_delay_sec = min_delay_sec;
    }

    public void setMin_delay_val_b_c_minute(int min_delay_val_b_c_minute) {
        this.min_delay_val_b_c_minute = min_delay_val_b_c_minute;
    }

    public void setMin_delay_val_c_minute(int min_delay_val_c_minute) {
        this.min_delay_val_c_minute = min_delay_val_c_minute;
    }

    public void setOffset_action_count(int offset_action_count) {
        this.offset_action_count = offset_action_count;
    }
}
