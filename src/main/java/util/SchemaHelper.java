package util;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Written for the rebuild (missing from the first commit): runs the schema statements that
 * AppDatabaseOpenHelperDelegate hands over, one after another in the order given.
 */
public final class SchemaHelper {
    private SchemaHelper() {
    }

    public static void executeAll(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
