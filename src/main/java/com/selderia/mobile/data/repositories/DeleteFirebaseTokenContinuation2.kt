package com.selderia.mobile.data.repositories

// Suspend block that removes the FCM token registered for a tenant.
class DeleteFirebaseTokenContinuation2(
    private val authRepository: AuthRepository,
    private val fcmToken: String,
    private val tenantId: String
) {
    /**
     * The token is passed before the tenant ID, matching the API's parameter order. Errors are not
     * caught here.
     */
    suspend operator fun invoke() = authRepository.tokenApi.deleteTenantToken(
        this.fcmToken, this.tenantId)
}
