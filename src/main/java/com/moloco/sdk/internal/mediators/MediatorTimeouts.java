/*
 * Maps a mediator name to two timeouts, each returned as a kotlin Duration in its packed long form
 * rather than as a count of seconds. LevelPlay, MAX and AdMob get 8 seconds for the short timeout
 * and 26 seconds for the extended one. Matching is exact and case-sensitive, so "max" falls
 * through to 60 seconds.
 */
package com.moloco.sdk.internal.mediators;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.Nullable;

/**
 * Timeout durations for known mediation adapters.
 * Any other mediator, or none, gets 60 seconds.
 */
public final class MediatorTimeouts {

    public static final long getShortTimeout(@Nullable String mediator) {
        if ("LevelPlay".equals(mediator)) {
            return DurationKt.toDuration(8, DurationUnit.SECONDS);
        }

        if ("MAX".equals(mediator)) {
            return DurationKt.toDuration(8, DurationUnit.SECONDS);
        }

        if ("AdMob".equals(mediator)) {
            return DurationKt.toDuration(8, DurationUnit.SECONDS);
        }

        // Calling equals on the literal makes a null mediator land here as 60 seconds instead of
        // throwing.
        return DurationKt.toDuration(60, DurationUnit.SECONDS);
    }

    public static final long getExtendedTimeout(@Nullable String mediator) {
        if ("LevelPlay".equals(mediator)) {
            return DurationKt.toDuration(26, DurationUnit.SECONDS);
        }

        if ("MAX".equals(mediator)) {
            return DurationKt.toDuration(26, DurationUnit.SECONDS);
        }

        if ("AdMob".equals(mediator)) {
            return DurationKt.toDuration(26, DurationUnit.SECONDS);
        }

        return DurationKt.toDuration(60, DurationUnit.SECONDS);
    }
}
