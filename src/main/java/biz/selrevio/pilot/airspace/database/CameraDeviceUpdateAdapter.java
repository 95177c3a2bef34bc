/*
 * Room's delete-or-update adapter for CameraDeviceInfo. createQuery gives the statement text for
 * the kind, and bind fills its placeholders from one entity per row handled. Both statements
 * locate the row by uid.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import biz.selrevio.pilot.camera.model.CameraDeviceInfo;

public final class CameraDeviceUpdateAdapter extends EntityDeletionOrUpdateAdapter<CameraDeviceInfo> {
    // 0: delete by uid, otherwise: update by uid
    public final int kind;

    public CameraDeviceUpdateAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    /**
     * Kind 0 binds only the uid, for the single placeholder of the DELETE. The other kind binds
     * the seven SET values in column order, then binds uid again at 8 for the WHERE clause. With
     * uid 5 this sets uid = 5 where uid = 5, so the key is kept and only the other columns change.
     */
    public final void bindCameraDeviceInfo(SupportSQLiteStatement supportSQLiteStatement, CameraDeviceInfo cameraDeviceInfo) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindLong(1, cameraDeviceInfo.getUid());
                break;
            default:
                supportSQLiteStatement.bindString(1, cameraDeviceInfo.getStreamUrl());
                supportSQLiteStatement.bindLong(2, cameraDeviceInfo.getStreamType());
                supportSQLiteStatement.bindString(3, cameraDeviceInfo.getControlUrl());
                supportSQLiteStatement.bindLong(4, cameraDeviceInfo.getManufacturer());
                supportSQLiteStatement.bindLong(5, cameraDeviceInfo.getModel());
                supportSQLiteStatement.bindString(6, cameraDeviceInfo.getModelName());
                supportSQLiteStatement.bindLong(7, cameraDeviceInfo.getUid());
                supportSQLiteStatement.bindLong(8, cameraDeviceInfo.getUid());
                break;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, CameraDeviceInfo entity) {
        // Both branches delegate to bindCameraDeviceInfo, where the kind check that matters is
        // made.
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
                return "DELETE FROM `CameraDeviceInfo` WHERE `uid` = ?";
            default:
                return "UPDATE `CameraDeviceInfo` SET `streamUrl` = ?,`streamType` = ?,`controlUrl` = ?,`manufacturer` = ?,`model` = ?,`modelName` = ?,`uid` = ? WHERE `uid` = ?";
        }
    }
}
