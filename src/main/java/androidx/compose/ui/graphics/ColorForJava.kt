@file:JvmName("ColorForJava")

package androidx.compose.ui.graphics

// Written for the rebuild: the static helpers of Compose's Color that the app's decompiled Java reads
// (the shrunk build had them under the R8-merged name u_2; Java cannot call Color's own members, whose
// JVM names carry a hyphen). Only the members its callers use: unspecified is Color.Unspecified's
// packed value, areEqual compares two packed colours as Color equality does, toText gives Color's
// text form.

@JvmField
val unspecified: Long = Color.Unspecified.value.toLong()

fun areEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

fun toText(color: Long): String = Color(color.toULong()).toString()
