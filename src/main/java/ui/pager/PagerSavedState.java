/*
 * Holds a pager's selected page, an offset and the adapter's own saved state, so they survive
 * view-state save and restore. The loader constructor reads the three values in the same order
 * writeToParcel writes them.
 */
package ui.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.ui.widget.g3_2;

public final class PagerSavedState extends View.BaseSavedState {
	public int selectedPage;
	public int savedOffset;
	public Parcelable adapterState;

	public PagerSavedState(Parcel parcel, ClassLoader loader) {
		super(parcel, loader);
		selectedPage = parcel.readInt();
		savedOffset = parcel.readInt();
		adapterState = parcel.readParcelable(loader);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(selectedPage);
		dest.writeInt(savedOffset);
		dest.writeParcelable(adapterState, flags);
	}

	/**
	 * Leaves the three fields at 0, 0 and null.
	 */
	public PagerSavedState(Parcel parcel) {
		super(parcel);
	}

	public PagerSavedState(Parcelable parcelable) {
		super(parcelable);
	}

	public static final Parcelable.Creator<PagerSavedState> CREATOR = new g3_2(7);
}
