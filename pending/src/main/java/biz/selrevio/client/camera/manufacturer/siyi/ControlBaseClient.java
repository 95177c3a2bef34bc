package biz.selrevio.client.camera.manufacturer.siyi;

import address.CameraAddressUtils;

import biz.selrevio.camera.controller.ControlConnectionCallback;
import biz.selrevio.client.camera.BaseCameraClient;

import dispatch.Dispatcher;
import dispatch.DispatcherKeys;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

import scopes.ClientCoroutineContext;

public abstract class ControlBaseClient extends BaseCameraClient {
    public final ClientCoroutineContext scope;

    /**
     * handler and scope are set before StartInfoUpdateCoroutine receives this. A null connection
     * skips that step entirely.
     */
    public ControlBaseClient(String str, ControlConnectionCallback controlConnectionCallback) {
        r7.b_2.i2(str, "url");
        this.handler = controlConnectionCallback;
        Dispatcher dispatcher = r0_2.a;
        this.scope = i0_2.c(DispatcherKeys.context);
        this.connection = CameraAddressUtils.parse(str);
        if (this.connection != null) {
            i0_2.B(this.scope, null, null, new StartInfoUpdateCoroutine(this, null), 3);
        }
    }
}
