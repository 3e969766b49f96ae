package pe.zaldeza.app.data.repository

import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import java.io.File
import java.util.UUID
import pe.zaldeza.app.util.enum_.RecorderState

/**
 * Records the microphone to an AAC (.m4a) file of the app's files folder: start, pause, resume and
 * stop, with the state, the recorded time (without pauses) and the path of the last recording.
 */
class RecordRepository(private val context: Context) {

    private var recorder: MediaRecorder? = null
    private var recordFile = ""
    private var state = RecorderState.Stopped
    private var startedAt = 0L
    private var elapsedBefore = 0L

    fun startRecording() {
        val file = File(context.getExternalFilesDir(null), "${UUID.randomUUID()}.m4a")
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
        recordFile = file.absolutePath
        elapsedBefore = 0L
        startedAt = SystemClock.elapsedRealtime()
        state = RecorderState.Running
    }

    fun pauseRecording() {
        if (state != RecorderState.Running) return
        recorder?.pause()
        elapsedBefore += SystemClock.elapsedRealtime() - startedAt
        state = RecorderState.Paused
    }

    fun resumeRecording() {
        if (state != RecorderState.Paused) return
        recorder?.resume()
        startedAt = SystemClock.elapsedRealtime()
        state = RecorderState.Running
    }

    fun stopRecording() {
        if (state == RecorderState.Stopped) return
        elapsedBefore = getElapsedTime()
        recorder?.apply {
            stop()
            release()
        }
        recorder = null
        state = RecorderState.Stopped
    }

    /** Milliseconds recorded so far, pauses left out. */
    fun getElapsedTime(): Long =
        elapsedBefore + if (state == RecorderState.Running) SystemClock.elapsedRealtime() - startedAt else 0L

    fun getRecorderState(): RecorderState = state

    /** Path of the last recording, "" when nothing was recorded. */
    fun getRecordFile(): String = recordFile
}
