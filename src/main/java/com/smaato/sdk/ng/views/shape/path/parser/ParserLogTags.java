/*
 * Exposes the parser's log tag, reusing SvgToPath.TAG so parser logs share one tag.
 */
package com.smaato.sdk.ng.views.shape.path.parser;

public final class ParserLogTags {

    public static final String LOG_TAG = SvgToPath.TAG;
}
