package app.mraid

import model.MessageEntry

object TagLookup {

    /**
     * Determines whether an entry with the "sclck" tag is present in the collection.
     */
    @JvmStatic
    fun containsSclckTag(entries: List<MessageEntry>?): Boolean {
        var found = false
        // A null or empty list yields false; return@forEach only skips that entry.
        entries?.forEach { entry ->
            if (entry.name == "sclck") {
                found = true
                return@forEach
            }
        }
        return found
    }
}
