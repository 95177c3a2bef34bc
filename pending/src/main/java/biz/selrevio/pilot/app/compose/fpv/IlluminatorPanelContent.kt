/*
 * Builds the illuminator control bar as one horizontal row of translucent surfaces, chosen on each
 * composition from the MutableState flags passed to the constructor. The first slot holds either
 * the brightness slider or a draggable illuminator button. The function menu, light-mode selector,
 * strobe list, gimbal control column and calibration panel follow it, and each later panel is
 * shown only when its flag, and for some the device status or calibration mode, allows. The child
 * content objects get the same state holders, so a flag changed inside one of them changes what
 * this row shows on the next recomposition. Every start group or start node call is closed by an
 * end call in reverse order, and that nesting must be kept when a slot is added or removed.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.camera.ui.operation.siyi.OperationUtils
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorStrobeModeItem
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import messages.IlluminatorDevice
import panels.GimbalDirectionPad
import panels.GimbalStepSettings
import panels.IlluminatorCalibrationPanel

/**
 * Holds every state holder, the view model and the layout inputs the row reads. It implements
 * Function2<Composer, Int, Unit>, so an instance can be passed wherever composable content is
 * expected.
 */
class IlluminatorPanelContent(
    private val illuminator: IlluminatorDevice,
    private val illuminatorViewModel: IlluminatorViewModel,
    private val showBrightnessSliderDelegate: MutableState<Boolean>,
    private val brightnessDelegate: MutableIntState,
    private val density: Density,
    private val configuration: Configuration,
    private val componentWidthPxDelegate: MutableFloatState,
    private val componentHeightPxDelegate: MutableFloatState,
    private val illuminatorOffsetXDelegate: MutableFloatState,
    private val illuminatorOffsetYDelegate: MutableFloatState,
    private val showIlluminatorFunctionDelegate: MutableState<Boolean>,
    private val showLightModeDelegate: MutableState<Boolean>,
    private val showStrobeDelegate: MutableState<Boolean>,
    private val showCalibrationDelegate: MutableState<Boolean>,
    private val showGimbalControlDelegate: MutableState<Boolean>,
    private val illuminatorStrobeModeItems: List<IlluminatorStrobeModeItem>,
    private val directionVectors: Map<GimbalDirection, Pair<Float, Float>>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // If the changed-flag test passes and the composer reports it is skipping, the whole body
        // is skipped and the previously emitted row is kept as it is.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // 横向排列的面板行（Row 布局节点）
        composer.startReplaceableGroup(693286680)
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val rowMaterializer = modifierMaterializerOf(Modifier)
        // The applier check is computed once here and reused for the gimbal column node further
        // down.
        val validApplier = composer.applier is Applier<*>
        if (!validApplier) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On the first composition a new layout node is created from the factory; on later passes
        // the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set writes the measure policy and the composition locals to the node only when
        // they differ from what it already holds.
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The compound key hash is remembered and applied only on insert or when it differs from
        // the stored value, so an unchanged hash is not written again on every recomposition.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, setKeyHash)
        }
        // Applies the plain Modifier to the row node before its children are emitted.
        rowMaterializer(SkippableUpdater(composer), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // The brightness slider takes the place of the draggable button rather than sitting beside
        // it. Each branch has its own group key, so switching the flag replaces the first slot's
        // content instead of updating it in place.
        if (showBrightnessSliderDelegate.value) {
            composer.startReplaceableGroup(-911270441)
            // The slider surface has a fixed size of OperationUtils.sliderWidth by 150 dp and a
            // background at 0.4 alpha.
            Surface(
                Modifier.size(OperationUtils.sliderWidth, 150.dp),
                MaterialTheme.shapes.a,
                MaterialTheme.colorScheme.J.copy(alpha = 0.4f),
                Color.Unspecified,
                0.dp,
                0.dp,
                null,
                composableLambda(
                    composer,
                    -580871536,
                    true,
                    BrightnessSliderContent(brightnessDelegate, illuminatorViewModel)
                ),
                composer,
                12779526,
                88
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-911269295)
            val noPadding = 0.dp
            // The button surface receives drag input through IlluminatorDragGesture. That gesture
            // gets the density, the configuration, the component size states and the offset states
            // it needs to move the button.
            Surface(
                Modifier
                    .padding(noPadding)
                    .pointerInput(
                        Unit,
                        IlluminatorDragGesture(
                            density,
                            configuration,
                            componentWidthPxDelegate,
                            componentHeightPxDelegate,
                            illuminatorOffsetXDelegate,
                            illuminatorOffsetYDelegate
                        )
                    ),
                MaterialTheme.shapes.a,
                MaterialTheme.colorScheme.J.copy(alpha = 0.4f),
                Color.Unspecified,
                0.dp,
                noPadding,
                null,
                composableLambda(
                    composer,
                    -1231477607,
                    true,
                    IlluminatorButtonContent(showIlluminatorFunctionDelegate)
                ),
                composer,
                12779520,
                88
            )
            composer.endReplaceableGroup()
        }

        // A single 4 dp width is used for every gap between panels in the row.
        val spacerWidth = 4.dp
        Spacer(Modifier.width(spacerWidth), composer, 0)

        // The group is opened before the flag test, so the optional menu always sits inside the
        // same group whether or not it is shown.
        composer.startReplaceableGroup(-911266949)
        if (showIlluminatorFunctionDelegate.value) {
            val noPadding = 0.dp
            Surface(
                Modifier.padding(noPadding),
                MaterialTheme.shapes.a,
                MaterialTheme.colorScheme.J.copy(alpha = 0.4f),
                Color.Unspecified,
                0.dp,
                noPadding,
                null,
                composableLambda(
                    composer,
                    -2087022009,
                    true,
                    IlluminatorFunctionMenu(
                        illuminator,
                        showLightModeDelegate,
                        showStrobeDelegate,
                        showCalibrationDelegate,
                        showGimbalControlDelegate,
                        showBrightnessSliderDelegate,
                        illuminatorViewModel
                    )
                ),
                composer,
                12779526,
                88
            )
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(-911259615)
        if (showLightModeDelegate.value) {
            val status = illuminator.status
            // The flag alone is not enough to show the selector. A null status or a disabled
            // device hides both the selector and its spacer.
            if (status != null && status.enabled) {
                Spacer(Modifier.width(spacerWidth), composer, 0)
                val noPadding = 0.dp
                Surface(
                    Modifier.padding(noPadding),
                    MaterialTheme.shapes.a,
                    MaterialTheme.colorScheme.J.copy(alpha = 0.4f),
                    Color.Unspecified,
                    0.dp,
                    noPadding,
                    null,
                    composableLambda(
                        composer,
                        -614743416,
                        true,
                        LightModeSelector(illuminatorViewModel, showLightModeDelegate)
                    ),
                    composer,
                    12779526,
                    88
                )
            }
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(-911257912)
        if (showStrobeDelegate.value) {
            val status = illuminator.status
            // This uses the same status gate as the light-mode selector: the strobe list appears
            // only while the status exists and is enabled.
            if (status != null && status.enabled) {
                Spacer(Modifier.width(spacerWidth), composer, 0)
                val noPadding = 0.dp
                Surface(
                    Modifier.padding(noPadding),
                    MaterialTheme.shapes.a,
                    MaterialTheme.colorScheme.J.copy(alpha = 0.4f),
                    Color.Unspecified,
                    0.dp,
                    noPadding,
                    null,
                    composableLambda(
                        composer,
                        857535177,
                        true,
                        StrobeModeListContent(illuminatorStrobeModeItems, illuminatorViewModel, showStrobeDelegate)
                    ),
                    composer,
                    12779526,
                    88
                )
            }
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(-911256833)
        // The gimbal column needs the device to be out of calibration mode, while the calibration
        // panel below needs it in calibration mode. The two can therefore never appear together.
        if (showGimbalControlDelegate.value && !illuminator.calibrationMode) {
            Spacer(Modifier.width(spacerWidth), composer, 0)
            // The column is fixed at 170 dp, and the direction pad's fillMaxWidth(1.0f) fills that
            // width.
            val columnModifier = Modifier.width(170.dp)

            // 云台控制列（Column 布局节点）
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterializer = modifierMaterializerOf(columnModifier)
            // This reuses the applier check made for the row node.
            if (!validApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            columnMaterializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // The press and move handlers both receive the direction-vector map and the view
            // model, while the release handler gets only the view model.
            GimbalDirectionPad(
                Modifier.fillMaxWidth(1.0f),
                DirectionPressHandler(directionVectors, illuminatorViewModel),
                DirectionMoveHandler(directionVectors, illuminatorViewModel),
                DirectionReleaseHandler(illuminatorViewModel),
                composer,
                6,
                0
            )
            Spacer(Modifier.height(2.dp), composer, 0)
            // The step values and their ranges are read from the view model. The two handlers
            // write pitch and yaw step changes back through it.
            GimbalStepSettings(
                illuminatorViewModel.pitchStep,
                illuminatorViewModel.yawStep,
                illuminatorViewModel.pitchStepRange,
                illuminatorViewModel.yawStepRange,
                IlluminatorPitchStepHandler(illuminatorViewModel),
                YawStepSetter(illuminatorViewModel),
                composer,
                4680
            )

            // Closes the column in the reverse order it was opened: the content group, then the
            // node, then the two groups started before the node.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(-1911116348)
        // The calibration panel is shown only while the flag is set and the device is in
        // calibration mode.
        if (showCalibrationDelegate.value && illuminator.calibrationMode) {
            Spacer(Modifier.width(spacerWidth), composer, 0)
            IlluminatorCalibrationPanel(
                illuminatorViewModel.calibrationPitch,
                illuminatorViewModel.calibrationYaw,
                illuminatorViewModel.calibrationRoll,
                CalibrationPitchHandler(illuminatorViewModel),
                CalibrationYawHandler(illuminatorViewModel),
                CalibrationRollHandler(illuminatorViewModel),
                CalibrationSaveAction(illuminatorViewModel),
                CalibrationResetAction(illuminatorViewModel),
                CalibrationExitAction(illuminatorViewModel),
                composer,
                584
            )
        }
        composer.endReplaceableGroup()

        // Closes the row content group, the row node and the two outer groups, mirroring the
        // openings at the top of invoke.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
