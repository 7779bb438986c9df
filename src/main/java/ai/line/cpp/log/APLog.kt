/*
 * Sends app log messages both to Android logcat and to a native logger that writes timestamped
 * files, optionally encrypted, in one log folder. initLog must run first: it zips earlier .log
 * files, picks a new file name, hands the path and derived key strings to native code, and replays
 * tasks queued in LogRegistry. Until then the level methods queue NativeLogTask items instead of
 * writing. Written messages are filtered on request, stripped of percent signs and cut into
 * 700-character pieces, while checkLogFileSize rolls over past 5 MB and zipFile or zipPreviousLogs
 * archive each old log into its own zip beside it.
 */
package ai.line.cpp.log

import android.os.AsyncTask
import android.util.Log

import ai.line.cpp.log.LogFileComparator

import encoding.ByteEncoder

import app.logfilter.filterMessage

import app.logging.NativeLogTask

import app.util.SuffixFilenameFilter
import app.util.ZipTask

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import logging.AsyncLogTask
import logging.LogRegistry
import logging.MatchMode

@Suppress("UNUSED_PARAMETER", "NON_EXHAUSTIVE_WHEN_ON_ENUM")
object APLog {
    /**
     * Size in bytes that checkLogFileSize compares the current file against; going over it starts
     * a new file.
     */
    const val FILE_LIMIT_SIZE = 5242880L // 5MB
    /**
     * Priority values handed to nativeLog by the level methods once native logging is ready.
     */
    const val DEBUG = 3
    const val ERROR = 6
    const val INFO = 4
    const val VERBOSE = 2
    const val WARN = 5
    /**
     * Longest piece sent in one nativeLog call; longer messages go through getMessageSplits.
     */
    private const val MAX_LOG_LENGTH = 700
    /**
     * Fixed log names that zipFile replaces inside the archive with the current timestamp.
     */
    private const val ALPHONE_LOG = "alphone.log"
    private const val ALPHONE_LOG_2 = "alphone-2.log"
    /**
     * Either flag turns on the logcat copy of every message in the level methods.
     */
    var isDbg = false
    /**
     * Full path of the current file, built in initLog and read by checkLogFileSize.
     */
    var logFilePath = ""
    var needTestLog = false
    /**
     * Folder from the latest initLog call, reused when checkLogFileSize rolls over.
     */
    var logDirPath = ""
        private set
    /**
     * Kept so that a rollover keeps the same encryption choice as the first initLog call.
     */
    private var sLogEncrypted = false
    /**
     * Set only in initLog after the native path is given; while false the level methods queue
     * tasks and FlushLog does nothing.
     */
    private var sNativeLogInitialized = false

    /**
     * 初始化native log, 指定一个日志文件夹路径, 以及是否需要加密
     *
     * @param logPath log文件夹路径
     * @param sLogEncrypted 是否需要加密
     */
    fun initLog(logPath: String, sLogEncrypted: Boolean) {
        // Archives existing .log files on the AsyncTask pool, deleting each original once its zip
        // is complete.
        zipPreviousLogs(logPath, true, true)
        APLog.sLogEncrypted = sLogEncrypted
        logDirPath = logPath
        val logFolder = File(logDirPath)
        if (!logFolder.exists()) {
            logFolder.mkdirs()
        }
        // The name is the local time to the second plus "_0.log" when encrypted or ".log"
        // otherwise.
        val logFileName = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(Date()) +
            if (sLogEncrypted) "_0.log" else ".log"
        // Joined without a separator, so logPath is expected to end with one.
        logFilePath = logDirPath + logFileName

        /**
         * Initialize the native log with the log file path and the keys derived from the file name
         */
        var keyStr = ""
        var ivStr = ""
        // Key and IV strings come from encoding the file name plus a fixed suffix, so each file
        // gets its own pair; an exception while encoding leaves both strings as they were
        // initialised.
        if (sLogEncrypted) {
            try {
                keyStr = ByteEncoder.encode((logFileName + "LOG_KEY_SALT_PLACEHOLDER").toByteArray())
                ivStr = ByteEncoder.encode((logFileName + "LOG_IV_SALT_PLACEHOLDER").toByteArray())
            } catch (exception: java.lang.Exception) {
            }
        }
        // The flag is raised only after the path is set, so no message reaches nativeLog before
        // native code has a file.
        cppClientSetLogPath(logFilePath, keyStr, ivStr)
        sNativeLogInitialized = true

        // Run the log tasks that were queued before the native log was ready
        val mode = MatchMode.onlyGroup
        val tmpItems = LinkedList<AsyncLogTask>()
        synchronized(LogRegistry.pendingQueue) {
            // The shared queue must be a LinkedList or the cast throws; removal goes through the
            // iterator so items can be dropped while walking.
            val it = (LogRegistry.pendingQueue as LinkedList<AsyncLogTask>).iterator()
            while (it.hasNext()) {
                val item = it.next()
                // mode is fixed to onlyGroup, so only the first branch applies and only tasks
                // tagged "APLog" are moved out.
                val matched = when (mode) {
                    MatchMode.onlyGroup -> item.tag == "APLog"
                    MatchMode.onlyName -> item.name == null
                    MatchMode.GroupAndName -> item.tag == "APLog" && item.name == null
                    MatchMode.GroupOrName -> item.tag == "APLog" || item.name == null
                    else -> false
                }
                if (matched) {
                    it.remove()
                    tmpItems.add(item)
                }
            }
        }
        // Tasks run after the synchronized block ends, so the queue lock is not held while each
        // task works.
        val iterator = tmpItems.iterator()
        while (iterator.hasNext()) {
            iterator.next().run()
        }
    }

