/*
 * Converts place data from three sources into stored PlaceEntity rows and turns those rows back
 * into domain Place objects. Google Places DTOs, Overpass (OpenStreetMap) elements and admin DTOs
 * each have their own function. Each function gives its ids a source prefix ("g_", "osm_", "a_")
 * and writes a source string. toPlace later turns that string back into a DataSource. The
 * PlaceMapper object and the PlaceEntity.toPlace extension only forward to the top-level
 * functions.
 */
package app.place.mapping

import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.data.remote.AdminPlaceDto
import com.rallenex.app.data.remote.OverpassElement
import com.rallenex.app.data.remote.PlaceDto
import com.rallenex.app.data.remote.PlacesApi
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.DataSource
import com.rallenex.app.domain.model.Place

/**
 * Returns the longText of the first address component whose types include the given type, or null
 * when no component matches.
 */
private fun findAddressComponentText(dto: PlaceDto, type: String): String? =
    dto.addressComponents.firstOrNull { it.types.contains(type) }?.longText

/** The mapping functions below under the names their callers use. */
object PlaceMapper {
    /**
     * apiKey is used only to build the photo URLs.
     */
    fun fromPlaceDto(dto: PlaceDto, category: Category, apiKey: String, fetchedAt: Long) =
        googlePlaceToEntity(dto, category, apiKey, fetchedAt)

    fun fromOverpassElement(el: OverpassElement, category: Category, fetchedAt: Long) =
        overpassElementToEntity(el, category, fetchedAt)

    fun fromAdminPlace(dto: AdminPlaceDto, fetchedAt: Long) = adminPlaceToEntity(dto, fetchedAt)

    fun toPlace(entity: PlaceEntity) = entity.toPlace()
}

/**
 * The JVM name is needed because this extension and the top-level toPlace(PlaceEntity) below would
 * otherwise compile to the same static signature in this file's class.
 */
@JvmName("entityToPlace")
fun PlaceEntity.toPlace() = toPlace(this)

/**
 * DataSource.valueOf throws IllegalArgumentException for a name it does not know, so every source
 * string the mappers store must be exactly a DataSource constant name. cachedAt is not carried
 * into Place.
 */
fun toPlace(entity: PlaceEntity) = Place(
    id = entity.id,
    source = DataSource.valueOf(entity.source),
    name = entity.name,
    category = Category.fromId(entity.categoryId),
    description = entity.description,
    rating = entity.rating,
    reviewCount = entity.reviewCount,
    priceLevel = entity.priceLevel,
    phone = entity.phone,
    website = entity.website,
    email = entity.email,
    facebook = entity.facebook,
    instagram = entity.instagram,
    tiktok = entity.tiktok,
    address = entity.address,
    postalCode = entity.postalCode,
    district = entity.district,
    nearestStation = entity.nearestStation,
    latitude = entity.latitude,
    longitude = entity.longitude,
    openingHours = entity.openingHours,
    openNow = entity.openNow,
    photoUrls = entity.photoUrls,
    logoUrl = entity.logoUrl,
    paymentMethods = entity.paymentMethods,
    hasParking = entity.hasParking,
    hasWifi = entity.hasWifi,
    hasDelivery = entity.hasDelivery,
    hasTakeaway = entity.hasTakeaway,
    acceptsReservations = entity.acceptsReservations,
    wheelchairAccessible = entity.wheelchairAccessible,
    hasHighChairs = entity.hasHighChairs,
    halalCertificate = entity.halalCertificate,
    addedAt = entity.addedAt
)

/**
 * Current opening hours are preferred over regular ones. A missing display name becomes "" and a
 * missing location becomes 0.0/0.0. Only the first six photos are turned into URLs.
 */
