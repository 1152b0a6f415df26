// Stand-in for snow.player's play mode, playback state and sleep-timer types.
package snow.player

enum class PlayMode { PLAYLIST_LOOP, LOOP, SHUFFLE }

typealias b = PlayMode

enum class PlaybackState { NONE, PLAYING, PAUSED, STOPPED, ERROR }

interface SleepTimer {
    enum class b { PAUSE }
}
