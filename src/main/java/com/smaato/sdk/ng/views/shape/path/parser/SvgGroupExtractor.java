/*
 * Walks an XML pull parser's tag events once and rebuilds, for each element with an id attribute,
 * that element's markup as a string stored in groups under the id. A stack of OpenGroup entries
 * tracks the groups still open; each counts its unclosed tags in depth and collects start and end
 * tags into its content. When a group closes, its markup is also appended to the enclosing group,
 * so an outer group's string includes the inner one. Only tags and attributes are rebuilt; text
 * and other events are skipped.
 */
package com.smaato.sdk.ng.views.shape.path.parser;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Collects the markup of every element carrying an id, keyed by that id.
 */
public final class SvgGroupExtractor {
    public static final String LOG_TAG = SvgToPath.TAG;
    public final XmlPullParser parser;
    public final HashMap<String, String> groups = new HashMap<>();
    public final Stack<OpenGroup> openGroups = new Stack<>();

    public SvgGroupExtractor(final XmlPullParser parser) {
        this.parser = parser;
    }

    /**
     * Starts from the parser's current event, not necessarily the document start, and reads until
     * END_DOCUMENT. Trace for <g id='a'><path/><g id='b'/></g>: a opens at depth 1, path takes it
     * to 2 and back to 1 as <path></path>, b is pushed and closes alone, giving groups b = <g
     * id='b'></g>, which is also appended to a, then a's end tag brings its depth to 0 and stores
     * it.
     */
    public final void collectGroups() throws XmlPullParserException, IOException {
        int ev = parser.getEventType();
        do {
            if (ev != XmlPullParser.START_DOCUMENT && ev != XmlPullParser.END_DOCUMENT) {
                switch (ev) {
                    case XmlPullParser.START_TAG: {
                        String el = parser.getName();
                        String groupId = SvgParserUtils.getAttribute("id", parser);
                        if (groupId != null) {
                            // Open a new group
                            OpenGroup group = new OpenGroup(groupId);
                            // Pushed before the depth step below, so the element's own start tag
                            // becomes the first entry in its own group.
                            openGroups.push(group);
                        }


                        if (openGroups.size() > 0) {
                            final OpenGroup group = openGroups.lastElement();

                            // Increase ref count for each child
                            group.depth++;

                            // Record open tag in group content
                            group.content.append("<").append(el);
                            for (int i = 0; i < parser.getAttributeCount(); ++i) {
                                group.content.append(" ").append(parser.getAttributeName(i))
                                        .append("='")
                                        .append(SvgParserUtils.escapeAttribute(parser.getAttributeValue(i))).append("'");
                            }
                            group.content.append(">");
                        }
                        break;
                    }

                    case XmlPullParser.END_TAG: {
                        String el = parser.getName();

                        if (openGroups.size() > 0) {
                            final OpenGroup group = openGroups.lastElement();

                            // Record close tag in group content
                            group.content.append("</").append(el).append(">");

                            // Decrease ref count and close group if we are done
                            --group.depth;
                            if (group.depth == 0) {
                                String content = group.content.toString();
                                // A later group with the same id replaces the earlier string.
                                groups.put(group.groupId, content);
                                openGroups.pop();

                                if (openGroups.size() > 0) {
                                    // Also append to parent group
                                    openGroups.lastElement().content.append(content);
                                }

                                Log.w(LOG_TAG, content);
                            }
                        }
                        break;
                    }
                }
            }
            ev = parser.next();
        } while (ev != XmlPullParser.END_DOCUMENT);
    }

    public final class OpenGroup {
        public final String groupId;
        public int depth;
        public final StringBuilder content;

        public OpenGroup(String groupId) {
            this.groupId = groupId;
            this.depth = 0;
            this.content = new StringBuilder();
        }
    }
}
