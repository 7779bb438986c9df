package logging

/**
 * The user id the log lines are tagged with; empty until a user is set.
 */
@Volatile
var userIdTag: String = ""
    private set

fun setUserIdTag(userId: String) {
    userIdTag = userId
}
