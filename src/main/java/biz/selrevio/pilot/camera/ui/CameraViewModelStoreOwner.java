/*
 * Supplies a ViewModelStore owner whose store is created with the instance and returned unchanged
 * on every call.
 */
package biz.selrevio.pilot.camera.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CameraViewModelStoreOwner implements ViewModelStoreOwner {
	public final ViewModelStore viewModelStore = new ViewModelStore();

	@Override
	public ViewModelStore getViewModelStore() {
		return viewModelStore;
	}
}
