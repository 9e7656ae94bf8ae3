package app.di

import com.google.firebase.messaging.FirebaseMessaging
import com.rallenex.app.MainActivity
import kotlinx.coroutines.flow.first

/**
 * Subscribes to the push topic when push notifications are enabled in the settings.
 */
class PushTopicSubscriber(val activity: MainActivity) {
    suspend fun subscribe() {
        // first() reads the setting once; later changes are not tracked by this call.
        val enabled = activity.settingsRepository.pushEnabled.first()
        if (enabled) FirebaseMessaging.getInstance().subscribeToTopic("daily")
    }
}
