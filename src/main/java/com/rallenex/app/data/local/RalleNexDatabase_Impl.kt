/*
 * Builds and opens the app's local SQLite database through Room, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the tables on first open, checks
 * every table against an expected layout on later opens, and runs registered callbacks at create,
 * open and destructive-migration time. createInvalidationTracker lists the same eleven tables so
 * that observers are told when any of them changes. clearAllTables empties them all in one
 * transaction, and the DAO getters hand out instances that are built on first use and then reused.
 */
package com.rallenex.app.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * This class implements RalleNexDatabase on Room for eleven tables. It creates, validates and
 * clears the schema and hands out one DAO of each kind.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming", "ktlint:standard:class-naming")
public class RalleNexDatabase_Impl : RalleNexDatabase() {
  /**
   * Each DAO field is a Kotlin lazy holder, so its implementation is built on the first call to
   * the matching getter at the end of the class and never before. The default lazy mode is
   * synchronized, so callers on several threads get one shared instance per database object. Each
   * DAO is given this database as its constructor argument.
   */
  private val _placeDao: Lazy<PlaceDao> = lazy {
    PlaceDao_Impl(this)
  }

  private val _reviewDao: Lazy<ReviewDao> = lazy {
    ReviewDao_Impl(this)
  }

  private val _favoriteDao: Lazy<FavoriteDao> = lazy {
    FavoriteDao_Impl(this)
  }

