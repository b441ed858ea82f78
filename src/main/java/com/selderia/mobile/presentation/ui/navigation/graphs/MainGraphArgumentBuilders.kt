/*
 * Holds the argument settings the main graph's routes attach to their arguments, one object per
 * argument. Each object implements Function1<NavArgumentBuilder, Unit>. That is the same type as
 * the NavArgumentBuilder.() -> Unit block that navArgument takes, so an object can be passed in
 * place of a lambda and shared by several destinations. Three settings recur: a required string, a
 * nullable string whose null default lets a route leave it out, and a boolean that falls back to
 * false.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Argument builders the main graph names. Path segments are required strings; query parameters
// are nullable strings or booleans that default to false, so a route may leave them out.

object ContactIdArgument : Function1<NavArgumentBuilder, Unit> {
    /**
     * No nullable flag and no default value, so this argument is required and the destination only
     * matches routes that supply the contact id.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object StringArgumentBuilder : Function1<NavArgumentBuilder, Unit> {
    /**
     * A required plain string. Several objects in this file repeat exactly this setting, so
     * changing one object alters only the arguments that name it.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object StringArgumentTypeForIntDefaults : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object NullableStringType : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object ChannelTypeArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

/**
 * No default value is set, so the segment itself stays required even though it may hold null.
 */
object ChannelNameArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        // An unknown number may have no name: OpenContactOrChannelAction then puts "null" in the route.
        builder.nullable = true
    }
}

object ChannelValueArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object UnclassifiedChannelIdArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object ExportTypeArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object ExportIdArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object SendMessageActionArgument : Function1<NavArgumentBuilder, Unit> {
    /**
     * Int typed, so the value is parsed as a whole number rather than kept as text.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        // edit_task/{task_id}: EditTaskScreen reads it with getInt.
        builder.type = NavType.IntType
    }
}

object FacebookChannelIdArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object ConnectChannelIdArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}

object BooleanArgInit : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        // Setting a default, even null, makes the argument optional. A null default is only
        // accepted because nullable is set to true just above; on a non-nullable type, building
        // the argument fails.
        builder.defaultValue = null
    }
}

/**
 * Same optional string setting as BooleanArgInit: typed as a string, nullable, and null when the
 * route omits it.
 */
object UnclassifiedIdArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}

object ChannelPreferredNameArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}

/**
 * The task, room and channel-preferred-name arguments below all repeat this optional string
 * setting, so any of them may be missing from a route.
 */
object TaskChannelIdArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}

object TaskIdArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}

object TaskChannelValueArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}

object RoomIdArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}

object RoomNameArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}

object RoomAvatarArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}

/**
 * BoolType cannot hold null, so false is what a route without this query parameter yields. For
 * example, a route carrying the parameter as true gives true, and a route without it gives false.
 */
object IsBlockedChannelArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}

/**
 * Identical to IsInstagramArgument below. Each destination names its own object, so the two can
 * diverge without affecting each other.
 */
object FacebookIsInstagramArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}

object IsInstagramArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}

object IsEditingArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}

object IsPrivateArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}
