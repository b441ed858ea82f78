/*
 * Copies a member change DTO into a Snippet field by field, renaming createdAt and updatedAt to
 * createdDt and updatedDt, and always marks the status ADDED.
 */
package app.mapper

import models.MemberChangeDto
import models.MemberChangeType
import models.Snippet

class MemberChangeMapper {
    fun toMemberChange(input: MemberChangeDto): Snippet{
        return Snippet(
            id = input.id,
            name = input.name,
            template = input.template,
            description = input.description,
            ownerId = input.ownerId,
            createdDt = input.createdAt,
            updatedDt = input.updatedAt,
            status = MemberChangeType.ADDED,
        )
    }
}
