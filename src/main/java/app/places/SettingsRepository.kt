/*
 * Stores four user settings in one Preferences DataStore file and exposes each as a Flow, with one
 * suspending setter per key. Readers get values through the mapped extension by mode number, while
 * setters write the PreferenceKeys keys directly, so a key's name and type must agree on both
 * sides.
 */
package app.places

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.flow.mapper.mapped
import kotlinx.coroutines.flow.Flow

/** Theme mode: follow the system, always dark, or always light. */
enum class ThemeMode { SYSTEM, ON, OFF }

/** The keys of the settings file, read by FlowMapper modes 6 to 9. */
object PreferenceKeys {
    val onboardingSeenKey = booleanPreferencesKey("onboarding_seen")
    /**
     * Holds the enum constant's name, as setThemeMode writes mode.name, so renaming a ThemeMode
     * constant changes what is stored.
     */
    val themeModeKey = stringPreferencesKey("theme_mode")
    val languageKey = stringPreferencesKey("language")
    val notificationsEnabledKey = booleanPreferencesKey("notifications_enabled")
}

/**
 * The user's settings, kept in one Preferences DataStore: onboarding seen, theme mode, language
 * and the notifications (push topic) flag.
 */
class SettingsRepository(context: Context) {
    /**
     * DataStore allows one active instance per file in a process, so this repository is meant to
     * exist once.
     */
    private val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }

    val onboardingSeen: Flow<Boolean> = store.data.mapped(6)
    val themeMode: Flow<ThemeMode> = store.data.mapped(7)
    val language: Flow<String> = store.data.mapped(8)

    /** The notifications switch; the push topic is subscribed only while it is on. */
    val pushEnabled: Flow<Boolean> = store.data.mapped(9)

    suspend fun setOnboardingSeen(seen: Boolean) {
        // edit applies the change as one atomic read-modify-write and suspends until it is
        // written.
        store.edit { it[PreferenceKeys.onboardingSeenKey] = seen }
    }

    suspend fun setThemeMode(mode: ThemeMode) {
        store.edit { it[PreferenceKeys.themeModeKey] = mode.name }
    }

    suspend fun setLanguage(language: String) {
        store.edit { it[PreferenceKeys.languageKey] = language }
    }

    suspend fun setNotificationsEnabled(enabled: Boolean) {
        store.edit { it[PreferenceKeys.notificationsEnabledKey] = enabled }
    }
}
