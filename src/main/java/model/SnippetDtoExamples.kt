/*
 * Builds one fixed snippet whose template holds a {first_name} placeholder.
 */
package model

import models.MemberChangeDto

/** Sample snippets for previews. */
object SnippetDtoExamples {
    /**
     * The null ownerId makes this a snippet shared with the whole team, and its created and
     * updated times are the same.
     */
    fun example(): MemberChangeDto = MemberChangeDto(
        id = 1,
        name = "Greeting",
        template = "Hello {first_name}, thanks for reaching out! How can we help you today?",
        description = null,
        ownerId = null,
        createdAt = "2024-01-15T09:30:00",
        updatedAt = "2024-01-15T09:30:00",
    )
}
