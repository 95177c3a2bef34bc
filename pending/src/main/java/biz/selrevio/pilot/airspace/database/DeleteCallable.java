/*
 * Runs one DELETE by id in its own transaction and returns Unit, so it fits a Callable-based
 * executor. The constructor fixes which shared statement to use and the id to bind. runDelete
 * picks the statement by kind, acquires it, binds the id, and executes it between beginTransaction
 * and endTransaction. It then releases the statement back to its owner.
 */
package biz.selrevio.pilot.airspace.database;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCallable implements Callable {
    // 0: delete the restrictions of a plane, 1: delete a plane, other: MissionDao delete
    public final int kind;
    /**
     * Must be a PlaneDao when kind is 0 or 1 and a MissionDao for any other kind, because
     * runDelete casts it without checking; a mismatch throws ClassCastException.
     */
    public final Object dao;
    /**
     * Bound as parameter 1. For kind 0 it is the planInfoId whose restriction rows are removed;
     * for kind 1 it is the planeinfo id.
     */
    public final long id;

    public DeleteCallable(int kind, Object dao, long id) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }

    /**
     * Every branch returns Unit.INSTANCE or throws. The row count from executeUpdateDelete is
     * dropped, so deleting an id that matches nothing, such as 42 on an empty table, still returns
     * Unit.
     */
    public final Unit runDelete() {
        Unit unit;
        int kind = this.kind;
        long id = this.id;
        Object dao = this.dao;
        switch (kind) {
            case 0: {
                PlaneDao planeDao = (PlaneDao) dao;
                // Both locals read the same field, so acquire and release work on one
                // SharedSQLiteStatement, which hands out its cached compiled statement when it is
                // free.
                DeleteStatement deleteStatementAcquire = planeDao.deleteRestrictStatement;
                DeleteStatement deleteStatementAcquire2 = planeDao.deleteRestrictStatement;
                SupportSQLiteStatement supportSQLiteStatementAcquire = deleteStatementAcquire.acquire();
                // SQLite parameters are 1-based; index 1 is the single placeholder in the
                // statement text.
                supportSQLiteStatementAcquire.bindLong(1, id);
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the delete back.
                    planeDao.database.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire.executeUpdateDelete();
                        planeDao.database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        planeDao.database.endTransaction();
                    }
                    break;
                } finally {
                    // Release runs in the outer finally, after endTransaction, so the statement
                    // goes back to its shared slot even when the delete or the transaction fails.
                    deleteStatementAcquire2.release(supportSQLiteStatementAcquire);
                }
            }
            case 1: {
                PlaneDao planeDao = (PlaneDao) dao;
                DeleteStatement deleteStatementAcquire3 = planeDao.deletePlaneStatement;
                DeleteStatement deleteStatementAcquire4 = planeDao.deletePlaneStatement;
                SupportSQLiteStatement supportSQLiteStatementAcquire2 = deleteStatementAcquire3.acquire();
                supportSQLiteStatementAcquire2.bindLong(1, id);
                try {
                    planeDao.database.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire2.executeUpdateDelete();
                        planeDao.database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        planeDao.database.endTransaction();
                    }
                    break;
                } finally {
                    deleteStatementAcquire4.release(supportSQLiteStatementAcquire2);
                }
            }
            default: {
                // Here the statement comes from MissionDao.deleteStatement; the acquire, bind,
                // transaction and release steps match the plane branches.
                MissionDao missionDao = (MissionDao) dao;
                SharedSQLiteStatement deleteStatementAcquire5 = missionDao.deleteStatement;
                SharedSQLiteStatement deleteStatementAcquire6 = missionDao.deleteStatement;
                SupportSQLiteStatement supportSQLiteStatementAcquire3 = deleteStatementAcquire5.acquire();
                supportSQLiteStatementAcquire3.bindLong(1, id);
                try {
                    missionDao.database.beginTransaction();
                    try {
                        supportSQLiteStatementAcquire3.executeUpdateDelete();
                        missionDao.database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        missionDao.database.endTransaction();
                    }
                    break;
                } finally {
                    deleteStatementAcquire6.release(supportSQLiteStatementAcquire3);
                }
            }
        }
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each branch calls runDelete, which switches on kind again.
        switch (this.kind) {
            case 0:
                return runDelete();
            case 1:
                return runDelete();
            default:
                return runDelete();
        }
    }
}
