/*
 * Holds one user's profile fields as an immutable value, with equality, hashing and a text form
 * built from every field. equals and hashCode read the same thirteen fields in the same order, so
 * two users that compare equal always hash alike.
 */
package app.activity

class TaskActivityUser(
    val avatar: String?,
    private val createdDt: String,
    val familyName: String,
    val givenName: String,
    private val tenantId: String,
    private val updatedDt: String,
    val userId: String,
    private val username: String,
    private val doNotDisturb: Boolean,
) {
    /**
     * isRecordDisabled, middleName, onboarding and preferredName are set in the body, not the
     * constructor, so every instance holds the same values and these four never make two users
     * unequal.
     */
    private val isRecordDisabled = false
    /**
     * Recomputed on each read by joining with one space: givenName "Ana" and familyName "Lee" give
     * "Ana Lee", and an empty givenName leaves a leading space.
     */
    val fullName: String get() = "$givenName $familyName"
    private val middleName: Any = ""
    private val onboarding = ""
    private val preferredName: Any = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskActivityUser) return false

        if (avatar != other.avatar) return false
        if (createdDt != other.createdDt) return false
        if (doNotDisturb != other.doNotDisturb) return false
        if (familyName != other.familyName) return false
        if (givenName != other.givenName) return false
        if (isRecordDisabled != other.isRecordDisabled) return false
        if (middleName != other.middleName) return false
        if (onboarding != other.onboarding) return false
        if (preferredName != other.preferredName) return false
        if (tenantId != other.tenantId) return false
        if (updatedDt != other.updatedDt) return false
        if (userId != other.userId) return false
        if (username != other.username) return false

        return true
    }

    override fun hashCode(): Int {
        // A null avatar starts the hash at 0. Each later step multiplies by 31 and adds the next
        // field, wrapping on Int overflow. Booleans add 1 or 0.
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + createdDt.hashCode()
        result = 31 * result + (if (doNotDisturb) 1 else 0)
        result = 31 * result + familyName.hashCode()
        result = 31 * result + givenName.hashCode()
        result = 31 * result + (if (isRecordDisabled) 1 else 0)
        result = 31 * result + middleName.hashCode()
        result = 31 * result + onboarding.hashCode()
        result = 31 * result + preferredName.hashCode()
        result = 31 * result + tenantId.hashCode()
        result = 31 * result + updatedDt.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + username.hashCode()
        return result
    }

    override fun toString(): String {
        return "TaskActivityUser(avatar=$avatar, created_dt=$createdDt, do_not_disturb=$doNotDisturb, family_name=$familyName, given_name=$givenName, is_record_disabled=$isRecordDisabled, middle_name=$middleName, onboarding=$onboarding, preferred_name=$preferredName, tenant_id=$tenantId, updated_dt=$updatedDt, user_id=$userId, username=$username)"
    }
}
