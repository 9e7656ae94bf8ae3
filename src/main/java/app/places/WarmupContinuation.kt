package app.places
