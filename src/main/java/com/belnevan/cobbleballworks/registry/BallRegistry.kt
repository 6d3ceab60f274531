/*
 * Holds the fixed set of ball id strings as one read-only list, sorted alphabetically.
 */
package com.belnevan.cobbleballworks.registry

/**
 * The complete set of ball ids, in alphabetical order.
 */
object BallRegistry {
    /**
     * Entries are lowercase ids without a namespace, and code iterating them gets alphabetical
     * order, so a new id must be inserted in place to keep that order.
     */
    val ALL: List<String> = listOf(
        "azure",
        "beast",
        "citrine",
        "dive",
        "dream",
        "dusk",
        "fast",
        "friend",
        "great",
        "heal",
        "heavy",
        "level",
        "love",
        "lure",
        "luxury",
        "master",
        "moon",
        "nest",
        "net",
        "park",
        "poke",
        "premier",
        "quick",
        "repeat",
        "roseate",
        "safari",
        "slate",
        "sport",
        "timer",
        "ultra",
        "verdant",
    )
}
