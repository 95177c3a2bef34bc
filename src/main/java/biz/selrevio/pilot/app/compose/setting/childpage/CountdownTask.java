package biz.selrevio.pilot.app.compose.setting.childpage;

import androidx.compose.runtime.MutableIntState;
import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public final MutableIntState counter;

    /**
     * Any MutableIntState works; run() reads and writes it through its int value.
     */
    public CountdownTask(MutableIntState mutableIntState) {
        this.counter = mutableIntState;
    }

    /**
     * Lowers the counter by one on each tick. Nothing stops it at zero, so the task must be
     * cancelled elsewhere.
     */
    @Override
    public final void run() {
        this.counter.setIntValue(this.counter.getIntValue() - 1);
    }
}
