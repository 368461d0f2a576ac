package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

/** One of the names of the view-model provider; see {@link support.ModelProvider}. */
public class ViewModelLoader extends support.ModelProvider {
    public ViewModelLoader(ViewModelStoreOwner owner) {
        super(owner);
    }
}
