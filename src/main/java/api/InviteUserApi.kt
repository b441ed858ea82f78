package api

/** The user-invitation endpoints. */
typealias InviteUserApi = InvitationApi
