/*
 * Holds one transport connection and exposes its DeviceInfoProvider as transController.
 * createConnection stores the BaseTransport returned by g_2.w0 for config and publishes that
 * transport's provider. destroyConnection releases the provider's protocol, cancels its coroutine
 * scope and drops the connection.
 */
package biz.selrevio.pilot.bu.rcu.model;

import biz.selrevio.protocolwrer.CloseableProtocolWrapper;

import controller.DeviceInfoProvider;
import controller.DeviceInfoProviderImpl;

import kotlinx.coroutines.CoroutineScopeKt;

import org.slf4j.helpers.g_2;

import app.transfer.BaseTransport;
import app.transfer.TransferSession;

public final class SIYIGroundUdpTransConnRepository implements TransRepository {
    public static final int $stable = 8;
    private BaseTransport connection;
    private DeviceInfoProvider transController;

    public final void createConnection(TransferSession config) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
        this.connection = g_2.w0(config);
        setTransController(this.connection.transport);
    }

    public final void destroyConnection() {
        DeviceInfoProviderImpl deviceInfoProviderImpl;
        DeviceInfoProvider deviceInfoProvider;
        BaseTransport baseTransport = this.connection;
        // Skipped when there is no connection or it has no provider. Otherwise the provider must
        // be a DeviceInfoProviderImpl whose protocol is a CloseableProtocolWrapper, or a cast
        // throws.
        if (!(baseTransport == null || (deviceInfoProvider = baseTransport.transport) == null || (deviceInfoProviderImpl = (DeviceInfoProviderImpl) deviceInfoProvider) == null)) {
            ((CloseableProtocolWrapper) deviceInfoProviderImpl.getDataStore().getProtocol()).release();
            CoroutineScopeKt.cancel(deviceInfoProviderImpl.scope, null);
        }
        // Cleared in every case, so a second destroyConnection call only repeats this assignment.
        this.connection = null;
    }

    @Override
    public DeviceInfoProvider getTransController() {
        return this.transController;
    }

    @Override
    public void setTransController(DeviceInfoProvider deviceInfoProvider) {
        this.transController = deviceInfoProvider;
    }
}
