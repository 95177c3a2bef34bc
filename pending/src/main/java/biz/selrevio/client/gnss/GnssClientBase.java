package biz.selrevio.client.gnss;

import biz.selrevio.protocol.gnss.CmdHandler;
import biz.selrevio.protocol.gnss.GnssReceiver;
import biz.selrevio.protocol.gnss.PushHandler;
import e3.Releasable;
import f4.GnssListener;

/**
 * Handlers set before protocolClient exists are only stored. Subclasses must apply them once they
 * create the receiver.
 */
public abstract class GnssClientBase implements Releasable {

    public GnssReceiver protocolClient;

    public GnssListener configListener;

    public CmdHandler cmdHandler;

    public PushHandler pushHandler;

    public g9.e_2 callback;

    /**
     * Passes the flag first and the string second. Does nothing when no callback is set.
     */
    public final void invokeCallback(String str, boolean z) {
        g9.e_2 callback = this.callback;
        if (callback != null) {
            callback.invoke(z, str);
        }
    }

    // Applied directly once the receiver exists, otherwise kept until it does.
    public final void setConfigListener(GnssListener listener) {
        GnssReceiver gnssReceiver = this.protocolClient;
        if (gnssReceiver != null) {
            gnssReceiver.setConfig(listener);
        } else {
            this.configListener = listener;
        }
    }

    /**
     * Same rule as setConfigListener.
     */
    public final void setCmdHandler(GnssListener listener) {
        GnssReceiver gnssReceiver = this.protocolClient;
        if (gnssReceiver != null) {
            gnssReceiver.setCmdHandler(listener);
        } else {
            this.cmdHandler = listener;
        }
    }

    /**
     * Same rule as setConfigListener.
     */
    public final void setPushHandler(GnssListener listener) {
        GnssReceiver gnssReceiver = this.protocolClient;
        if (gnssReceiver != null) {
            gnssReceiver.setPushHandler(listener);
        } else {
            this.pushHandler = listener;
        }
    }

    /**
     * Drops every handler. Setters called afterwards only store again, because protocolClient is
     * now null.
     */
    @Override
    public void release() {
        GnssReceiver gnssReceiver = this.protocolClient;
        if (gnssReceiver != null) {
            gnssReceiver.release();
        }
        this.protocolClient = null;
        this.cmdHandler = null;
        this.callback = null;
        this.configListener = null;
        this.pushHandler = null;
    }
}
