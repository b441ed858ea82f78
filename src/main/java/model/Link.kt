package model

/** A tag search hit (tag name on a contact); opening it shows that contact. */
typealias Link = app.search.model.SearchedTagDto
