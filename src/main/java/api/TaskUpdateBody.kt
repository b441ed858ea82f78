/*
 * Body for editing a task: its fields, its attachments, and a deleted list of FileIdBody ids.
 */
package api

class TaskUpdateBody(
    private val channel_id: String,
    private val title: String,
    private val description: String,
    private val assigned_to: String,
    private val attachments: List<BodyAttachment>,
    private val deleted: List<FileIdBody>
)
