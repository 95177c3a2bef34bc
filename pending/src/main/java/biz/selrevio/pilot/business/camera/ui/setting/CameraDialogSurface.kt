/*
 * Builds the camera configuration dialog's surface as a Composer-and-Int callable. It calls eh.a
 * with a modifier made by q3_2 from the factors 0.5f and 0.9f and a value read from z_2.J, and
 * hands it content wrapped through k_2.s. That content calls z_2.c, whose own content is a
 * CameraSourceCardContent. The expanded flags, selected options, option lists, stream text and
 * callbacks held here pass down unchanged, so the card reads and writes the same MutableState
 * objects the caller owns.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.eh
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraPusherSettingData
import kotlin.jvm.internal.k_2

/**
 * 对话框内容容器
 */
class CameraDialogSurface(
    private val manufacturerExpanded: MutableState<Boolean>,
    private val manufacturerSelectedOption: MutableState<CameraManufacturerData?>,
    private val manufacturerOptions: List<CameraManufacturerData>,
    private val modelExpanded: MutableState<Boolean>,
    private val modelOptions: List<CameraDeviceInfo>,
    private val deviceSelectedOption: MutableState<CameraDeviceInfo?>,
    private val streamText: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val onConfirm: (
        CameraManufacturerData?,
        CameraDeviceInfo,
        CameraPusherSettingData
    ) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {

        // When the flag test on p2 passes and the composer reports skipping, nothing is emitted
        // and the previous output is kept by jumping to the group end.
        if (p2 and 11 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        eh.a(
            q3_2.c(q3_2.f(Modifier, 0.5f), 0.9f),
            z_2.J(p1).b,
            0L,
            0L,
            0.0f,
            0.0f,
            null,
            k_2.s(
                p1,
                -1288342966,
                object : Function2<Composer, Int, Unit> {
                    override fun invoke(
                        p1: Composer,
                        p2: Int
                    ) {
                        // The inner content repeats the same skip test with its own p2, so it can
                        // be skipped separately from the outer surface.
                        if (p2 and 11 == 2 && p1.skipping) {
                            p1.skipToGroupEnd()
                            return
                        }
                        // A new CameraSourceCardContent is built on each run of this lambda and
                        // carries every captured state holder and both callbacks.
                        z_2.c(
                            null,
                            z_2.J(p1).b,
                            null,
                            null,
                            null,
                            k_2.s(
                                p1,
                                839384856,
                                CameraSourceCardContent(
                                    manufacturerExpanded = manufacturerExpanded,
                                    manufacturerSelectedOption = manufacturerSelectedOption,
                                    manufacturerOptions = manufacturerOptions,
                                    modelExpanded = modelExpanded,
                                    modelOptions = modelOptions,
                                    deviceSelectedOption = deviceSelectedOption,
                                    streamText = streamText,
                                    onDismiss = onDismiss,
                                    dirty = dirty,
                                    onConfirm = onConfirm
                                )
                            ),
                            p1,
                            196608,
                            29
                        )
                    }
                }
            ),
            p1,
            12582918,
            124
        )
    }
}
