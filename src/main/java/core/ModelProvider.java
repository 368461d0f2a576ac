package core;

import androidx.lifecycle.ViewModelStoreOwner;

/** One of the names of the view-model provider; see {@link support.ModelProvider}. */
public class ModelProvider extends support.ModelProvider {
    public ModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }
}
