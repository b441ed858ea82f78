/*
 * Turns key events into numeric command codes, builds form fields, wires a SyncButtonAction from
 * an Android Context, and writes objects as JSON. All four jobs share the one untyped target
 * field, and each method casts it to the type it needs: a key predicate, an ArrayList of strings,
 * a Context, or a JsonWriterConfig. The caller must store the matching kind of value before
 * calling a method. A wrong type fails the cast with a ClassCastException.
 */
package app.core

import android.content.Context
import android.view.KeyEvent
import app.compose.support.NotesApi
import app.compose.support.ScheduleMessageApi
import app.event.ContactDetailsDaoImpl
import app.event.EventChannel
import backends.EditTaskEvent
import backends.InteractionType
import encoding.JsonWriter
import encoding.JsonWriterConfig
import keyinput.KeyEventWrapper
import keyinput.keyCombination
import matching.HubspotSettingsState
import providers.InstanceFactory
import providers.InteractionFieldHelper
import runtime.ConnectZapierIntegrationScreenKt
import runtime.RepositoryProvider
import runtime.SyncButtonAction
import scheduling.AuthRepository
import scheduling.IgnoreSnippetActionDelete
import scheduling.ServiceScheduler
import sdk.ShowOnLockScreenHelper
import work.CallRegistry
import work.DialogContent
import java.io.IOException
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale

class AppModule : HubspotSettingsState, NotesApi, ShowOnLockScreenHelper.FieldWriter {

    /**
     * Holds different kinds of value depending on which method will use it. A null here fails
     * every method: buildComponent throws its own exception, and the casts in the other methods
     * throw because null cannot be cast to a non-null type.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?)
    {
        this.target = target
    }

    /**
     * Leaves target null, so a value must be assigned before any method is called.
     */
    constructor()

    /**
     * Maps a hardware key event to an editing command code, or 0 when the key is not mapped.
     * [target] holds the predicate that tells whether the event carries the shortcut modifier.
     */
    @Override
    override fun onKeyEvent(event: KeyEvent): Int {
        @Suppress("UNCHECKED_CAST")
        val isShortcut = target as (KeyEventWrapper) -> Boolean
        // This table is checked before the shortcut table below, so a shortcut pressed with shift
        // never reaches it. Only chord G is mapped here; any other key returns 0 without trying
        // the other tables.
        if (isShortcut(KeyEventWrapper(event)) && event.isShiftPressed)
        {
            val key = keyCombination(event)
            // For example, shortcut plus shift plus G gives 47, while shortcut plus G without
            // shift reaches the next table and gives 46.
            return if (key == ScheduleMessageApi.CHORD_G)
            {
                47
            }
            else
            {
                0
            }
        }


        // Reached with the predicate true only when shift is up, because the shift case already
        // returned.
        if (isShortcut(KeyEventWrapper(event)))
        {
            val key = keyCombination(event)

            return when {
                // Chords B and Q produce the same code.
                key == ScheduleMessageApi.CHORD_B ||
                        key == ScheduleMessageApi.CHORD_Q ->
                    17
                key == ScheduleMessageApi.CHORD_D ->
                    18
                key == ScheduleMessageApi.CHORD_F ->
                    19
                key == ScheduleMessageApi.CHORD_A ->
                    26
                key == ScheduleMessageApi.CHORD_E ->
                    47
                key == ScheduleMessageApi.CHORD_G ->
                    46
                else ->
                    0
            }
        }

        // When the predicate is false but ctrl is held, the method returns 0, so ctrl combinations
        // never use the plain or shift tables.
        if (event.isCtrlPressed)
        {
            return 0
        }

        // With no modifier, several keys share codes with the shortcut table: U gives 18 like
        // shortcut+D, V gives 19 like shortcut+F, and W gives 17 like shortcut+B.
        if (!event.isShiftPressed)
        {
            val key = keyCombination(event)
            return when {
                key == ScheduleMessageApi.CHORD_I ->
                    1
                key == ScheduleMessageApi.CHORD_J ->
                    2
                key == ScheduleMessageApi.CHORD_K ->
                    11
                key == ScheduleMessageApi.CHORD_L ->
                    12
                key == ScheduleMessageApi.CHORD_M ->
                    13
                key == ScheduleMessageApi.CHORD_N ->
                    14
                key == ScheduleMessageApi.CHORD_O ->
                    7
                key == ScheduleMessageApi.CHORD_P ->
                    8
                key == ScheduleMessageApi.CHORD_R ->
                    44
                key == ScheduleMessageApi.CHORD_S ->
                    20
                key == ScheduleMessageApi.CHORD_T ->
                    21
                key == ScheduleMessageApi.CHORD_U ->
                    18
                key == ScheduleMessageApi.CHORD_V ->
                    19
                key == ScheduleMessageApi.CHORD_W ->
                    17
                key == ScheduleMessageApi.CHORD_X ->
                    45
                else ->
                    0
            }
        }else{
            // Shift-only table; shift+Q gives 18, the same code as plain U.
            val key = keyCombination(event)
            return when {
                key == ScheduleMessageApi.CHORD_I ->
                    27
                key == ScheduleMessageApi.CHORD_J ->
                    28
                key == ScheduleMessageApi.CHORD_K ->
                    29
                key == ScheduleMessageApi.CHORD_L ->
                    30
                key == ScheduleMessageApi.CHORD_M ->
                    31
                key == ScheduleMessageApi.CHORD_N ->
                    32
                key == ScheduleMessageApi.CHORD_O ->
                    39
                key == ScheduleMessageApi.CHORD_P ->
                    40
                key == ScheduleMessageApi.CHORD_Q ->
                    18
                else ->
                    0
            }
        }


    }

