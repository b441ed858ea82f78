/*
 * Gson body that carries a limit, a country and a filter_by value, with hand-written hashCode and
 * toString.
 */
package api

import com.google.gson.annotations.SerializedName

data class FilterByRegion (
    private val limit: Int,
    private val country: String,
    @SerializedName("filter_by") private val filterBy: String ) {

    /**
     * Folds country, filterBy and limit with multiplier 31. For example, country "a" (97),
     * filterBy "b" (98) and limit 5 give (97*31+98)*31+5 = 96260. The three properties match those
     * in the generated equals, so equal objects hash alike.
     */
    override fun hashCode(): Int =
        (country.hashCode() * 31 + filterBy.hashCode()) * 31 + limit.hashCode()

    override fun toString(): String =
        "FilterByRegion(country=$country, filterBy=$filterBy, limit=$limit)"
}
