/*
 * Builds one Gson instance when the file is first used and exposes it both as a top-level property
 * and through GsonProvider, so every caller shares the same adapters. The builder writes null
 * fields when serializing and registers custom deserializers for java.time types and several app
 * enums.
 */
package com.selderia.mobile.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selderia.mobile.data.network.utils.deserializers.ChannelTypeDeserializer
import com.selderia.mobile.data.network.utils.deserializers.InteractionBodyItemDeserializer
import com.selderia.mobile.data.network.utils.deserializers.InteractionTypeDeserializer
import com.selderia.mobile.data.network.utils.deserializers.TaskStatusDeserializer
import com.selderia.mobile.data.network.utils.deserializers.TeamChatInteractionTypeDeserializer
import app.chat.MessageType
import app.interaction.ContentType
import app.interaction.InteractionType
import app.model.ChannelType
import models.TaskStatus
import java.time.LocalDateTime
import java.time.LocalTime

private const val TAG: String = "Gson Parser"

/**
 * registerTypeAdapter binds each deserializer to the exact class given, so subclasses are not
 * covered. The debug log fires once, on creation.
 */
private val GSON_PARSER = GsonBuilder().serializeNulls()
    .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeDeserializer())
    .registerTypeAdapter(LocalTime::class.java, LocalTimeDeserializer())
    .registerTypeAdapter(ChannelType::class.java, ChannelTypeDeserializer())
    .registerTypeAdapter(InteractionType::class.java, InteractionTypeDeserializer())
    .registerTypeAdapter(ContentType::class.java, InteractionBodyItemDeserializer())
    .registerTypeAdapter(TaskStatus::class.java, TaskStatusDeserializer())
    .registerTypeAdapter(MessageType::class.java, TeamChatInteractionTypeDeserializer())
    .create()
    .also { Log.d(TAG, "Gson Parser Creation Called") }

/**
 * Returns the same instance as GsonProvider.gsonParser.
 */
val gsonParser: Gson
    get() = GSON_PARSER

/** The shared Gson parser, for callers that name its provider. */
object GsonProvider {
    val gsonParser: Gson
        get() = GSON_PARSER
}
