/*
 * Wraps a flight controller and picks its client by transport: 1 builds a TCP client, 2 a UDP
 * client, and 0 or any other value a serial client on a path. Each client reports status through a
 * StatusCallbackAdapter that leads back to setConnected. setConnected updates the base state, logs
 * for the TCP and UDP branches and notifies the optional statusListener. release delegates the
 * same way for every transport.
 */
package biz.selrevio.core.flycontrol.controller;

import biz.selrevio.client.flycontrol.mavlink.MavSerialFlyControlClient;
import biz.selrevio.client.flycontrol.mavlink.TcpMavConnectionFactory;
import biz.selrevio.client.flycontrol.mavlink.UdpClientFactory;

import kotlin.jvm.internal.Intrinsics;
import flyclient.FlyControlClientBase;
import kotlin.jvm.functions.Function2;
import app.log.Log2;

public final class NetworkFlyController extends FlyControlController {
    public final Function2 statusListener;
    public final int transport;

    public NetworkFlyController(String address, int port, Function2 statusListener, String errorMsg, int transport) {
        super(errorMsg);
        this.transport = transport;
        // The default label shares case 0, so an unknown transport such as 7 is set up as a serial
        // connection and its address is checked as a path.
        switch (transport) {
            case 0:
            default:
                Intrinsics.checkNotNullParameter(address, "path");
                this.statusListener = statusListener;
                // Kind 2 sends callbacks to this class's setConnected; kinds 3 and 5 below do the
                // same.
                StatusCallbackAdapter listener = new StatusCallbackAdapter(this, 2);
                FlyControlClientBase client = new MavSerialFlyControlClient(address, port);
                // session and clientBase point at the same client, and its callback is set before
                // setLink and attach, so it is in place once the client is linked and attached.
                this.session = this.clientBase = client;
                client.statusCallback = listener;
                this.setLink(client);
                FlyControlClientBase session = this.session;
                // session was assigned just above to a new client, so this check passes here.
                Intrinsics.checkNotNull(session);
                session.attach(this);
                break;
            case 1:
                // TCP and UDP take a host, and the null check reports it under that name.
                Intrinsics.checkNotNullParameter(address, "host");
                this.statusListener = statusListener;
                StatusCallbackAdapter listener2 = new StatusCallbackAdapter(this, 3);
                FlyControlClientBase client2 = new TcpMavConnectionFactory(address, port);
                this.session = this.clientBase = client2;
                client2.statusCallback = listener2;
                this.setLink(client2);
                FlyControlClientBase session2 = this.session;
                Intrinsics.checkNotNull(session2);
                session2.attach(this);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(address, "host");
                this.statusListener = statusListener;
                StatusCallbackAdapter listener3 = new StatusCallbackAdapter(this, 5);
                FlyControlClientBase client3 = new UdpClientFactory(address, port);
                this.session = this.clientBase = client3;
                client3.statusCallback = listener3;
                this.setLink(client3);
                FlyControlClientBase session3 = this.session;
                Intrinsics.checkNotNull(session3);
                session3.attach(this);
                break;
        }
    }

    @Override
    public final void setConnected(String message, boolean connected) {
        Log2 logger = Log2.INSTANCE;
        // Each branch first updates the base state, then calls statusListener with the flag first
        // and the message second.
        switch (this.transport) {
            case 0:
                super.setConnected(message, connected);
                if (this.statusListener != null) {
                    this.statusListener.invoke(connected, message);
                    break;
                }
                break;
            case 1:
                super.setConnected(message, connected);
                Log2.debugDefault(logger, "onConnectionChanged: " + connected + ", " + message, "MavTcpClientFlyController", 4);
                if (this.statusListener != null) {
                    this.statusListener.invoke(connected, message);
                    break;
                }
                break;
            // Transport 2 and any unknown value land here and are logged with the UDP tag,
            // including values the constructor set up as serial.
            default:
                super.setConnected(message, connected);
                Log2.debugDefault(logger, "onConnectionChanged: " + connected + ", " + message, "MavUdpClientFlyController", 4);
                if (this.statusListener != null) {
                    this.statusListener.invoke(connected, message);
                    break;
                }
                break;
        }
    }

    @Override
    public final void release() {
        // Every branch only calls super.release(), so cleanup is the same for all transports.
        switch (this.transport) {
            case 0:
                super.release();
                return;
            case 1:
                super.release();
                return;
            default:
                super.release();
                return;
        }
    }
}
