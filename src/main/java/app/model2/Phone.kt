/*
 * Holds only a validation flag; two Phone instances are equal exactly when their flags match, and
 * they hash to 1 or 0 accordingly.
 */
package app.model2

class Phone(
    val validation: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Phone) return false
        if (validation != other.validation) return false
        return true
    }

    override fun hashCode(): Int {
        return if (validation) 1 else 0
    }

    override fun toString(): String {
        return "Phone(validation=$validation)"
    }


}
