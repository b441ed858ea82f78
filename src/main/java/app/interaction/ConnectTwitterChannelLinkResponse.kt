/*
 * Holds one result string, and equality and hashing depend only on that string.
 */
package app.interaction

class ConnectTwitterChannelLinkResponse(val result: String) {

    @Override
    override fun toString(): String
    {
        return "ConnectTwitterChannelLinkResponse(result=$result)"
    }

    @Override
    override fun hashCode(): Int
    {
        return result.hashCode()
    }

    @Override
    override operator fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is ConnectTwitterChannelLinkResponse)
            return false
        // Two instances with equal result strings compare equal, even when they are different
        // objects.
        return if (result != other.result) false else true
    }
}
