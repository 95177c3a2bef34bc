package biz.selrevio.pilot.airspace.database;

import androidx.room.RoomDatabase;

/**
 * Written for the rebuild (missing from the first commit): the preset tables' insertion adapters
 * (variant 0 `presetGroups`, 1 `presetPoints`), built by AppDatabase_Impl and not kept. Their
 * statements are not in the first commit, so only the constructor callers use is written.
 */
public final class PresetInsertionAdapter {
    public final RoomDatabase database;
    public final int variant;

    public PresetInsertionAdapter(RoomDatabase database, int variant) {
        this.database = database;
        this.variant = variant;
    }
}
