/*
 * Defines a fixed set of place categories. Each entry pairs a unique string id with an emoji, a
 * label string resource, a free-text search phrase and an Overpass QL node selector for
 * OpenStreetMap. fromId maps an id string back to an entry. Emojis are not unique: STEAK and
 * BUTCHERS share one, as do MOSQUES and ISLAMIC_CENTERS, so identity must rest on id.
 */
package com.rallenex.app.domain.model

import androidx.annotation.StringRes
import com.rallenex.app.R

enum class Category(
    val id: String,
    val emoji: String,
    @param:StringRes val labelRes: Int,
    val placesQuery: String,
    /** Overpass QL node selector */
    val osmFilter: String
) {
    RESTAURANTS("restaurants", "🍔", R.string.cat_restaurants, "halal restaurant",
        "node[\"amenity\"=\"restaurant\"][\"diet:halal\"~\"yes|only\"]"),
    /**
     * DONER, BOSNIAN and DESSERTS select only on cuisine or shop tags, with no diet:halal
     * condition. Overpass ~ matches are unanchored regexes, so cuisine=kebab;pizza matches both
     * this entry and PIZZA.
     */
    DONER("doner", "🥙", R.string.cat_doner, "halal doner kebab",
        "node[\"cuisine\"~\"kebab|doner\"]"),
    PIZZA("pizza", "🍕", R.string.cat_pizza, "halal pizza",
        "node[\"cuisine\"~\"pizza\"][\"diet:halal\"~\"yes|only\"]"),
    FAST_FOOD("fastfood", "🍗", R.string.cat_fastfood, "halal fast food",
        "node[\"amenity\"=\"fast_food\"][\"diet:halal\"~\"yes|only\"]"),
    STEAK("steak", "🥩", R.string.cat_steak, "halal steakhouse",
        "node[\"cuisine\"~\"steak\"][\"diet:halal\"~\"yes|only\"]"),
    SUSHI("sushi", "🍣", R.string.cat_sushi, "halal sushi",
        "node[\"cuisine\"~\"sushi\"][\"diet:halal\"~\"yes|only\"]"),
    INDIAN("indian", "🍛", R.string.cat_indian, "halal indian restaurant",
        "node[\"cuisine\"~\"indian\"][\"diet:halal\"~\"yes|only\"]"),
    ASIAN("asian", "🍜", R.string.cat_asian, "halal asian restaurant",
        "node[\"cuisine\"~\"asian|chinese|thai|vietnamese\"][\"diet:halal\"~\"yes|only\"]"),
    BOSNIAN("bosnian", "🥘", R.string.cat_bosnian, "bosnian balkan restaurant halal",
        "node[\"cuisine\"~\"bosnian|balkan\"]"),
    DESSERTS("desserts", "🍰", R.string.cat_desserts, "halal dessert shop baklava",
        "node[\"shop\"~\"confectionery|pastry\"]"),
    CAFES("cafes", "☕", R.string.cat_cafes, "halal cafe",
        "node[\"amenity\"=\"cafe\"][\"diet:halal\"~\"yes|only\"]"),
    BAKERIES("bakeries", "🥖", R.string.cat_bakeries, "halal bakery",
        "node[\"shop\"=\"bakery\"][\"diet:halal\"~\"yes|only\"]"),
    MARKETS("markets", "🛒", R.string.cat_markets, "halal supermarket",
        "node[\"shop\"~\"supermarket|convenience\"][\"diet:halal\"~\"yes|only\"]"),
    /**
     * Butchers are matched by butcher=halal rather than by the diet:halal tag.
     */
    BUTCHERS("butchers", "🥩", R.string.cat_butchers, "halal butcher",
        "node[\"shop\"=\"butcher\"][\"butcher\"=\"halal\"]"),
    MOSQUES("mosques", "🕌", R.string.cat_mosques, "mosque",
        "node[\"amenity\"=\"place_of_worship\"][\"religion\"=\"muslim\"]"),
    ISLAMIC_CENTERS("islamic_centers", "🕌", R.string.cat_islamic_centers, "islamic center",
        "node[\"amenity\"=\"community_centre\"][\"religion\"=\"muslim\"]"),
    SHOPS("shops", "🛍️", R.string.cat_shops, "halal shop",
        "node[\"shop\"][\"diet:halal\"~\"yes|only\"]"),
    HOTELS("hotels", "🏨", R.string.cat_hotels, "halal friendly hotel",
        "node[\"tourism\"=\"hotel\"][\"diet:halal\"~\"yes|only\"]");

    /**
     * The id match is linear and case-sensitive. Ids differ from entry names: FAST_FOOD's id is
     * "fastfood", so "FAST_FOOD" or "Pizza" both resolve to RESTAURANTS.
     */
    companion object {
        /** Unknown ids fall back to RESTAURANTS. */
        fun fromId(id: String) = entries.find { it.id == id } ?: RESTAURANTS
    }
}