    /**
     * Verbose entry point: optionally copies to logcat, then either queues the message or writes
     * it natively.
     */
    @JvmOverloads
    fun v(tag: String, msg: String?, bFilter: Boolean = false): Int {
        // The logcat copy gets the "L/<line> === " prefix and is written even when msg is null.
        if (isDbg || needTestLog) {
            Log.v(tag, autoJumpLogInfos + msg)
        }
        // A null message is never queued or written natively and returns 0.
        if (msg == null) {
            return 0
        }
        // Before initLog the message is queued as NativeLogTask with code 3 and -1 is returned;
        // afterwards native code receives "tag::msg" at VERBOSE and its result is returned.
        return if (!sNativeLogInitialized) {
            LogRegistry.enqueue(NativeLogTask(3, tag, msg, bFilter))
            -1
        } else {
            noneMissingLogToNative(VERBOSE, tag, "$tag::$msg", bFilter)
        }
    }

    /**
     * Same flow as v at ERROR; queued tasks carry code 1.
     */
    @JvmOverloads
    fun e(tag: String, msg: String?, bFilter: Boolean = false): Int {
        if (isDbg || needTestLog) {
            Log.e(tag, autoJumpLogInfos + msg)
        }
        if (msg == null) {
            return 0
        }
        return if (!sNativeLogInitialized) {
            LogRegistry.enqueue(NativeLogTask(1, tag, msg, bFilter))
            -1
        } else {
            noneMissingLogToNative(ERROR, tag, "$tag::$msg", bFilter)
        }
    }

    /**
     * Same flow as v at INFO; queued tasks carry code 2.
     */
    @JvmOverloads
    fun i(tag: String, msg: String?, bFilter: Boolean = false): Int {
        if (isDbg || needTestLog) {
            Log.i(tag, autoJumpLogInfos + msg)
        }
        if (msg == null) {
            return 0
        }
        return if (!sNativeLogInitialized) {
            LogRegistry.enqueue(NativeLogTask(2, tag, msg, bFilter))
            -1
        } else {
            noneMissingLogToNative(INFO, tag, "$tag::$msg", bFilter)
        }
    }

    /**
     * Same flow as v at DEBUG; queued tasks carry code 0.
     */
    @JvmOverloads
    fun d(tag: String, msg: String?, bFilter: Boolean = false): Int {
        if (isDbg || needTestLog) {
            Log.d(tag, autoJumpLogInfos + msg)
        }
        if (msg == null) {
            return 0
        }
        return if (!sNativeLogInitialized) {
            LogRegistry.enqueue(NativeLogTask(0, tag, msg, bFilter))
            -1
        } else {
            noneMissingLogToNative(DEBUG, tag, "$tag::$msg", bFilter)
        }
    }

    /**
     * Same flow as v at WARN; queued tasks carry code 4.
     */
    @JvmOverloads
    fun w(tag: String, msg: String?, bFilter: Boolean = false): Int {
        if (isDbg || needTestLog) {
            Log.w(tag, autoJumpLogInfos + msg)
        }
        if (msg == null) {
            return 0
        }
        return if (!sNativeLogInitialized) {
            LogRegistry.enqueue(NativeLogTask(4, tag, msg, bFilter))
            -1
        } else {
            noneMissingLogToNative(WARN, tag, "$tag::$msg", bFilter)
        }
    }

