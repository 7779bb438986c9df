package ai.braw.setting.ui.set

import ai.braw.common.model.TransLanModel

/** The picked language as the search screen returns it (RESULT): the model's name. */
val TransLanModel.language: String get() = name

/** The picked language's request id (REQCODE of a type 2 search): its name resource, unique per language. */
val TransLanModel.id: Int get() = i18nName

/** A language that may not be chosen (the call's own language as translation target): the model's unenable flag. */
var TransLanModel.isUnenable: Boolean
    get() = unenable
    set(value) { unenable = value }
