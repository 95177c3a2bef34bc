/*
 * Stores the given Float under the yaw step key, replacing any earlier value.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setYawStep(newValue: Float) {
    this[PreferenceKeys.yawStep] = newValue
}
