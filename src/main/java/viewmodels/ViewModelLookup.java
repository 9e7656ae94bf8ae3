/*
 * Splits a view model lookup into two static steps for Java code that holds a Composer. factory
 * builds the Hilt factory for an owner, then get asks that owner's store for an instance of the
 * class through that factory. Call factory first and pass its result to get.
 */
package viewmodels;

import androidx.compose.runtime.Composer;
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

/**
 * Adapts the two calls inlined from hiltViewModel(): androidx.hilt's createHiltViewModelFactory and
 * androidx.lifecycle's viewModel(Class, owner, key, factory, extras), for compiled-form callers.
 */
public final class ViewModelLookup {
    private ViewModelLookup() {
    }

    public static ViewModelProvider.Factory factory(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }

    public static <VM extends ViewModel> VM get(Class<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        // The key is null, so one owner returns the same instance for a given class on every call.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
