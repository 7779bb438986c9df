/*
 * Each call creates a new, empty MutableLiveData that holds values of any type.
 */
package app.launch

import androidx.lifecycle.MutableLiveData

val ViewModelFactory = { MutableLiveData<Any?>() }
