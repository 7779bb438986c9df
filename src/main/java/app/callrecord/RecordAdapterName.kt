package app.callrecord

/**
 * The multi-kind list adapter of RecordAdapter.kt (class RecordAdapter, which the Java holders
 * ContactViewHolder/ContactClickListener name) under the name CallRecordPersonInfoActivity imports.
 */
typealias RecordAdapter3 = RecordAdapter