fun googlePlaceToEntity(dto: PlaceDto, category: Category, apiKey: String, fetchedAt: Long): PlaceEntity {
    val hours = dto.currentOpeningHours ?: dto.regularOpeningHours
    // "Cash" is always added. Cash-only stops there; otherwise each card or NFC flag that is true
    // is added. For example, null paymentOptions gives ["Cash"], while credit and NFC both true
    // give ["Cash", "Credit card", "NFC / contactless"].
    val payment = buildList {
        dto.paymentOptions.let { p ->
            if (p?.acceptsCashOnly == true) add("Cash")
            else {
                add("Cash")
                if (p?.acceptsCreditCards == true) add("Credit card")
                if (p?.acceptsDebitCards == true) add("Debit card")
                if (p?.acceptsNfc == true) add("NFC / contactless")
            }
        }
    }
    // priceLevel maps the five Google enum names to 0–4 and anything else, including null, to
    // null. The phone number prefers the national format over the international one.
    return PlaceEntity(
        id = "g_${dto.id}",
        source = "GOOGLE_PLACES",
        name = dto.displayName?.text ?: "",
        categoryId = category.id,
        description = dto.editorialSummary?.text,
        rating = dto.rating,
        reviewCount = dto.userRatingCount,
        priceLevel = when (dto.priceLevel) {
            "PRICE_LEVEL_FREE" -> 0
            "PRICE_LEVEL_INEXPENSIVE" -> 1
            "PRICE_LEVEL_MODERATE" -> 2
            "PRICE_LEVEL_EXPENSIVE" -> 3
            "PRICE_LEVEL_VERY_EXPENSIVE" -> 4
            else -> null
        },
        phone = dto.nationalPhoneNumber ?: dto.internationalPhoneNumber,
        website = dto.websiteUri,
        email = null,
        facebook = null,
        instagram = null,
        tiktok = null,
        address = dto.formattedAddress,
        postalCode = findAddressComponentText(dto, "postal_code"),
        district = findAddressComponentText(dto, "sublocality_level_1") ?: findAddressComponentText(dto, "sublocality"),
        nearestStation = null,
        latitude = dto.location?.latitude ?: 0.0,
        longitude = dto.location?.longitude ?: 0.0,
        openingHours = hours?.weekdayDescriptions ?: emptyList(),
        openNow = hours?.openNow,
        photoUrls = dto.photos.take(6).map { PlacesApi.photoUrl(it.name, apiKey) },
        logoUrl = null,
        paymentMethods = payment,
        hasParking = dto.parkingOptions?.let {
            // True if any of the three parking kinds is true. False when parkingOptions is present
            // but none of them is true. Null only when parkingOptions is absent.
            it.freeParkingLot == true || it.paidParkingLot == true || it.freeStreetParking == true
        },
        hasWifi = null,
        hasDelivery = dto.delivery,
        hasTakeaway = dto.takeout,
        acceptsReservations = dto.reservable,
        wheelchairAccessible = dto.accessibilityOptions?.wheelchairAccessibleEntrance,
        hasHighChairs = dto.goodForChildren,
        halalCertificate = null,
        addedAt = fetchedAt,
        cachedAt = fetchedAt
    )
}

/**
 * Returns null when the element has no coordinates or no "name" tag, so callers must drop nulls.
 */
