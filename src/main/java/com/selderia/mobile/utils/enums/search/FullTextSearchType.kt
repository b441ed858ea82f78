package com.selderia.mobile.utils.enums.search

/** The kinds of results the full-text search shows (one tab each, ALL first). */
typealias FullTextSearchType = search.SearchType
