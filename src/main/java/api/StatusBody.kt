/*
 * Body carrying one status string, which TaskApi sends to change a task's status.
 */
package api

class StatusBody(private val status: String)
