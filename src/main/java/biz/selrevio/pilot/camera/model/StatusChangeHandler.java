package biz.selrevio.pilot.camera.model;

import camera.RecordState;
import biz.selrevio.camera.CameraConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The record-status callback the repository gives a new connection's controller: the same
 * handling as StatusOnRecordRetryHandler (ON records with the stream info, anything else stops
 * recording for the setting's camera name).
 */
public final class StatusChangeHandler implements Function2<RecordState, Long, Unit> {
    private final StatusOnRecordRetryHandler handler;

    public StatusChangeHandler(CameraConnRepository repository, CameraSettingData data, CameraConnection connection) {
        handler = new StatusOnRecordRetryHandler(repository, connection, data);
    }

    @Override
    public Unit invoke(RecordState status, Long duration) {
        handler.invoke(status, duration);
        return Unit.INSTANCE;
    }
}
