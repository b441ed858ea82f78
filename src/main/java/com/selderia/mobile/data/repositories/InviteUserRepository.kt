package com.selderia.mobile.data.repositories

import api.InvitationApi
import app.channel.ChannelAccessPermissionDTO
import repositories.MessageApi
import requests.InviteUserRequest
import requests.ReinviteUserRequest

/**
 * Every call is wrapped in safeApiCall and converted with toResult, so API failures come back as
 * results rather than thrown exceptions.
 */
class InviteUserRepository(private val inviteUserApi: InvitationApi) : BaseRepository(), MessageApi {

    override suspend fun sendUserInvite(
        email: String,
        role: String,
        channelsAccess: ArrayList<ChannelAccessPermissionDTO>,
    ) = safeApiCall {
        // The channel access list is passed under channelAccessPermissionDTO, alongside the email
        // and role.
        inviteUserApi.inviteUser(
            InviteUserRequest(
                email,
                role,
                channelAccessPermissionDTO = channelsAccess,
            ),
        )
    }.toResult()

    override suspend fun resendInvitation(invitationId: Int) = safeApiCall {
        inviteUserApi.reinviteUser(ReinviteUserRequest(invitationId))
    }.toResult()

    override suspend fun deleteInvitation(invitationId: Int) = safeApiCall {
        inviteUserApi.deleteInvitation(invitationId)
    }.toResult()

    override suspend fun getUsersInvitations() = safeApiCall {
        inviteUserApi.getInvitations()
    }.toResult()
}
