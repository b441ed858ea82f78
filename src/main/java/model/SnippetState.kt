package model

/** The pending/failed state of a snippet while it is added, edited or deleted. */
typealias SnippetState = models.MemberChangeType
