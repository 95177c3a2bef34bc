package biz.selrevio.pilot.business.link.model;

import biz.selrevio.client.link.manufacture.siyi.SiyiLink;
import biz.selrevio.protocolwrer.Protocol;

import client.LinkClient;

import handler.LinkHandler;

import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;

import link.LinkConnectionConfig;
import link.LinkStatus;

import manufacturer.LinkManufacturer;

import protocol.ProtocolReceiver;
import protocol.SiyiProtocol;

/**
 * Every instance builds its link from a new SIYI config, so callers never choose the manufacturer.
 */
public abstract class LinkConnection implements LinkState {

    public final LinkStatus linkClient;

    public final u2_2 connectionConfig = p.c(null);
    public final u2_2 linkError = p.c(null);
    public final u2_2 isConnected;
    public final a2_2 connectionConfigState;
    public final a2_2 linkErrorState;
    public final a2_2 isConnectedState;

    {
        u2_2 isConnected = p.c(Boolean.FALSE);
        this.isConnected = isConnected;
        this.isConnectedState = new a2_2(isConnected);
        this.connectionConfigState = new a2_2(connectionConfig);
        this.linkErrorState = new a2_2(linkError);
    }

    public LinkConnection() {
        LinkHandler handler = null;
        LinkConnectionConfig config = new LinkConnectionConfig(LinkManufacturer.SIYI);
        LinkConnectionCallback callback = new LinkConnectionCallback(this);
        LinkStatus status = new LinkStatus();
        switch (config.manufacturer) {
            case SIYI:
                {
                    String url = config.url;
                    handler = new LinkHandler();
                    // With an empty url no client is made, but status still receives the new
                    // handler.
                    if (url.length() > 0) {
                        LinkClient client = new SiyiLink(url, callback);
                        Protocol protocol = client.protocol;
                        // Hand the handler to the protocol if it already exists, otherwise keep it on the client
                        if (protocol != null) {
                            ProtocolReceiver receiver = ((SiyiProtocol) protocol).receiver;
                            receiver.handler = handler;
                            // Breaking here leaves client.handler unset, so the handler is
                            // attached in exactly one place.
                            break;
                        }
                        client.handler = handler;
                    }
                    break;
                }
            default:
                break;
        }
        // handler is null only when the manufacturer is not SIYI.
        status.handler = handler;
        linkClient = status;
    }
}
