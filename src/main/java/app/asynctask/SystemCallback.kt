package app.asynctask

/**
 * Callback that native code registers through ai.line.cpp.util.APSystemContextForJNI; only
 * whether one is set is read, nothing is called on it.
 */
interface SystemCallback
