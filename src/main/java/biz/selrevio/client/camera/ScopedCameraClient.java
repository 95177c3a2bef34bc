package biz.selrevio.client.camera;

import cameracore.CoordinateFormat;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Each instance builds its own scope on the IO dispatcher, so releasing one client does not
 * affect another.
 */
public abstract class ScopedCameraClient implements CoordinateFormat {
    public final CoroutineScope scope;

    public ScopedCameraClient() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
}
