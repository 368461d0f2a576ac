/*
 * Gives each owner a ViewModelProvider whose factory builds view models reflectively: a public
 * (Application) constructor is tried first, and classes without one fall back to the owner's
 * default factory or a plain NewInstanceFactory. The Application comes from the creation extras
 * when present, else from the owner's activity. Models are kept in the owner's ViewModelStore as
 * usual, so the factory runs once per key.
 */
package support;

import android.app.Application;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.Constructor;

/**
 * ViewModelProvider for an owner (the other ModelProvider / ViewModelLoader names extend it). The
 * app's view models take the Application in their constructor without handing it to an
 * AndroidViewModel base, so a class with an (Application) constructor is built with the owner's
 * Application; any other class goes to the owner's default factory.
 */
public class ModelProvider extends ViewModelProvider {
    public ModelProvider(ViewModelStoreOwner owner) {
        // The owner's default extras are passed so APPLICATION_KEY can reach the factory.
        super(owner.getViewModelStore(), new ApplicationFactory(owner), extras(owner));
    }

    private static CreationExtras extras(ViewModelStoreOwner owner) {
        // Owners without default extras get empty extras, leaving the Application to be found
        // through the owner.
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }

    private static final class ApplicationFactory implements ViewModelProvider.Factory {
        private final ViewModelStoreOwner owner;

        ApplicationFactory(ViewModelStoreOwner owner) {
            this.owner = owner;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
            Constructor<T> constructor;
            try {
                // getConstructor finds only public constructors, so a non-public (Application)
                // constructor also takes the fallback path.
                constructor = modelClass.getConstructor(Application.class);
            } catch (NoSuchMethodException e) {
                // NewInstanceFactory needs a public no-argument constructor on the class.
                ViewModelProvider.Factory factory = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                        : new ViewModelProvider.NewInstanceFactory();
                return factory.create(modelClass, extras);
            }
            Application application = extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            if (application == null) {
                // Reached only when the extras lack the Application; an owner that is neither a
                // Fragment nor an Activity fails the cast, and a detached fragment makes
                // requireActivity throw IllegalStateException.
                Activity activity = owner instanceof Fragment ? ((Fragment) owner).requireActivity() : (Activity) owner;
                application = activity.getApplication();
            }
            try {
                return constructor.newInstance(application);
            } catch (ReflectiveOperationException e) {
                // Constructor failures, including exceptions thrown inside the constructor,
                // surface unchecked with the class named.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
