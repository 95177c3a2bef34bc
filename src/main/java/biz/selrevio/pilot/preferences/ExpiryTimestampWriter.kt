/*
 * Stores an epoch-millisecond deadline under firmwareMismatchSuppressedUntil, where 86,400,000
 * equals 24 × 60 × 60 × 1000.
 */
package biz.selrevio.pilot.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.writeExpiryTimestamp() {
  // One day from now.
  this[PreferenceKeys.firmwareMismatchSuppressedUntil] = System.currentTimeMillis() + 86_400_000L
}
