package biz.selrevio.pilot.airspace.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Holds the insert adapter and the shared delete statement, which callables such as
 * DeleteAllCameraSettingsCallable read directly.
 */
public final class CameraSettingDaoImpl implements PresetGroupDao {
    public final RoomDatabase database;
    public final androidx.work.impl.model.b_2 insertAdapter;
    public final androidx.work.impl.model.a0_2 deleteStatement;

    public CameraSettingDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new androidx.work.impl.model.b_2(this, roomDatabase, 11);
        this.deleteStatement = new androidx.work.impl.model.a0_2(this, roomDatabase, 3);
    }

    public final Object insertAll(ArrayList list, Continuation continuation) {
        // The true flag runs the work inside a transaction. The caller suspends until the work is
        // done.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(this, 16, list), continuation);
    }
}
