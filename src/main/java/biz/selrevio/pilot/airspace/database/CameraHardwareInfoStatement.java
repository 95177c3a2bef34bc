/*
 * Shared compiled statement on camerahardwareinfo chosen by queryType: 0 deletes every row, and
 * any other value updates the name of the row with a given uid, binding the name as parameter 1
 * and the uid as parameter 2.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CameraHardwareInfoStatement extends SharedSQLiteStatement {
    public final int queryType;

    public CameraHardwareInfoStatement(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM camerahardwareinfo";
            default:
                return "UPDATE camerahardwareinfo SET name = ? WHERE uid = ?";
        }
    }
}
