package biz.selrevio.pilot.airspace.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightParams;
import biz.selrevio.pilot.bu.flight.flightsetting.model.MapConverter;
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParameterRestrict;
import biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo;

import kotlin.coroutines.Continuation;

/**
 * Room access for PlaneInfo and ParameterRestrict: the insert adapters, the delete statements and
 * the plane list query.
 */
public final class PlaneDao {
    public final RoomDatabase database;
    public final PlaneRestrictInsertAdapter planeInsertAdapter;
    public final DeleteStatement deletePlaneStatement;
    public final PlaneRestrictInsertAdapter restrictInsertAdapter;
    public final DeleteStatement deleteRestrictStatement;

    public PlaneDao(RoomDatabase database) {
        this.database = database;
        this.planeInsertAdapter = new PlaneRestrictInsertAdapter(this, database, 0);
        this.restrictInsertAdapter = new PlaneRestrictInsertAdapter(this, database, 1);
        this.deletePlaneStatement = new DeleteStatement(database, 0);
        this.deleteRestrictStatement = new DeleteStatement(database, 1);
        new DeleteStatement(database, 2);
        new DeleteStatement(database, 3);
    }

    /**
     * Instance field initializers run before the constructor body, so mapConverter already exists
     * when the adapters that read it are built.
     */
    public final MapConverter mapConverter = new MapConverter();

    /**
     * Written for the rebuild (the DAO method is missing from the first commit; FlightParamWorker
     * calls it): the blocking form of the first commit's FlightDbSync.saveFlightParams, which the
     * compiled DAO dispatches to. The plane is stored as a new row through
     * DaoTask (kind 12), which returns its row id; every parameter limit is then stored as a new row
     * through DaoTask (kind 13) with planInfoId set to that id. Each write is its own transaction.
     */
    public final void insertFlightParam(FlightParams flightParams) {
        PlaneInfo plane = flightParams.getPlaneInfo();
        long planeId = (Long) new DaoTask(this, 12, new PlaneInfo(0, plane.getName(), plane.getPmc(), plane.getVersion())).call();
        for (ParameterRestrict r : flightParams.getParameterRestricts()) {
            new DaoTask(this, 13, new ParameterRestrict(0, planeId, r.getDefault(), r.getDescription(), r.getIncrement(), r.getMax(), r.getMin(), r.getParamName(), r.getValues(), r.getBitmask(), r.getType(), r.getUnit(), r.getRebootRequired())).call();
        }
    }

    public final Object loadPlanes(Continuation continuation) {
        // The query has no arguments to bind; QueryCallable releases it once the rows are read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM planeinfo", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        QueryCallable queryCallable = new QueryCallable(this, query, 0);
        // false means the read is not wrapped in a transaction. The signal lets coroutine
        // cancellation stop the query.
        return CoroutinesRoom.execute(database, false, signal, queryCallable, continuation);
    }
}
