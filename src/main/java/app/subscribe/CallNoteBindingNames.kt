package app.subscribe

import androidx.recyclerview.widget.RecyclerView
import app.binding.EditSearchBinding

// The call note page's binding (CallNoteFragment's dialog_call_note) under the name
// NoteListRefreshAction uses: the note history list (suggestionList, CallNoteFragment's recyclerView).
val EditSearchBinding.chatList: RecyclerView
    get() = suggestionList
