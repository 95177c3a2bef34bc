/*
 * Builds the Room database and caches it in AppDatabase.INSTANCE. getInstance returns the cached
 * database or, under a lock, creates one through createDatabase. createDatabase opens flightapp.db
 * with AirRouteDatabaseCallback, then starts background coroutines for initDatabase and
 * InitDatabaseCoroutine.
 */
package biz.selrevio.pilot.airspace.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AppDatabaseProvider {
    public static AppDatabase createDatabase(Context context) {
        RoomDatabase.Builder<AppDatabase> callback = Room.databaseBuilder(context, AppDatabase.class, "flightapp.db").addCallback(new AirRouteDatabaseCallback(context));
        AppDatabase appDatabase = (AppDatabase) callback.build();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Each launch returns at once in its own scope on the IO dispatcher, with no ordering
        // between the two, so the database is returned before either task finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> InitDatabaseTaskKt.initDatabase(appDatabase, cont));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> InitDatabaseCoroutineKt.InitDatabaseCoroutine(appDatabase, context, cont));
        return appDatabase;
    }

    public final AppDatabase getInstance(Context context) {
        AppDatabase appDatabase = AppDatabase.INSTANCE;
        if (appDatabase != null) {
            return appDatabase;
        }
        synchronized (this) {
            // Re-reading INSTANCE inside the lock keeps two threads that both saw null from
            // building two databases; the lock taken is this provider object.
            appDatabase = AppDatabase.INSTANCE;
            if (appDatabase == null) {
                AppDatabaseProvider appDatabaseProvider = AppDatabase.instanceLock;
                appDatabase = createDatabase(context);
                AppDatabase.INSTANCE = appDatabase;
            }
        }
        return appDatabase;
    }
}
