/*
 * Holds the list of interactions found under a results key.
 */
package app.interaction

data class InteractionsListResponse(val results: MutableList<Interaction>)
