/*
 * Runs a two-argument UPDATE or DELETE statement on one of two DAOs, chosen by variant, and
 * returns Unit so it can serve as a Callable. The string is bound at index 1 and the id at index
 * 2. The statement is taken from the DAO's shared statement, run inside a transaction and released
 * in a finally block.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteStatementCallable implements Callable {
    public final int variant;
    public final Object dao;
    public final String value;
    public final int id;

    /**
     * The argument order differs from the field order: id comes first, then variant.
     */
    public DeleteStatementCallable(int id, int variant, Object dao, String value) {
        this.variant = variant;
        this.dao = dao;
        this.value = value;
        this.id = id;
    }

    public final Unit executeDelete() {
        // Variant 0 expects dao to be a CameraDeviceDao and any other value expects a
        // CameraHardwareInfoDaoImpl; a mismatch fails at the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                CameraDeviceDao cameraDeviceDao = (CameraDeviceDao) this.dao;
                SharedSQLiteStatement sharedSQLiteStatement = cameraDeviceDao.updateAdapter;
                SharedSQLiteStatement sharedSQLiteStatement2 = cameraDeviceDao.updateAdapter;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                acquire.bindString(1, this.value);
                acquire.bindLong(2, this.id);
                // Binding happens before the transaction opens, and the outer finally returns the
                // statement to the shared pool even if beginTransaction or the update throws.
                try {
                    ((CameraDeviceDao) this.dao).database.beginTransaction();
                    try {
                        // If this throws, setTransactionSuccessful is skipped, so endTransaction
                        // rolls the change back.
                        acquire.executeUpdateDelete();
                        ((CameraDeviceDao) this.dao).database.setTransactionSuccessful();
                    } finally {
                        ((CameraDeviceDao) this.dao).database.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(acquire);
                }
                return Unit.INSTANCE;
            default:
                CameraHardwareInfoDaoImpl cameraHardwareInfoDaoImpl = (CameraHardwareInfoDaoImpl) this.dao;
                SharedSQLiteStatement sharedSQLiteStatement3 = cameraHardwareInfoDaoImpl.updateStatement;
                SharedSQLiteStatement sharedSQLiteStatement4 = cameraHardwareInfoDaoImpl.updateStatement;
                SupportSQLiteStatement acquire2 = sharedSQLiteStatement3.acquire();
                acquire2.bindString(1, this.value);
                acquire2.bindLong(2, this.id);
                try {
                    ((CameraHardwareInfoDaoImpl) this.dao).__db.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        ((CameraHardwareInfoDaoImpl) this.dao).__db.setTransactionSuccessful();
                    } finally {
                        ((CameraHardwareInfoDaoImpl) this.dao).__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement4.release(acquire2);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object call() {
        // Both branches do the same work because executeDelete makes the variant choice itself.
        switch (this.variant) {
            case 0:
                executeDelete();
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                executeDelete();
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}
