package api

/** The tag endpoints. */
typealias TagsApi = TagApi
