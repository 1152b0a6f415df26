// Stand-in for snow.player.lifecycle.PlayerViewModel: every instance shows and drives the one app-wide PlayerClient.
package snow.player.lifecycle

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import snow.player.ModeLiveData
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.PlayerClient
import snow.player.SleepTimer
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist

class PlayerViewModel : ViewModel() {
    private val p = PlayerClient
    val playingMusicItem: LiveData<MusicItem?> get() = p.item
    val sleepTimerStarted: LiveData<Boolean> get() = p.timerStarted

    fun Q() = p
    fun R() = playingMusicItem
    @JvmName("playingItem") fun getPlayingMusicItem() = playingMusicItem
    fun P(): LiveData<PlaybackState> = p.state
    fun M(): ModeLiveData = p.mode
    fun c0(): LiveData<Boolean> = p.error
    fun J(): LiveData<Int> = p.duration
    fun N(): LiveData<Int> = p.progress
    fun T(): LiveData<String> = p.textDuration
    fun U(): LiveData<String> = p.textProgress
    fun S() = sleepTimerStarted
    fun V(): LiveData<Long> = p.timerRemain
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
