package com.selderia.mobile.presentation.viewmodels.snippets

import models.Snippet

/** Adds the loaded snippets, when the result carried any. */
internal fun MutableList<Snippet>.addAll(elements: Collection<Snippet>?): Boolean =
    elements?.let { addAll(it) } ?: false
