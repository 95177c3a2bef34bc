/*
 * Creates the view model for one camera connection, choosing the class by manufacturer and passing
 * the connection, stream type and context on unchanged.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import android.content.Context;
import biz.selrevio.camera.CameraConnection;
import biz.selrevio.pilot.module.camera.viewmodels.manufacture.siyi.SiyiCameraViewModel;
import biz.selrevio.protocol.camera.siyi.AiModelType;
import app.camera.Manufacturer;
import app.camera.StreamType;
import app.log.Log2;

public final class ConnectionViewModelFactory implements androidx.lifecycle.w1_2 {
    public final StreamType streamType;
    public final Manufacturer connectionType;
    public final CameraConnection connection;
    public final Context context;

    public ConnectionViewModelFactory(Context context, CameraConnection connection, Manufacturer connectionType, StreamType streamType) {
        this.streamType = streamType;
        this.connectionType = connectionType;
        this.connection = connection;
        this.context = context;
    }

    @Override
    public final androidx.lifecycle.t1_2 e(Class cls) {
        Log2 log2 = Log2.INSTANCE;
        Log2.write(log2, "create: " + String.valueOf(cls) + ", streamType: " + this.streamType, "ConnectionViewModel", 4);
        CameraControlViewModel viewModel;
        // For the one manufacturer constant tested, a specialised subclass is built and its
        // aiModelType is set to UNDEFINED after construction. Any other value, including null,
        // gets the base CameraControlViewModel.
        if (this.connectionType == Manufacturer.SIYI) {
            SiyiCameraViewModel siyiCameraViewModel = new SiyiCameraViewModel(this.connection, this.streamType, this.context);
            viewModel = siyiCameraViewModel;
            siyiCameraViewModel.aiModelType = AiModelType.UNDEFINED;
        } else {
            viewModel = new CameraControlViewModel(this.connection, this.streamType, this.context);
        }
        return viewModel;
    }
}
