/*
 * Serves as one of two callbacks, depending on how it is invoked. As a file-resolver callback it
 * hands a resolved file and a FileSource to a FileTask.Slave and then runs that slave's onReady
 * hook. As a CallEventListener function it loads a batch of events from a SQLiteDatabase and tops
 * the batch up with events of other priorities. It then reads rows from the event_metadata table
 * for those event ids and rebuilds each matching event with its metadata attached. Each callback
 * casts target and argument to different types, so an instance built for one callback throws
 * ClassCastException if used for the other.
 */
package app.event

import android.database.sqlite.SQLiteDatabase

import app.files.FileResolver
import app.filetask.FileSource
import app.filetask.FileTask
import app.priority.Priority
import app.transport.DefaultEventContext
import app.transport.EventContext

import java.io.File
import java.util.HashMap
import java.util.HashSet

class EventMetadataLoader(val target: Any, val argument: Any) :
    CallEventListener.Function,
    FileResolver.Callback {

    /**
     * Source and file are set before onReady runs, so the hook sees both; a null onReady is
     * skipped.
     */
    override fun onFileResolved(file: File) {
        val slave = (target as FileTask.Slave)
        slave.source = argument as FileSource
        slave.file = file
        slave.onReady?.run()
    }

    override fun apply(o: Any): Any {
        val database = o as SQLiteDatabase
        val listener = target as CallEventListener
        val settings = listener.config
        val limit = settings.loadBatchSize()
        val domain = argument as EventContext
        val load = listener.loadEvents(database, domain as DefaultEventContext, limit)

        // Fill the remaining room in the batch with events of the other priorities.
        for (type in Priority.values()) {
            // The priority already loaded above is skipped.
            if (type != domain.priority()) {
                // With a batch size of 50 and 30 events loaded, the next priority may add up to
                // 20. If it adds all 20, the remaining room is 0 and the loop stops.
                val remainingLimit = settings.loadBatchSize() - load.size
                if (remainingLimit > 0) {
                    load.addAll(listener.loadEvents(database, domain.withPriority(type), remainingLimit))
                } else {
                    break
                }
            }
        }

        val metadata = HashMap<Long, MutableSet<CallEventListener.Metadata>>()
        // For event ids 3, 7 and 9 this builds "event_id IN (3,7,9)".
        val builder = StringBuilder("event_id IN (")

        for (eventIndex in load.indices) {
            builder.append(load[eventIndex].id())
            if (eventIndex < load.size - 1) {
                builder.append(',')
            }
        }

        builder.append(')')

        database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            builder.toString(),
            null,
            null,
            null,
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Rows are grouped by event id, and a set is created the first time an id appears.
                val entry = metadata[eventId] ?: HashSet<CallEventListener.Metadata>().also {
                    metadata[eventId] = it
                }
                entry.add(
                    CallEventListener.Metadata(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }
        }

        val domains = load.listIterator()

        while (domains.hasNext()) {
            val event = domains.next() as StoredEvent
            // Events with no metadata rows stay in the list as loaded.
            if (!metadata.containsKey(event.id())) {
                continue
            }

            val builderResult = event.event().toBuilder()

            for (entry in metadata[event.id()]!!) {
                builderResult.addMetadata(entry.name, entry.value)
            }

            // Replacing through the iterator keeps the list's order and size.
            domains.set(SimpleStoredEvent(event.id(), event.context(), builderResult.build()))
        }

        // The returned list is the same one loadEvents produced, changed in place.
        return load
    }
}
