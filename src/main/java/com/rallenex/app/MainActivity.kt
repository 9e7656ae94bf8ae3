/*
 * Hosts the app's Compose UI and wires Hilt dependency injection into the activity by hand.
 * Injection is triggered by a context-available listener that fires inside the base onCreate.
 * onCreate reaches the base onCreate through injectDependencies, after installing the splash
 * screen. The lazily built ActivityComponentManager supplies both the injector and the saved-state
 * holder. After injection, onCreate may start a push topic subscription, resolves a place id from
 * the launch intent and passes it to MainContent; onDestroy releases the saved-state holder.
 */
package com.rallenex.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.google.firebase.FirebaseApp
import app.di.PushTopicSubscriber
import app.places.SettingsRepository
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    var savedStateHandleHolder: SavedStateHandleHolder? = null
    @Volatile
    var componentManager: ActivityComponentManager? = null
    @Inject
    lateinit var settingsRepository: SettingsRepository
    val lock = Any()
    var initialized = false

    /**
     * The listener fires while the base onCreate runs, so settingsRepository is injected before
     * onCreate continues. The flag stops a second context-available event from injecting again.
     */
    init {
        addOnContextAvailableListener {
            if (!initialized) {
                initialized = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    // Runs the base onCreate, then attaches the saved state holder of the retained component
    fun injectDependencies(savedInstanceState: Bundle?) {
        // Reached from onCreate only after installSplashScreen, because the splash screen must be
        // installed before the base onCreate runs.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Wraps the base factory so ViewModels are resolved through the activity's Hilt component,
     * with the base factory passed in as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Double-checked creation: the common path returns the cached manager without locking, and the
     * second null check under the lock ensures only one manager is built.
     */
    fun componentManager(): ActivityComponentManager {
        return componentManager ?: synchronized(lock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        injectDependencies(savedInstanceState)

        enableEdgeToEdge()
        // Subscription happens only when a Firebase app has been initialised. It runs in the
        // lifecycle scope, so it is cancelled when the activity is destroyed.
        if (FirebaseApp.getApps(this).isNotEmpty()) {
            lifecycle.coroutineScope.launch {
                PushTopicSubscriber(this@MainActivity).subscribe()
            }
        }

        // A place link has the form .../place/<id>
        val deepLinkPlaceId = intent.getStringExtra("extra_place_id")
            ?: intent.data
                ?.takeIf { uri ->
                    uri.pathSegments?.firstOrNull() == "place"
                }
                ?.lastPathSegment

        // The extra_place_id extra wins when present; otherwise a URI with path /place/42 yields
        // "42", and a URI whose first segment is not "place" yields null.
        setContent {
            MainContent(
                activity = this,
                deepLinkPlaceId = deepLinkPlaceId,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base onDestroy. The field stays null when the application is not a
        // GeneratedComponentManager, hence the ?. call.
        savedStateHandleHolder?.clear()
    }
}
