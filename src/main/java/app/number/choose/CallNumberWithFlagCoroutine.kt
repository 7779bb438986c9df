package app.number.choose

@Suppress("RedundantSuspendModifier")
private suspend fun callNumberWithFlag(holder: NumberListAdapter, index: Int) {
    val cc = "${holder.items[index].cc}"
    val phNum = "${holder.items[index].phNum}"
    val pid = "${holder.items[index].pid}"
    holder.activity.submitNumberChange(cc, phNum, pid, true)
}
