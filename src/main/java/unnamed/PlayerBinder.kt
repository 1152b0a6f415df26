/*
 * Records played rings and plays single sound files. Every binding entry point here ends in
 * PlayerBinder.bind, and only the first call in the process attaches a forever observer to that
 * call's PlayerViewModel. From then on, each non-empty playing item is inserted into
 * RingHistoryRepository on a main-thread scope. MusicController separately keeps at most one
 * MediaPlayer for a local file.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import com.welveno.ringelves.db.table.RingHistoryEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel

/**
 * Joins a screen's PlayerViewModel to the app-wide player. The player needs no set-up; the first
 * join starts recording every item that begins to play among the recently played rings.
 */
object PlayerBinder {
    private val scope = MainScope()
    /**
     * The flag is set before observing, so every later bind, from any screen, returns at once and
     * the observer stays on the first view model.
     */
    private var recording = false

    fun bind(context: Context, playerViewModel: PlayerViewModel) {
        if (recording) return
        recording = true
        // observeForever is bound to no lifecycle and is never removed. LiveData delivers the
        // current value to a new observer, so an item already playing at bind time is recorded
        // too.
        playerViewModel.playingMusicItem.observeForever { item -> if (item != null && item.musicId.isNotEmpty()) record(item) }
    }

    /**
     * bind does not read the context, so every alias ignores it as well.
     */
    fun a(context: Context, playerViewModel: PlayerViewModel) = bind(context, playerViewModel)
    fun init(context: Context, playerViewModel: PlayerViewModel) = bind(context, playerViewModel)
    fun initPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) = bind(context, playerViewModel)

    private fun record(item: MusicItem) = scope.launch {
        // MusicItem fields are passed to the entity in constructor order.
        RingHistoryRepository.insert(with(item) { RingHistoryEntity(musicId, title, artist, album, uri, iconUri, duration, playCount) })
    }
}

typealias PlayerSetup = PlayerBinder

object PlayerConnector {
    fun connect(context: Context, playerViewModel: PlayerViewModel) = PlayerBinder.bind(context, playerViewModel)
}

object PlayerHelper {
    fun initSetData(context: Context, playerViewModel: PlayerViewModel) = PlayerBinder.bind(context, playerViewModel)
}

fun initPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) = PlayerBinder.bind(context, playerViewModel)

fun bindPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) = PlayerBinder.bind(context, playerViewModel)

@JvmName("bindPlayerViewModelTo")
fun Context.bindPlayerViewModel(playerViewModel: PlayerViewModel) = PlayerBinder.bind(this, playerViewModel)

fun Context.bindPlayerService(playerViewModel: PlayerViewModel) = PlayerBinder.bind(this, playerViewModel)

/** Plays one local sound file (the charging-sound preview) beside the music player. */
object MusicController {
    private var player: MediaPlayer? = null

    fun getInstance() = this

    fun play(path: String, onComplete: () -> Unit) {
        // Stopping first keeps only one player alive at a time.
        stop()
        val mp = MediaPlayer()
        player = mp
        mp.setOnCompletionListener {
            // The player is released before onComplete runs, so onComplete can start another play.
            stop()
            onComplete()
        }
        // A missing or unreadable file plays nothing.
        runCatching { mp.setDataSource(path); mp.prepare(); mp.start() }.onFailure { stop() }
    }

    fun stop() {
        // A second stop finds null and does nothing.
        player?.release()
        player = null
    }
}
