package drarevio

import android.icu.text.Transliterator

/**
 * The index letter of a text: its first character as an upper-case Latin letter, a Chinese
 * character going through its pinyin ("中" gives "Z"). Null when the text is empty or its first
 * character has no letter (digits, symbols).
 */
fun String?.typeGetLetter(): String? {
    val first = this?.firstOrNull() ?: return null
    val latin = if (first.code < 0x80) first.toString()
    else Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first.toString())
    val letter = latin.firstOrNull { it.isLetter() } ?: return null
    return letter.uppercaseChar().toString()
}
