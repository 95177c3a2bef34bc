package biz.selrevio.client.camera;

import address.CameraAddressUtils;

import cameracore.CameraEndpoint;
import cameracore.CoordinateFormat;

import dispatch.Dispatcher;
import dispatch.DispatcherKeys;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

import scopes.ClientCoroutineContext;

public abstract class UrlCameraClient implements CoordinateFormat {
    public final CameraEndpoint endpoint;
    public final ClientCoroutineContext scope;

    /**
     * scope is assigned before i0_2.B reads it. ConnectServerCoroutine is handed over only when
     * the url parses; otherwise endpoint stays null and nothing is started.
     */
    public UrlCameraClient(String str) {
        r7.b_2.i2(str, "url");
        Dispatcher dispatcher = r0_2.a;
        this.scope = i0_2.c(DispatcherKeys.context);
        this.endpoint = CameraAddressUtils.parse(str);
        if (this.endpoint != null) {
            i0_2.B(this.scope, null, null, new ConnectServerCoroutine(this, null), 3);
        }
    }
}
