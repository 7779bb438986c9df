package app.util

import java.io.File

/**
 * 比较文件修改时间比较器
 */
val FileAgeComparator: (File, File) -> Int = { o1, o2 ->

    o2.lastModified().compareTo(o1.lastModified())
}
