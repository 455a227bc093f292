/*
 * Wraps the given Context in a new ContextHolder on every call.
 */
package consent2

import android.content.Context
import bannersize.ContextHolder

object ContextFactory : (Context) -> ContextHolder {

    override fun invoke(app: Context) = ContextHolder().apply { context = app }
}
