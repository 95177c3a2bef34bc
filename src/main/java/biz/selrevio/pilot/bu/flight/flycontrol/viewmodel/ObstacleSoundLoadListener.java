package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import android.media.SoundPool;

import app.log.Log2;

import kotlin.jvm.internal.Intrinsics;

/**
 * SoundPool 加载完成监听器
 * 实现 SoundPool.OnLoadCompleteListener 接口，监听音频文件加载状态
 */
public final class ObstacleSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final FlyControlViewModel viewModel;

    public ObstacleSoundLoadListener(FlyControlViewModel flyControlViewModel) {
        this.viewModel = flyControlViewModel;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        FlyControlViewModel flyControlViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(flyControlViewModel, "this$0");
        // Runs for every finished load; only a successful status (0) turns
        // the obstacle alert sound on.
        if (status == 0) {
            flyControlViewModel.soundEnabled = true;
            Log2.debugDefault(Log2.INSTANCE, "Obstacle alert sound loaded successfully", "FlyControlViewModel", 4);
        }
    }
}
