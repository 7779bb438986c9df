package app.callbacks3

import ai.braw.aicall.ui.trycall.TryCallChooseLang
import ai.braw.common.model.TransLanModel

/**
 * The try-call language page's languages under the names its split-out pieces use: the native
 * language chosen on the page (TryCallChooseLang.selectedLan) and the code of the language the
 * trial call is placed in (TryCallChooseLang.selectedLanCode).
 */
internal val TryCallChooseLang.defaultTransLan: TransLanModel
    get() = selectedLan

internal var TryCallChooseLang.selectedLang: String
    get() = selectedLanCode
    set(value) {
        selectedLanCode = value
    }
