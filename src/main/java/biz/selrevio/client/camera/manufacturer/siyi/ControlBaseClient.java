/*
 * Base for control clients: it stores the connection callback in handler, builds an IO-dispatcher
 * scope and parses the url into connection.
 */
package biz.selrevio.client.camera.manufacturer.siyi;

import address.CameraAddressUtils;

import kotlin.jvm.functions.Function2;
import biz.selrevio.client.camera.BaseCameraClient;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

public abstract class ControlBaseClient extends BaseCameraClient {
    public final CoroutineScope scope;

    public ControlBaseClient(String str, Function2 controlConnectionCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        this.handler = controlConnectionCallback;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // connection is null when the url does not parse; StreamControlClient tests it before
        // starting its coroutine.
        this.connection = CameraAddressUtils.parseAddress(str);
    }
}
