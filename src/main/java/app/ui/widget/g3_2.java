/*
 * Parcelable creator for PagerSavedState. kind is stored but never read, so every instance builds
 * the same type, with or without a class loader.
 */
package app.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import ui.pager.PagerSavedState;

/** Merged Parcelable creator; kind 7 restores the pager's PagerSavedState. */
public final class g3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public g3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new PagerSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // With no loader given, null is passed on to PagerSavedState.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns size empty slots, all null.
        return new PagerSavedState[size];
    }
}
