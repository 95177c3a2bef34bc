/*
 * Abstract base that only declares four nullable callback slots, typed as Kotlin function objects
 * returning Unit; nothing here assigns or invokes them, so subclasses or callers must fill them
 * in.
 */
package biz.selrevio.client.camera;

import biz.selrevio.protocol.rtsp.CodecParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import cameracore.CoordinateFormat;

/**
 * Shared callback slots for camera stream clients.
 */
public abstract class AltBaseCameraClient implements CoordinateFormat {
    public Function4<byte[], Integer, Long, Boolean, Unit> protocol;
    public Function2<Boolean, String, Unit> handler;
    public Function3<String, Integer, Integer, Unit> sink;
    public Function1<CodecParams, Unit> listener;
}
