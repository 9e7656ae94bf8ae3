package app.di

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * Keeps the app's per-app locale in sync with the language the user picked in-app
 * ([language]); a blank language falls back to the system locales.
 */
class LocaleSyncer(val language: androidx.compose.runtime.MutableState<String>) {
    fun sync() {
        val current = if (language.value.isBlank()) LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(language.value)
        // Only apply on change, because setting application locales can recreate running
        // activities.
        if (AppCompatDelegate.getApplicationLocales() != current) {
            AppCompatDelegate.setApplicationLocales(current)
        }
    }
}
