package api

/** The full-text search endpoints. */
typealias FullTextSearchApi = SearchApi
