/*
 * One-argument function holding two captured values whose meaning depends on kind. For kind 0 they
 * are a Density and a MutableState, and the argument, a NullaryFunction, is passed with them to
 * TextFieldSelectionManager_androidKt.j.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import functions.NullaryFunction;
import functions.UnaryFunction;

public final class h3_2 implements UnaryFunction {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The constructor takes kind first; primary and secondary are cast only inside invoke, so a
     * wrong type shows up only when invoke runs.
     */
    public h3_2(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object offset) {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionManager_androidKt.j((Density) this.primary, (MutableState) this.secondary,
                        (NullaryFunction) offset);
            default:
                return ((SwipeableState.Companion) null).b((AnimationSpec) this.primary, (UnaryFunction) this.secondary, offset);
        }
    }
}
