package app.filepick

import ai.braw.libchatinput.model.FileItem

/** Told which file the user chose in the chat input's attachment menu. */
fun interface OnFileChosenListener {
    fun onFileChosen(item: FileItem)
}
