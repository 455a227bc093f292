/*
 * get() supplies the current calendar year as a boxed Integer, and a static helper appends a Dp's
 * text form followed by a suffix.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Dp;

import m20.b_2;

public final class g0_2 implements b_2 {
    @Override
    public Object get() {
        java.util.Calendar calendar;
        // If building the default Calendar throws, the code retries with the US locale and then
        // with GMT plus the US locale. The last attempt is not guarded, so its failure propagates
        // to the caller.
        try {
            calendar = java.util.Calendar.getInstance();
        } catch (Throwable throwable) {
            try {
                calendar = java.util.Calendar.getInstance(java.util.Locale.US);
            } catch (Throwable throwable1) {
                calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"), java.util.Locale.US);
            }
        }
        // field 1 is Calendar.YEAR
        return calendar.get(1);
    }

    /**
     * The Dp's text goes in first and str after it, with no separator between them.
     */
    public static void a(StringBuilder builder, String str, float f) {
        builder.append(Dp.toString_impl(f));
        builder.append(str);
    }
}
