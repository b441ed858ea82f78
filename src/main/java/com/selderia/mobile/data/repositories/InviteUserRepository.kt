/*
 * Carries out invitation operations against the invitation API. Each method wraps one API call in
 * safeApiCall from BaseRepository and returns that outcome through toResult. The class keeps no
 * state beyond the API reference.
 */
package com.selderia.mobile.data.repositories

import api.InvitationApi
import app.channel.InternalChannelAccessPermissionDTO
import repositories.MessageApi
import api.InviteUserRequest
import api.ReinviteUserRequest

class InviteUserRepository(private val inviteUserApi: InvitationApi) : BaseRepository(), MessageApi {

    override suspend fun inviteUser(
        email: String,
        role: String,
        channels: List<InternalChannelAccessPermissionDTO>,
    ) = safeApiCall {
        // The role is passed by position, while the channel permissions go in by the named
        // argument channelAccessPermissionDTO.
        inviteUserApi.inviteUser(
            InviteUserRequest(
                email,
                role,
                channelAccessPermissionDTO = channels,
            ),
        )
    }.toResult()

    /**
     * Resending wraps the id in a ReinviteUserRequest, whereas deletion passes the bare id.
     */
    override suspend fun resendInvitation(invitationId: Int) = safeApiCall {
        inviteUserApi.reinviteUser(ReinviteUserRequest(invitationId))
    }.toResult()

    override suspend fun deleteInvitation(invitationId: Int) = safeApiCall {
        inviteUserApi.deleteInvitation(invitationId)
    }.toResult()

    override suspend fun getInvitations() = safeApiCall {
        inviteUserApi.getInvitations()
    }.toResult()
}