  private val _offerDao: Lazy<OfferDao> = lazy {
    OfferDao_Impl(this)
  }

  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao_Impl(this)
  }

  private val _miscDao: Lazy<MiscDao> = lazy {
    MiscDao_Impl(this)
  }

  /**
   * Called by Room when the database is built. It returns the helper that opens the file, and that
   * helper routes its create, open, migrate and validate events into the delegate defined here.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 passed to Delegate is the schema version. The two strings after the delegate are the
    // identity hash and the legacy hash that RoomOpenHelper compares with the one stored in
    // room_master_table.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs only when no database exists yet. Every statement uses IF NOT EXISTS, so running it
      // over tables that are already present changes nothing.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Text primary key on id. Optional yes/no facts such as hasParking are nullable INTEGER
        // columns, so each one holds null, 0 or 1. Every column list here must match the column
        // map in onValidateSchema, or the next open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `restaurants` (`id` TEXT NOT NULL, `source` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `description` TEXT, `rating` REAL, `reviewCount` INTEGER, `priceLevel` INTEGER, `phone` TEXT, `website` TEXT, `email` TEXT, `facebook` TEXT, `instagram` TEXT, `tiktok` TEXT, `address` TEXT, `postalCode` TEXT, `district` TEXT, `nearestStation` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `openingHours` TEXT NOT NULL, `openNow` INTEGER, `photoUrls` TEXT NOT NULL, `logoUrl` TEXT, `paymentMethods` TEXT NOT NULL, `hasParking` INTEGER, `hasWifi` INTEGER, `hasDelivery` INTEGER, `hasTakeaway` INTEGER, `acceptsReservations` INTEGER, `wheelchairAccessible` INTEGER, `hasHighChairs` INTEGER, `halalCertificate` TEXT, `addedAt` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_restaurants_categoryId` ON `restaurants` (`categoryId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_restaurants_name` ON `restaurants` (`name`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `emoji` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uid` TEXT NOT NULL, `displayName` TEXT, `email` TEXT, `photoUrl` TEXT, PRIMARY KEY(`uid`))")
        // Unlike restaurants, reviews uses an INTEGER AUTOINCREMENT key, so SQLite assigns the ids
        // and never reuses one from a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reviews` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeId` TEXT NOT NULL, `authorName` TEXT NOT NULL, `rating` INTEGER NOT NULL, `comment` TEXT NOT NULL, `photoUris` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_reviews_placeId` ON `reviews` (`placeId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeId` TEXT NOT NULL, `isWishlist` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL)")
        // This index is UNIQUE, so a second favorites row with the same placeId breaks the
        // constraint. Whether that fails or replaces the row depends on the conflict strategy of
        // the inserting DAO call.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_placeId` ON `favorites` (`placeId`)")
        // placeId is nullable here, unlike in the other child tables, so an offer can exist
        // without being tied to a place. The index on it still allows any number of nulls.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeId` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `validUntil` INTEGER, `type` TEXT NOT NULL)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_offers_placeId` ON `offers` (`placeId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeId` TEXT NOT NULL, `url` TEXT NOT NULL, `isLogo` INTEGER NOT NULL)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_images_placeId` ON `images` (`placeId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `certificates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeId` TEXT NOT NULL, `issuer` TEXT NOT NULL, `validUntil` INTEGER)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_certificates_placeId` ON `certificates` (`placeId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `prayer_rooms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `searchedAt` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `visit_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placeId` TEXT NOT NULL, `visitedAt` INTEGER NOT NULL)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_visit_history_placeId` ON `visit_history` (`placeId`)")
        // room_master_table holds a single row whose identity_hash is compared on each open with
        // the first hash passed to RoomOpenHelper at the end of the delegate. A mismatch there
        // makes the open fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one master row even if creation runs twice.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8074ca50daaab499f480c72cd840d087')")
      }

      // Used when Room rebuilds the schema destructively. The tables are dropped first, and their
      // indices go with them, before any callback hears about it, so onDestructiveMigration
      // callbacks see an empty schema.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `restaurants`")
        db.execSQL("DROP TABLE IF EXISTS `categories`")
        db.execSQL("DROP TABLE IF EXISTS `users`")
        db.execSQL("DROP TABLE IF EXISTS `reviews`")
        db.execSQL("DROP TABLE IF EXISTS `favorites`")
        db.execSQL("DROP TABLE IF EXISTS `offers`")
        db.execSQL("DROP TABLE IF EXISTS `images`")
        db.execSQL("DROP TABLE IF EXISTS `certificates`")
        db.execSQL("DROP TABLE IF EXISTS `prayer_rooms`")
        db.execSQL("DROP TABLE IF EXISTS `search_history`")
        db.execSQL("DROP TABLE IF EXISTS `visit_history`")
        // mCallbacks is null when no callbacks were registered on the builder, so every loop in
        // the delegate checks for null first.
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Called after createAllTables, so the registered onCreate callbacks can already insert rows
      // into the new tables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is assigned before the invalidation tracker is started and before any callback
      // runs. A callback that queries through this database therefore finds it open and tracked.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Removes any FTS content-sync triggers before migrations change tables. The shadow-table
      // map in createInvalidationTracker is empty, so this schema declares no FTS tables of its
      // own.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Left empty: there are no FTS triggers to recreate after a migration.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the eleven tables one at a time, in the order they are created. For each table it
      // builds the expected TableInfo, reads the real one with TableInfo.read, and returns a
      // failed result at the first table that differs, so later tables are not checked. Success is
      // returned only after all eleven match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The map's initial capacity of 35 equals the number of restaurants columns put into it
        // below.
        val _columnsRestaurants: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(35)
        // TableInfo.Column arguments are name, SQL type, not-null flag, position in the primary
        // key (0 for none), default value and origin. Here id is the only column with position 1.
        _columnsRestaurants.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("source", TableInfo.Column("source", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("rating", TableInfo.Column("rating", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("reviewCount", TableInfo.Column("reviewCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("priceLevel", TableInfo.Column("priceLevel", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("website", TableInfo.Column("website", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("facebook", TableInfo.Column("facebook", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("instagram", TableInfo.Column("instagram", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("tiktok", TableInfo.Column("tiktok", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("district", TableInfo.Column("district", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("nearestStation", TableInfo.Column("nearestStation", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("openingHours", TableInfo.Column("openingHours", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("openNow", TableInfo.Column("openNow", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("photoUrls", TableInfo.Column("photoUrls", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("logoUrl", TableInfo.Column("logoUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("paymentMethods", TableInfo.Column("paymentMethods", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("hasParking", TableInfo.Column("hasParking", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("hasWifi", TableInfo.Column("hasWifi", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("hasDelivery", TableInfo.Column("hasDelivery", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("hasTakeaway", TableInfo.Column("hasTakeaway", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("acceptsReservations", TableInfo.Column("acceptsReservations", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("wheelchairAccessible", TableInfo.Column("wheelchairAccessible", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("hasHighChairs", TableInfo.Column("hasHighChairs", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("halalCertificate", TableInfo.Column("halalCertificate", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRestaurants.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected, so a foreign key added to the real table by any other
        // means counts as a mismatch.
        val _foreignKeysRestaurants: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // Each index is described by its name, a unique flag, its columns and their sort orders.
        // Both restaurants indices are non-unique, single-column and ascending, matching the
        // CREATE INDEX statements.
        val _indicesRestaurants: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesRestaurants.add(TableInfo.Index("index_restaurants_categoryId", false, listOf("categoryId"),
            listOf("ASC")))
        _indicesRestaurants.add(TableInfo.Index("index_restaurants_name", false, listOf("name"), listOf("ASC")))
        val _infoRestaurants: TableInfo = TableInfo("restaurants", _columnsRestaurants, _foreignKeysRestaurants,
            _indicesRestaurants)
        // Reads the table's actual columns, foreign keys and indices from the open database, so
        // what is compared is the file on disk and not this class.
        val _existingRestaurants: TableInfo = TableInfo.read(db, "restaurants")
        // Any difference in a column, index or foreign key fails the open. With trimMargin the
        // message comes out as the entity line, then a line " Expected:", the expected TableInfo,
        // a line " Found:", and the TableInfo that was read.
        if (!_infoRestaurants.equals(_existingRestaurants)) {
          return RoomOpenHelper.ValidationResult(false, """
              |restaurants(com.rallenex.app.data.local.PlaceEntity).
              | Expected:
              |""".trimMargin() + _infoRestaurants + """
              |
              | Found:
              |""".trimMargin() + _existingRestaurants)
        }
        // categories has three columns and no indices, so the expected index set is empty and any
        // index present on the real table fails the check.
        val _columnsCategories: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsCategories.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("emoji", TableInfo.Column("emoji", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategories: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories, _foreignKeysCategories,
            _indicesCategories)
        val _existingCategories: TableInfo = TableInfo.read(db, "categories")
        if (!_infoCategories.equals(_existingCategories)) {
          return RoomOpenHelper.ValidationResult(false, """
              |categories(com.rallenex.app.data.local.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategories + """
              |
              | Found:
              |""".trimMargin() + _existingCategories)
        }
        // users is keyed on the text uid. Its other three columns are all nullable.
        val _columnsUsers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsUsers.put("uid", TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("displayName", TableInfo.Column("displayName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsers.put("photoUrl", TableInfo.Column("photoUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsers: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUsers: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
        val _existingUsers: TableInfo = TableInfo.read(db, "users")
        if (!_infoUsers.equals(_existingUsers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |users(com.rallenex.app.data.local.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUsers + """
              |
              | Found:
              |""".trimMargin() + _existingUsers)
        }
        // The key id is INTEGER with primary-key position 1. The photoUris column is NOT NULL
        // text, like photoUrls in restaurants.
        val _columnsReviews: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsReviews.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReviews.put("placeId", TableInfo.Column("placeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReviews.put("authorName", TableInfo.Column("authorName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReviews.put("rating", TableInfo.Column("rating", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReviews.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReviews.put("photoUris", TableInfo.Column("photoUris", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReviews.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReviews: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReviews: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesReviews.add(TableInfo.Index("index_reviews_placeId", false, listOf("placeId"), listOf("ASC")))
        val _infoReviews: TableInfo = TableInfo("reviews", _columnsReviews, _foreignKeysReviews, _indicesReviews)
        val _existingReviews: TableInfo = TableInfo.read(db, "reviews")
        if (!_infoReviews.equals(_existingReviews)) {
          return RoomOpenHelper.ValidationResult(false, """
              |reviews(com.rallenex.app.data.local.ReviewEntity).
              | Expected:
              |""".trimMargin() + _infoReviews + """
              |
              | Found:
              |""".trimMargin() + _existingReviews)
        }
        // favorites has four columns. Its one index is expected to be unique.
        val _columnsFavorites: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsFavorites.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("placeId", TableInfo.Column("placeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("isWishlist", TableInfo.Column("isWishlist", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorites: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFavorites: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The true here is the unique flag. It must agree with the CREATE UNIQUE INDEX in
        // createAllTables, or validation fails.
        _indicesFavorites.add(TableInfo.Index("index_favorites_placeId", true, listOf("placeId"),
            listOf("ASC")))
        val _infoFavorites: TableInfo = TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites,
            _indicesFavorites)
        val _existingFavorites: TableInfo = TableInfo.read(db, "favorites")
        if (!_infoFavorites.equals(_existingFavorites)) {
          return RoomOpenHelper.ValidationResult(false, """
              |favorites(com.rallenex.app.data.local.FavoriteEntity).
              | Expected:
              |""".trimMargin() + _infoFavorites + """
              |
              | Found:
              |""".trimMargin() + _existingFavorites)
        }
        // offers has six columns. placeId and validUntil are the only ones not marked not-null.
        val _columnsOffers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsOffers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // The false not-null flag matches the nullable placeId column in the CREATE TABLE for
        // offers.
        _columnsOffers.put("placeId", TableInfo.Column("placeId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOffers.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOffers.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOffers.put("validUntil", TableInfo.Column("validUntil", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOffers.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOffers: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOffers: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesOffers.add(TableInfo.Index("index_offers_placeId", false, listOf("placeId"), listOf("ASC")))
        val _infoOffers: TableInfo = TableInfo("offers", _columnsOffers, _foreignKeysOffers, _indicesOffers)
        val _existingOffers: TableInfo = TableInfo.read(db, "offers")
        if (!_infoOffers.equals(_existingOffers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |offers(com.rallenex.app.data.local.OfferEntity).
              | Expected:
              |""".trimMargin() + _infoOffers + """
              |
              | Found:
              |""".trimMargin() + _existingOffers)
        }
        // images has four columns, including the not-null isLogo flag. Rows are looked up by
        // placeId through their one index.
        val _columnsImages: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsImages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImages.put("placeId", TableInfo.Column("placeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsImages.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImages.put("isLogo", TableInfo.Column("isLogo", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysImages: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesImages: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesImages.add(TableInfo.Index("index_images_placeId", false, listOf("placeId"), listOf("ASC")))
        val _infoImages: TableInfo = TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages)
        val _existingImages: TableInfo = TableInfo.read(db, "images")
        if (!_infoImages.equals(_existingImages)) {
          return RoomOpenHelper.ValidationResult(false, """
              |images(com.rallenex.app.data.local.ImageEntity).
              | Expected:
              |""".trimMargin() + _infoImages + """
              |
              | Found:
              |""".trimMargin() + _existingImages)
        }
        // certificates has four columns. validUntil is the only nullable one.
        val _columnsCertificates: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsCertificates.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCertificates.put("placeId", TableInfo.Column("placeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCertificates.put("issuer", TableInfo.Column("issuer", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCertificates.put("validUntil", TableInfo.Column("validUntil", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCertificates: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCertificates: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesCertificates.add(TableInfo.Index("index_certificates_placeId", false, listOf("placeId"),
            listOf("ASC")))
        val _infoCertificates: TableInfo = TableInfo("certificates", _columnsCertificates,
            _foreignKeysCertificates, _indicesCertificates)
        val _existingCertificates: TableInfo = TableInfo.read(db, "certificates")
        if (!_infoCertificates.equals(_existingCertificates)) {
          return RoomOpenHelper.ValidationResult(false, """
              |certificates(com.rallenex.app.data.local.CertificateEntity).
              | Expected:
              |""".trimMargin() + _infoCertificates + """
              |
              | Found:
              |""".trimMargin() + _existingCertificates)
        }
        // prayer_rooms has five columns and no indices. Its coordinates are not-null REAL, as in
        // restaurants.
        val _columnsPrayerRooms: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsPrayerRooms.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayerRooms.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayerRooms.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayerRooms.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrayerRooms.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrayerRooms: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPrayerRooms: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPrayerRooms: TableInfo = TableInfo("prayer_rooms", _columnsPrayerRooms, _foreignKeysPrayerRooms,
            _indicesPrayerRooms)
        val _existingPrayerRooms: TableInfo = TableInfo.read(db, "prayer_rooms")
        if (!_infoPrayerRooms.equals(_existingPrayerRooms)) {
          return RoomOpenHelper.ValidationResult(false, """
              |prayer_rooms(com.rallenex.app.data.local.PrayerRoomEntity).
              | Expected:
              |""".trimMargin() + _infoPrayerRooms + """
              |
              | Found:
              |""".trimMargin() + _existingPrayerRooms)
        }
        // search_history has three not-null columns and no index.
        val _columnsSearchHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("query", TableInfo.Column("query", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("searchedAt", TableInfo.Column("searchedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory,
            _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(db, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |search_history(com.rallenex.app.data.local.SearchHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistory)
        }
        // visit_history has three not-null columns and one non-unique index on placeId.
        val _columnsVisitHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsVisitHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVisitHistory.put("placeId", TableInfo.Column("placeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVisitHistory.put("visitedAt", TableInfo.Column("visitedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVisitHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesVisitHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesVisitHistory.add(TableInfo.Index("index_visit_history_placeId", false, listOf("placeId"),
            listOf("ASC")))
        val _infoVisitHistory: TableInfo = TableInfo("visit_history", _columnsVisitHistory,
            _foreignKeysVisitHistory, _indicesVisitHistory)
        val _existingVisitHistory: TableInfo = TableInfo.read(db, "visit_history")
        if (!_infoVisitHistory.equals(_existingVisitHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |visit_history(com.rallenex.app.data.local.VisitEntity).
              | Expected:
              |""".trimMargin() + _infoVisitHistory + """
              |
              | Found:
              |""".trimMargin() + _existingVisitHistory)
        }
        // Reached only when all eleven tables matched their expected layout.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "8074ca50daaab499f480c72cd840d087", "edb2b45d82542d4a3555728f7c70e7d0")
    // The file name and the callback that holds the delegate above are packed into the
    // configuration handed to the factory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the DatabaseConfiguration, so the helper is built by whatever
    // SupportSQLiteOpenHelper.Factory was set on the Room builder.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists every table that observers may watch. A table left out of this list would change without
   * notifying observers. The shadow-table map and the view map are both empty, since the schema
   * has no FTS tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>()
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "restaurants", "categories", "users",
        "reviews", "favorites", "offers", "images", "certificates", "prayer_rooms", "search_history",
        "visit_history")
  }

  /**
   * Deletes all rows but keeps the tables, indices and master row, so the schema stays valid for
   * the next open.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All eleven deletes commit together. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls the whole batch back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `restaurants`")
      _db.execSQL("DELETE FROM `categories`")
      _db.execSQL("DELETE FROM `users`")
      _db.execSQL("DELETE FROM `reviews`")
      _db.execSQL("DELETE FROM `favorites`")
      _db.execSQL("DELETE FROM `offers`")
      _db.execSQL("DELETE FROM `images`")
      _db.execSQL("DELETE FROM `certificates`")
      _db.execSQL("DELETE FROM `prayer_rooms`")
      _db.execSQL("DELETE FROM `search_history`")
      _db.execSQL("DELETE FROM `visit_history`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM run in the finally block after the transaction ends, so they
      // also run after a failed delete. The query's cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If an outer transaction is still open because the
      // caller started one, the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters its implementation needs, so Room can check
   * that each one is supplied to the database.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>,
        List<Class<out Any>>>()
    _typeConvertersMap.put(PlaceDao::class.java, PlaceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReviewDao::class.java, ReviewDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteDao::class.java, FavoriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OfferDao::class.java, OfferDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class.java, HistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MiscDao::class.java, MiscDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec has to be given to the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list: at version 1 there is no earlier schema to migrate from automatically.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each getter reads its lazy field, so every call after the first returns the same DAO instance.
   */
  public override fun placeDao(): PlaceDao = _placeDao.value

  public override fun reviewDao(): ReviewDao = _reviewDao.value

  public override fun favoriteDao(): FavoriteDao = _favoriteDao.value

  public override fun offerDao(): OfferDao = _offerDao.value

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun miscDao(): MiscDao = _miscDao.value
}
