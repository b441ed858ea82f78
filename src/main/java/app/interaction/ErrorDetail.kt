/*
 * Error with a title and a body, compared and hashed by both fields.
 */
package app.interaction

class ErrorDetail(private val title: String, val body: String) {

    @Override
    override fun toString(): String
    {
        // Prints as "Error(...)" rather than using the class name.
        return "Error(title=" + title + ", body=" + body + ")"
    }

    @Override
    override fun hashCode(): Int
    {
        return title.hashCode() * 31 + body.hashCode()
    }

    @Override
    override operator fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is ErrorDetail)
            return false
        if (title != other.title)
            return false
        return if (body != other.body) false else true
    }
}
