package androidx.activity.compose;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.window.PopupLayout;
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

public final class DispatchingDisposableResult implements DisposableEffectResult
{
    public final int a;
    public final Object b;
    
    /**
     * kind picks the branch in dispose and fixes the runtime type of target; a mismatched pair
     * fails with a ClassCastException there.
     */
    public DispatchingDisposableResult(final int kind, final Object target) {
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
            // R8-merged Compose ui window DialogWrapper dispose: library internals; the app never creates this kind
            return;
        }
        case 9: {
            // R8-merged Compose ui platform (dispose callback) dispose: library internals; the app never creates this kind
            return;
        }
        case 8: {
            // R8-merged material3 internal popup window dispose: library internals; the app never creates this kind
            return;
        }
        case 7: {
            // R8-merged material3 exposed-dropdown layout listener dispose: library internals; the app never creates this kind
            return;
        }
        case 6: {
            // R8-merged material3 tooltip state (pending job cancel) dispose: library internals; the app never creates this kind
            return;
        }
        case 5: {
            // R8-merged Compose foundation text selection (selection manager) dispose: library internals; the app never creates this kind
            return;
        }
        case 4: {
            // R8-merged Compose foundation text selection (selection registrar) dispose: library internals; the app never creates this kind
            return;
        }
        case 3: {
            // R8-merged Compose foundation lazy layout (pinned items release) dispose: library internals; the app never creates this kind
            return;
        }
        case 2: {
            // R8-merged Compose foundation lazy layout (pinned item handle release) dispose: library internals; the app never creates this kind
            return;
        }
        case 1: {
            // remove() cancels each cancellable over a CopyOnWriteArrayList snapshot, so cancel() may
            // change the list without breaking the loop.
            ((androidx.activity.OnBackPressedCallback)this.b).remove();
            return;
        }
        // Any kind not listed here, including negatives, does nothing.
        default: {
            // R8-merged Vico compose chart state dispose (cleared its three cached fields): library internals; the app never creates this kind
            return;
        }
        case 18: {
            ((DeviceInfoViewModel)this.b).clear();
            return;
        }
        }
    }
}
