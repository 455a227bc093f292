/*
 * Native ad variant that records image-load outcomes in two flags and binds an image or icon view
 * for the current ad session. The view-binding method tags the view and checks it with the base
 * class. It then loads the session's image URL into an ImageView or AdIconView, with this object
 * as the image callback, and finally registers the view through sg.bigo.ads.y.a_2. The
 * load-callback method passes this object straight to the callback.
 */
package sg.bigo.ads.z;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.ai.k;
import sg.bigo.ads.api.AdIconView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.core.o;
import sg.bigo.ads.api.core.r;

public final class c_2 extends sg.bigo.ads.y.b_2 implements sg.bigo.ads.bj.g_2 {
    /**
     * Set true when an image bitmap arrives; it is not reset anywhere in this class.
     */
    public boolean I = false;
    /**
     * Set true by the image failure callback; it is not reset anywhere in this class.
     */
    public boolean J = false;

    public c_2(@NonNull sg.bigo.ads.api.core.g_2 adCoreContext) {
        super(adCoreContext);
    }

    @NonNull
    @Override
    public final sg.bigo.ads.df.b_2 a(r request, sg.bigo.ads.df.e_2[] options1, sg.bigo.ads.df.e_2[] options2, sg.bigo.ads.df.e_2[] options3, sg.bigo.ads.df.e_2[] options4) {
        // The last argument is computed from this ad by sg.bigo.ads.da.b_2.c.
        return new sg.bigo.ads.df.a_2(request, options1, options2, options3, options4, sg.bigo.ads.da.b_2.c(b.a, this));
    }

    @Override
    public final void a(int i, @NonNull String str, @Nullable sg.bigo.ads.bj.f_2 adImageInfo) {
        this.J = true;
    }

    @Override
    public final void a(@NonNull Bitmap bitmap, @NonNull sg.bigo.ads.bj.f_2 adImageInfo) {
        String str = adImageInfo.e;
        this.I = true;
    }

    @Override
    public final void a(@NonNull sg.bigo.ads.aj.d.a_2<NativeAd> adLoadCallback, int i) {
        adLoadCallback.a(this);
    }

    @Override
    public final boolean a(@NonNull ViewGroup viewGroup, View view, int i) {
        sg.bigo.ads.cp.a_2 adSession = f();
        // Without a view or a session nothing is bound and false is returned.
        if (view == null || adSession == null) {
            return false;
        }
        view.setTag(1);
        // If the base-class check rejects the view, false is returned before any image work.
        if (!sg.bigo.ads.y.b_2.a(viewGroup, view)) {
            return false;
        }
        o.a_2 info = adSession.aD();
        if (info != null) {
            String url = info.c();
            // The image is loaded unless the a(9) check is true and the URL is plain http at the
            // same time; in that case an error is reported on the session instead.
            if (!(k.a.n().a(9) && URLUtil.isHttpUrl(url))) {
                if (view instanceof ImageView) {
                    sg.bigo.ads.bj.b_2 imageViewBinder = new sg.bigo.ads.bj.b_2((ImageView) view, (byte) 0);
                    imageViewBinder.a(this);
                    imageViewBinder.a(sg.bigo.ads.bp.e_2.i(), info.c(), adSession.am());
                } else if (view instanceof AdIconView) {
                    ((AdIconView) view).a(sg.bigo.ads.bp.e_2.i(), info.c(), adSession.am(), this);
                }
            } else {
                sg.bigo.ads.da.b_2.a(adSession, 3000, 10220, "Invalid http url: ".concat(String.valueOf(url)));
            }
        }
        // Registration runs whenever the view and session passed the earlier checks, even when the
        // session had no image info or the URL was rejected.
        sg.bigo.ads.y.a_2.a(viewGroup, view, i, this, this.H);
        return true;
    }
}
