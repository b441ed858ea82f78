package app.media

data class AudioItem(
    val audioUrl: String,
    val audioId: String,
    val lastPlayedPosition: Long,
) {
    companion object {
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
