// The outlines below hold compiled Compose code; two of the types and functions they use are internal to Compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.app.viewmodels

import android.os.Parcel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.log.Log2
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.Route
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.protocol.bu.rcu.RCPhysicsType
import com.google.android.gms.dynamic.IObjectWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import com.amap.api.col.s.n as AMapCoreUtil
import com.amap.api.services.core.AMapException
import org.json.JSONException
import kotlin.math.abs

/**
 * Appends the state's string form, then logs the builder's whole text, including anything appended
 * earlier, through Log2.debugDefault with the given tag and level.
 */
fun StringBuilder.appendStateAndLog(
    state: MutableState<*>,
    logger: Log2,
    tag: String,
    level: Int,
) {
    Log2.debugDefault(logger, append(state).toString(), tag, level)
}

/**
 * Makes a single compareAndSet attempt. It returns false without writing when the flow no longer
 * holds expectedCurrent, so callers that need the write must retry.
 */
fun emitFloat(
    value: Float,
    flow: MutableStateFlow<Any?>,
    expectedCurrent: Any?,
): Boolean = flow.compareAndSet(expectedCurrent, value)

fun emitInt(
    value: Number,
    int: Int,
    flow: MutableStateFlow<Any?>,
    expectedCurrent: Any?,
): Boolean {
    value.toInt()
    // The flow receives int. Like emitFloat, it makes one attempt and reports whether it
    // succeeded.
    return flow.compareAndSet(expectedCurrent, int)
}

fun WayPointNode.getNodeLongitude(): Double = marker.position.longitude

/**
 * Takes the absolute value of the difference between |this| and other, so only the receiver's sign
 * is dropped. For example, -3.0 with 1.0 gives 2.0, 1.0 with 3.0 also gives 2.0, and 1.0 with -3.0
 * gives 4.0.
 */
fun Double.absoluteDifference(other: Double): Double = abs(abs(this) - other)

/**
 * Returns d3 minus the product of the other three. For example, d=2, d1=3, d2=0.5 and d3=10 give
 * 10 - 3 = 7.
 */
fun subtractProduct(
    d: Double,
    d1: Double,
    d2: Double,
    d3: Double,
): Double = d3 - d * d1 * d2

/**
 * The shift by temp is applied before the division. For example, longitude 120.5, temp 0.5 and
 * precision 2.0 give 60.5.
 */
fun offsetAndScaleLongitude(
    latLng: LatLng,
    temp: Double,
    precision: Double,
): Double = (latLng.longitude + temp) / precision

fun WayPointNode.getNodeLatitude(): Double = marker.position.latitude

/**
 * Creates a state holding the packed value, hands it to the composer and returns it.
 */
fun rememberParcelableState(
    packedValue: Long,
    policy: SnapshotMutationPolicy<Offset>,
    composer: Composer,
): MutableState<Offset> {
    // A ParcelableSnapshotMutableState on Android (Compose keeps that type internal).
    val state = mutableStateOf(Offset(packedValue), policy)
    // Places the state in the composer's current remembered slot, so later recompositions at this
    // position get this same instance back.
    composer.updateRememberedValue(state)
    return state
}

/**
 * Feeds four boolean flags into the composer and returns the composer's result.
 */
fun updateFlagsAndGet(
    composer: Composer,
    flag1: Boolean,
    flag2: Boolean,
    flag3: Boolean,
    flag4: Boolean,
): ScopeUpdateScope? {
    // Each changed call consumes the next slot, so these four calls must run in the same order on
    // every recomposition.
    composer.changed(flag1)
    composer.changed(flag2)
    composer.changed(flag3)
    composer.changed(flag4)
    // Closes a restart group that the caller must already have started. Otherwise the composer's
    // group stack is unbalanced.
    return composer.endRestartGroup()
}

fun paddingLayoutModifier(
    spacing: Float,
    composer: Composer,
    key: Int,
    alignment: Alignment.Vertical,
    layoutComposer: Composer,
): MeasurePolicy {
    val paddingModifier = Arrangement.spacedBy(Dp(spacing))
    // This replaceable group is left open, and the caller must end it.
    composer.startReplaceableGroup(key)
    // A composable lambda runs on the composer it is handed (GUIDE.md, compiled composables).
    val policy: @Composable () -> MeasurePolicy = { rowMeasurePolicy(paddingModifier, alignment) }
    // Runs the lambda against layoutComposer with a changed mask of 0. The result is a row policy
    // that uses the spacing and the vertical alignment.
    return (policy as (Composer, Int) -> MeasurePolicy)(layoutComposer, 0)
}

/**
 * Throws NullPointerException when called on a null Mission2.
 */
fun Mission2?.getMissionRoute(expression: String): Route = this!!.route

/**
 * Unwraps an IObjectWrapper from the parcel and immediately recycles the parcel.
 */
fun Parcel.readObjectWrapper(): IObjectWrapper? {
    // Reads the next strong binder at the parcel's current position and wraps it as an
    // IObjectWrapper.
    val agent = IObjectWrapper.Stub.asInterface(readStrongBinder())
    // The caller must not use the parcel after this returns.
    recycle()
    return agent
}

/**
 * Records changed, then opens a replaceable group under key that the caller must close. It returns
 * the state's current value, and reading it inside composition subscribes the current scope to the
 * state.
 */
fun rememberStateValue(
    composer: Composer,
    changed: Boolean,
    key: Int,
    state: MutableState<*>,
): Any? {
    composer.changed(changed)
    composer.startReplaceableGroup(key)
    return state.value
}

/**
 * Returns the element at [index] counting from the end of the [ArrayList].
 */
fun ArrayList<Any?>.getFromEnd(index: Int): Any? = get(size - index)

