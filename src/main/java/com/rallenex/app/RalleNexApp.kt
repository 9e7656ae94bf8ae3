/*
 * Starts the app process by building the app-wide Hilt singleton component, injecting the
 * application, and then setting up third-party services and notification channels. The component
 * is created by ApplicationComponentManager from a builder bound to this application's context.
 * ensureInitialized injects once and then runs the base onCreate. onCreate then configures
 * Firebase and Crashlytics, optionally sets up the Facebook SDK, and registers two notification
 * channels.
 */
package com.rallenex.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

class RalleNexApp : Application(), GeneratedComponentManager<Any> {
    var initialized = false
    /**
     * The builder lambda is invoked only when generatedComponent() is first asked for the
     * component, which ensureInitialized does before anything else.
     */
    val componentHolder = ApplicationComponentManager {
        DaggerRalleNexApp_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun generatedComponent(): Any = componentHolder.generatedComponent()

    // Injects the application once, then runs Application.onCreate
    fun ensureInitialized() {
        // The flag prevents a second injection if this is reached again; super.onCreate still runs
        // on every call.
        if (!initialized) {
            initialized = true
            (componentHolder.generatedComponent() as RalleNexApp_GeneratedInjector)
                .injectRalleNexApp(this@RalleNexApp)
        }
        super.onCreate()
    }

    override fun onCreate() {
        ensureInitialized()
        // initializeApp returns null when no Firebase options are available, in which case
        // Crashlytics collection is left as it was.
        if (FirebaseApp.initializeApp(this) != null) {
            FirebaseCrashlytics.getInstance().apply {
                setCrashlyticsCollectionEnabled(true)
            }
        }

        val facebookAppId = getString(R.string.facebook_app_id)
        val facebookClientToken = getString(R.string.facebook_client_token)
        // Both resources must be non-blank; with either one empty, the Facebook SDK is neither
        // configured nor initialised.
        if (facebookAppId.isNotBlank() && facebookClientToken.isNotBlank()) {
            FacebookSdk.setApplicationId(facebookAppId)
            FacebookSdk.setClientToken(facebookClientToken)
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channel ids are fixed, so re-creating an existing channel on a later start does not
        // reset the importance the user chose.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "halal_berlin_general",
                getString(R.string.notification_channel_general),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        // IMPORTANCE_HIGH lets offer notifications make sound and appear as heads-up, while
        // general ones use default importance.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "halal_berlin_offers",
                getString(R.string.notification_channel_offers),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
    }
}
