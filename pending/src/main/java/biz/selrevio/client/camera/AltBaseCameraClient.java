package biz.selrevio.client.camera;

import callbacks.AnimatedComposableContent;
import callbacks.ThreeArgCallback;
import callbacks.TwoArgCallback;
import callbacks.ValueCallback;

import cameracore.CoordinateFormat;

/**
 * Shared callback slots for clients built on AnimatedComposableContent.
 */
public abstract class AltBaseCameraClient implements CoordinateFormat {
    public AnimatedComposableContent protocol;
    public TwoArgCallback handler;
    public ThreeArgCallback sink;
    public ValueCallback listener;
}
