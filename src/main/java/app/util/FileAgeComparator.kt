package app.util

import java.io.File

/**
 * 比较文件修改时间比较器
 */
val FileAgeComparator: (File, File) -> Int = { o1, o2 ->

    if (o1.lastModified() - o2.lastModified() > 0) -1 else 1
}
