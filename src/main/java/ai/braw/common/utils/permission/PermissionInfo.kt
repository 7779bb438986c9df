/*
 * Bundles the permission names to request with an optional DialogInfo as a Parcelable.
 * writeToParcel stores the array, then a 0/1 presence flag, then the DialogInfo body only when it
 * is present. CREATOR reads the same fields in the same order, so the two sides must always change
 * together.
 */
package ai.braw.common.utils.permission

import ai.braw.common.widget.DialogInfo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 权限信息
 * @property permissions The permissions to request
 * @property dialogInfo Optional dialog information
 */
@Keep
class PermissionInfo(
    var permissions: Array<String>,
    var dialogInfo: DialogInfo? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("MissingSuperCall")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringArray(permissions)
        if (dialogInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dialogInfo!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionInfo> = object : Parcelable.Creator<PermissionInfo> {
            override fun createFromParcel(parcel: Parcel): PermissionInfo {
                // A null array read from the parcel becomes an empty array, so permissions is
                // never null after unparceling.
                val permissions = parcel.createStringArray() ?: emptyArray()
                val dialogInfo = if (parcel.readInt() == 0) null else DialogInfo.CREATOR.createFromParcel(parcel)
                return PermissionInfo(permissions, dialogInfo)
            }

            override fun newArray(size: Int): Array<PermissionInfo?> = arrayOfNulls(size)
        }
    }
}
