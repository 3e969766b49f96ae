package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import pe.zaldeza.app.data.repository.PlayAudioRepository

@HiltViewModel
class PlayAudioViewModel @Inject constructor(
	private val repository: PlayAudioRepository
) : ViewModel() {

	/**
	 * Start audio in your view
	 */
	fun startPlay(path: String) {
		// Playback state lives in the repository; this class keeps none of its own.
		repository.startPlaying(path)
	}

	/**
	 * Stop audio in your view
	 */
	fun stopPlay() {
		repository.stopPlaying()
	}
}
