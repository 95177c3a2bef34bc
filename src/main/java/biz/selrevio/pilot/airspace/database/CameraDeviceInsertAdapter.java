/*
 * Serves as Room's insertion adapter for CameraDeviceInfo rows. createQuery supplies the INSERT
 * text for the chosen kind, and bind fills its seven placeholders from one entity each time Room
 * inserts. Both kinds bind the same values in the same order, so kind changes only the conflict
 * clause of the statement.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.camera.model.CameraDeviceInfo;

public final class CameraDeviceInsertAdapter extends EntityInsertionAdapter<CameraDeviceInfo> {
    // 0: INSERT OR ABORT, otherwise: plain INSERT
    public final int kind;

    public CameraDeviceInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    /**
     * Parameter positions follow the column list in createQuery: streamUrl 1, streamType 2,
     * controlUrl 3, manufacturer 4, model 5, modelName 6, uid 7. Reordering either side writes
     * values into the wrong columns.
     */
    public final void bindCameraDeviceInfo(SupportSQLiteStatement supportSQLiteStatement, CameraDeviceInfo cameraDeviceInfo) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindString(1, cameraDeviceInfo.getStreamUrl());
                supportSQLiteStatement.bindLong(2, cameraDeviceInfo.getStreamType());
                supportSQLiteStatement.bindString(3, cameraDeviceInfo.getControlUrl());
                supportSQLiteStatement.bindLong(4, cameraDeviceInfo.getManufacturer());
                supportSQLiteStatement.bindLong(5, cameraDeviceInfo.getModel());
                supportSQLiteStatement.bindString(6, cameraDeviceInfo.getModelName());
                supportSQLiteStatement.bindLong(7, cameraDeviceInfo.getUid());
                break;
            default:
                supportSQLiteStatement.bindString(1, cameraDeviceInfo.getStreamUrl());
                supportSQLiteStatement.bindLong(2, cameraDeviceInfo.getStreamType());
                supportSQLiteStatement.bindString(3, cameraDeviceInfo.getControlUrl());
                supportSQLiteStatement.bindLong(4, cameraDeviceInfo.getManufacturer());
                supportSQLiteStatement.bindLong(5, cameraDeviceInfo.getModel());
                supportSQLiteStatement.bindString(6, cameraDeviceInfo.getModelName());
                supportSQLiteStatement.bindLong(7, cameraDeviceInfo.getUid());
                break;
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, CameraDeviceInfo entity) {
        // Both branches call bindCameraDeviceInfo, which does its own switch on kind.
        switch (this.kind) {
            case 0:
                bindCameraDeviceInfo(statement, entity);
                break;
            default:
                bindCameraDeviceInfo(statement, entity);
                break;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) stores a uid of 0 as NULL and any other uid unchanged, so 0 becomes
                // NULL and 5 stays 5; if uid is an INTEGER PRIMARY KEY, SQLite then assigns a new
                // row id. SQLite's default conflict action is ABORT, so the plain INSERT below
                // reacts to a conflict the same way.
                return "INSERT OR ABORT INTO `CameraDeviceInfo` (`streamUrl`,`streamType`,`controlUrl`,`manufacturer`,`model`,`modelName`,`uid`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            default:
                return "INSERT INTO `CameraDeviceInfo` (`streamUrl`,`streamType`,`controlUrl`,`manufacturer`,`model`,`modelName`,`uid`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
        }
    }
}
