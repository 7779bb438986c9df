package picker

/**
 * A screen that lets the user pick pictures from the gallery (AIFeedbackActivity): it asks for the
 * file permission and opens the picker through its own pickImageLauncher.
 */
interface ImagePickHost