    /**
     * Flush all the log in buffer to the log file, it may need to visit file system so it's
     * better to put it in a work thread
     */
    fun FlushLog() {
        // Skipped until initLog has given native code a path.
        if (sNativeLogInitialized) {
            nativeFlush()
        }
    }

    /**
     * Get the line number in the java source code where the log function is called
     *
     */
    private val lineNumber: Int
        get() {
            val stacks = Thread.currentThread().stackTrace
            // Reads the frame at index 5 of the current thread's stack trace.
            return stacks[5].lineNumber
        }
    private val autoJumpLogInfos: String
        /**
         * Builds "L/<n> === " from the line number of the frame at index 4; e.g. n = 42 gives
         * "L/42 === ". A stack with fewer than five frames logs an error and yields an empty
         * prefix.
         */
        private get() {
            val lineNumberTag: String
            val infos = arrayOf("", "", "")
            val stacks = Thread.currentThread().stackTrace
            if (stacks.size < 5) {
                Log.e("APLog", "Stack is too shallow!!!")
                return ""
            } else {
                infos[0] = stacks[4].className.substring(
                    stacks[4].className.lastIndexOf(".").plus(1)
                )
                infos[1] = stacks[4].methodName + "()"
                infos[2] =
                    " at (" + stacks[4].className + ".java:_MethodName:" +
                        (infos[1] + stacks[4].lineNumber + ")")
                lineNumberTag = "L/${stacks[4].lineNumber} === "
            }
            return lineNumberTag
        }

    /**
     * Compare the current log file with the log file size limit, and create a new file if exceeded
     */
    fun checkLogFileSize() {
        val logFile = File(logFilePath)
        // Past the limit, initLog runs again with the same folder and encryption, which zips the
        // folder's logs and starts a newly named file.
        if (logFile.exists() && logFile.length() > FILE_LIMIT_SIZE) {
            initLog(logDirPath, sLogEncrypted)
        }
    }

    fun noneMissingLogToNative(
        logLevel: Int,
        tag: String?,
        message: String?,
        bFilter: Boolean,
    ): Int {
        // With bFilter set, filterMessage is applied first; the !! throws if the result, or a null
        // message, is null.
        val msgE = (if (bFilter) message.filterMessage() else message)!! // 按需过滤消息内容
        // Every percent sign is removed, e.g. "50% done" becomes "50 done".
        val msg =
            if (msgE.contains("%", false)) msgE.replace("%".toRegex(), "") else msgE
        var ret = 0
        // Only a single-piece write returns nativeLog's result; split messages return 0.
        if (msg.length <= MAX_LOG_LENGTH) {
            ret = nativeLog(logLevel, tag, msg)
        } else {
            // E.g. 1500 characters with a limit of 700 go out as pieces of 700, 700 and 100, in
            // order and with the same tag.
            val msgSplits = getMessageSplits(msg, MAX_LOG_LENGTH)
            for (msgSplit in msgSplits) {
                nativeLog(logLevel, tag, msgSplit)
            }
        }
        return ret
    }

    fun getMessageSplits(message: String?, splitLength: Int): List<String> {
        val msg = message!!
        // Capacity is length / splitLength + 1, e.g. 3 for 1500 with 700.
        val ret: MutableList<String> = ArrayList(msg.length / splitLength + 1)
        // The last part takes the remainder. When the length is an exact multiple, e.g. 1400 with
        // 700, no empty remainder is added. A null message throws at the !! above.
        for (i in 0..msg.length / splitLength) {
            if (i == msg.length / splitLength) {
                // An empty message still yields one empty piece, because i is then 0.
                if (i == 0 || i * splitLength < msg.length) ret.add(msg.substring(i * splitLength))
            } else {
                ret.add(msg.substring(i * splitLength, i * splitLength + splitLength))
            }
        }
        return ret
    }

