/*
 * Bundles several single-argument callbacks into one class: kind picks the branch, receiver and
 * argument are fixed at construction, and each call to invoke supplies param as the third value.
 * Kinds 0 and 1 forward to FlightDbSync helpers with param as the continuation. Kind 2 resets the
 * chart adapter's fields and refills them from the extras. Kind 3 draws a path on the receiver's
 * canvas, kind 4 removes a posted runnable, and every other kind calls e on the receiver.
 */
package biz.selrevio.pilot.airspace.database;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightParams;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import rid.report.PendingRidReport;

public final class DispatchFunction implements g9.c_2 {
    public final Object argument;
    public final Object receiver;
    /**
     * Values 0 to 4 each have their own case; any other value, negative ones included, falls to
     * the default branch.
     */
    public final int kind;

    public DispatchFunction(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object param) {
        u8.d0_2 unit = u8.d0_2.a;
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        Object invoke;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 require param to be a Continuation; any other type throws
                // ClassCastException here.
                invoke = FlightDbSync.saveFlightParams((PlaneDao) receiver, (FlightParams) argument, (Continuation) param);
                break;
            case 1:
                invoke = FlightDbSync.cleanPendingRidReports((MissionDaoHolder) receiver, (PendingRidReport) argument, (Continuation) param);
                break;
            case 2:
                com.patrykandpatrick.vico.core.cartesian.data.c0_2 adapter = (com.patrykandpatrick.vico.core.cartesian.data.c0_2) receiver;
                com.patrykandpatrick.vico.core.cartesian.i_2 modelProducer = (com.patrykandpatrick.vico.core.cartesian.i_2) argument;
                com.patrykandpatrick.vico.core.cartesian.data.e_2 extras = (com.patrykandpatrick.vico.core.cartesian.data.e_2) param;
                // All five adapter fields are reset first, so with null extras the adapter stays
                // cleared and t_2.a is returned instead of a new d0_2.
                adapter.a = null;
                adapter.b = null;
                adapter.d = new LinkedHashMap();
                adapter.c = null;
                adapter.e = com.patrykandpatrick.vico.core.cartesian.data.e_2.e;
                if (extras != null) {
                    // getClass() acts as a null check, throwing NullPointerException before any
                    // field is read.
                    modelProducer.getClass();
                    adapter.c = (double) ((Number) modelProducer.f.invoke(extras)).doubleValue();
                    adapter.e = extras;
                    // chartInputs.a is pointed at this adapter before modelProducer.a(extras,
                    // chartInputs) is called, and c and e are already set from extras by then;
                    // keep that order.
                    com.patrykandpatrick.vico.core.cartesian.d_2 chartInputs = modelProducer.p;
                    chartInputs.getClass();
                    chartInputs.a = adapter;
                    modelProducer.a(extras, chartInputs);
                    invoke = new com.patrykandpatrick.vico.core.cartesian.data.d0_2(adapter);
                } else {
                    invoke = com.patrykandpatrick.vico.core.cartesian.data.t_2.a;
                }
                break;
            case 3:
                o7.e_2 chartScope = (o7.e_2) receiver;
                Path path = (Path) argument;
                Paint paint = (Paint) param;
                // The receiver must be both an o7.e_2 and a k_2, otherwise the second cast throws.
                com.patrykandpatrick.vico.core.cartesian.k_2 drawContext = (com.patrykandpatrick.vico.core.cartesian.k_2) chartScope;
                Canvas canvas = drawContext.c;
                canvas.drawPath(path, paint);
                invoke = unit;
                break;
            case 4:
                s9.d_2 holder = (s9.d_2) receiver;
                holder.c.removeCallbacks((Runnable) argument);
                invoke = unit;
                break;
            default:
                w9.c_2 mutex = (w9.c_2) receiver;
                w9.b_2 token = (w9.b_2) argument;
                // param is cast to Throwable but only mutex.e(token.b) is called, whatever the
                // Throwable is.
                Throwable t = (Throwable) param;
                mutex.e(token.b);
                invoke = unit;
        }
        return invoke;
    }
}
