/*
 * Value object holding a markdown payload together with a message type that the constructor always
 * sets to "markdown". Equality, hashing and the text form are all built from both fields.
 */
package app.util;

import java.util.Objects;

public final class ErrorMessage {

    public final String msgtype;

    public final Markdown markdown;

    public ErrorMessage(Markdown markdown) {
        this.msgtype = "markdown";
        this.markdown = markdown;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorMessage)) {
            return false;
        }
        ErrorMessage aPErrMsg = (ErrorMessage) other;
        return Objects.equals(this.msgtype, aPErrMsg.msgtype) && Objects.equals(this.markdown, aPErrMsg.markdown);
    }

    @Override
    public int hashCode() {
        // markdown.hashCode() is called directly, so a null markdown throws here even though
        // equals accepts it.
        return this.markdown.hashCode() + (this.msgtype.hashCode() * 31);
    }

    @Override
    public String toString() {
        // The label printed is APErrMsg, not the class name.
        return "APErrMsg(msgtype=" + this.msgtype + ", markdown=" + this.markdown + ")";
    }
}
