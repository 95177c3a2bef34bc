package biz.selrevio.pilot.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig

// Names the settings screen's handlers use for AppPreferences members.

/** Stores [config] as the speech settings (saveSpeechConfig). */
suspend fun AppPreferences.updateSpeechConfig(config: SpeechConfig) = saveSpeechConfig(config)

/** The DataStore behind these preferences (dataStore), as the log switch coroutines name it. */
val AppPreferences.store: DataStore<Preferences> get() = dataStore

/** The print-log switch write (StoreOpenFlag) as the edit block the log switch coroutine passes. */
fun StoreOpenFlag(isOpen: Boolean): suspend (MutablePreferences) -> Unit = { StoreOpenFlag(isOpen, it) }

/** The save-log switch write (IsOpenWriter) as the edit block the log switch coroutine passes. */
fun IsOpenWriter(isOpen: Boolean): suspend (MutablePreferences) -> Unit = { it.IsOpenWriter(isOpen) }
