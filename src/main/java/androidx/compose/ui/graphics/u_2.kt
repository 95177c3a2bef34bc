@file:JvmName("u_2")

package androidx.compose.ui.graphics

// Written for the rebuild: the static helpers of Compose's Color that the app's decompiled Java reads
// under the R8-merged name u_2 (Java cannot call Color's own members, whose JVM names carry a
// hyphen). Only the members its callers use: l is Color.Unspecified's packed value, c compares two
// packed colours as Color equality does, i gives Color's text form.

@JvmField
val l: Long = Color.Unspecified.value.toLong()

fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

fun i(color: Long): String = Color(color.toULong()).toString()
