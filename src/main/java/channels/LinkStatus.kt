/*
 * Two-valued state that SocialChannel entries carry, UNLINKED by default.
 */
package channels

/** Whether the tenant already has a channel of a given kind linked. */
enum class LinkStatus {
    LINKED,
    UNLINKED
}
