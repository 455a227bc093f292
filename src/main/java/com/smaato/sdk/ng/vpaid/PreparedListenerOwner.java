/*
 * Serves two callback roles over one owner object: as a supplier it casts the owner to Context for
 * BuildInfo.a, and as a prepare listener it casts it to VideoPlayerHelper, so a call whose cast
 * does not match the owner fails with ClassCastException.
 */
package com.smaato.sdk.ng.vpaid;

import android.content.Context;

import io.bidmachine.BuildInfo;
import supplier.MessageSupplier;

public final class PreparedListenerOwner implements VideoAdController.OnPreparedListener, MessageSupplier {
    public final Object owner;

    public PreparedListenerOwner(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return BuildInfo.a((Context) this.owner);
    }

    @Override
    public void onPrepared() {
        VideoPlayerHelper.onPlayerPrepared((VideoPlayerHelper) this.owner);
    }
}
