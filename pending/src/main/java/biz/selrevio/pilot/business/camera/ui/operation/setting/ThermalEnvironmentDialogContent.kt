/*
 * Builds the body of a thermal-environment settings dialog: an outer column holding a top row with
 * an assist button and a reset button, a column of text input fields, and a bottom row with
 * dismiss and confirm buttons. Each field shows the current value of one MutableState and is given
 * a handler constructed from that same state. Target distance and emissivity are always emitted.
 * Humidity, atmospheric temperature and reflected temperature are emitted only while showAssistSet
 * is true, and the assist button's action is built from that state. The confirm action is built
 * from onConfirm and all five field states together.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.screens.formatFloat
import app.ui.screens.setComposerValue
import biz.selrevio.pilot.business.camera.ui.operation.setting.camera.TextInputItem
import com.reebot.unigcs.R
import flightsetting.ui.FlightSettingComposables
import kotlin.jvm.internal.Lambda

/**
 * Implements Function2 over the composer and a changed bitmask, so an instance can be passed where
 * two-argument content is expected; the constructor values are captured once and read on each
 * invoke.
 */
class ThermalEnvironmentDialogContent(
    private val showAssistSet: MutableState<Boolean>,
    private val resetParameter: () -> Unit,
    private val dirty: Int,
    private val targetDistance: MutableState<Float?>,
    private val atmosphericTemp: MutableState<Float?>,
    private val reflectTemp: MutableState<Float?>,
    private val targetEmissivity: MutableState<Float?>,
    private val context: Context,
    private val ambientHumidity: MutableState<Int?>,
    private val onDismiss: () -> Unit,
    private val onConfirm: g9.h_2,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.p, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.p, changed: Int) {
        // When changed masked with 0xB equals 2 and H() returns true, only V() is called and the
        // method returns before any layout is emitted; any other combination rebuilds the whole
        // dialog body.
        if ((changed and 0xB) == 2 && (p1 as androidx.compose.runtime.w_2).H()) {
            p1.V()
            return
        }
        val modifier = androidx.compose.ui.p.b
        // outerPadding of 10 pads the outer column and is passed again as the second padding
        // argument of the top row, the fields column and the bottom row, so changing it moves all
        // four together.
        val outerPadding = 10.0f
        val columnModifier = androidx.compose.foundation.layout.a_2.t(modifier, outerPadding)
            .j(androidx.compose.foundation.layout.q3_2.c)
        val columnAlignment = androidx.compose.ui.b_2.n
        val columnArrangement = androidx.compose.foundation.layout.m_2.g
        val composer = p1 as androidx.compose.runtime.w_2
        // Each column starts with b0(-483455358) and each row with b0(693286680), both followed by
        // b0(-1323940314); the same pairs recur unchanged for the fields column and the bottom
        // row.
        composer.b0(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(columnArrangement, columnAlignment, composer)
        composer.b0(-1323940314)
        val columnKeyHash = composer.P
        val columnLocals = composer.q()
        val createNode = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // validApplier is computed once from composer.a and reused for every later node; when it
        // is false, throwInvalidApplier is called before each node is set up, not only the first.
        val validApplier = composer.a is androidx.compose.runtime.e_2
        if (!validApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        // This node setup repeats for each row and column: createNode is passed to p when
        // composer.O is true, otherwise q0 is called, and then the measure policy and the locals
        // are written with setComposerValue, in that order.
        if (composer.O) {
            composer.p(createNode)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        setComposerValue(composer, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        setComposerValue(composer, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash is written only when composer.O is true or Q() returns something other than
        // the value read from composer.P at the start of this node.
        if (composer.O || composer.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)

        // Top row: assist toggle and reset buttons.
        val rowWidth = 300.0f
        // The top and bottom rows are both sized through q3_2.u with the same rowWidth of 300, so
        // the two button rows get identical width settings.
        val topRowModifier = androidx.compose.foundation.layout.a_2.x(
            androidx.compose.foundation.layout.q3_2.u(modifier, rowWidth),
            0.0f,
            outerPadding,
            0.0f,
            0.0f,
            13,
        )
        composer.b0(693286680)
        val rowArrangement = androidx.compose.foundation.layout.m_2.a
        val rowAlignment = androidx.compose.ui.b_2.j
        val topRowPolicy = androidx.compose.foundation.layout.n3_2.a(rowArrangement, rowAlignment, composer)
        composer.b0(-1323940314)
        val topRowKeyHash = composer.P
        val topRowLocals = composer.q()
        val topRowContent = androidx.compose.ui.layout.w_2.m(topRowModifier)
        if (!validApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(createNode)
        } else {
            composer.q0()
        }
        setComposerValue(composer, topRowPolicy, setMeasurePolicy)
        setComposerValue(composer, topRowLocals, setLocals)
        if (composer.O || composer.Q() != topRowKeyHash) {
            androidx.activity.b_2.u(topRowKeyHash, composer, topRowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, topRowContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        val rowScope = androidx.compose.foundation.layout.p3_2.a
        val buttonMinWidth = 80.0f
        // buttonMinWidth of 80 is passed to q3_2.w for all four buttons, each time with 0 and the
        // flag 2 as the remaining arguments.
        val assistButtonModifier = androidx.compose.foundation.layout.q3_2.w(modifier, buttonMinWidth, 0.0f, 2)
        val horizontalPadding = 8.0f
        val verticalPadding = 4.0f
        // The top-row buttons get an explicit padding of 8 horizontally and 4 vertically; the
        // dismiss and confirm buttons pass null in this position instead.
        val assistButtonPadding = androidx.compose.foundation.layout.f3_2(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding,
        )
        composer.b0(1157296644)
        val assistChanged = composer.h(showAssistSet)
        var toggleAssistAction = composer.Q()
        val empty = androidx.compose.runtime.o_2.a
        // A new ToggleAssistSetAction is built and handed to n0 only when the check on
        // showAssistSet reports true or Q() returns the empty value; otherwise the instance read
        // back from Q() goes to the button. The reset, distance, atmospheric, reflect, dismiss and
        // confirm actions are guarded the same way.
        if (assistChanged || toggleAssistAction === empty) {
            toggleAssistAction = ToggleAssistSetAction(showAssistSet)
            composer.n0(toggleAssistAction)
        }
        composer.u(false)
        // The assist button's label is an AssistSetButtonText built from showAssistSet on every
        // invoke and wrapped by k_2.s under key 875354376; the reset button instead uses the
        // shared SettingComposables2.resetButtonContent.
        androidx.compose.material3.z_2.b(
            toggleAssistAction as () -> Unit,
            assistButtonModifier,
            false,
            null,
            null,
            null,
            null,
            assistButtonPadding,
            null,
            kotlin.jvm.internal.k_2.s(
                composer,
                875354376,
                AssistSetButtonText(showAssistSet),
            ),
            composer,
            817889328,
            380,
        )
        // rowScope.a is called with 1.0 and true between the two buttons, and the same call sits
        // between dismiss and confirm in the bottom row.
        androidx.compose.foundation.layout.a_2.d(
            rowScope.a(modifier, 1.0f, true),
            composer,
        )
        val resetButtonPadding = androidx.compose.foundation.layout.f3_2(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding,
        )
        val resetButtonModifier = androidx.compose.foundation.layout.q3_2.w(modifier, buttonMinWidth, 0.0f, 2)
        composer.b0(1157296644)
        val resetChanged = composer.h(resetParameter)
        var resetAction = composer.Q()
        if (resetChanged || resetAction === empty) {
            resetAction = ResetParameterAction(resetParameter)
            composer.n0(resetAction)
        }
        composer.u(false)
        androidx.compose.material3.z_2.b(
            resetAction as () -> Unit,
            resetButtonModifier,
            false,
            null,
            null,
            null,
            null,
            resetButtonPadding,
            null,
            SettingComposables2.resetButtonContent,
            composer,
            817889328,
            380,
        )
        // Four node blocks are opened in this method (outer column, top row, fields column, bottom
        // row), and each is followed by one z call; this one ends the top row.
        androidx.activity.b_2.z(composer, false, true, false, false)

        // Column of the input fields.
        val fieldsModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, outerPadding, 0.0f, 0.0f, 13)
        composer.b0(-483455358)
        val fieldsPolicy = androidx.compose.foundation.layout.g0_2.a(
            androidx.compose.foundation.layout.m_2.c,
            androidx.compose.ui.b_2.m,
            composer,
        )
        composer.b0(-1323940314)
        val fieldsKeyHash = composer.P
        val fieldsLocals = composer.q()
        val fieldsContent = androidx.compose.ui.layout.w_2.m(fieldsModifier)
        if (!validApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(createNode)
        } else {
            composer.q0()
        }
        setComposerValue(composer, fieldsPolicy, setMeasurePolicy)
        setComposerValue(composer, fieldsLocals, setLocals)
        if (composer.O || composer.Q() != fieldsKeyHash) {
            androidx.activity.b_2.u(fieldsKeyHash, composer, fieldsKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, fieldsContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        // columnScope is passed only to the emissivity and humidity handlers, together with
        // context.
        val columnScope = androidx.compose.foundation.layout.i0_2.a
        val backgroundColor = androidx.compose.ui.graphics.u_2.k
        val backgroundShape = androidx.compose.ui.graphics.c0_2.a
        // Every field modifier is built from the same base modifier, backgroundColor and
        // backgroundShape, so all five fields share one background.
        val distanceModifier = androidx.compose.foundation.s_2.e(modifier, backgroundColor, backgroundShape)
        // Labels that carry a unit use w0 with a format argument ("m" here, "℃" for both
        // temperatures); the emissivity and humidity labels use v0 with no argument.
        val distanceLabel = androidx.work.impl.model.f_2.w0(
            R.string.camera_thermal_environment_target_distance,
            arrayOf<Any>("m"),
            composer,
        )
        val distance = targetDistance.value
        // A null distance shows an empty field; otherwise formatFloat is called with 2, and an
        // empty string is used if it returns null. Emissivity and both temperatures follow the
        // same rule.
        val distanceText = if (distance == null) "" else formatFloat(distance, 2) ?: ""
        composer.b0(1157296644)
        val distanceChanged = composer.h(targetDistance)
        var distanceAction = composer.Q()
        if (distanceChanged || distanceAction === empty) {
            distanceAction = TargetDistanceInputAction(targetDistance)
            composer.n0(distanceAction)
        }
        composer.u(false)
        // TextInputItem receives the modifier, label, current text and handler, followed by the
        // composer and the constants 6 and 0, and these constants are the same for all five
        // fields.
        TextInputItem(
            distanceModifier,
            distanceLabel,
            distanceText,
            distanceAction as (String) -> Unit,
            composer,
            6,
            0,
        )
        val spacing = 5.0f
        androidx.compose.foundation.layout.a_2.d(
            androidx.compose.foundation.layout.q3_2.p(modifier, spacing),
            composer,
        )
        val emissivityModifier = androidx.compose.foundation.s_2.e(modifier, backgroundColor, backgroundShape)
        val emissivityLabel = androidx.work.impl.model.f_2.v0(
            R.string.camera_thermal_environment_target_emissivity,
            composer,
        )
        val emissivity = targetEmissivity.value
        val emissivityText = if (emissivity == null) "" else formatFloat(emissivity, 2) ?: ""
        // Unlike the distance handler, EmissivityInputAction is constructed on every invoke
        // without the h/Q/n0 check and also receives columnScope and context;
        // AmbientHumidityInputHandler below is built the same way.
        TextInputItem(
            emissivityModifier,
            emissivityLabel,
            emissivityText,
            EmissivityInputAction(columnScope, context, targetEmissivity),
            composer,
            6,
            0,
        )
        androidx.compose.foundation.layout.a_2.d(
            androidx.compose.foundation.layout.q3_2.p(modifier, spacing),
            composer,
        )
        // b0(1420745072) runs before the showAssistSet test, so it runs whether or not the three
        // extra fields are emitted.
        composer.b0(1420745072)
        // The remaining fields are only shown while the assist settings are expanded.
        if (showAssistSet.value) {
            val humidityModifier = androidx.compose.foundation.s_2.e(modifier, backgroundColor, backgroundShape)
            val humidityLabel = androidx.work.impl.model.f_2.v0(
                R.string.camera_thermal_environment_ambient_humidity,
                composer,
            )
            val humidity = ambientHumidity.value
            // Humidity is an Int, so it is shown with toString rather than formatFloat: 45 becomes
            // "45", and null gives an empty field.
            val humidityText = if (humidity == null) "" else humidity.toString()
            TextInputItem(
                humidityModifier,
                humidityLabel,
                humidityText,
                AmbientHumidityInputHandler(columnScope, context, ambientHumidity),
                composer,
                6,
                0,
            )
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.q3_2.p(modifier, spacing),
                composer,
            )
            val atmosphericModifier = androidx.compose.foundation.s_2.e(modifier, backgroundColor, backgroundShape)
            val atmosphericLabel = androidx.work.impl.model.f_2.w0(
                R.string.camera_thermal_environment_atmospheric_temp,
                arrayOf<Any>("℃"),
                composer,
            )
            val atmospheric = atmosphericTemp.value
            val atmosphericText = if (atmospheric == null) "" else formatFloat(atmospheric, 2) ?: ""
            composer.b0(1157296644)
            val atmosphericChanged = composer.h(atmosphericTemp)
            var atmosphericAction = composer.Q()
            if (atmosphericChanged || atmosphericAction === empty) {
                // The atmospheric and reflect handlers take only their own state and pass through
                // the same check on that state as the distance handler.
                atmosphericAction = AtmosphericTempInputHandler(atmosphericTemp)
                composer.n0(atmosphericAction)
            }
            composer.u(false)
            TextInputItem(
                atmosphericModifier,
                atmosphericLabel,
                atmosphericText,
                atmosphericAction as (String) -> Unit,
                composer,
                6,
                0,
            )
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.q3_2.p(modifier, spacing),
                composer,
            )
            val reflectModifier = androidx.compose.foundation.s_2.e(modifier, backgroundColor, backgroundShape)
            val reflectLabel = androidx.work.impl.model.f_2.w0(
                R.string.camera_thermal_environment_reflect_temp,
                arrayOf<Any>("℃"),
                composer,
            )
            val reflect = reflectTemp.value
            val reflectText = if (reflect == null) "" else formatFloat(reflect, 2) ?: ""
            composer.b0(1157296644)
            val reflectChanged = composer.h(reflectTemp)
            var reflectAction = composer.Q()
            if (reflectChanged || reflectAction === empty) {
                reflectAction = ReflectTempInputHandler(reflectTemp)
                composer.n0(reflectAction)
            }
            composer.u(false)
            TextInputItem(
                reflectModifier,
                reflectLabel,
                reflectText,
                reflectAction as (String) -> Unit,
                composer,
                6,
                0,
            )
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.q3_2.p(modifier, spacing),
                composer,
            )
        }
        // This z call ends the fields column; the u(false) that follows closes the b0(1420745072)
        // opened before the showAssistSet test, in both branches.
        androidx.activity.b_2.z(composer, false, false, true, false)
        composer.u(false)

        // Bottom row: dismiss and confirm buttons.
        val bottomRowModifier = androidx.compose.foundation.layout.a_2.x(
            androidx.compose.foundation.layout.q3_2.u(modifier, rowWidth),
            0.0f,
            outerPadding,
            0.0f,
            0.0f,
            13,
        )
        composer.b0(693286680)
        // The bottom row reuses rowArrangement and rowAlignment from the top row, so both rows
        // share one arrangement and alignment.
        val bottomRowPolicy = androidx.compose.foundation.layout.n3_2.a(rowArrangement, rowAlignment, composer)
        composer.b0(-1323940314)
        val bottomRowKeyHash = composer.P
        val bottomRowLocals = composer.q()
        val bottomRowContent = androidx.compose.ui.layout.w_2.m(bottomRowModifier)
        if (!validApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(createNode)
        } else {
            composer.q0()
        }
        setComposerValue(composer, bottomRowPolicy, setMeasurePolicy)
        setComposerValue(composer, bottomRowLocals, setLocals)
        if (composer.O || composer.Q() != bottomRowKeyHash) {
            androidx.activity.b_2.u(bottomRowKeyHash, composer, bottomRowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, bottomRowContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        val dismissButtonModifier = androidx.compose.foundation.layout.q3_2.w(modifier, buttonMinWidth, 0.0f, 2)
        composer.b0(1157296644)
        val dismissChanged = composer.h(onDismiss)
        var dismissAction = composer.Q()
        if (dismissChanged || dismissAction === empty) {
            dismissAction = DismissForwarder(onDismiss)
            composer.n0(dismissAction)
        }
        composer.u(false)
        // Dismiss and confirm pass null padding and the flags 805306416 and 508, whereas the
        // top-row buttons pass 817889328 and 380 along with their explicit padding.
        androidx.compose.material3.z_2.b(
            dismissAction as () -> Unit,
            dismissButtonModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            SettingComposables2.dismissButtonContent,
            composer,
            805306416,
            508,
        )
        androidx.compose.foundation.layout.a_2.d(
            rowScope.a(modifier, 1.0f, true),
            composer,
        )
        val confirmButtonModifier = androidx.compose.foundation.layout.q3_2.w(modifier, buttonMinWidth, 0.0f, 2)
        // The confirm keys are onConfirm and all five field states; the loop below is bounded by
        // the literal 6, so adding or removing a key also means changing that bound.
        val confirmKeys = arrayOf<Any?>(
            onConfirm,
            targetDistance,
            targetEmissivity,
            ambientHumidity,
            atmosphericTemp,
            reflectTemp,
        )
        composer.b0(-568225417)
        var index = 0
        var confirmChanged = false

        while (index < 6) {
            // The or here does not short-circuit, so h is called on every key even after one has
            // reported true; e.g. if only reflectTemp reports true, confirmChanged becomes true on
            // the sixth pass.
            confirmChanged = confirmChanged or composer.h(confirmKeys[index])
            index++
        }

        var confirmAction = composer.Q()
        if (confirmChanged || confirmAction === empty) {
            // ThermometryConfirmLambda captures onConfirm and the five state objects themselves
            // rather than their current values, and it is rebuilt only when a key check reports
            // true or Q() returned the empty value.
            confirmAction = ThermometryConfirmLambda(
                onConfirm,
                targetDistance,
                targetEmissivity,
                ambientHumidity,
                atmosphericTemp,
                reflectTemp,
            )
            composer.n0(confirmAction)
        }
        composer.u(false)

        androidx.compose.material3.z_2.b(
            confirmAction as () -> Unit,
            confirmButtonModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            SettingComposables2.confirmButtonContent,
            composer,
            805306416,
            508,
        )
        // These last two z calls end the bottom row and then the outer column that was opened at
        // the start of invoke.
        androidx.activity.b_2.z(composer, false, true, false, false)
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
