package g;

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
}
