package app.media

data class VideoItem(
    val id: String,
    val mediaUrl: String,
    val thumbnail: String? = null,
    val lastPlayedPosition: Long = 0,
) {
    companion object {
        /**
         * Copies every field, including a null thumbnail, and replaces only the playback position.
         */
        fun withLastPlayedPosition(
            videoItem: VideoItem,
            lastPlayedPosition: Long,
        ): VideoItem {
            return VideoItem(
                lastPlayedPosition = lastPlayedPosition,
                id = videoItem.id,
                mediaUrl = videoItem.mediaUrl,
                thumbnail = videoItem.thumbnail,
            )
        }
    }
}
