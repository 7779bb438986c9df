/*
 * Holds a number, a name and an optional bitmap. toString leaves out the image.
 */
package ai.braw.contacts.model

import android.graphics.Bitmap

class ContactModel(@JvmField val number: String, @JvmField val name: String, val image: Bitmap?) {
    override fun toString(): String {
        return "number: $number, name: $name"
    }
}
