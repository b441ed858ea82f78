package models

/**
 * A message snippet (saved template) as the app shows it. originId keeps the client-side id of a
 * snippet created on this device so the list item survives the server's answer; status says
 * whether a change is still running or failed.
 */
data class Snippet(
    val id: Int,
    val name: String,
    val template: String,
    val description: String? = null,
    val ownerId: String? = null,
    val createdDt: String? = null,
    val updatedDt: String? = null,
    val status: MemberChangeType = MemberChangeType.ADDED,
    val originId: Long = 0L,
) {
    /** Stable list key: the local id while the snippet has one, else the server id. */
    val key: Long
        get() = if (originId != 0L) originId else id.toLong()

    val title: String
        get() = name

    val text: String
        get() = template

    val content: String
        get() = template

    val body: String
        get() = template

    val memberChangeType: MemberChangeType
        get() = status

    /** This snippet in another pending/failed state. */
    fun copy(state: MemberChangeType): Snippet = copy(status = state)
}
