/*
 * Content lambda for an animated visibility block that builds a modifier and keeps two callback
 * objects in the composition. It then passes the callbacks, both view models and the current
 * connection flag to DrawerContent. The close callback depends on drawerState and
 * setAppBackEnable, and the playback callback on playbackFilePath. Each of these lookups sits
 * between a b0 call with its own fixed key and a u(false) call.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import commonui.DrawerContent
import java.io.File

/**
 * AnimatedVisibility 的内容：铺满并带背景地显示 [DrawerContent]。
 *
 * 关闭回调与回放文件回调按各自依赖记住在组合中，依赖未变时复用。
 */
class FpvAnimatedContent(
    private val drawerState: MutableState<Boolean>,
    private val setAppBackEnable: (Boolean) -> Unit,
    private val dirty: Int,
    private val playbackFilePath: MutableState<File?>,
    private val gnssViewModel: RTKControlViewModel,
    private val appSettingViewModel: AppSettingViewModel,
    private val flyControlConnectionState: State<Boolean>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val modifier =
            androidx.compose.foundation.s_2.e(
                androidx.compose.foundation.layout.q3_2.c,
                androidx.compose.ui.graphics.u_2.k,
                androidx.compose.ui.graphics.c0_2.a,
            )
        val composerImpl = composer as androidx.compose.runtime.w_2
        // 记住关闭回调（依赖 drawerState 与 setAppBackEnable）
        composerImpl.b0(511388516)
        // The Boolean infix or does not short-circuit, so h is called on both inputs even when the
        // first already reports a change.
        val closeInputsChanged = composerImpl.h(drawerState) or composerImpl.h(setAppBackEnable)
        var onClose = composerImpl.Q()
        // A new DrawerCloseAction is built and handed to n0 when either input changed or when Q()
        // returned Composer.Empty. Otherwise the existing object is kept, so DrawerContent gets
        // the same callback instance across recompositions.
        if (closeInputsChanged || onClose === Composer.Empty) {
            onClose = DrawerCloseAction(drawerState, setAppBackEnable)
            composerImpl.n0(onClose)
        }
        composerImpl.u(false)
        // 记住回放文件回调（依赖 playbackFilePath）
        composerImpl.b0(1157296644)
        val pathChanged = composerImpl.h(playbackFilePath)
        var onPlaybackFile = composerImpl.Q()
        if (pathChanged || onPlaybackFile === Composer.Empty) {
            onPlaybackFile = PlaybackFilePathUpdate(playbackFilePath)
            composerImpl.n0(onPlaybackFile)
        }
        composerImpl.u(false)
        // The casts rely on the values from Q() being the callbacks set up above. The connection
        // flag is read here during composition and passed as a plain Boolean.
        DrawerContent(
            modifier,
            onClose as () -> Unit,
            onPlaybackFile as (File?) -> Unit,
            gnssViewModel,
            appSettingViewModel,
            flyControlConnectionState.value,
            composerImpl,
            36870,
            0,
        )
    }
}
