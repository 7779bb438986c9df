/*
 * Scales float audio samples in place by gainMultiplier and reports a throttled, RMS-based volume
 * level to an optional callback. A separate path saves raw audio to a file. While isRecording is
 * true, saveAudioToExternalPrivateStorage copies each buffer into writeQueue. writeAudio drains
 * that queue into outputStream, then flushes and closes it once recording stops and the queue is
 * empty. stopRecording clears the flag and then interrupts and joins writerThread.
 */
package ai.braw.common.base.speech

import io.livekit.android.audio.AudioProcessorInterface
import app.util.LogTags as LogChars
import app.logging2.Logger2
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.sqrt

class GainProcessor : AudioProcessorInterface {

    private var isRecording = false
    private var writerThread: Thread? = null
    /**
     * Unbounded queue, so offer does not block the audio path; take in writeAudio blocks until
     * data arrives.
     */
    private val writeQueue = LinkedBlockingQueue<ByteArray>()
    /**
     * Must be assigned before writeAudio or closeStream run, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var outputStream: FileOutputStream
    /**
     * Starts at 0, so the first non-empty processAudio call reports volume at once.
     */
    private var lastVolumeCallbackTime: Long = 0
    /**
     * 节流间隔
     */
    private val volumeCallbackInterval: Long = 100
    /**
     * Always within 0 to 20, and refreshed at most once per volumeCallbackInterval milliseconds.
     */
    var currentVolume: Float = 0f
        private set
    var gainVolumeCallback: ((Float)->Unit)? = null
    /**
     * 语音增益系数
     */
    var gainMultiplier: Float = 1f

    private companion object {
        private fun GainProcessor.closeStream() {
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * The exit check runs before take, so a thread blocked in take stays blocked until data
         * arrives or it is interrupted.
         */
        fun writeAudio(processor: GainProcessor) {
            try {
                while (true) {
                    if (!processor.isRecording && processor.writeQueue.isEmpty())
                    {
                        processor.outputStream.flush()
                        break
                    }
                    val data = processor.writeQueue.take()
                    processor.outputStream.write(data)
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt status that InterruptedException cleared.
                Thread.currentThread().interrupt()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closes the stream on a normal exit, on an interrupt and on an I/O error alike.
                processor.closeStream()
            }
        }
    }

    override fun initializeAudioProcessing(sampleRateHz: Int, numChannels: Int) {
        val chars = LogChars.chars
        Logger2.log("GainProcessor: sampleRateHz=$sampleRateHz, numChannels=$numChannels")
    }

    override fun resetAudioProcessing(newRate: Int) {
        val chars = LogChars.chars
        Logger2.log("GainProcessor: newRate=$newRate")
    }

    override fun getName(): String { return "gain_processor" }

    override fun isEnabled(): Boolean = true

    /**
     * 这里 只做了音量 的增益
     */
    override fun processAudio(sampleRateHz: Int, numChannels: Int, buffer: ByteBuffer) {
        // 处理buffer
        buffer.position(0)
        // Reads from byte 0 whatever the caller's position is; samples are 4-byte floats, so 1920
        // bytes give len 480.
        buffer.order(ByteOrder.nativeOrder())

        val floatBuffer = buffer.asFloatBuffer()
        val len = floatBuffer.capacity()
        var amplificationVal: Float
        var sum = 0.0
        for (i in 0 until len) {
            amplificationVal = floatBuffer.get(i)
            // When the multiplier is 1, samples are only read and the buffer is left untouched.
            if (gainMultiplier != 1f) {
                amplificationVal *= gainMultiplier
            }
            if (gainMultiplier != 1f) {
                floatBuffer.put(i, amplificationVal)
            }
            // The sum uses post-gain values, so the reported volume reflects the amplified signal.
            sum += amplificationVal * amplificationVal
        }
        // 计算音量级别
        if (len > 0) {
            val currentCallbackTime: Long = System.currentTimeMillis()
            if ((currentCallbackTime - lastVolumeCallbackTime) >= volumeCallbackInterval) {
                // Example: every sample at 2000 gives an RMS of 2000, so the volume is 2.0; every
                // sample at 30000 gives 30, clamped to 20.
                currentVolume = ((sqrt(sum / len) / 1000).toFloat()).coerceIn(0f, 20f)
                // Runs synchronously inside processAudio, so a slow callback delays audio
                // processing.
                gainVolumeCallback?.invoke(currentVolume)
                lastVolumeCallbackTime = currentCallbackTime
            }
        }
    }

    /**
     * Copies the bytes between position and limit without moving the source buffer's position.
     */
    fun saveAudioToExternalPrivateStorage(buffer: ByteBuffer){
        if (!isRecording) { return }
        val duplicated = buffer.duplicate()
        duplicated.position(buffer.position()) // 复制位置坐标
        duplicated.limit(buffer.limit())       // 复制范围上限
        val size = duplicated.remaining()
        val data = ByteArray(size)
        if (duplicated.hasArray()) { // 有一个备份数组
            // 通过数组快速复制数据，注意偏移量
            val srcOffset = duplicated.arrayOffset() + duplicated.position()
            System.arraycopy(duplicated.array(), srcOffset, data, 0, size)
        } else {
            duplicated.get(data)
        }
        writeQueue.offer(data)
    }

    fun setVolumeCallback(callback: ((Float)->Unit)?) { this.gainVolumeCallback = callback; }

    fun startRecording(id: String)
    {
    }

    /**
     * The flag is cleared first so writeAudio's exit check can see it; the interrupt wakes a
     * blocked take, and join waits until the stream is closed.
     */
    fun stopRecording() {
        isRecording = false
        writerThread?.interrupt()
        try {
            writerThread?.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
