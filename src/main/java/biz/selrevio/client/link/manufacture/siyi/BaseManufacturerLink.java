/*
 * Sets up a device link when it is built. Each instance gets its own coroutine scope on the
 * default dispatcher, a packet pipe backed by a buffered channel, and a camera endpoint parsed
 * from the given string. A connection starts at construction only if that endpoint parsed.
 */
package biz.selrevio.client.link.manufacture.siyi;

import address.CameraAddressUtils;
import biz.selrevio.pilot.business.link.model.ConnectStatusCallback;
import biz.selrevio.port.VirtualPort;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import address.CameraAddressUtils.Endpoint;
import linkbase.LinkClient;

import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class BaseManufacturerLink extends LinkClient {
    public final CoroutineScope scope;
    public final Endpoint address;

    public BaseManufacturerLink(String deviceExt, ConnectStatusCallback status) {
        this.dataStore = status;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher);
        // The cast requires every instance to be a ManufacturerLink; any other subclass fails here
        // with ClassCastException, before the pipe is built.
        ManufacturerLink manufacturerLink = (ManufacturerLink) this;
        VirtualPort pipe = new VirtualPort();
        // buffered channel with a capacity of 64 packets
        pipe.channel = ChannelKt.Channel(64, BufferOverflow.SUSPEND, null);
        // With BufferOverflow.SUSPEND, a sender waits while the channel is full instead of
        // dropping packets.
        manufacturerLink.packetPipe = pipe;
        this.address = CameraAddressUtils.parseAddress(deviceExt);
        Endpoint cameraEndpoint = this.address;
        // A null endpoint skips startConnection and leaves the link idle; the pipe and the address
        // are assigned first, so both are set before the connection starts.
        if (cameraEndpoint != null) {
            StartConnectionCoroutineKt.startConnection(this);
        }
    }
}
