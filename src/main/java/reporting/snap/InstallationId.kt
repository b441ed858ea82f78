/*
 * Value type for an installation identifier paired with an auth token, where equality and hashing
 * use both nullable fields.
 */
package reporting.snap

class InstallationId(val fid: String?, val authToken: String?) {
  override fun toString(): String {
    return "FirebaseInstallationId(" + "fid=" + fid + ", " + "authToken=" + "$authToken" + ')'
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InstallationId) return false

    if (fid != other.fid) return false
    if (authToken != other.authToken) return false

    return true
  }

  override fun hashCode(): Int {
    var result = fid?.hashCode() ?: 0
    // Combines the two hashes with a multiplier of 31, and a null field contributes 0.
    result = 31 * result + (authToken?.hashCode() ?: 0)
    return result
  }
}
