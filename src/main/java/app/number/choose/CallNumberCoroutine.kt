package app.number.choose

@Suppress("RedundantSuspendModifier")
private suspend fun callNumber(holder: NumberListAdapter, index: Int) {
    // A string template turns a null field into the text "null".
    val cc = "${holder.items[index].cc}"
    val phNum = "${holder.items[index].phNum}"
    val pid = "${holder.items[index].pid}"
    // This passes false as the last flag; callNumberWithFlag passes true.
    holder.activity.submitNumberChange(cc, phNum, pid, false)
}
