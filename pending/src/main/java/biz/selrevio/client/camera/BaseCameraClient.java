package biz.selrevio.client.camera;

import biz.selrevio.protocolwrer.ProtocolWrapper;

import callbacks.TwoArgCallback;

import app.camera.ExtendedFrameCallback;

import cameracore.CameraEndpoint;
import cameracore.CoordinateFormat;

/**
 * Shared state for control clients. The connection, handler and protocol wrapper are filled in by
 * subclasses.
 */
public abstract class BaseCameraClient implements CoordinateFormat {
    public ExtendedFrameCallback config;
    public CameraEndpoint connection;
    public TwoArgCallback handler;
    public ProtocolWrapper protocolWrer;
}
