package biz.selrevio.client.camera;

import address.CameraAddressUtils;

import cameracore.CameraEndpoint;
import cameracore.CoordinateFormat;

import dispatch.Dispatcher;
import dispatch.DispatcherKeys;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

import scopes.ClientCoroutineContext;

public abstract class StreamingCameraClient implements CoordinateFormat {
    public final CameraEndpoint endpoint;
    public final ClientCoroutineContext scope;

    /**
     * Same shape as UrlCameraClient, but it hands over UpgradeClientCoroutine. An unparsable url
     * leaves endpoint null and starts nothing.
     */
    public StreamingCameraClient(String str) {
        r7.b_2.i2(str, "url");
        Dispatcher dispatcher = r0_2.a;
        this.scope = i0_2.c(DispatcherKeys.context);
        this.endpoint = CameraAddressUtils.parse(str);
        if (this.endpoint != null) {
            i0_2.B(this.scope, null, null, new UpgradeClientCoroutine(this, null), 3);
        }
    }
}
