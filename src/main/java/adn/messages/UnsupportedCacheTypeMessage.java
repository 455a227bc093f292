package adn.messages;

import events.EventDispatcher;

import io.bidmachine.protobuf.rendering.Rendering;

import player.CacheEntry;
import player.PlayerEvents;

/**
 * Shares target between two roles: as a CacheType for the message text, and as a CacheEntry that
 * invoke hands to a player event sink.
 */
public final class UnsupportedCacheTypeMessage implements suppliers.MessageSupplier, EventDispatcher.EventListener {
    public final Object target;

    public UnsupportedCacheTypeMessage(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return "Unsupported CacheType - " + ((Rendering.CacheType) this.target).name();
    }

    @Override
    public void invoke(Object listener) {
        // This cast fails when target holds a CacheType, and get fails when it holds a CacheEntry,
        // so each instance serves only one role.
        CacheEntry entry = (CacheEntry) this.target;
        ((PlayerEvents.PlayerEventSink) listener).onCacheEntry(entry);
    }
}
