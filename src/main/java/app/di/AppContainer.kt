/*
 * Hand-written Hilt components. AppContainer holds one lazily built, cached provider per service
 * id, and Hilt's managers walk from it to a retained component, then an activity component, then a
 * view-model component. The view-model component creates view models from the container's map and
 * hands each its SavedStateHandle. The activity component injects MainActivity and gives Hilt a
 * factory built from the same map. All components are inner classes, so every level reads the
 * container's single providers.
 */
package app.di

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.network.ConnectivityMonitor
import app.place.ui.CategoryPlacesViewModel
import app.place.ui.FavoritesViewModel
import app.place.ui.MapViewModel
import app.place.ui.OnboardingViewModel
import app.place.ui.PlaceDetailViewModel
import app.place.ui.PlacesViewModel
import app.place.ui.ProfileViewModel
import app.place.ui.SearchViewModel
import app.places.AuthRepository
import app.places.FavoriteRepository
import app.places.PlaceRepository
import app.places.SettingsRepository
import app.rewards.RecommendationEngine
import com.rallenex.app.MainActivity
import com.rallenex.app.MainActivity_GeneratedInjector
import com.rallenex.app.RalleNexApp
import com.rallenex.app.RalleNexApp_GeneratedInjector
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.remote.AdminApi
import com.rallenex.app.data.remote.OverpassApi
import com.rallenex.app.data.remote.PlacesApi
import com.squareup.moshi.Moshi
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import okhttp3.OkHttpClient

/** The application context of the module, read through Hilt's generated factory. */
fun ApplicationContextModule.provideContext(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/**
 * The application's singleton component: one scoped provider per ServiceProvider id that is read
 * (none for id 10), the injectors, and the activity and view-model components that Hilt's managers
 * ask for.
 */
class AppContainer(val applicationContextModule: ApplicationContextModule) :
    GeneratedComponent,
    RalleNexApp_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    // DoubleCheck makes the provider build its instance on the first get() and return that same
    // instance afterwards, so each id yields one object per container.
    private fun <T> scoped(id: Int): Provider<T> = DoubleCheck.provider(ServiceProvider<T>(this, id) as Provider<T>)

    // Nothing is built while these fields initialise; each instance is made on its first get().
    val settingsRepositoryProvider: Provider<SettingsRepository> = scoped(0)
    val placeRepositoryProvider: Provider<PlaceRepository> = scoped(1)
    val databaseProvider: Provider<RalleNexDatabase> = scoped(2)
    val placesApiProvider: Provider<PlacesApi> = scoped(3)
    val okHttpClientProvider: Provider<OkHttpClient> = scoped(4)
    val moshiProvider: Provider<Moshi> = scoped(5)
    val overpassApiProvider: Provider<OverpassApi> = scoped(6)
    val adminApiProvider: Provider<AdminApi> = scoped(7)
    val connectivityMonitorProvider: Provider<ConnectivityMonitor> = scoped(8)
    val favoriteRepositoryProvider: Provider<FavoriteRepository> = scoped(9)
    // Id 10 has no provider here, so the numbers skip from 9 to 11.
    val recommendationEngineProvider: Provider<RecommendationEngine> = scoped(11)
    val authRepositoryProvider: Provider<AuthRepository> = scoped(12)

    /** The view models the program creates, each from its dependencies and its SavedStateHandle. */
    private val viewModels: Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf(
        OnboardingViewModel::class.java to { _ -> OnboardingViewModel(settingsRepositoryProvider.get()) },
        ProfileViewModel::class.java to { _ -> ProfileViewModel(authRepositoryProvider.get(), settingsRepositoryProvider.get()) },
        SearchViewModel::class.java to { _ -> SearchViewModel(placeRepositoryProvider.get(), favoriteRepositoryProvider.get()) },
        FavoritesViewModel::class.java to { _ -> FavoritesViewModel(placeRepositoryProvider.get(), favoriteRepositoryProvider.get()) },
        MapViewModel::class.java to { _ -> MapViewModel(placeRepositoryProvider.get()) },
        CategoryPlacesViewModel::class.java to { handle -> CategoryPlacesViewModel(applicationContextModule.provideContext(), handle, placeRepositoryProvider.get(), favoriteRepositoryProvider.get()) },
        PlaceDetailViewModel::class.java to { handle -> PlaceDetailViewModel(handle, placeRepositoryProvider.get(), favoriteRepositoryProvider.get(), authRepositoryProvider.get()) },
        PlacesViewModel::class.java to { _ ->
            PlacesViewModel(
                applicationContextModule.provideContext(), placeRepositoryProvider.get(),
                favoriteRepositoryProvider.get(), recommendationEngineProvider.get(), connectivityMonitorProvider.get(),
            )
        },
    )
    // These are the same classes as in viewModels, all marked true. Hilt's factory creates only
    // the view models whose class is listed here and hands the others to the default factory.
    private val viewModelKeys: Map<Class<*>, Boolean> = viewModels.mapValues { true }

    // The application gets no field injection.
    override fun injectRalleNexApp(app: RalleNexApp) = Unit

    // The holder is ignored, and every build() makes a new RetainedComponent with its own
    // lifecycle.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = RetainedComponent()
    }

    // Builds activity components and keeps the retained lifecycle that Hilt asks for.
    private inner class RetainedComponent :
        ActivityRetainedComponent,
        GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * The lifecycle is created with the component and returned on each request, so Hilt sees
         * one lifecycle per retained component.
         */
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        /**
         * Each build() makes a new ActivityComponentImpl.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            private var activity: Activity? = null
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = ActivityComponentImpl()
        }
    }

    // Implements MainActivity's injector and the entry points that Hilt's view-model factory reads
    // through the activity.
    private inner class ActivityComponentImpl :
        ActivityComponent,
        GeneratedComponent,
        MainActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        /**
         * Only the settings repository is injected into MainActivity: the same cached instance
         * that every view model receives.
         */
        override fun injectMainActivity(activity: MainActivity) {
            activity.settingsRepository = settingsRepositoryProvider.get()
        }

        /**
         * The factory gets the shared key map and a fresh view-model component builder.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this@AppContainer.viewModelKeys, getViewModelComponentBuilder())

        override fun getViewModelKeys(): Map<Class<*>, Boolean> = this@AppContainer.viewModelKeys

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            // The handle starts empty; a savedStateHandle() call before build() replaces it, so a
            // view model sees the saved arguments only if that call came first.
            private var handle = SavedStateHandle()
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = ViewModelComponentImpl(handle)
        }
    }

    // One is built per builder, holding the handle given to that builder.
    private inner class ViewModelComponentImpl(private val handle: SavedStateHandle) :
        ViewModelComponent,
        GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Each get() runs the creator again with this component's handle, so every call yields a
         * new view model.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
            viewModels.mapValues { (_, create) -> javax.inject.Provider { create(handle) } }

        /**
         * No assisted factories are returned, so only the plain map above creates view models.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
