package search

import com.selderia.mobile.R

/**
 * Result tabs of the full-text search, with each tab's title and chip icon. ALL shows every kind
 * at once; it is a tab only and is not sent to the backend as a search type.
 */
enum class SearchType(val titleRes: Int, val iconRes: Int) {
    ALL(R.string.filter_all, R.drawable.search),
    CONTACT(R.string.contacts, R.drawable.ic_user_round),
    INTERACTIONS(R.string.interactions, R.drawable.ic_message),
    NOTES(R.string.notes, R.drawable.ic_note_line),
    TASKS(R.string.tasks, R.drawable.ic_task_list),
    TAGS(R.string.tags, R.drawable.ic_add_tag);

    companion object {
        /** Every tab, in display order. */
        fun getEspressoTypes(): List<SearchType> = values().toList()

        /** Every tab, ALL first. */
        fun allTypes(): List<SearchType> = values().toList()
    }
}