fun overpassElementToEntity(el: OverpassElement, category: Category, fetchedAt: Long): PlaceEntity? {
    val lat = el.lat
    val lng = el.lon
    if (lat == null || lng == null) return null
    val name = el.tags["name"] ?: return null

    val street = el.tags["addr:street"]
    val housenumber = el.tags["addr:housenumber"]
    // When addr:city is absent, the city falls back to "Berlin", so the address below still gets a
    // city part.
    val city = el.tags["addr:city"] ?: "Berlin"
    // Street and house number are joined with a space and dropped if blank. For example, street
    // "Hauptstr." with number "5" and postcode "10115" and no city tag gives "Hauptstr. 5, 10115,
    // Berlin"; with no street tags it gives "10115, Berlin".
    val streetPart = listOfNotNull(street, housenumber).joinToString(" ").takeIf { it.isNotBlank() }
    val address = listOfNotNull(streetPart, el.tags["addr:postcode"], city).joinToString(", ").takeIf { it.isNotBlank() }

    // opening_hours is split on ";" and each part is trimmed, so "Mo-Fr 09:00-18:00; Sa
    // 10:00-14:00" becomes two entries. The yes/no tags map to true or false, and other values
    // such as "limited", "only" or "required" count as true where listed. Missing or unlisted
    // values become null, meaning unknown.
    return PlaceEntity(
        id = "osm_${el.id}",
        source = "OPENSTREETMAP",
        name = name,
        categoryId = category.id,
        description = el.tags["description"],
        rating = null,
        reviewCount = null,
        priceLevel = null,
        phone = el.tags["phone"] ?: el.tags["contact:phone"],
        website = el.tags["website"] ?: el.tags["contact:website"],
        email = el.tags["email"] ?: el.tags["contact:email"],
        facebook = el.tags["contact:facebook"],
        instagram = el.tags["contact:instagram"],
        tiktok = el.tags["contact:tiktok"],
        address = address,
        postalCode = el.tags["addr:postcode"],
        district = el.tags["addr:suburb"],
        nearestStation = null,
        latitude = lat,
        longitude = lng,
        openingHours = el.tags["opening_hours"]
            ?.split(";")?.map { it.trim() } ?: emptyList(),
        openNow = null,
        photoUrls = listOfNotNull(el.tags["image"]),
        logoUrl = null,
        paymentMethods = buildList {
            // Only the exact value "yes" counts. Entries always appear in the order Cash, Credit
            // card, NFC.
            if (el.tags["payment:cash"] == "yes") add("Cash")
            // Either cards tag adds a single "Credit card" entry, even when both are "yes".
            if (el.tags["payment:cards"] == "yes" || el.tags["payment:credit_cards"] == "yes") add("Credit card")
            if (el.tags["payment:contactless"] == "yes") add("NFC / contactless")
        },
        hasParking = null,
        hasWifi = when (el.tags["internet_access"]) {
            "yes", "wlan" -> true
            "no" -> false
            else -> null
        },
        hasDelivery = when (el.tags["delivery"]) {
            "yes" -> true
            "no" -> false
            else -> null
        },
        hasTakeaway = when (el.tags["takeaway"]) {
            "yes", "only" -> true
            "no" -> false
            else -> null
        },
        acceptsReservations = when (el.tags["reservation"]) {
            "yes", "required" -> true
            "no" -> false
            else -> null
        },
        wheelchairAccessible = when (el.tags["wheelchair"]) {
            "yes", "limited" -> true
            "no" -> false
            else -> null
        },
        hasHighChairs = null,
        halalCertificate = if (el.tags["diet:halal"] == "only") "diet:halal=only (OSM)" else null,
        addedAt = fetchedAt,
        cachedAt = fetchedAt
    )
}

/**
 * The category goes through Category.fromId and back to its id. An addedAt of zero or less is
 * replaced by fetchedAt, and openNow is always null.
 */
fun adminPlaceToEntity(dto: AdminPlaceDto, fetchedAt: Long) = PlaceEntity(
    id = "a_${dto.id}",
    source = "ADMIN",
    name = dto.name,
    categoryId = Category.fromId(dto.category).id,
    description = dto.description,
    rating = dto.rating,
    reviewCount = dto.reviewCount,
    priceLevel = dto.priceLevel,
    phone = dto.phone,
    website = dto.website,
    email = dto.email,
    facebook = dto.facebook,
    instagram = dto.instagram,
    tiktok = dto.tiktok,
    address = dto.address,
    postalCode = dto.postalCode,
    district = dto.district,
    nearestStation = dto.nearestStation,
    latitude = dto.latitude,
    longitude = dto.longitude,
    openingHours = dto.openingHours,
    openNow = null,
    photoUrls = dto.photoUrls,
    logoUrl = dto.logoUrl,
    paymentMethods = dto.paymentMethods,
    hasParking = dto.hasParking,
    hasWifi = dto.hasWifi,
    hasDelivery = dto.hasDelivery,
    hasTakeaway = dto.hasTakeaway,
    acceptsReservations = dto.acceptsReservations,
    wheelchairAccessible = dto.wheelchairAccessible,
    hasHighChairs = dto.hasHighChairs,
    halalCertificate = dto.halalCertificate,
    addedAt = dto.addedAt.takeIf { it > 0 } ?: fetchedAt,
    cachedAt = fetchedAt
)
