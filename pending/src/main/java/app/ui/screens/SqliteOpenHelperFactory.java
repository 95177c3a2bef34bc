/*
 * Creates a SupportSqliteOpenHelper for the stored context. A builder from b0_2.k(context) takes
 * the incoming configuration's name and callback. It is then set to use the no-backup directory
 * and to allow data loss on recovery, and the built configuration is passed to a new l_2's create.
 */
package app.ui.screens;

import android.content.Context;

import androidx.sqlite.db.framework.l_2;

import okhttp3.b0_2;

import sqlite.OpenHelperFactory;
import sqlite.SupportSqliteCallback;
import sqlite.SupportSqliteConfig;
import sqlite.SupportSqliteConfigBuilder;
import sqlite.SupportSqliteOpenHelper;

public final class SqliteOpenHelperFactory implements OpenHelperFactory {
    public final Context context;

    public SqliteOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override
    public final SupportSqliteOpenHelper create(SupportSqliteConfig configuration) {
        Context context = this.context;
        SupportSqliteConfigBuilder builder = b0_2.k(context);
        builder.name = configuration.name;
        SupportSqliteCallback callback = configuration.callback;
        builder.callback = callback;
        // Both flags are forced on for every helper this factory creates, whatever the incoming
        // configuration holds.
        builder.useNoBackupDirectory = true;
        builder.allowDataLossOnRecovery = true;
        return new l_2().create(builder.build());
    }
}
