package utils

/**
 * A call's language as the translation language lists name it. The call keeps its languages
 * (CallInfo.localLang/remoteLang/tranLang) in that same form already, as TransLanVm's selected
 * names show, so the name is returned unchanged.
 */
fun String.translanFormat(): String = this
