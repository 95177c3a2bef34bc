/*
 * Base for clients built from a url: it parses the url into endpoint once and gives each instance
 * its own IO-dispatcher scope.
 */
package biz.selrevio.client.camera;

import address.CameraAddressUtils;

import cameracore.CoordinateFormat;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

public abstract class StreamingCameraClient implements CoordinateFormat {
    public final CameraAddressUtils.Endpoint endpoint;
    public final CoroutineScope scope;

    public StreamingCameraClient(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // endpoint may be null when parsing fails; subclasses check it before starting work.
        this.endpoint = CameraAddressUtils.parseAddress(str);
    }
}
