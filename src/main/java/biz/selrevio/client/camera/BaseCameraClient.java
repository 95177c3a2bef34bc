package biz.selrevio.client.camera;

import biz.selrevio.protocolwrer.ProtocolWrapper;

import kotlin.jvm.functions.Function2;

import app.camera.ExtendedFrameCallback;

import address.CameraAddressUtils;
import cameracore.CoordinateFormat;

/**
 * Shared state for control clients. The connection, handler and protocol wrapper are filled in by
 * subclasses.
 */
public abstract class BaseCameraClient implements CoordinateFormat {
    public ExtendedFrameCallback config;
    public CameraAddressUtils.Endpoint connection;
    public Function2 handler;
    public ProtocolWrapper protocolWrer;

    /**
     * The protocol wrapper the client's requests go through (protocolWrer); null until the client
     * has connected.
     */
    public final ProtocolWrapper getProtocol() {
        return protocolWrer;
    }
}
