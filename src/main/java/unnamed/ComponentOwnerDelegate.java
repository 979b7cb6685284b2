/*
 * Supplies the lifecycle, saved-state registry, view model store and default creation extras for
 * an OwnerComponent, acting as their owner. The lifecycle registry and saved-state controller are
 * created lazily by ensureSetup, which the getters g, h and n call first. dispatchLifecycleEvent
 * does not call it, so ensureSetup or one of those getters must have run earlier. The view model
 * store is fixed by the constructor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

public final class ComponentOwnerDelegate
        implements HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ViewModelStoreOwnerCompat {

    public final OwnerComponent owner;

    public final OwnerViewModelStore storeOwner;

    public LifecycleRegistry lifecycleRegistry = null;

    public PayloadBuilder savedStateController = null;

    /**
     * The fragment parameter becomes owner and the owner parameter becomes storeOwner.
     */
    public ComponentOwnerDelegate(OwnerComponent fragment, OwnerViewModelStore owner) {
        this.owner = fragment;
        this.storeOwner = owner;
    }

    public final void dispatchLifecycleEvent(Lifecycle.Event event) {
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    /**
     * The null check on lifecycleRegistry makes the whole setup run once; the registry core is
     * attached before state handles are enabled.
     */
    public final void ensureSetup() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            StateRegistryCore registryCore = new StateRegistryCore(this, new OwnerCallback(this, 6));
            savedStateController = new PayloadBuilder(registryCore);
            registryCore.performAttach();
            StateHandleSupport.enableStateHandles(this);
        }
    }

    @Override
    public final CreationExtrasMap d() {
        OwnerComponent fragment = this.owner;
        Context applicationContext = fragment.requireContext().getApplicationContext();
        Application application;
        // Unwrap context wrappers until the Application is reached
        while (true) {
            // Application is itself a ContextWrapper, so it passes this check; a non-wrapper
            // context ends the search and APPLICATION_KEY is left out.
            if (!(applicationContext instanceof ContextWrapper)) {
                application = null;
                break;
            }
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            }
            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
        }
        CreationExtrasMap mutableCreationExtras = new CreationExtrasMap(0);
        Map extras = mutableCreationExtras.map;
        if (application != null) {
            extras.put(FactoryKeys.APPLICATION_KEY, application);
        }
        extras.put(StateHandleSupport.STATE_OWNER_KEY, this);
        extras.put(StateHandleSupport.STORE_OWNER_KEY, this);
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            extras.put(StateHandleSupport.DEFAULT_ARGS_KEY, arguments);
        }
        return mutableCreationExtras;
    }

    @Override
    public final OwnerViewModelStore g() {
        ensureSetup();
        return storeOwner;
    }

    @Override
    public final StateRegistry h() {
        ensureSetup();
        return (StateRegistry) savedStateController.stateRegistry;
    }

    @Override
    public final LifecycleRegistry n() {
        ensureSetup();
        return lifecycleRegistry;
    }
}
