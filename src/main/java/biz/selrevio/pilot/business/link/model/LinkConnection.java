package biz.selrevio.pilot.business.link.model;

import biz.selrevio.client.link.manufacture.siyi.ManufacturerLink;
import biz.selrevio.protocolwrer.ProtocolWrapper;

import linkbase.LinkClient;

import holder.LinkHolder;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import link.LinkConnectionConfig;
import link.LinkStatus;

import vendor.Manufacturer;

import link.LinkParser;
import link.LinkWrer;

/**
 * Every instance builds its link from a new SIYI config, so callers never choose the manufacturer.
 */
public abstract class LinkConnection implements LinkState {

    public final LinkStatus linkClient;

    public final MutableStateFlow connectionConfig = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow linkError = StateFlowKt.MutableStateFlow(null);
    // The last air-relay and remote-controller link parameters (params.LinkParamSet) LinkParser parsed from
    // the link, null until the first reply
    public final MutableStateFlow airRelayParams = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow rcuParams = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow isConnected;
    public final StateFlow connectionConfigState;
    public final StateFlow linkErrorState;
    public final StateFlow isConnectedState;

    {
        MutableStateFlow isConnected = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isConnected = isConnected;
        this.isConnectedState = kotlinx.coroutines.flow.FlowKt.asStateFlow(isConnected);
        this.connectionConfigState = kotlinx.coroutines.flow.FlowKt.asStateFlow(connectionConfig);
        this.linkErrorState = kotlinx.coroutines.flow.FlowKt.asStateFlow(linkError);
    }

    public LinkConnection() {
        LinkHolder handler = null;
        LinkConnectionConfig config = new LinkConnectionConfig(Manufacturer.SIYI);
        ConnectStatusCallback callback = new ConnectStatusCallback(this);
        LinkStatus status = new LinkStatus();
        // Given (with the holder below) before the client is made: its connect may call back, and
        // ConnectStatusCallback reads linkClient's holder, before this constructor ends.
        linkClient = status;
        switch (config.manufacturer) {
            case SIYI:
                {
                    String url = config.url;
                    handler = new LinkHolder();
                    status.linkState = handler;
                    // With an empty url no client is made, but status still receives the new
                    // handler.
                    if (url.length() > 0) {
                        LinkClient client = new ManufacturerLink(url, callback);
                        // Kept on the client before the protocol is looked at: the link connects on its own
                        // thread and hands client.handler to each protocol it makes, reconnects included.
                        client.handler = handler;
                        ProtocolWrapper protocol = client.protocol;
                        // Hand the handler to the protocol if it already exists
                        if (protocol != null) {
                            LinkParser receiver = ((LinkWrer) protocol).parser2;
                            receiver.linkHolder = handler;
                            break;
                        }
                    }
                    break;
                }
            default:
                break;
        }
        // handler is null only when the manufacturer is not SIYI.
        status.linkState = handler;
    }
}
