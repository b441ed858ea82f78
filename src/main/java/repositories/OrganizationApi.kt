package repositories

import com.selderia.mobile.data.network.Result
import app.member.MemberChangeDto

/**
 * updateMember finds the member by oldEmail and sets the new email and role.
 */
interface OrganizationApi {
    suspend fun updateMember(
        oldEmail: String,
        email: String,
        role: String
    ): Result<MemberChangeDto>

    suspend fun getMembers(): Result<List<MemberChangeDto>>

    suspend fun getMember(tenantId: Int): Result<MemberChangeDto>

    suspend fun addMember(
        tenantId: Int,
        email: String,
        companyName: String,
        isAdmin: Boolean
    ): Result<MemberChangeDto>
}
