package com.selderia.mobile.presentation.viewmodels.home;

import java.util.function.Predicate;

public final class RecentInteractionPredicate implements Predicate {
    public final J9.l_2 predicate;

    /**
     * Wraps a function object so it can be used where a java.util.function.Predicate is expected.
     */
    public RecentInteractionPredicate(RecentInteractionViewModel$o$a predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        // The function's result is unboxed, so a null return would throw a NullPointerException
        // here.
        return (Boolean) predicate.invoke(value);
    }
}
