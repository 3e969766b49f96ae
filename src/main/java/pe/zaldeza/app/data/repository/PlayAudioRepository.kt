package pe.zaldeza.app.data.repository

import android.media.MediaPlayer
import javax.inject.Inject

/**
 * Plays a recorded audio file of the device; a new start stops what was playing.
 */
class PlayAudioRepository @Inject constructor() {

    private var player: MediaPlayer? = null

    fun startPlaying(path: String) {
        stopPlaying()
        player = MediaPlayer().apply {
            try {
                setDataSource(path)
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
    }

    fun stopPlaying() {
        player?.apply {
            stop()
            release()
        }
        player = null
    }
}
