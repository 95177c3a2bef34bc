/*
 * Presents an existing ViewModelStore through the ViewModelStoreOwner interface, so code that asks
 * for an owner can get view models from that store. The holder creates and clears nothing, so the
 * view models last as long as whoever owns the passed store keeps it.
 */
package biz.selrevio.pilot.camera.ui.floating;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerHolder implements ViewModelStoreOwner {
    public final ViewModelStore store;

    // The second argument is not used.
    public ViewModelStoreOwnerHolder(final ViewModelStore store, final int flags) {
        this.store = store;
    }
    
    @Override
    public final ViewModelStore getViewModelStore() {
        // Returns the same store on every call, so every request through this owner reaches the
        // same view model instances.
        return
                this.store;
    }
}
