package biz.selrevio.pilot.app.viewmodels

import android.os.Parcel
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.o2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.compose.ui.layout.u0_2
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.Route
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.protocol.bu.rcu.RCPhysicsType
import com.google.android.gms.dynamic.IObjectWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import org.json.JSONException
import kotlin.math.abs

fun StringBuilder.appendStateAndLog(
    state: x1,
    logger: Logger,
    tag: String,
    level: Int,
) {
    // The receiver keeps the appended state text after logging, so later appends build on it.
    Logger.log(logger, append(state).toString(), tag, level)
}

/**
 * Succeeds only while the flow still equals expectedCurrent; otherwise nothing is written and
 * false is returned.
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
    return flow.compareAndSet(expectedCurrent, int)
}

fun WayPointNode.getNodeLongitude(): Double = marker.position.longitude

/**
 * Only the receiver's sign is dropped: (-3.0).absoluteDifference(5.0) is 2.0, but
 * 3.0.absoluteDifference(-5.0) is 8.0.
 */
fun Double.absoluteDifference(other: Double): Double = abs(abs(this) - other)

/**
 * Example: d=2, d1=3, d2=0.5, d3=10 gives 10 - 3 = 7.
 */
fun subtractProduct(
    d: Double,
    d1: Double,
    d2: Double,
    d3: Double,
): Double = d3 - d * d1 * d2

/**
 * Example: longitude 100, temp 20, precision 0.5 gives 240; a zero precision yields infinity or
 * NaN instead of throwing.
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
    policy: y4,
    composer: w_2,
): ParcelableSnapshotMutableState {
    val state = m9.x_2.t1(b0.c_2(packedValue), policy)
    composer.n0(state)
    return state
}

/**
 * Feeds four boolean flags into the composer and returns the composer's result.
 */
fun updateFlagsAndGet(
    composer: w_2,
    flag1: Boolean,
    flag2: Boolean,
    flag3: Boolean,
    flag4: Boolean,
): o2? {
    composer.u(flag1)
    composer.u(flag2)
    composer.u(flag3)
    composer.u(flag4)
    return composer.y()
}

fun paddingLayoutModifier(
    spacing: Float,
    composer: w_2,
    key: Int,
    alignment: androidx.compose.ui.h_2,
    layoutComposer: w_2,
): u0_2 {
    val paddingModifier = androidx.compose.foundation.layout.m_2.j(spacing)
    composer.b0(key)
    return androidx.compose.foundation.layout.n3_2.a(paddingModifier, alignment, layoutComposer)
}

/**
 * Throws NullPointerException when the receiver is null.
 */
fun Mission2?.getMissionRoute(expression: String): Route = this!!.route

/**
 * Unwraps an IObjectWrapper from the parcel and immediately recycles the parcel.
 */
fun Parcel.readObjectWrapper(): IObjectWrapper? {
    val agent = IObjectWrapper.Stub.asInterface(readStrongBinder())
    // The parcel must not be touched after this; the binder was already read out of it.
    recycle()
    return agent
}

fun rememberStateValue(
    composer: w_2,
    changed: Boolean,
    key: Int,
    state: x1,
): Any? {
    composer.u(changed)
    composer.b0(key)
    return state.value
}

/**
 * Returns the element at [index] counting from the end of the [ArrayList].
 */
fun ArrayList<Any?>.getFromEnd(index: Int): Any? = get(size - index)

fun appendResourceString(
    resId: Int,
    composer: w_2,
    builder: StringBuilder,
    separator: Char,
): String? {
    builder.append(androidx.work.impl.model.f_2.v0(resId, composer))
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
    // Negative input wraps: -1 appends 4294967295.
    builder.append(value.toUInt())
    builder.append(separator)
    return builder.toString()
}

fun resolveStringResource(
    composer: w_2,
    key: Int,
    resId: Int,
    stringComposer: w_2,
    changed: Boolean,
): String? {
    composer.b0(key)
    val b = androidx.work.impl.model.f_2.v0(resId, stringComposer)
    composer.u(changed)
    return b
}

fun String.concatWithInt(int: Int): String? = StringBuilder(this).append(int).toString()

fun String.concatStrings(string: String): String? = StringBuilder(this).append(string).toString()

fun StringBuilder.appendListWithSeparator(
    list: List<*>,
    separator: Char,
): String? {
    // The list is appended through its toString, so [1, 2] with ',' gives "[1, 2],".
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
    // Negative input wraps: -1 appends 65535.
    builder.append(value.toUShort())
    builder.append(separator)
    return builder.toString()
}

fun String.concatThree(
    second: String,
    third: String,
): StringBuilder = StringBuilder(this).append(second).append(third)

fun MutableMap<RCPhysicsType, LinkedHashMap<Int?, String?>>.putAndCreateMap(
    rcPhysicsType: RCPhysicsType,
    `val`: LinkedHashMap<Int?, String?>,
    integer: Int?,
    string: String?,
): LinkedHashMap<Int?, String?> {
    // The given map is stored under the key, while the returned map is a fresh one holding only
    // integer to string.
    put(rcPhysicsType, `val`)
    return LinkedHashMap<Int?, String?>().apply { put(integer, string) }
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
 * Each call returns a new flow over a new empty list, so callers never share one.
 */
fun <T> emptyListFlow(): MutableStateFlow<List<T>> = MutableStateFlow(ArrayList<T>())

fun createDefaultState(
    composer: w_2,
    key: Int,
    changed: Boolean,
): u8.j_2 {
    composer.b0(key)
    composer.u(changed)
    return u8.j_2()
}

fun jsonErrorResult(
    e: JSONException?,
    msg: String?,
    tag: String?,
    error: String?,
): x6.a_2 {
    com.amap.api.col.s.j_2.a(e, msg, tag)
    return x6.a_2(error)
}

fun checkKeyCodes(
    v0: Int,
    v1: Int,
    v2: Int,
    v3: Int,
    v4: Int,
) {
    androidx.compose.ui.input.key.a_2.a(v0)
    androidx.compose.ui.input.key.a_2.a(v1)
    androidx.compose.ui.input.key.a_2.a(v2)
    androidx.compose.ui.input.key.a_2.a(v3)
    androidx.compose.ui.input.key.a_2.a(v4)
}

fun WayPointNode.linkWayPoints(
    middle: WayPointNode,
    middlePrev: WayPointNode,
    last: WayPointNode,
    lastPrev: WayPointNode,
) {
    // Only these four links change; the receiver's prevNode and last's nextNode keep their values.
    nextNode = middle
    middle.prevNode = middlePrev
    middle.nextNode = last
    last.prevNode = lastPrev
}
