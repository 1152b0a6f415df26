// Stand-in for snow.player's player client: the one app-wide player (android.media.MediaPlayer) with its playlist, mode, state, progress and sleep timer; times in seconds.
package snow.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import snow.player.audio.MusicItem
import snow.player.playlist.Playlist
import java.util.Locale
import kotlin.random.Random

/**
 * Plays in the calling process with no service and no connect step, unlike the library's
 * PlayerClient, which is made per caller and must be connected to a player service.
 */
object PlayerClient {
    val item = MutableLiveData<MusicItem?>(null)
    val state = MutableLiveData(PlaybackState.NONE)
    val mode = ModeLiveData()
    val error = MutableLiveData(false)
    val duration = MutableLiveData(0)
    val progress = MutableLiveData(0)
    val textDuration = MutableLiveData(text(0))
    val textProgress = MutableLiveData(text(0))
    val timerStarted = MutableLiveData(false)
    val timerRemain = MutableLiveData(0L)
    var playlist = Playlist(emptyList()); private set
    var tracking = false
    private var position = 0
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playWhenReady = false
    private var timerEnd = 0L
    private val main by lazy { Handler(Looper.getMainLooper()) }
    private val timeout = Runnable { cancelSleepTimer(); pause() }
    private val tick = object : Runnable {
        override fun run() {
            if (prepared && !tracking) setProgress(player!!.currentPosition / 1000)
            if (timerEnd > 0) timerRemain.value = maxOf(0L, timerEnd - SystemClock.elapsedRealtime())
            if (state.value == PlaybackState.PLAYING || timerEnd > 0) main.postDelayed(this, 1000)
        }
    }

    fun a(callback: (Playlist) -> Unit) = callback(playlist)

    fun setPlaylist(list: Playlist, pos: Int, play: Boolean) {
        playlist = list
        load(pos, play)
    }

    fun playPause() = if (state.value == PlaybackState.PLAYING) pause() else play()

    fun playPause(pos: Int) = if (pos == position && player != null) playPause() else load(pos, true)

    fun pause() {
        playWhenReady = false
        if (state.value != PlaybackState.PLAYING) return
        if (prepared) player?.pause()
        state.value = PlaybackState.PAUSED
    }

    fun skipToNext() = load(next(1), true)

    fun skipToPrevious() = load(next(-1), true)

    fun seekTo(sec: Int?) {
        tracking = false
        if (prepared && sec != null) {
            player?.seekTo(sec * 1000)
            setProgress(sec)
        }
    }

    /**
     * The action is ignored and the time-out always pauses, whereas the library carries out
     * whichever timeout action is passed.
     */
    fun startSleepTimer(ms: Long, action: SleepTimer.b) {
        timerEnd = SystemClock.elapsedRealtime() + ms
        main.removeCallbacks(timeout)
        main.postDelayed(timeout, ms)
        timerRemain.value = ms
        timerStarted.value = true
        restartTick()
    }

    fun cancelSleepTimer() {
        main.removeCallbacks(timeout)
        timerEnd = 0
        timerRemain.value = 0L
        timerStarted.value = false
    }

    private fun play() {
        val p = player ?: return load(position, true)
        playWhenReady = true
        if (prepared) p.start()
        state.value = PlaybackState.PLAYING
        restartTick()
    }

    private fun next(step: Int): Int {
        val size = playlist.allMusicItem.size
        if (size == 0) return 0
        if (mode.value == PlayMode.SHUFFLE && size > 1) return (position + 1 + Random.nextInt(size - 1)) % size
        return ((position + step) % size + size) % size
    }

    private fun load(pos: Int, play: Boolean) {
        player?.release()
        player = null
        prepared = false
        val items = playlist.allMusicItem
        position = pos.coerceIn(0, maxOf(0, items.size - 1))
        val music = items.getOrNull(position)
        item.value = music
        setProgress(0)
        setDuration(music?.duration ?: 0)
        if (music == null || !play) {
            state.value = if (music == null) PlaybackState.NONE else PlaybackState.STOPPED
            return
        }
        playWhenReady = true
        state.value = PlaybackState.PLAYING
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener {
            prepared = true
            if (error.value == true) error.value = false
            if (music.autoDuration || music.duration <= 0) setDuration(mp.duration / 1000)
            if (playWhenReady) mp.start()
            restartTick()
        }
        mp.setOnCompletionListener {
            if (mode.value == PlayMode.LOOP) { mp.seekTo(0); mp.start() } else skipToNext()
        }
        mp.setOnErrorListener { _, _, _ -> fail(mp); true }
        try {
            mp.setDataSource(music.uri)
            mp.prepareAsync()
        } catch (e: Exception) {
            main.post { fail(mp) }
        }
    }

    private fun fail(mp: MediaPlayer) {
        if (mp !== player) return
        mp.release()
        player = null
        prepared = false
        state.value = PlaybackState.ERROR
        if (error.value != true) error.value = true
    }

    private fun restartTick() {
        main.removeCallbacks(tick)
        main.postDelayed(tick, 1000)
    }

    private fun setProgress(sec: Int) {
        progress.value = sec
        textProgress.value = text(sec)
    }

    private fun setDuration(sec: Int) {
        duration.value = sec
        textDuration.value = text(sec)
    }

    private fun text(sec: Int) = String.format(Locale.ROOT, "%02d:%02d", sec / 60, sec % 60)
}

/** The play mode always has a value, so its LiveData never answers null. */
class ModeLiveData : MutableLiveData<PlayMode>(PlayMode.PLAYLIST_LOOP) {
    override fun getValue(): PlayMode = super.getValue()!!
}
