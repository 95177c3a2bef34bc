package biz.selrevio.pilot.bu.rcu.model;

import channel.TransChannel;

import controller.DeviceInfoProvider;
import controller.DeviceInfoProviderImpl;

import kotlinx.coroutines.i0_2;

import org.slf4j.helpers.g_2;

import app.transfer.BaseTransport;
import app.transfer.TransferSession;

public final class SIYIGroundUdpTransConnRepository implements TransRepository {
    public static final int $stable = 8;
    private BaseTransport connection;
    private DeviceInfoProvider transController;

    /**
     * The transport of the new connection becomes the trans controller returned by
     * getTransController.
     */
    public final void createConnection(TransferSession config) {
        r7.b_2.i2(config, "config");
        this.connection = g_2.w0(config);
        setTransController(this.connection.transport);
    }

    /**
     * With no connection or transport, this only clears the field, so repeated calls are harmless.
     * A transport other than DeviceInfoProviderImpl throws ClassCastException. The trans
     * controller keeps its last value.
     */
    public final void destroyConnection() {
        DeviceInfoProviderImpl deviceInfoProviderImpl;
        DeviceInfoProvider deviceInfoProvider;
        BaseTransport baseTransport = this.connection;
        if (!(baseTransport == null || (deviceInfoProvider = baseTransport.transport) == null || (deviceInfoProviderImpl = (DeviceInfoProviderImpl) deviceInfoProvider) == null)) {
            ((TransChannel) deviceInfoProviderImpl.getChannel()).release();
            i0_2.i(deviceInfoProviderImpl.scope, null);
        }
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
