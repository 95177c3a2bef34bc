/*
 * Holds the Room database and the adapters that delete and upsert GripperDeviceEntity rows.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class GripperDeviceDao {
    public final RoomDatabase database;
    public final GripperDeviceDeletionOrUpdateAdapter deletionAdapter;
    public final EntityUpsertionAdapter upsertAdapter;

    public GripperDeviceDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The plain insertion adapter is created but not stored.
        new GripperDeviceInsertionAdapter(roomDatabase, 0);
        this.deletionAdapter = new GripperDeviceDeletionOrUpdateAdapter(roomDatabase, 0);
        // The upsert pairs the variant 1 insert with the variant 1 update, so a constraint clash
        // on insert falls back to updating the row by uid.
        this.upsertAdapter = new EntityUpsertionAdapter<>(new GripperDeviceInsertionAdapter(roomDatabase, 1), new GripperDeviceDeletionOrUpdateAdapter(roomDatabase, 1));
    }
}
