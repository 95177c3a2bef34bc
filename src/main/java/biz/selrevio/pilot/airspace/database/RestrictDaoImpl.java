package biz.selrevio.pilot.airspace.database;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import biz.selrevio.pilot.bu.flight.airroute.model.FenceConverter;

public final class RestrictDaoImpl implements DaoMarker {
    public final RoomDatabase database;
    public final RestrictEntityAdapter insertionAdapter;
    public final FenceConverter fenceConverter;
    public final EntityUpsertionAdapter upsertionAdapter;

    public RestrictDaoImpl(RoomDatabase roomDatabase) {
        // The converter is assigned before any adapter receives this, so the adapters always find
        // it set.
        FenceConverter fenceConverter = new FenceConverter();
        this.fenceConverter = fenceConverter;

        this.database = roomDatabase;
        this.insertionAdapter = new RestrictEntityAdapter(this, roomDatabase, 0);
        // The plain insert adapter and the upsert's second adapter are the same class, told apart
        // only by the kind argument, 0 or 1.
        this.upsertionAdapter = new EntityUpsertionAdapter(new androidx.work.impl.model.b_2(this, roomDatabase, 9), new RestrictEntityAdapter(this, roomDatabase, 1));
    }
}
