package biz.selrevio.pilot.airspace.database;

import androidx.room.RoomDatabase;

/**
 * Keeps the database and its insertion adapter. ParamDao declares no methods to implement.
 */
public final class ParamDaoImpl implements ParamDao {
    public final androidx.work.impl.model.b_2 insertionAdapter;
    public final RoomDatabase database;

    public ParamDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.work.impl.model.b_2(this, database, 13);
    }
}
