/*
 * Keeps the suspended state of userAdInteractionExtAsQueryParameter on its owning service, so the
 * coroutine can resume that call with the saved query parameter and the value it resumes with.
 */
package com.moloco.sdk.internal.services.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl", f = "CustomUserEventBuilderServiceImpl.kt", l = {52}, m = "userAdInteractionExtAsQueryParameter")
public final class UserAdInteractionExtAsQueryParameterContinuation extends ContinuationImpl {
    // Query parameter saved across the suspension.
    public String queryParameter;
    // Set once at construction; a resume calls this service's method again.
    public final CustomUserEventBuilderServiceImpl owner;
    public Object result;
    public int resultState;

    public UserAdInteractionExtAsQueryParameterContinuation(CustomUserEventBuilderServiceImpl customUserEventBuilderServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = customUserEventBuilderServiceImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the MIN_VALUE sign bit flags a resume; for example, a state of 0 becomes
        // -2147483648.
        this.resultState |= IntCompanionObject.MIN_VALUE;
        // Re-enters the owner's method with this continuation and returns its result or its
        // suspend marker.
        return this.owner.userAdInteractionExtAsQueryParameter(0L, null, null, this);
    }
}
