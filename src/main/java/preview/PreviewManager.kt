package preview

import larger.LargerBuilder
import larger.newLargerBuilder

/**
 * The image preview's entry under the name the chat bot screen uses: getInstance() starts a new preview setup
 * (larger.newLargerBuilder), whose config takes the loader, the tapped views and the images before
 * CustomLargerAct opens.
 */
object PreviewManager {
    fun getInstance(): LargerBuilder = newLargerBuilder()
}
