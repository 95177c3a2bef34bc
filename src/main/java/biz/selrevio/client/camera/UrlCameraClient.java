package biz.selrevio.client.camera;

import address.CameraAddressUtils;

import cameracore.CoordinateFormat;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;


public abstract class UrlCameraClient implements CoordinateFormat {
    public final CameraAddressUtils.Endpoint endpoint;
    public final CoroutineScope scope;

    /**
     * Sets scope and endpoint. ScanClient hands over ConnectServerCoroutine once its callback is set, only when
     * the url parses; otherwise endpoint stays null and nothing is started.
     */
    public UrlCameraClient(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.endpoint = CameraAddressUtils.parseAddress(str);
    }
}
