package app.launch

import androidx.lifecycle.h0_2

/**
 * Builds a new instance on every call, and nothing is cached.
 */
val ViewModelFactory = { h0_2() }
