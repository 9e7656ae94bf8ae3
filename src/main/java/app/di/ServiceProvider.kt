/*
 * Builds one app dependency per call, choosing what to construct by the integer id fixed when the
 * provider was created. Branches reach other dependencies only through the container's provider
 * fields, so building one id can build others first: the place repository needs the database,
 * three API clients and the connectivity monitor. The three Retrofit services (ids 3, 6 and 7) all
 * take the HTTP client and Moshi instance from the container.
 */
package app.di

import androidx.room.Room
import app.network.ConnectivityMonitor
import app.data.DefaultAchievementEvaluator
import app.places.AuthRepository
import app.places.FavoriteRepository
import app.places.PlaceRepository
import app.places.SettingsRepository
import app.network.RetryInterceptor
import app.rewards.RecommendationEngine
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.remote.AdminApi
import com.rallenex.app.data.remote.OverpassApi
import com.rallenex.app.data.remote.PlacesApi
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Creates the dependency selected by [id] from the bindings held in [container].
 */
class ServiceProvider<T>(
    val container: AppContainer,
    val id: Int
) : dagger.internal.Provider<T> {

    /**
     * The cast to T is unchecked, so if an id is paired with the wrong T, no error is raised here;
     * a ClassCastException appears later, where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Any id outside 0 to 12 throws an AssertionError carrying that id.
        return when (id) {
            0 -> SettingsRepository(container.applicationContextModule.provideContext()) as T
            // Dispatchers.IO is passed in rather than chosen inside the repository, and the same
            // is done for ids 9 and 11.
            1 -> PlaceRepository(container.databaseProvider.get(), container.placesApiProvider.get(), container.overpassApiProvider.get(), container.adminApiProvider.get(), container.connectivityMonitorProvider.get(), Dispatchers.IO) as T
            2 -> Room.databaseBuilder(container.applicationContextModule.provideContext(), RalleNexDatabase::class.java, "halal_berlin.db").build() as T
            3 -> Retrofit.Builder().baseUrl(PlacesApi.BASE_URL).client(container.okHttpClientProvider.get()).addConverterFactory(MoshiConverterFactory.create(container.moshiProvider.get())).build().create(PlacesApi::class.java) as T
            // Each service built from this client gets a 20 second connect timeout, a 30 second
            // read timeout and the RetryInterceptor.
            4 -> OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor(RetryInterceptor()).build() as T
            5 -> Moshi.Builder().build() as T
            6 -> Retrofit.Builder().baseUrl(OverpassApi.BASE_URL).client(container.okHttpClientProvider.get()).addConverterFactory(MoshiConverterFactory.create(container.moshiProvider.get())).build().create(OverpassApi::class.java) as T
            // The base URL comes from the admin.baseUrl system property, or the default when it is
            // unset. Retrofit rejects a base URL that does not end in a slash.
            7 -> Retrofit.Builder().baseUrl(System.getProperty("admin.baseUrl", "https://api.rallenex.example/")).client(container.okHttpClientProvider.get()).addConverterFactory(MoshiConverterFactory.create(container.moshiProvider.get())).build().create(AdminApi::class.java) as T
            8 -> ConnectivityMonitor(container.applicationContextModule.provideContext()) as T
            9 -> FavoriteRepository(container.databaseProvider.get(), Dispatchers.IO) as T
            10 -> DefaultAchievementEvaluator(container.applicationContextModule.provideContext(), container.databaseProvider.get()) as T
            11 -> RecommendationEngine(container.placeRepositoryProvider.get(), container.favoriteRepositoryProvider.get(), container.databaseProvider.get(), Dispatchers.IO) as T
            12 -> AuthRepository(container.applicationContextModule.provideContext(), container.databaseProvider.get()) as T
            else -> throw AssertionError(id)
        }
    }
}
