// Stand-in for snow.player.lifecycle.PlayerViewModel: every instance shows and drives the one app-wide PlayerClient,
// through LiveData of its own (as the library's view models have), each mirroring the client's.
package snow.player.lifecycle

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import snow.player.ModeLiveData
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.PlayerClient
import snow.player.SleepTimer
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist

/**
 * Needs no init call and drives the shared PlayerClient from construction, whereas the library's
 * view model must be initialised with a client before use.
 */
class PlayerViewModel : ViewModel() {
    private val p = PlayerClient
    val playingMusicItem: LiveData<MusicItem?> = Mirror(p.item)
    val sleepTimerStarted: LiveData<Boolean> = Mirror(p.timerStarted)
    private val state: LiveData<PlaybackState> = Mirror(p.state)
    private val error: LiveData<Boolean> = Mirror(p.error)
    private val duration: LiveData<Int> = Mirror(p.duration)
    private val progress: LiveData<Int> = Mirror(p.progress)
    private val textDuration: LiveData<String> = Mirror(p.textDuration)
    private val textProgress: LiveData<String> = Mirror(p.textProgress)
    private val timerRemain: LiveData<Long> = Mirror(p.timerRemain)

    private class Mirror<T>(private val source: LiveData<T>) : MediatorLiveData<T>() {
        init { addSource(source) { value = it } }
        override fun getValue(): T? = source.value
    }

    fun Q() = p
    fun R() = playingMusicItem
    @JvmName("playingItem") fun getPlayingMusicItem() = playingMusicItem
    fun P(): LiveData<PlaybackState> = state
    fun M(): ModeLiveData = p.mode
    fun c0(): LiveData<Boolean> = error
    fun J(): LiveData<Int> = duration
    fun N(): LiveData<Int> = progress
    fun T(): LiveData<String> = textDuration
    fun U(): LiveData<String> = textProgress
    fun S() = sleepTimerStarted
    fun V(): LiveData<Long> = timerRemain
    fun r0(playlist: Playlist, position: Int, play: Boolean) = p.setPlaylist(playlist, position, play)
    fun setPlaylist(playlist: Playlist, position: Int, play: Boolean) = r0(playlist, position, play)
    fun s0(playlist: Playlist, play: Boolean) = r0(playlist, 0, play)
    fun j0() = p.playPause()
    fun k0(position: Int) = p.playPause(position)
    fun h0() = p.pause()
    fun t0() = p.skipToNext()
    fun u0() = p.skipToPrevious()
    fun q0(mode: PlayMode) { p.mode.value = mode }
    fun f0(seekBar: SeekBar?) { p.tracking = true }
    fun g0(seekBar: SeekBar?) = p.seekTo(seekBar?.progress)
    fun v0(time: Long, action: SleepTimer.b) = p.startSleepTimer(time, action)
    fun H() = p.cancelSleepTimer()
}
