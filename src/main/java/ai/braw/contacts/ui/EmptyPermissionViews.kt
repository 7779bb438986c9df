package ai.braw.contacts.ui

import android.widget.TextView
import app.binding.ViewRootHolder
import com.aiphone.secondphonenumber.R

/**
 * The allow text of the simple empty-permission view (SelectContactActivity opens the permission
 * request from it); a layout without that view gives a detached TextView, so the click is a no-op.
 */
val ViewRootHolder.rightText: TextView
    get() = root.findViewById(R.id.empty_permission_right_text) ?: TextView(root.context)
