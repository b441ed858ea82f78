package app.media

data class AudioItem(
    val audioUrl: String,
    val audioId: String,
    val lastPlayedPosition: Long,
) {
    /** An item by its id and URL that has not been played yet (team chat's voice memos). */
    constructor(audioId: String, audioUrl: String) : this(audioUrl = audioUrl, audioId = audioId, lastPlayedPosition = 0L)

    /** The position playback stopped at, in milliseconds. */
    val progress: Long
        get() = lastPlayedPosition

    /** Same as progress: where playback resumes, in milliseconds. */
    val position: Long
        get() = lastPlayedPosition

    val url: String
        get() = audioUrl

    val contentId: String
        get() = audioId

    val contentUrl: String
        get() = audioUrl

    /** This item with another saved position. */
    fun copy(progress: Long): AudioItem = copy(lastPlayedPosition = progress)

    companion object {
        /** An audio item by its id and URL, with the position playback stopped at. */
        operator fun invoke(progress: Long, contentUrl: String, contentId: String): AudioItem =
            AudioItem(audioUrl = contentUrl, audioId = contentId, lastPlayedPosition = progress)

        /**
         * Returns a copy in which only the position is replaced.
         */
        fun withLastPlayedPosition(
            audioItem: AudioItem,
            lastPlayedPosition: Long,
        ): AudioItem {
            return AudioItem(
                lastPlayedPosition = lastPlayedPosition,
                audioUrl = audioItem.audioUrl,
                audioId = audioItem.audioId,
            )
        }
    }
}
