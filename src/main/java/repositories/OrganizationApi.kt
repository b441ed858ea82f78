package repositories

import com.selderia.mobile.data.network.Result
import models.MemberChangeDto

/**
 * The snippets repository (implemented by SnippetRepository): the saved replies of the user and
 * those shared with the team.
 */
interface OrganizationApi {
    suspend fun addSnippet(
        name: String,
        content: String,
        userId: String?
    ): Result<MemberChangeDto?>

    suspend fun getSnippets(): Result<List<MemberChangeDto>>

    suspend fun deleteSnippet(id: Int): Result<MemberChangeDto>

    suspend fun updateSnippet(
        id: Int,
        name: String,
        template: String,
        isApplyToAllMembersNeeded: Boolean
    ): Result<MemberChangeDto?>
}
