package biz.selrevio.pilot.camera.model;

import app.log.Log2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The event listener the connection repository attaches to a connection on its first-creation
 * path (only when ScopeSupport.isCameraEventsEnabled()). Nothing in the first commit shows what
 * the app does with such an event beyond receiving it, so each event is logged under the
 * setting's camera name.
 */
public final class CameraEventHandler implements Function1<Object, Unit> {
    private final CameraConnRepository repository;
    private final CameraSettingData data;

    public CameraEventHandler(CameraConnRepository repository, CameraSettingData data) {
        this.repository = repository;
        this.data = data;
    }

    @Override
    public Unit invoke(Object event) {
        Log2.debugDefault(Log2.INSTANCE, "camera event for " + data.name + ": " + event, "CameraConnRepository", 4);
        return Unit.INSTANCE;
    }
}
