package biz.selrevio.client.camera;

import cameracore.CoordinateFormat;

import dispatch.Dispatcher;
import dispatch.DispatcherKeys;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

import scopes.ClientCoroutineContext;

/**
 * Each instance builds its own scope from DispatcherKeys.context, so releasing one client does not
 * affect another.
 */
public abstract class ScopedCameraClient implements CoordinateFormat {
    public final ClientCoroutineContext scope;

    public ScopedCameraClient() {
        Dispatcher dispatcher = r0_2.a;
        this.scope = i0_2.c(DispatcherKeys.context);
    }
}
