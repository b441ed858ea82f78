/*
 * Carries a full-text query string together with the search types it targets.
 */
package search


data class FullTextSearchBody (
    val query: String,
    val type: List<SearchType>
)
