/*
 * Builds AppContainer from an ApplicationContextModule through a small builder, and declares the
 * injector interfaces for RalleNexApp and MainActivity.
 */
package com.rallenex.app

import app.di.AppContainer
import dagger.hilt.android.internal.modules.ApplicationContextModule

/** Builds the application's singleton component, [AppContainer]. */
object DaggerRalleNexApp_HiltComponents_SingletonC {
    fun builder() = Builder()

    class Builder {
        private var module: ApplicationContextModule? = null

        fun applicationContextModule(module: ApplicationContextModule) = apply { this.module = module }

        // Throws IllegalStateException with this message if applicationContextModule was never
        // called.
        fun build() = AppContainer(checkNotNull(module) { "applicationContextModule must be set" })
    }
}

interface RalleNexApp_GeneratedInjector {
    fun injectRalleNexApp(app: RalleNexApp)
}

interface MainActivity_GeneratedInjector {
    fun injectMainActivity(activity: MainActivity)
}
