package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import pe.zaldeza.app.data.repository.RecordRepository
import pe.zaldeza.app.util.enum_.RecorderState

/**
 * Drives the audio recorder for RecordAudioBottomSheetFragment. The recording itself lives in
 * the repository; this class publishes its elapsed time as "mm:ss" while it records.
 */
@HiltViewModel
class RecorderViewModel @Inject constructor(
	private val recorderRepository: RecordRepository
) : ViewModel() {

	private val _recordingTime = MutableLiveData<String>()
	val recordingTime: LiveData<String> = _recordingTime

	private var timer: Job? = null

	fun startRecording() {
		recorderRepository.startRecording()
		startTimer()
	}

	fun pauseRecording() {
		recorderRepository.pauseRecording()
		stopTimer()
	}

	fun resumeRecording() {
		recorderRepository.resumeRecording()
		startTimer()
	}

	fun stopRecording() {
		recorderRepository.stopRecording()
		stopTimer()
	}

	/**
	 * The path of the last recording, or "" when nothing was recorded.
	 */
	fun getRecordFile(): String = recorderRepository.getRecordFile()

	fun getRecorderState(): RecorderState = recorderRepository.getRecorderState()

	private fun startTimer() {
		timer?.cancel()
		timer = viewModelScope.launch {
			while (isActive) {
				publishTime()
				delay(1000)
			}
		}
	}

	private fun stopTimer() {
		timer?.cancel()
		timer = null
		publishTime()
	}

	private fun publishTime() {
		val seconds = recorderRepository.getElapsedTime() / 1000
		_recordingTime.value = String.format("%02d:%02d", seconds / 60, seconds % 60)
	}

	override fun onCleared() {
		// A recording left running when the sheet goes away is stopped so the file is closed.
		if (recorderRepository.getRecorderState() != RecorderState.Stopped) recorderRepository.stopRecording()
		super.onCleared()
	}
}
