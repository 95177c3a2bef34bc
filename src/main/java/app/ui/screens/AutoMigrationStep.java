package app.ui.screens;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Written for the rebuild (missing from the first commit): AppDatabase's 15 auto-migrations
 * (AutoMigration(1, 2) ... AutoMigration(15, 16)), which the shrunk build merged into this class
 * and tells apart by a variant number. AppDatabase_Impl lists them in declaration order with the
 * variants 10..18, 4..9; that is the numbering R8 gives the classes AutoMigration_X_Y_Impl in name
 * order from 4 (10_11 .. 15_16 sort before 1_2 .. 9_10), so variant v >= 10 migrates v - 9 to
 * v - 8 and variant v < 10 migrates v + 6 to v + 7. The statements of each step are not in the
 * first commit, so running one fails and names its versions; the second constructor argument
 * (given only to 13 -> 14) is kept, its meaning is not known.
 */
public final class AutoMigrationStep extends Migration {
    public final int variant;
    public final int extra;

    public AutoMigrationStep(int variant) {
        this(variant, 0);
    }

    public AutoMigrationStep(int variant, int extra) {
        super(startOf(variant), startOf(variant) + 1);
        this.variant = variant;
        this.extra = extra;
    }

    private static int startOf(int variant) {
        return variant >= 10 ? variant - 9 : variant + 6;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        throw new IllegalStateException("auto-migration " + this.startVersion + " -> " + this.endVersion + " is not in the first commit");
    }
}
