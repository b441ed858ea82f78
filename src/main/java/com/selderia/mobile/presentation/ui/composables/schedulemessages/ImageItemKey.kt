package com.selderia.mobile.presentation.ui.composables.schedulemessages

// Content type of a grid item: all image items share the same (null) type.
fun ImageItemKey(
    imageUrls: List<String>,
    index: Int
): Any? {
    // Indexing still throws for an index outside the list, though the result is ignored.
    imageUrls[index]
    // Every item gets the same null content type.
    return null
}
