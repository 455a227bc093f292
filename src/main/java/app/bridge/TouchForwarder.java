/*
 * Touch listener that hands every touch on the view to ei_2.a and returns its boolean as the
 * consumed flag.
 */
package app.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.ei_2;

public final class TouchForwarder implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return ei_2.a(view, motionEvent);
    }
}
