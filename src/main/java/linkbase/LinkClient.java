package linkbase;

import biz.selrevio.pilot.business.link.model.ConnectStatusCallback;
import biz.selrevio.protocolwrer.ProtocolWrapper;

import holder.LinkHolder;

/**
 * Written for the rebuild (missing from the first commit): the base of a data-link client (the SIYI
 * ManufacturerLink). dataStore is the connect-status callback the client reports to (set by
 * BaseManufacturerLink), protocol the protocol reader/writer of the open link (null until the link is
 * connected), and handler the link holder that parsed link parameters go to while no protocol exists yet
 * (LinkConnection hands it to the protocol's parser once there is one). Only the members the code uses.
 */
public abstract class LinkClient {
    public ConnectStatusCallback dataStore;
    public ProtocolWrapper protocol;
    public LinkHolder handler;
}