    /** Appends "key=value" with the value URL-encoded to the list held in [target]. */
    @Override
    @Throws(UnsupportedEncodingException::class)
    override fun addFormField(key: String?, value: String)
    {
        // Only the value is URL-encoded as UTF-8; the key is inserted raw, and a null key is
        // printed as "null". For example, key "a" with value "x y" gives "a=x+y".
        val component = java.lang.String.format(
            Locale.US,
            "%s=%s",
            key,
            URLEncoder.encode(value, "UTF-8")
        )
        // This cast is unchecked: it only confirms that target is an ArrayList, not the type of
        // its elements.
        @Suppress("UNCHECKED_CAST")
        (target as ArrayList<String>).add(component)
    }

    /** Wires the component's providers from the context held in [target]. */
    fun buildComponent(): SyncButtonAction
    {
        // Fails early, naming the Context class, instead of letting the cast below throw.
        target ?: throw IllegalStateException("${Context::class.java.canonicalName} must be set")
        val context = target as Context
        val builder = SyncButtonAction()
        // Order matters: later lines read fields back from the builder, so each field must be
        // assigned before it is read.
        builder.executor = InteractionFieldHelper.provide(ConnectZapierIntegrationScreenKt.InstanceHolder.INSTANCE)
        val contextFactory = InstanceFactory(context)
        builder.contextProvider = contextFactory
        val creationContext = EditTaskEvent(contextFactory)
        builder.interactionProvider = InteractionFieldHelper.provide(InteractionType(contextFactory, creationContext))
        builder.eventChannel = EventChannel(builder.contextProvider)
        val contactDetailsProvider = InteractionFieldHelper.provide(ContactDetailsDaoImpl(builder.contextProvider))
        builder.contactDetailsProvider = contactDetailsProvider
        // Depends on the event channel and the contact details provider set just above.
        val serviceProvider = InteractionFieldHelper.provide(AuthRepository(builder.eventChannel, contactDetailsProvider))
        builder.serviceProvider = serviceProvider
        // A new instance is created on each call, so separately built components never share it.
        val businessHoursRepositoryImpl = IgnoreSnippetActionDelete()
        val contextProvider = builder.contextProvider
        // This one scheduler is passed to the repository, the call registry and the dialog
        // content.
        val scheduler = ServiceScheduler(contextProvider, serviceProvider, businessHoursRepositoryImpl)
        val executor = builder.executor
        val interactionProvider = builder.interactionProvider
        // serviceProvider fills two argument positions here; on the next line it fills three.
        val repository = AuthRepository(executor, interactionProvider, scheduler, serviceProvider, serviceProvider)
        val callRegistry = CallRegistry(contextProvider, interactionProvider, serviceProvider, scheduler, executor, serviceProvider, serviceProvider)
        val dialogContent = DialogContent(executor, serviceProvider, scheduler, serviceProvider)
        // Assigned last because it needs every object built above.
        builder.repositoryProvider = InteractionFieldHelper.provide(RepositoryProvider(repository, callRegistry, dialogContent))
        return builder
    }

    /** Encodes [obj] as JSON with the settings held in [target]; an I/O error keeps what was written so far. */
    fun serialize(obj: Any?): String
    {
        // Collects the output, so whatever was written before a failure can still be returned.
        val writer = StringWriter()
        try {
            // The cast is inside the try, but a failed cast is not an IOException, so it still
            // propagates to the caller.
            val config = target as JsonWriterConfig
            val jsonWriter = JsonWriter(writer, config.encoders, config.valueEncoders, config.defaultEncoder, config.skipNulls)
            jsonWriter.add(obj)
            jsonWriter.close()
            jsonWriter.out.flush()
        } catch (ignore: IOException) {
        }
        // After an IOException this returns the partial text, which may be empty.
        return writer.toString()

    }
}
