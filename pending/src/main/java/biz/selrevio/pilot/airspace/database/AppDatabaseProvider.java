package biz.selrevio.pilot.airspace.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class AppDatabaseProvider {
    /**
     * Builds "flightapp.db" and starts two initialization coroutines without waiting for them. The
     * returned instance can therefore be used before they finish.
     */
    public static AppDatabase createDatabase(Context context) {
        RoomDatabase.Builder<AppDatabase> callback = Room.databaseBuilder(context, AppDatabase.class, "flightapp.db").addCallback(new AirRouteDatabaseCallback(context));
        AppDatabase appDatabase = (AppDatabase) callback.build();
        u9.f_2 dispatchers = kotlinx.coroutines.r0_2.a;
        u9.e_2 dispatcher = u9.e_2.c;
        kotlinx.coroutines.i0_2.B(kotlinx.coroutines.i0_2.c(dispatcher), null, null, new InitDatabaseTask(appDatabase, null), 3);
        kotlinx.coroutines.i0_2.B(kotlinx.coroutines.i0_2.c(dispatcher), null, null, new InitDatabaseCoroutine(appDatabase, context, null), 3);
        return appDatabase;
    }

    /**
     * The unlocked read covers the common case. The second read inside the lock ensures only one
     * thread calls createDatabase.
     */
    public final AppDatabase getInstance(Context context) {
        AppDatabase appDatabase = AppDatabase.INSTANCE;
        if (appDatabase != null) {
            return appDatabase;
        }
        synchronized (this) {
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
