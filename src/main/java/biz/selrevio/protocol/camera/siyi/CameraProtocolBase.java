/*
 * Base for camera protocol parsers that adds an upgrade callback, a ReservedCameraHolder reference
 * and a CameraUpgradeListener handler, all public and null until assigned.
 */
package biz.selrevio.protocol.camera.siyi;

import biz.selrevio.protocol.manufacturer.siyi.ProtocolParser;

import app.camera.FrameCallbackRegistry;
import camera.UpgradeCallback;

public abstract class CameraProtocolBase extends ProtocolParser implements FrameCallbackRegistry {
    public UpgradeCallback listener;
    public ReservedCameraHolder controller;

    public final CameraUpgradeListener getHandler() {
        return this.handler;
    }

    public CameraUpgradeListener handler;
}
