package ai.braw.aicall.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.info.IContactsModule

/** Whether the app may read the device contacts (READ_CONTACTS granted). */
fun IContactsModule.checkContactsPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

/** Loads the device contacts into the app's contact store (IContactsModule.syncLocalContacts). */
fun IContactsModule.getContacts() = syncLocalContacts()

/** A picked device contact: display name and phone number (either may be missing). */
data class ContactBriefInfo(val name: String?, val phoneNumber: String?)

/**
 * Reads the contact row [uri] returned by the contact picker (a ContactsContract phone row):
 * its display name and number; null when the row can not be read.
 */
fun IContactsModule.fetchContactBriefInfo(uri: android.net.Uri, context: Context): ContactBriefInfo? {
    val projection = arrayOf(
        android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER
    )
    return try {
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            ContactBriefInfo(cursor.getString(0), cursor.getString(1))
        }
    } catch (e: Exception) {
        null
    }
}

/** Opens the system contact picker (phone rows) through [launcher]. */
fun IContactsModule.openChooseContactScreen(launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>) {
    launcher.launch(
        android.content.Intent(android.content.Intent.ACTION_PICK, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
    )
}

/** The app's permission screen (PermissionActivity) asking for the contacts permission. */
fun IContactsModule.openPermissionDescriptionScreen(context: Context): android.content.Intent =
    android.content.Intent(context, ai.braw.common.utils.permission.PermissionActivity::class.java)
        .putExtra("permissions", arrayOf(Manifest.permission.READ_CONTACTS))

/** The system settings page of this app, where a permanently denied permission is granted. */
fun IContactsModule.openRequestPermissionSettingsScreen(context: Context): android.content.Intent =
    android.content.Intent(
        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        android.net.Uri.fromParts("package", context.packageName, null)
    )
