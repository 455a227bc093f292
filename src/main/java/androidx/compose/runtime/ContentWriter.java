/*
 * Two-argument p function that pairs a SlotWriter with a RememberManager and passes both to
 * ComposerImplKt.b on invocation.
 */
package androidx.compose.runtime;

import f50.p;

public final class ContentWriter implements p {

    public final RememberManager rememberManager;

    public final SlotWriter slotWriter;

    public ContentWriter(SlotWriter slotWriter, RememberManager rememberManager) {
        this.rememberManager = rememberManager;
        this.slotWriter = slotWriter;
    }

    /**
     * The first argument is unboxed to int, so a null or non-Integer value throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposerImplKt.b(this.rememberManager, this.slotWriter, ((Integer) obj).intValue(), obj2);
    }
}
