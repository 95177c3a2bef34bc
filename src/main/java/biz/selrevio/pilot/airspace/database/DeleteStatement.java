/*
 * Holds one Room shared DELETE statement whose text is chosen by kind: kinds 0 and 1 remove rows
 * by a bound id, while kinds 2 and 3 empty the planeinfo or parameterrestrict table. PlaneDao
 * builds one of each, and DeleteCallable runs kinds 0 and 1.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM planeinfo where id = ?";
            case 1:
                return "DELETE FROM parameterrestrict where planInfoId = ? ";
            case 2:
                return "DELETE FROM planeinfo";
            default:
                return "DELETE FROM parameterrestrict";
        }
    }
}
