/*
 * Enum of six states, among them two error kinds and LINK_SENT.
 */
package auth

/**
 * State of a sign-in attempt as the login screens show it.
 */
enum class AuthState {
    SINGIN,
    SINGOUT,
    LOADING,
    CREDENTIAL_ERROR,
    NETWORK_ERROR,
    LINK_SENT
}
