/*
 * Concrete link holding the receive job, the port and the packet pipe; the base constructor fills
 * in the pipe before this constructor's body runs.
 */
package biz.selrevio.client.link.manufacture.siyi;

import biz.selrevio.pilot.business.link.model.ConnectStatusCallback;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.port.VirtualPort;

import kotlinx.coroutines.Job;

public final class ManufacturerLink extends BaseManufacturerLink {
    public Job receiveJob;
    public PortCommunication port;
    public VirtualPort packetPipe;

    public ManufacturerLink(String address, ConnectStatusCallback dataStore) {
        super(address, dataStore);
    }
}
