package filter

/** Team chat recent list filter: everything, direct messages only, or rooms (groups) only. */
enum class InteractionFilterType {
    ALL,
    DMS,
    GROUPS
}
