package app.media

data class VideoItem(
    val id: String,
    val mediaUrl: String,
    val thumbnail: String? = null,
    val lastPlayedPosition: Long = 0,
) {
    /** The position playback stopped at, in milliseconds. */
    val progress: Long
        get() = lastPlayedPosition

    /** Same as progress: where playback resumes, in milliseconds. */
    val position: Long
        get() = lastPlayedPosition

    val url: String
        get() = mediaUrl

    val contentId: String
        get() = id

    val contentUrl: String
        get() = mediaUrl

    /** This video with another saved position. */
    fun copy(progress: Long): VideoItem = copy(lastPlayedPosition = progress)

    companion object {
        /** A video by its id and URL, with the position playback stopped at. */
        operator fun invoke(progress: Long, contentId: String, contentUrl: String): VideoItem =
            VideoItem(id = contentId, mediaUrl = contentUrl, lastPlayedPosition = progress)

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
