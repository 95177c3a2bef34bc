package biz.selrevio.pilot.app.compose.setting.childpage;

import androidx.compose.runtime.v1_2;
import androidx.compose.runtime.z3_2;
import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public final v1_2 counter;

    /**
     * The state must be a z3_2, because run() casts it.
     */
    public CountdownTask(v1_2 mutableIntState) {
        this.counter = mutableIntState;
    }

    /**
     * Lowers the counter by one on each tick. Nothing stops it at zero, so the task must be
     * cancelled elsewhere.
     */
    @Override
    public final void run() {
        ((z3_2) this.counter).k(((z3_2) this.counter).j() - 1);
    }
}