/**
 * Resolves resId on the given composer and appends the text and the separator. It returns the
 * builder's full text, including anything appended earlier.
 */
fun appendResourceString(
    resId: Int,
    composer: Composer,
    builder: StringBuilder,
    separator: Char,
): String? {
    val text: @Composable () -> String = { stringResource(resId) }
    builder.append((text as (Composer, Int) -> String)(composer, 0))
    builder.append(separator)
    return builder.toString()
}

/**
 * Appends [value] as an unsigned number followed by [separator].
 */
fun appendResourceWithSeparator(
    value: Int,
    builder: StringBuilder,
    separator: Char,
): String? {
    // toUInt keeps the bit pattern, so -1 is appended as 4294967295.
    builder.append(value.toUInt())
    builder.append(separator)
    return builder.toString()
}

/**
 * Opens a replaceable group on composer, resolves resId on stringComposer, then records changed on
 * composer. The group stays open for the caller to end.
 */
fun resolveStringResource(
    composer: Composer,
    key: Int,
    resId: Int,
    stringComposer: Composer,
    changed: Boolean,
): String? {
    composer.startReplaceableGroup(key)
    val text: @Composable () -> String = { stringResource(resId) }
    val b = (text as (Composer, Int) -> String)(stringComposer, 0)
    composer.changed(changed)
    return b
}

/**
 * Plain concatenation: "ab".concatWithInt(7) gives "ab7". The result is never null here.
 */
fun String.concatWithInt(int: Int): String? = StringBuilder(this).append(int).toString()

fun String.concatStrings(string: String): String? = StringBuilder(this).append(string).toString()

/**
 * Appends the list's toString form, then the separator. For example, an empty builder with [1, 2]
 * and ';' returns "[1, 2];".
 */
fun StringBuilder.appendListWithSeparator(
    list: List<*>,
    separator: Char,
): String? {
    append(list)
    append(separator)
    return toString()
}

/**
 * Appends [value] as an unsigned number followed by [separator].
 */
fun appendShortWithSeparator(
    value: Short,
    builder: StringBuilder,
    separator: Char,
): String? {
    // toUShort keeps the bit pattern, so -1 is appended as 65535.
    builder.append(value.toUShort())
    builder.append(separator)
    return builder.toString()
}

/**
 * Returns the builder rather than a String, so callers can keep appending.
 */
fun String.concatThree(
    second: String,
    third: String,
): StringBuilder = StringBuilder(this).append(second).append(third)

/**
 * Stores val under rcPhysicsType, replacing any map already held for that type. It then returns a
 * new map holding only integer to string, ready to be filled for the next type.
 */
fun MutableMap<RCPhysicsType, LinkedHashMap<Int?, String?>>.putAndCreateMap(
    rcPhysicsType: RCPhysicsType,
    `val`: LinkedHashMap<Int?, String?>,
    integer: Int?,
    string: String?,
): LinkedHashMap<Int?, String?> {
    put(rcPhysicsType, `val`)
    return LinkedHashMap<Int?, String?>().apply { put(integer, string) }
}

/**
 * [putAndCreateMap] in the form RcuChannel calls it: files [names] under [rcPhysicsType] in [map]
 * and returns the next type's fresh map, holding only [integer] to [string].
 */
fun putAndNewMap(
    map: MutableMap<RCPhysicsType, Map<Int, String>>,
    rcPhysicsType: RCPhysicsType,
    names: Map<Int, String>,
    integer: Int,
    string: String,
): LinkedHashMap<Int, String> {
    // put replaces any names already stored under rcPhysicsType, so each type keeps the last map
    // given for it.
    map.put(rcPhysicsType, names)
    return LinkedHashMap<Int, String>().apply { put(integer, string) }
}

/**
 * Searches [input] with this pattern; bit 2 of [defaultsMask] selects the default start index.
 */
fun String.findRegexMatch(
    input: String,
    startIndex: Int,
    defaultsMask: Int,
    marker: Any?,
): MatchResult? = Regex(this).find(input, if (defaultsMask and 2 != 0) 0 else startIndex)

/**
 * Each call creates its own ArrayList, so two flows from separate calls never share a backing
 * list.
 */
fun <T> emptyListFlow(): MutableStateFlow<List<T>> = MutableStateFlow(ArrayList<T>())

/**
 * Opens a replaceable group under key, records changed, and leaves the group open. The exception
 * is returned rather than thrown, so the caller decides whether to throw it.
 */
fun createDefaultState(
    composer: Composer,
    key: Int,
    changed: Boolean,
): NoWhenBranchMatchedException {
    composer.startReplaceableGroup(key)
    composer.changed(changed)
    return NoWhenBranchMatchedException()
}

fun jsonErrorResult(
    e: JSONException?,
    msg: String?,
    tag: String?,
    error: String?,
): AMapException {
    // e, msg and tag go to AMapCoreUtil.a. The returned AMapException carries only error.
    AMapCoreUtil.a(e, msg, tag)
    return AMapException(error)
}

fun checkKeyCodes(
    v0: Int,
    v1: Int,
    v2: Int,
    v3: Int,
    v4: Int,
) {
    Key(v0)
    Key(v1)
    Key(v2)
    Key(v3)
    Key(v4)
}

/**
 * Links the receiver to middle and middle to last. The receiver's prevNode and last's nextNode are
 * left unchanged. middlePrev and lastPrev are assigned exactly as passed, so passing the receiver
 * and middle makes the three-node chain consistent in both directions.
 */
fun WayPointNode.linkWayPoints(
    middle: WayPointNode,
    middlePrev: WayPointNode,
    last: WayPointNode,
    lastPrev: WayPointNode,
) {
    nextNode = middle
    middle.prevNode = middlePrev
    middle.nextNode = last
    last.prevNode = lastPrev
}
