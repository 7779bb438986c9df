package app.callrecord

import androidx.activity.j_2
import ib.c_2
import kotlin.jvm.internal.Lambda

class ExtrasFactory(
    @JvmField val activity: j_2,
    @JvmField val index: Int,
) : Lambda<c_2>(0), Function0<c_2> {
    // Every index yields the activity's default creation extras.
    override fun invoke(): c_2 {
        // The activity's extras are read on every invoke, not cached.
        val creationExtras = this.activity.defaultViewModelCreationExtras
        return creationExtras
    }
}
