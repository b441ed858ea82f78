package app.mapper

import snippet.MemberChangeDto
import snippet.MemberChangeType
import snippet.Snippet

/**
 * Every member change maps to the ADDED type, whatever the DTO holds.
 */
object MemberChangeMapper {
    fun toMemberChange(input: MemberChangeDto): Snippet{
        return Snippet(
            snippetId = input.id,
            createdDt = input.createdAt,
            updatedDt = input.updatedAt,
            role = input.role,
            memberName = input.userName,
            snippetType = MemberChangeType.ADDED,
            memberId = input.userId,
            conversationId = input.conversationId
        )
    }
}
