/*
 * Lists twenty fixed wallpaper categories, each carrying nothing beyond its name and ordinal.
 */
package com.allelia.weather.wallpapers.domain

enum class Category {
    Backgrounds,
    Fashion,
    Nature,
    Science,
    Education,
    Feelings,
    Health,
    People,
    Religion,
    Places,
    Animals,
    Industry,
    Computer,
    Food,
    Sports,
    Transportation,
    Travel,
    Buildings,
    Business,
    Music,
}
