package androidx.work.impl.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The app's Room shared statements (the @Query deletes and updates of its DAOs), merged by R8 into
 * one class (the shrunk build placed it in this package) and told apart by a variant number given
 * with the DAO that owns it. Their SQL went with the DAO methods R8 dropped: variant 3 is
 * CameraSettingDaoImpl's (the weather-record DAO's) `deleteAll`, variant 2 CameraDeviceDao's
 * `updateModelName` (its caller is SeedCameraDeviceUpdateWorker); acquiring another fails and says so.
 */
public final class MergedSharedStatement extends SharedSQLiteStatement {
    public final int variant;
    public final Object dao;

    public MergedSharedStatement(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        if (this.variant == 3) {
            return "DELETE FROM meteorological_data";
        }
        if (this.variant == 2) {
            return "UPDATE cameradeviceinfo SET modelName = ? WHERE uid = ?";
        }
        throw new IllegalStateException("shared statement variant " + this.variant + " is not in the first commit");
    }
}
