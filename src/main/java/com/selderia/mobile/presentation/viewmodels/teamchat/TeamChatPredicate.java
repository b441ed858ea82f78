/*
 * Exposes a Kotlin one-argument function as a java.util.function.Predicate; test invokes the
 * function and unboxes its Boolean result.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat;

import java.util.function.Predicate;

public final class TeamChatPredicate implements Predicate<Object> {
    public final kotlin.jvm.functions.Function1<Object, Boolean> predicate;

    public TeamChatPredicate(kotlin.jvm.functions.Function1<Object, Boolean> predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        return (Boolean) predicate.invoke(value);
    }
}
