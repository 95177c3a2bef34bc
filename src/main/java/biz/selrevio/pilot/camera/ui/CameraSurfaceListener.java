/*
 * Passes a TextureView's surface lifecycle into Compose state. When the texture becomes available,
 * it wraps it in a new Surface, stores that in surfaceState and passes it to onAvailable. When the
 * texture is destroyed, it hands the stored Surface to onDestroyed and then releases it.
 */
package biz.selrevio.pilot.camera.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class CameraSurfaceListener implements TextureView.SurfaceTextureListener {
	public final MutableState<Surface> surfaceState;
	public final Function1<Surface, ?> onAvailable;
	public final Function1<Surface, ?> onDestroyed;

	public CameraSurfaceListener(final Function1<Surface, ?> onAvailable, MutableState<Surface> surfaceState, final Function1<Surface, ?> onDestroyed) {
		this.surfaceState = surfaceState;
		this.onAvailable = onAvailable;
		this.onDestroyed = onDestroyed;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		surfaceState.setValue(new Surface(surface));
		onAvailable.invoke(surfaceState.getValue());
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// onDestroyed runs before release, so the callback still receives a usable Surface.
		Surface value = surfaceState.getValue();
		if (value != null) {
			onDestroyed.invoke(value);
		}
		Surface current = surfaceState.getValue();
		if (current != null) {
			current.release();
		}
		// Returning true tells TextureView it may release the SurfaceTexture itself.
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}
}
