/*
 * Wraps a Kotlin one-argument function as a java.util.function.Predicate, so it can go where a
 * standard predicate is expected; test unboxes the Boolean the function returns.
 */
package com.selderia.mobile.presentation.viewmodels.home;

import java.util.function.Predicate;

public final class RecentInteractionPredicate implements Predicate<Object> {
    public final kotlin.jvm.functions.Function1<Object, Boolean> predicate;

    public RecentInteractionPredicate(kotlin.jvm.functions.Function1<Object, Boolean> predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        return (Boolean) predicate.invoke(value);
    }
}
