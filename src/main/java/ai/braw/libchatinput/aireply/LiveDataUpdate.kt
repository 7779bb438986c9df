package ai.braw.libchatinput.aireply

import androidx.lifecycle.MutableLiveData

/** Shows a streamed reply text (the stream callback runs off the main thread, so it posts). */
fun MutableLiveData<String>.update(text: String) = postValue(text)
