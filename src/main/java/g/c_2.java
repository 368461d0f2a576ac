package g;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import support.ModelProvider;

/**
 * Shrunk name the files use for more than one class. As built from a ViewModelStoreOwner it is the
 * view-model provider: {@link #q} is get.
 */
public class c_2 {
    public final ModelProvider provider;

    public c_2(ViewModelStoreOwner owner) {
        this.provider = new ModelProvider(owner);
    }

    public final <T extends ViewModel> T q(Class<T> modelClass) {
        return provider.get(modelClass);
    }

    // As made by L it is appcompat's TintTypedArray: c the wrapped TypedArray, D getResourceId,
    // H hasValue, t getColorStateList, B getInt, N recycle.
    public TintTypedArray tintArray;
    public TypedArray c;

    private c_2(TintTypedArray tintArray) {
        this.provider = null;
        this.tintArray = tintArray;
        this.c = tintArray.getWrappedTypeArray();
    }

    public static c_2 L(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new c_2(TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, 0));
    }

    public final int D(int index, int defValue) {
        return tintArray.getResourceId(index, defValue);
    }

    public final boolean H(int index) {
        return tintArray.hasValue(index);
    }

    public final ColorStateList t(int index) {
        return tintArray.getColorStateList(index);
    }

    public final int B(int index, int defValue) {
        return tintArray.getInt(index, defValue);
    }

    public final void N() {
        tintArray.recycle();
    }
}
