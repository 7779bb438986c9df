/*
 * Holds logger settings as mutable fields and renders them, together with values from LogTags, as
 * labeled lines joined by LogTags.separator.
 */
package app.util;

import app.logging2.Logger2;

public final class LogConfig {
    public String dir = null;
    public String filePrefix = null;
    public String tag;
    public boolean switchOn;
    public boolean consoleOn;
    public boolean headOn;
    public boolean fileOn;
    public boolean borderOn;
    public boolean singleTag;
    /**
     * Used in toString as an index offset into LogTags.chars: stackDepth 2 reads chars[0], so a
     * value below 2 throws ArrayIndexOutOfBoundsException there.
     */
    public int stackDepth;

    @Override
    public final String toString() {
        String separator2 = LogTags.separator;
        Logger2.getTag("");
        // stackDeep, stackOffset and saveDays print the fixed values 1, 0 and -1, not any field.
        return "process: " + LogTags.separator + "AI switch: " + this.switchOn + separator2 + "AI console: " + this.consoleOn + separator2 + "AI tag: " + this.tag + separator2 + "AI head: " + this.headOn + separator2 + "AI file: " + this.fileOn + separator2 + "AI dir: " + this.dir + separator2 + "AI filePrefix: " + this.filePrefix + separator2 + "AI border: " + this.borderOn + separator2 + "AI singleTag: " + this.singleTag + separator2 + "AI consoleFilter: " + LogTags.chars[0] + separator2 + "AI fileFilter: " + LogTags.chars[this.stackDepth - 2] + separator2 + "AI stackDeep: " + 1 + separator2 + "AI stackOffset: " + 0 + separator2 + "AI saveDays: " + -1 + separator2 + "AI formatter: " + LogTags.formatter;
    }
}
