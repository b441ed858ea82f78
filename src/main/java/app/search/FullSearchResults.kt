/*
 * Bundles optional search results for each category and checks that each category's returned list
 * size equals its reported count.
 */
package app.search

data class FullSearchResults(
    val interactions: InteractionsSearchResult?,
    val contacts: ContactsSearchResult?,
    val notes: NotesSearchResultDto?,
    val tasks: TasksSearchResult?,
    val tags: TagsSearchResult?,
) {
    /**
     * A missing category compares null with null and passes, while a count of 5 with 3 items
     * fails.
     */
    fun countsMatch() = interactions?.data?.size == interactions?.count
            && contacts?.data?.size == contacts?.count
            && notes?.data?.size == notes?.count
            && tasks?.data?.size == tasks?.count
            && tags?.data?.size == tags?.count
}
