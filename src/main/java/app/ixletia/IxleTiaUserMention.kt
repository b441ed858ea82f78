/*
 * Marks a mention of a user inside text by user id and name plus a startIndex and endIndex, and
 * compares mentions by value over all four. withRange moves a mention to another span by building
 * a new object, so the source mention is left unchanged.
 */
package app.ixletia

class IxleTiaUserMention(val userId: String, val userName: String, val startIndex: Int, val endIndex: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxleTiaUserMention) return false

        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startIndex.hashCode()
        result = 31 * result + endIndex.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + userName.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserMention(startIndex=$startIndex, endIndex=$endIndex, userId=$userId, userName=$userName)"
    }

    companion object {

        /**
         * @param usr: IxleTiaUserMention obj
         * @param start: startIndex of mention
         * @param end: endIndex of mention
         *
         * Returns a new IxleTiaUserMention object for the requested mention
         */
        fun withRange(usr: IxleTiaUserMention, start: Int, end: Int): IxleTiaUserMention {

            // Copies the user id and name and takes the new indices as given, without checking the
            // range. For example, a mention at 0..5 passed with start 4 and end 9 comes back with
            // startIndex 4 and endIndex 9.
            return IxleTiaUserMention(usr.userId, usr.userName, start, end)
        }
    }
}
