/*
 * Fills per-setting lists of StreamPushSettingEntity from the stream_push_settings table. The
 * caller passes a LongSparseArray keyed by streamSettingId whose values are ArrayLists, and each
 * matching row is appended to the list under its key. The class also holds an upsert adapter built
 * from an insert adapter and an update adapter over the same database.
 */
package biz.selrevio.pilot.airspace.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import biz.selrevio.pilot.camera.model.StreamPushSettingEntity;

import java.util.ArrayList;

public final class StreamPushSettingsLoader {
    public final EntityUpsertionAdapter upsertAdapter;
    public final RoomDatabase database;

    public StreamPushSettingsLoader(RoomDatabase database) {
        this.database = database;
        new androidx.work.impl.model.MergedSharedStatement(this, database, 6);
        this.upsertAdapter = new EntityUpsertionAdapter(new androidx.work.impl.model.MergedInsertionAdapter(this, database, 14), new androidx.work.impl.model.MergedDeletionOrUpdateAdapter(this, database, 4));
    }

    public final void loadStreamPushSettings(LongSparseArray settingsById) {
        // An empty map returns at once, so no query with an empty IN list is built.
        if (settingsById.size() == 0) {
            return;
        }
        // Room limits bound variables per query, so large sets are fetched in chunks.
        if (settingsById.size() > 999) {
            // With the true flag each chunk carries the caller's own lists, so the recursive call
            // appends rows straight into them.
            RelationUtil.recursiveFetchLongSparseArray(settingsById, true, chunk -> {
                loadStreamPushSettings(chunk);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        String sql = "SELECT `id`,`streamSettingId`,`pushUrl`,`isPushEnabled` FROM `stream_push_settings` WHERE `streamSettingId` IN (";
        builder.append(sql);
        int count = settingsById.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        String querySql = builder.toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(querySql, count);
        int argIndex = 1;
        // argIndex advances in the loop header and i in the body, so key i is bound at position i
        // + 1.
        for (int i = 0; i < settingsById.size(); argIndex++) {
            long key = settingsById.keyAt(i);
            query.bindLong(argIndex, key);
            ++i;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "streamSettingId");
            // Without a streamSettingId column nothing is read, and the finally block still closes
            // the cursor.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // A row whose key is not in the map gets null here and is skipped.
                ArrayList list = (ArrayList) settingsById.get(cursor.getLong(columnIndex));
                if (list != null) {
                    // Fields are read by position in SELECT column order. The entity constructor
                    // takes them in another order (flag, URL, id, setting id), and any nonzero
                    // isPushEnabled counts as true.
                    int id = cursor.getInt(0);
                    int streamSettingId = cursor.getInt(1);
                    String pushUrl = cursor.getString(2);
                    boolean isPushEnabled = cursor.getInt(3) != 0;
                    list.add(new StreamPushSettingEntity(isPushEnabled, pushUrl, id, streamSettingId));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
