/*
 * Seeds the database when Room creates it for the first time. The callback builds three one-time
 * work requests and hands them to WorkManager in a single call. A camera-device seeding worker
 * gets no input. A restrict worker gets the pair "NO_FLY_FILES" = "airport", and a flight-param
 * worker gets "FLIGHT_PARAM" = "flight_param". Because no dependencies are declared between them,
 * the three jobs are independent and may run in any order.
 */
package biz.selrevio.pilot.airspace.database;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import biz.selrevio.pilot.module.camera.worker.SeedCameraDeviceWorker;
import biz.selrevio.pilot.bu.flight.airroute.worker.FlightParamWorker;
import biz.selrevio.pilot.bu.flight.airroute.worker.RestrictWorker;

public final class AirRouteDatabaseCallback extends RoomDatabase.Callback {
    /**
     * Kept only so that onCreate can look up the WorkManager instance.
     */
    public final Context context;

    public AirRouteDatabaseCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        super.onCreate(db);
        // The array has exactly three slots, and each one is filled below before the array is
        // enqueued.
        WorkRequest[] requests = new WorkRequest[3];

        OneTimeWorkRequest.Builder seedBuilder = new OneTimeWorkRequest.Builder(SeedCameraDeviceWorker.class);
        // Each request carries a tag so it can be found or cancelled by tag later; the restrict
        // request uses its input key as the tag.
        seedBuilder.addTag("SeedCameraDeviceWorker");
        requests[0] = seedBuilder.build();

        // Restrict worker downloads the no-fly files, keyed by "NO_FLY_FILES".
        OneTimeWorkRequest.Builder restrictBuilder = new OneTimeWorkRequest.Builder(RestrictWorker.class);
        // The pair's first value becomes the Data key and its second value becomes the value the
        // worker reads.
        kotlin.Pair<String, String> restrictPair = new kotlin.Pair<>("NO_FLY_FILES", "airport");
        Data.Builder restrictDataBuilder = new Data.Builder();
        String restrictKey = (String) restrictPair.getFirst();
        restrictDataBuilder.put(restrictKey, restrictPair.getSecond());
        Data restrictData = restrictDataBuilder.build();
        restrictBuilder.setInputData(restrictData);
        restrictBuilder.addTag("NO_FLY_FILES");
        requests[1] = restrictBuilder.build();

        OneTimeWorkRequest.Builder flightParamBuilder = new OneTimeWorkRequest.Builder(FlightParamWorker.class);
        kotlin.Pair<String, String> flightParamPair = new kotlin.Pair<>("FLIGHT_PARAM", "flight_param");
        Data.Builder flightParamDataBuilder = new Data.Builder();
        String flightParamKey = (String) flightParamPair.getFirst();
        flightParamDataBuilder.put(flightParamKey, flightParamPair.getSecond());
        Data flightParamData = flightParamDataBuilder.build();
        flightParamBuilder.setInputData(flightParamData);
        flightParamBuilder.addTag("FlightParamWorker");
        requests[2] = flightParamBuilder.build();

        WorkManager workManager = WorkManager.getInstance(this.context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
        // asList views the array as a list, so all three requests are submitted together as
        // independent work.
        workManager.enqueue(kotlin.collections.ArraysKt.asList(requests));
    }
}
