/*
 * Keeps the suspended state of userAdInteractionExt on its owning service so that a resume finds
 * its data again. The saved data is the ad interaction, the event, ad and native parameters, the
 * timeout in milliseconds, a service reference, the value it resumes with and a state word.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventData;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl", f = "CustomUserEventBuilderServiceImpl.kt", l = {67}, m = "userAdInteractionExt")
public final class UserAdInteractionExtContinuation extends ContinuationImpl {
    public UserEventBuilder.AdInteraction adInteraction;
    // Ad, event and native parameters are saved separately, so each one survives the suspension.
    public EventData.EventParams adParams;
    public EventData.EventParams eventParams;
    public EventData.EventParams nativeParams;
    // owner is fixed at construction and is the instance whose method resumes; service is a
    // separate writable field for saved state.
    public final CustomUserEventBuilderServiceImpl owner;
    public Object result;
    public int resultState;
    public CustomUserEventBuilderServiceImpl service;
    // Timeout in milliseconds, kept so that it still applies after resuming.
    public long timeoutMillis;

    public UserAdInteractionExtContinuation(CustomUserEventBuilderServiceImpl customUserEventBuilderServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = customUserEventBuilderServiceImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the MIN_VALUE sign bit flags a resume; for example, a state of 1 becomes
        // -2147483647.
        this.resultState |= IntCompanionObject.MIN_VALUE;
        // Re-enters the owner's userAdInteractionExt with this continuation and returns its result
        // or its suspend marker.
        return this.owner.userAdInteractionExt(0L, null, this);
    }
}
