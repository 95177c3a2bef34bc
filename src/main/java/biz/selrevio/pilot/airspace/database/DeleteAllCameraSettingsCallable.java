/*
 * A Callable that runs the delete statement held by CameraSettingDaoImpl inside a transaction and
 * returns Unit; CameraSettingDaoImpl.deleteAll passes it to CoroutinesRoom.execute. The statement
 * is acquired before the transaction and released in the outer finally, so it goes back to the
 * shared statement whether the delete succeeds or throws.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllCameraSettingsCallable implements Callable {
    public final CameraSettingDaoImpl dao;

    public DeleteAllCameraSettingsCallable(CameraSettingDaoImpl cameraSettingDaoImpl) {
        this.dao = cameraSettingDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CameraSettingDaoImpl cameraSettingDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = cameraSettingDaoImpl.deleteStatement;
        RoomDatabase roomDatabase = cameraSettingDaoImpl.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Success is marked only after the delete returns; if the delete throws,
                // endTransaction rolls the transaction back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
