package biz.selrevio.pilot.camera.model;

import app.camera.CameraMessage;
import biz.selrevio.camera.CameraConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The status callback the repository gives a new connection's controller: each camera message is
 * handed on the way MessageForwarder does (emitted on the repository's scope).
 */
public final class InitialStatusForwarder implements Function1<CameraMessage, Unit> {
    private final MessageForwarder forwarder;

    public InitialStatusForwarder(CameraConnRepository repository, CameraConnection connection) {
        forwarder = new MessageForwarder(repository, connection);
    }

    @Override
    public Unit invoke(CameraMessage message) {
        forwarder.invoke(message);
        return Unit.INSTANCE;
    }
}
