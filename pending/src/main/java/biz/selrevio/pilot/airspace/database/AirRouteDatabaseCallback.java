package biz.selrevio.pilot.airspace.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import biz.selrevio.pilot.module.camera.worker.SeedCameraDeviceWorker;
import biz.selrevio.pilot.bu.flight.airroute.worker.FlightParamWorker;
import biz.selrevio.pilot.bu.flight.airroute.worker.RestrictWorker;

public final class AirRouteDatabaseCallback extends RoomDatabase.Callback {
    public final Context context;

    public AirRouteDatabaseCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onCreate(l2.c_2 db) {
        r7.b_2.i2(db, "db");
        super.onCreate(db);
        // The array holds exactly one slot per request below. Adding a request means growing it,
        // or the call at the end gets a null slot.
        androidx.work.c0_2[] requests = new androidx.work.c0_2[3];

        androidx.work.m0_2 seedBuilder = new androidx.work.b0_2(SeedCameraDeviceWorker.class);
        seedBuilder.c.add("SeedCameraDeviceWorker");
        requests[0] = seedBuilder.a();

        // Restrict worker downloads the no-fly files, keyed by "NO_FLY_FILES".
        androidx.work.m0_2 restrictBuilder = new androidx.work.b0_2(RestrictWorker.class);
        // The pair's first element is passed as the builder's second argument. The flight-param
        // request below uses the same order.
        u8.l_2 restrictPair = new u8.l_2("NO_FLY_FILES", "airport");
        androidx.work.i_2 restrictDataBuilder = new androidx.work.i_2(0);
        String restrictKey = (String) restrictPair.getFirst();
        restrictDataBuilder.b(restrictPair.getSecond(), restrictKey);
        androidx.work.j_2 restrictData = restrictDataBuilder.a();
        restrictBuilder.b.e = restrictData;
        // This request adds NO_FLY_FILES, while the other two add their worker's class name.
        restrictBuilder.c.add("NO_FLY_FILES");
        requests[1] = restrictBuilder.a();

        androidx.work.m0_2 flightParamBuilder = new androidx.work.b0_2(FlightParamWorker.class);
        u8.l_2 flightParamPair = new u8.l_2("FLIGHT_PARAM", "flight_param");
        androidx.work.i_2 flightParamDataBuilder = new androidx.work.i_2(0);
        String flightParamKey = (String) flightParamPair.getFirst();
        flightParamDataBuilder.b(flightParamPair.getSecond(), flightParamKey);
        androidx.work.j_2 flightParamData = flightParamDataBuilder.a();
        flightParamBuilder.b.e = flightParamData;
        flightParamBuilder.c.add("FlightParamWorker");
        requests[2] = flightParamBuilder.a();

        t2.f0_2 workManager = t2.f0_2.L(this.context);
        r7.b_2.h2(workManager, "getInstance(...)");
        // All three requests are handed over in a single call, only after every slot is filled.
        workManager.p(ub.b_2.s2(requests));
    }
}
