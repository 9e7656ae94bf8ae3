package com.rallenex.app.domain.model

/** Origin of a place record. */
enum class DataSource { GOOGLE_PLACES, OPENSTREETMAP, ADMIN }