    /**
     * 压缩日志
     *
     * @param files        需要压缩的文件列表
     * @param isNeedDelete 压缩后是否删除原日志文件
     */
    fun zipFile(files: ArrayList<File>?, isNeedDelete: Boolean) {
        // A null list does nothing; each file is archived on its own.
        if (files == null) return
        for (file in files) {
            val fileName = file.name
            val logNameIdx = fileName.lastIndexOf('.')
            // Files without a dot are skipped; the zip takes the name up to the last dot, e.g.
            // a.log becomes a.zip in the same folder.
            if (logNameIdx > -1 && logNameIdx < fileName.length) {
                val zipName = fileName.substring(0, logNameIdx)
                val zipFileName = file.parent + File.separator + zipName + ".zip"
                var fos: FileOutputStream? = null
                var zos: ZipOutputStream? = null
                var `is`: FileInputStream? = null
                val srcFiles: Array<File> = arrayOf(file)
                val zipFile = File(zipFileName)
                // An existing zip of the same name is replaced rather than appended to.
                if (zipFile.exists() && zipFile.isFile) {
                    zipFile.delete()
                }
                var zipped = false
                try {
                    fos = FileOutputStream(zipFileName)
                    zos = ZipOutputStream(fos)
                    var len: Int
                    val buffer = ByteArray(1024)
                    for (i in srcFiles.indices) {
                        `is` = FileInputStream(srcFiles[i])
                        var filename = srcFiles[i].name
                        if (ALPHONE_LOG == srcFiles[i].name) {
                            filename = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(Date()) + ".log"
                        } else if (ALPHONE_LOG_2 == srcFiles[i].name) {
                            filename = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(Date()) + "-2.log"
                        }
                        val ze = ZipEntry(filename)
                        // The entry keeps the source file's last-modified time, even when its name
                        // is replaced by the current time.
                        ze.time = srcFiles[i].lastModified()
                        zos.putNextEntry(ze)
                        // Copies in 1024-byte chunks until read returns -1 at end of file.
                        while (`is`.read(buffer).also { len = it } > 0) {
                            zos.write(buffer, 0, len)
                        }
                        zos.closeEntry()
                        `is`.close()
                    }
                    // Closing finishes the archive before zipped is set, so a failure here leaves
                    // the original in place.
                    zos.close()
                    zipped = true
                } catch (e: IOException) {
                    // IOExceptions are logged through APLog.e and zipped stays false.
                    APLog.e("ZipUtil", e.stackTrace.toString())
                } finally {
                    // Each stream is closed in its own try so a failure on one still lets the
                    // others close.
                    try {
                        zos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        `is`?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // The original is deleted only when the zip was written completely.
                if (isNeedDelete && zipped) {
                    file.delete()
                }
            }
        }
    }

    /**
     * 压缩此前生成的日志为zip文件
     *
     * @param logDirPath   日志的路径
     * @param zipAll       压缩后是否删除原日志
     * @param synchronized 是否在后台线程池中压缩
     */
    fun zipPreviousLogs(
        logDirPath: String?,
        zipAll: Boolean,
        synchronized: Boolean,
    ) {
        val dirFile = File(logDirPath)
        // A missing path or a plain file returns without zipping anything.
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return
        }
        var files: Array<File>? = null
        val logDir = File(logDirPath)
        if (logDir.isDirectory) {
            files = logDir.listFiles(
                SuffixFilenameFilter("log", 1)
            )
            if (files != null) {
                // Asks Arrays.sort for the older merge sort, which does not throw when a
                // comparator breaks its contract as TimSort can; any exception from sorting is
                // ignored and the array keeps its listing order.
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true")
                try {
                    Arrays.sort(
                        files,
                        LogFileComparator()
                    )
                } catch (exception: java.lang.Exception) {
                }
            }
        }
        if (files == null) {
            return
        }
        // The array is copied into an ArrayList because zipFile and ZipTask take a list.
        val list = ArrayList<File>()
        Collections.addAll(
            list,
            *Arrays.copyOf<File>(files, files.size)
        )
        // When synchronized is true, zipping runs on the AsyncTask thread pool and returns at
        // once; otherwise zipFile runs on the calling thread. In both cases zipAll is passed as
        // the delete flag.
        if (synchronized) {
            ZipTask(list, zipAll, 1)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            zipFile(list, zipAll)
        }
    }


    /**
     * JNI functions implemented in native code; nativeLog writes one piece, nativeFlush empties
     * the buffer, and cppClientSetLogPath sets the file with its key and IV strings.
     */
    private external fun nativeLog(priority: Int, tag: String?, msg: String?): Int
    private external fun nativeFlush()
    private external fun cppClientSetLogPath(
        filePath: String,
        aesKey: String,
        aesIv: String,
    )
}
