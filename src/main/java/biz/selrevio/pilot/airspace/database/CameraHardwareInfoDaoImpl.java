/*
 * Room DAO for the camerahardwareinfo table. Each method is a suspending call that hands a task to
 * CoroutinesRoom.execute and returns its result through the continuation. Reads bind their
 * arguments into an acquired RoomSQLiteQuery and pass it to a CameraHardwareCallable. Writes pass
 * this DAO and the entity to a DaoTask, which can use the adapters and the converter kept in the
 * fields.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo;
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfoConvert;
import kotlin.coroutines.Continuation;

public final class CameraHardwareInfoDaoImpl implements MarkerInterface {
    public final CameraHardwareInfoConvert cameraHardwareInfoConverter = new CameraHardwareInfoConvert();
    public final RoomDatabase database;
    public final CameraHardwareDeletionOrUpdateAdapter insertAdapter;
    public final CameraHardwareInfoStatement updateAdapter;
    public final EntityUpsertionAdapter upsertionAdapter;

    public CameraHardwareInfoDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new CameraHardwareDeletionOrUpdateAdapter(this, roomDatabase, 0);
        new CameraHardwareInfoStatement(roomDatabase, 0);
        this.updateAdapter = new CameraHardwareInfoStatement(roomDatabase, 1);
        // Pairs an insertion adapter with an update adapter: Room's EntityUpsertionAdapter inserts
        // and, on a unique-key conflict, updates the existing row instead.
        this.upsertionAdapter = new EntityUpsertionAdapter(new androidx.work.impl.model.MergedInsertionAdapter(this, roomDatabase, 8), new CameraHardwareDeletionOrUpdateAdapter(this, roomDatabase, 1));
    }

    @Override
    public final Object getAllCameraHardwareInfo(Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM camerahardwareinfo", 0);
        // Reads run outside a transaction and carry a cancellation signal, so cancelling the
        // coroutine can cancel the query; callable kind 0 serves the list result.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new CameraHardwareCallable(this, acquire, 0), continuation);
    }

    @Override
    public final Object deleteCamera(CameraHardwareInfo camera, Continuation continuation) {
        // Writes run inside a transaction, so each one is applied fully or not at all.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(this, 5, camera), continuation);
    }

    @Override
    public final Object upsert(CameraHardwareInfo[] cameras, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoTask(this, 6, cameras), continuation);
    }

    @Override
    public final Object findByName(String name, Continuation continuation) {
        // LIMIT 1 yields at most one row, which is read by callable kind 1; selectByModel reuses
        // the same kind.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM camerahardwareinfo WHERE name = ? LIMIT 1", 1);
        acquire.bindString(1, name);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new CameraHardwareCallable(this, acquire, 1), continuation);
    }

    @Override
    public final Object selectByModel(int manufacturer, int model, Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM camerahardwareinfo WHERE manufacturer = ? AND model = ? LIMIT 1", 2);
        // Both ints are bound as longs in placeholder order: manufacturer first, then model.
        acquire.bindLong(1, manufacturer);
        acquire.bindLong(2, model);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new CameraHardwareCallable(this, acquire, 1), continuation);
    }
}
