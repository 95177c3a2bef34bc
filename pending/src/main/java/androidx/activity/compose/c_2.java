package androidx.activity.compose;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import androidx.compose.foundation.lazy.layout.j0_2;
import androidx.compose.foundation.text.selection.n2_2;
import androidx.compose.foundation.text.selection.o3_2;
import androidx.compose.material3.g1_2;
import androidx.compose.material3.internal.u_2;
import androidx.compose.material3.ka_2;
import androidx.compose.material3.zn;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.platform.s3_2;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.m0_2;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel;
import biz.selrevio.pilot.app.viewmodels.TopBarViewModel;
import biz.selrevio.pilot.ui.common.component.AnchoredPopupLayout;
import biz.selrevio.pilot.ui.common.component.MessageQueue;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel;

import coil.compose.AsyncImagePainter;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.Job;

import kotlin.Unit;

public final class c_2 implements DisposableEffectResult
{
    public final int a;
    public final Object b;
    
    /**
     * kind picks the branch in dispose and fixes the runtime type of target; a mismatched pair
     * fails with a ClassCastException there.
     */
    public c_2(final int kind, final Object target) {
        super();
        this.a = kind;
        this.b = target;
    }
    
    // The kind selects which object is released and how.
    @Override
    public final void dispose() {
        switch (this.a) {
        case 0: {
            // As in ActivityResultLauncherHolder.unregister: throws if the launcher was never set;
            // otherwise it is unregistered.
            Unit result = null;
            final androidx.activity.result.ActivityResultLauncher launcher = ((ActivityResultLauncherHolder)this.b).getLauncher();
            if (launcher != null) {
                launcher.unregister();
                result = Unit.INSTANCE;
            }
            if (result == null) {
                throw new IllegalStateException("Launcher has not been initialized".toString());
            }
            return;
        }
        // Clears the pending messages so none outlive the composition.
        case 17: {
            ((MessageQueue)this.b).messages.clear();
            return;
        }
        case 16: {
            final AnchoredPopupLayout anchoredPopup = (AnchoredPopupLayout)this.b;
            anchoredPopup.getClass();
            ViewTreeLifecycleOwner.set(anchoredPopup, null);
            // The content view is removed first; the popup is then taken out of its container only
            // if one is set.
            anchoredPopup.removeView(anchoredPopup.composeView);
            final ViewGroup container = anchoredPopup.decorView;
            if (container != null) {
                container.removeView(anchoredPopup);
            }
            return;
        }
        case 15: {
            final MediaPlayer mediaPlayer = (MediaPlayer)this.b;
            // stop comes before release; after release the player can no longer be used.
            mediaPlayer.stop();
            mediaPlayer.release();
            return;
        }
        case 14: {
            ((AsyncImagePainter)this.b).onForgotten();
            return;
        }
        case 13: {
            final TopBarViewModel topBarViewModel = (TopBarViewModel)this.b;
            // Cancels the running update job if any, and clears the field so a later start sees no
            // stale job.
            final Job updateJob = topBarViewModel.updateJob;
            if (updateJob != null) {
                updateJob.cancel(null);
            }
            topBarViewModel.updateJob = null;
            return;
        }
        case 12: {
            ((TelemetryViewModel)this.b).resetPlayback();
            return;
        }
        case 11: {
            final PopupLayout popupLayout = (PopupLayout)this.b;
            popupLayout.disposeComposition();
            // Immediate removal, so the window is gone before dispose returns.
            popupLayout.dismiss();
            return;
        }
        case 10: {
            final m0_2 dialog = (m0_2)this.b;
            dialog.dismiss();
            dialog.g.c();
            return;
        }
        case 9: {
            ((s3_2)this.b).a.invoke();
            return;
        }
        case 8: {
            final u_2 internalPopup = (u_2)this.b;
            internalPopup.c();
            r7.b_2.L3(internalPopup, null);
            // The global layout listener is removed before the popup window, so no layout callback
            // reaches a detached popup.
            internalPopup.j.getViewTreeObserver().removeOnGlobalLayoutListener(internalPopup);
            internalPopup.l.removeViewImmediate(internalPopup);
            return;
        }
        case 7: {
            final ka_2 layoutListener = (ka_2)this.b;
            // The flag records whether the layout listener is registered, so it is removed once
            // and then marked off; the attach-state listener is always removed.
            if (layoutListener.a) {
                layoutListener.b.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener.a = false;
            }
            layoutListener.b.removeOnAttachStateChangeListener(layoutListener);
            return;
        }
        case 6: {
            final kotlinx.coroutines.j_2 d2 = ((zn)(g1_2)this.b).d;
            if (d2 != null) {
                d2.D(null);
            }
            return;
        }
        case 5: {
            final n2_2 selectionState = (n2_2)this.b;
            selectionState.h();
            selectionState.i.setValue(Boolean.FALSE);
            return;
        }
        case 4: {
            ((o3_2)this.b).k();
            return;
        }
        case 3: {
            final androidx.compose.foundation.lazy.layout.y0_2 layoutItems = (androidx.compose.foundation.lazy.layout.y0_2)this.b;
            // The count is read once before the loop, so b() runs exactly that many times, even if
            // b() changes the count.
            for (int j = layoutItems.d.j(), n = 0; n < j; ++n) {
                layoutItems.b();
            }
            return;
        }
        case 2: {
            ((j0_2)this.b).d = null;
            return;
        }
        case 1: {
            // remove() cancels each cancellable over a CopyOnWriteArrayList snapshot, so cancel() may
            // change the list without breaking the loop.
            ((androidx.activity.OnBackPressedCallback)this.b).remove();
            return;
        }
        // Any kind not listed here, including negatives, clears the three chart fields.
        default: {
            final com.patrykandpatrick.vico.compose.cartesian.m0_2 chartState = (com.patrykandpatrick.vico.compose.cartesian.m0_2)this.b;
            chartState.h = null;
            chartState.i = null;
            chartState.j = null;
            return;
        }
        case 18: {
            ((DeviceInfoViewModel)this.b).clear();
            return;
        }
        }
    }
}
