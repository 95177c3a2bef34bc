package biz.selrevio.client.link.manufacture.siyi;

import addressing.CameraAddressUtils;
import biz.selrevio.pilot.business.link.model.ConnectStatusCallback;
import biz.selrevio.port.VirtualPort;
import coroutinescope.ClientCoroutineContext;
import dispatch.Dispatcher;
import dispatch.DispatcherKeys;
import endpoint.CameraEndpoint;
import linkbase.LinkClient;

import kotlinx.coroutines.channels.b0_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

/**
 * Base constructor also sets the subclass's packet pipe and, when the address parses, starts
 * connecting at once.
 */
public abstract class BaseManufacturerLink extends LinkClient {
    public final ClientCoroutineContext scope;
    public final CameraEndpoint address;

    public BaseManufacturerLink(String deviceExt, ConnectStatusCallback status) {
        this.dataStore = status;
        Dispatcher dispatcher = r0_2.a;
        this.scope = i0_2.c(DispatcherKeys.SHARED);
        // Every subclass must be a ManufacturerLink, or this cast throws ClassCastException during
        // construction.
        ManufacturerLink manufacturerLink = (ManufacturerLink) this;
        VirtualPort pipe = new VirtualPort();
        // buffered channel with a capacity of 64 packets
        pipe.channel = b0_2.b(64, null, 6);
        manufacturerLink.packetPipe = pipe;
        this.address = CameraAddressUtils.parse(deviceExt);
        CameraEndpoint cameraEndpoint = this.address;
        // Without a parsed address no connection coroutine is launched and the link stays idle.
        if (cameraEndpoint != null) {
            i0_2.B(this.scope, null, null, new StartConnectionCoroutine(this, null), 3);
        }
    }
}
