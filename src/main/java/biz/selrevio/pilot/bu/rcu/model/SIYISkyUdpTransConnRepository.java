/*
 * Holds a transport built from a TransferSession and exposes that transport's DeviceInfoProvider
 * as the controller required by TransRepository. createConnection must run first for
 * destroyConnection to have a device to release. destroyConnection shuts the device down and drops
 * the transport.
 */
package biz.selrevio.pilot.bu.rcu.model;

import controller.DeviceInfoProvider;
import controller.DeviceInfoProviderImpl;

import biz.selrevio.protocolwrer.CloseableProtocolWrapper;

import kotlinx.coroutines.CoroutineScopeKt;

import org.slf4j.helpers.g_2;

import app.transfer.BaseTransport;
import app.transfer.TransferSession;

public final class SIYISkyUdpTransConnRepository implements TransRepository {
    public static final int $stable = 8;

    /**
     * Set by createConnection or directly through setTransController. destroyConnection leaves it
     * unchanged, so it still returns the last controller afterwards.
     */
    private DeviceInfoProvider transController;
    private BaseTransport connection;

    @Override
    public DeviceInfoProvider getTransController() {
        return this.transController;
    }

    @Override
    public void setTransController(DeviceInfoProvider deviceInfoProvider) {
        this.transController = deviceInfoProvider;
    }

    public final void createConnection(TransferSession transferSession) {
        BaseTransport createTransmissionController = g_2.w0(transferSession);
        // The transport and its controller are stored together, so destroyConnection later reaches
        // the same device through the transport.
        this.connection = createTransmissionController;
        setTransController(createTransmissionController.transport);
    }

    /**
     * Releases the device before cancelling the transport's scope. The transport must be a
     * DeviceInfoProviderImpl or the cast throws.
     */
    public final void destroyConnection() {
        BaseTransport baseTransport = this.connection;
        // With no transport, or one whose controller is null, nothing is released and only the
        // field is cleared.
        if (!(baseTransport == null || baseTransport.transport == null)) {
            DeviceInfoProviderImpl deviceInfoProviderImpl =
                    (DeviceInfoProviderImpl) baseTransport.transport;
            ((CloseableProtocolWrapper) deviceInfoProviderImpl.getDataStore().getProtocol()).release();
            CoroutineScopeKt.cancel(deviceInfoProviderImpl.scope, null);
        }
        this.connection = null;
    }
}
