/*
 * Maps a rendering constraint anchor to a small int code, and reports any anchor it cannot map.
 */
package adn.messages;

import diagnostics.DiagnosticLog;

import io.bidmachine.protobuf.rendering.Rendering;

import org.jetbrains.annotations.Nullable;

public final class AnchorMapper {

    @Nullable
    public static final int toAnchorValue(@Nullable Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        // A null anchor yields 0 without being reported.
        if (anchor == null) {
            return 0;
        }

        switch(anchor) {
            case ANCHOR_CENTER_Y:
                return 6;
            case ANCHOR_BOTTOM:
                return 4;
            case ANCHOR_CENTER_X:
                return 5;
            case ANCHOR_TOP:
                return 2;
            case ANCHOR_RIGHT:
                return 3;
            case ANCHOR_LEFT:
                return 1;
            default:
                // The anchor is reported, then 0 is returned, so callers see the same 0 for null
                // and for unsupported anchors.
                DiagnosticLog.report(new UnsupportedAnchorMessage(anchor));
                return 0;
        }
    }
}
