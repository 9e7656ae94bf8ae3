/*
 * Checks each DAO of RalleNexDatabase against an in-memory Room database that is built for each
 * test instance and closed after it. Main-thread queries are allowed so that runBlocking bodies
 * can call the DAOs directly. The place helper builds a PlaceEntity with every optional field
 * null, varying only id, name, category, review count, district, source and timestamps, so each
 * test sets just the columns it checks. The expected orders come from the DAO queries: places by
 * review count, favourites, searches, visits and reviews newest first, and offers by nearest
 * expiry.
 */
package com.rallenex.app.data.local

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The DAO jobs through the hand-written RalleNexDatabase_Impl, opened by Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RalleNexDatabaseTest {
    /**
     * Being in memory, nothing outlives the test, and each JUnit test gets a new instance with its
     * own empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RalleNexDatabase::class.java)
        .allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test fun placesUpsertObserveByPopularityAndOverwrite() = runBlocking {
        val dao = db.placeDao()
        dao.upsertAll(listOf(place("a", reviews = 5), place("b", reviews = 50, category = "doner")))
        // The upsert replaces row a, so a ends with 7 reviews against b's 50 and observeAll lists
        // b first, while count stays 2 because the id is reused.
        dao.upsert(place("a", name = "Renamed", reviews = 7))
        assertEquals(listOf("b", "a"), dao.observeAll().first().map { it.id })
        assertEquals("Renamed", dao.getById("a")!!.name)
        // b is the only doner place, since a keeps the helper's default restaurants category.
        assertEquals(listOf("b"), dao.observeByCategory("doner").first().map { it.id })
        assertEquals(2, dao.count())
    }

    @Test fun placesSearchMatchesInsideNameAndDistrict() = runBlocking {
        val dao = db.placeDao()
        dao.upsertAll(listOf(place("a", name = "Berliner Döner"), place("b", district = "Neukölln"), place("c")))
        // search matches inside the text: "döner" lies within "Berliner Döner" and "kölln" within
        // b's district "Neukölln", while c, named "Place c", matches neither.
        assertEquals(listOf("a"), dao.search("döner").map { it.id })
        assertEquals(listOf("b"), dao.search("kölln").map { it.id })
    }

    @Test fun pruneStaleKeepsAdminAndFreshRows() = runBlocking {
        val dao = db.placeDao()
        dao.upsertAll(listOf(place("old", cachedAt = 1), place("admin", source = "ADMIN", cachedAt = 1), place("new", cachedAt = 100)))
        // With a cutoff of 50, old (cachedAt 1) is removed and new (100) stays, and admin also
        // stays despite cachedAt 1 because its source is ADMIN.
        dao.pruneStale(50)
        assertEquals(setOf("admin", "new"), dao.observeAll().first().map { it.id }.toSet())
        // newest puts new (addedAt 100) before admin (addedAt 1); the helper sets addedAt equal to
        // cachedAt.
        assertEquals(listOf("new", "admin"), dao.newest(2).map { it.id })
    }

    @Test fun favouritesAddObserveAndRemove() = runBlocking {
        // The places are stored first because the favourite lists come back as place rows.
        db.placeDao().upsertAll(listOf(place("a"), place("b")))
        val dao = db.favoriteDao()
        dao.insert(FavoriteEntity(placeId = "a", isWishlist = false, addedAt = 1))
        dao.insert(FavoriteEntity(placeId = "b", isWishlist = false, addedAt = 2))
        assertTrue(dao.observeIsFavorite("a").first())
        // Newest addedAt first, so b (2) comes before a (1).
        assertEquals(listOf("b", "a"), dao.observeFavoritePlaces(false).first().map { it.id })
        dao.remove("a")
        assertFalse(dao.observeIsFavorite("a").first())
        assertEquals(listOf("b"), dao.allFavoriteIds())
    }

    @Test fun searchHistoryAndVisits() = runBlocking {
        db.placeDao().upsertAll(listOf(place("a"), place("b")))
        val dao = db.historyDao()
        dao.insertSearch(SearchHistoryEntity(query = "pizza", searchedAt = 1))
        dao.insertSearch(SearchHistoryEntity(query = "döner", searchedAt = 2))
        // Newest search first, so döner (2) comes before pizza (1).
        assertEquals(listOf("döner", "pizza"), dao.observeSearchHistory().first().map { it.query })
        dao.clearSearchHistory()
        assertTrue(dao.observeSearchHistory().first().isEmpty())
        dao.insertVisit(VisitEntity(placeId = "a", visitedAt = 1))
        dao.insertVisit(VisitEntity(placeId = "b", visitedAt = 2))
        dao.insertVisit(VisitEntity(placeId = "a", visitedAt = 3))
        // recentVisitIds keeps every visit, repeats included, newest first: a at 3, b at 2, a at
        // 1. observeVisitedPlaces gives each place once, with a ahead of b.
        assertEquals(listOf("a", "b", "a"), dao.recentVisitIds())
        assertEquals(listOf("a", "b"), dao.observeVisitedPlaces().first().map { it.id })
    }

    @Test fun reviewsOfAPlaceNewestFirstWithPhotos() = runBlocking {
        val dao = db.reviewDao()
        dao.insert(ReviewEntity(placeId = "a", authorName = "Ali", rating = 4, comment = "Gut", photoUris = listOf("content://1", "content://2"), createdAt = 1))
        dao.insert(ReviewEntity(placeId = "a", authorName = "Eva", rating = 5, comment = "Sehr gut", photoUris = emptyList(), createdAt = 2))
        dao.insert(ReviewEntity(placeId = "b", authorName = "Max", rating = 3, comment = "", photoUris = emptyList(), createdAt = 3))
        val reviews = dao.observeForPlace("a").first()
        // Only place a's reviews are returned, newest first, so Ali's review comes second and its
        // two photo URIs come back in the order they were stored.
        assertEquals(listOf("Eva", "Ali"), reviews.map { it.authorName })
        assertEquals(listOf("content://1", "content://2"), reviews[1].photoUris)
    }

    @Test fun offersActiveOnlyWhileValid() = runBlocking {
        val dao = db.offerDao()
        dao.insertAll(listOf(
            OfferEntity(placeId = "a", title = "Old", description = "", validUntil = 10, type = "GENERAL"),
            OfferEntity(placeId = null, title = "Later", description = "", validUntil = 300, type = "GENERAL"),
            OfferEntity(placeId = "a", title = "Soon", description = "", validUntil = 200, type = "GENERAL"),
            OfferEntity(placeId = "a", title = "Open", description = "", validUntil = null, type = "GENERAL")))
        // At time 100, Old (10) has expired and Open, which has no end time, is left out. The rest
        // come by nearest expiry, Soon (200) then Later (300), and Later is included even though
        // its placeId is null.
        assertEquals(listOf("Soon", "Later"), dao.observeActive(100).first().map { it.title })
    }

    @Test fun usersStoredByUidAndCleared() = runBlocking {
        val dao = db.miscDao()
        dao.upsertUser(UserEntity(id = "u1", displayName = "Old", email = null, photoUrl = null))
        dao.upsertUser(UserEntity(id = "u1", displayName = "New", email = "n@example.org", photoUrl = null))
        // Reads the table with raw SQL because the entity's id is stored in a column named uid.
        val read = { db.openHelper.readableDatabase.query("SELECT uid, displayName FROM users").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) + "/" + c.getString(1) else null }.toList() } }
        // The second upsert with id u1 replaced the first row, so there is one row, with the new
        // name.
        assertEquals(listOf("u1/New"), read())
        dao.clearUsers()
        assertEquals(emptyList<String>(), read())
    }

    /**
     * Fixed coordinates and null optionals make every row identical except for the arguments
     * given.
     */
    private fun place(
        id: String, name: String = "Place $id", category: String = "restaurants", reviews: Int? = null,
        district: String? = null, source: String = "GOOGLE", cachedAt: Long = 0,
    ) = PlaceEntity(
        id = id, source = source, name = name, categoryId = category, description = null, rating = null,
        reviewCount = reviews, priceLevel = null, phone = null, website = null, email = null, facebook = null,
        instagram = null, tiktok = null, address = null, postalCode = null, district = district,
        nearestStation = null, latitude = 52.5, longitude = 13.4, openingHours = emptyList(), openNow = null,
        photoUrls = emptyList(), logoUrl = null, paymentMethods = emptyList(), hasParking = null, hasWifi = null,
        hasDelivery = null, hasTakeaway = null, acceptsReservations = null, wheelchairAccessible = null,
        hasHighChairs = null, halalCertificate = null, addedAt = cachedAt, cachedAt = cachedAt,
    )
}
