package app.createchat

import app.callrecord.RecordAdapter

/** The search text the contact-search list highlights (RecordAdapter's tertiary for kinds 1 and 2). */
var RecordAdapter.keyword: String?
    get() = tertiary as String?
    set(value) {
        tertiary = value
    }
