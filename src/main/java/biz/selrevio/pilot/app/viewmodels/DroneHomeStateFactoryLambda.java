package biz.selrevio.pilot.app.viewmodels;

import kotlin.jvm.functions.Function0;

/**
 * Written for the rebuild (missing from the first commit): the factory of the home screen's lazy
 * stateFactory, from its caller and its reader: DroneHomeFlowCollector attaches the value to the
 * MAVLink camera controller as its camera listener once the aircraft connects. It builds the
 * DroneHomeCameraListener of this view model (the camera version list it keeps).
 */
public final class DroneHomeStateFactoryLambda implements Function0<DroneHomeCameraListener> {
    private final DroneHomeViewModel viewModel;

    public DroneHomeStateFactoryLambda(DroneHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public DroneHomeCameraListener invoke() {
        return new DroneHomeCameraListener(viewModel);
    }
}
