/*
 * Receives laser measurement callbacks (distance, latitude and longitude, and an on-screen measure
 * pointer) and writes each one into the laser measurement UI state held by the given view model.
 * Every callback builds a fresh copy of the current state with its new values and retries until
 * the holder accepts it.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import app.log.Log2;
import biz.selrevio.camera.controller.MeasureListener;
import text.StringConcat;

public final class LaserDistanceListener implements MeasureListener {

    /**
     * View model whose laser measurement state every callback updates; it is set once in the
     * constructor.
     */
    public final CameraViewModel viewModel;

    public LaserDistanceListener(CameraViewModel cameraViewModel) {
        this.viewModel = cameraViewModel;
    }

    @Override
    public final void onDistance(float distance) {
        androidx.fragment.app.u_2.q("distance: ", distance, Log2.INSTANCE, "GET_LASER_DISTANCE", 4);
        kotlinx.coroutines.flow.u2_2 stateFlow;
        Object obj;
        // The holder is read once, but the loop rereads its current value on every pass, so each
        // copy is built from the latest state and not from a stale one. The loop repeats while the
        // call on the holder returns false.
        kotlinx.coroutines.flow.y1_2 flow = (kotlinx.coroutines.flow.y1_2) this.viewModel.laserMeasureInfoFlow.getValue();
        do {
            stateFlow = (kotlinx.coroutines.flow.u2_2) flow;
            obj = stateFlow.getValue();
        } while (!stateFlow.j(obj, LaserMeasureInfoUIState.copy$default((LaserMeasureInfoUIState) obj, distance, 0.0d, 0.0d, 0, 0, 30)));
    }

    @Override
    public final void onLatLon(double lat, double lon) {
        Log2.log(Log2.INSTANCE, "onLatLon: " + lat + ", " + lon, "GET_LASER_DISTANCE", 4);
        kotlinx.coroutines.flow.u2_2 stateFlow;
        Object obj;
        // Same retry pattern as onDistance, here carrying the latitude and longitude into the
        // copy.
        kotlinx.coroutines.flow.y1_2 flow = (kotlinx.coroutines.flow.y1_2) this.viewModel.laserMeasureInfoFlow.getValue();
        do {
            stateFlow = (kotlinx.coroutines.flow.u2_2) flow;
            obj = stateFlow.getValue();
        } while (!stateFlow.j(obj, LaserMeasureInfoUIState.copy$default((LaserMeasureInfoUIState) obj, 0.0f, lat, lon, 0, 0, 25)));
    }

    @Override
    public final void onMeasurePointer(int x, int y) {
        Log2.log(Log2.INSTANCE, StringConcat.concat("measure pointer: ", x, ", ", y), "GET_LASER_DISTANCE", 4);
        kotlinx.coroutines.flow.u2_2 stateFlow;
        Object obj;
        // Same retry pattern as onDistance, here carrying the pointer's x and y into the copy.
        kotlinx.coroutines.flow.y1_2 flow = (kotlinx.coroutines.flow.y1_2) this.viewModel.laserMeasureInfoFlow.getValue();
        do {
            stateFlow = (kotlinx.coroutines.flow.u2_2) flow;
            obj = stateFlow.getValue();
        } while (!stateFlow.j(obj, LaserMeasureInfoUIState.copy$default((LaserMeasureInfoUIState) obj, 0.0f, 0.0d, 0.0d, x, y, 7)));
    }
}
