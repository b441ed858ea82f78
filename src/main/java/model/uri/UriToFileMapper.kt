/*
 * Maps a local file URI to a File, or returns null.
 */
package model.uri

import android.net.Uri
import java.io.File
import options.MapperOptions
import util.UriChecks

public class UriToFileMapper : ModelMapper<Uri, File?> {
    override fun map(model: Uri, options: MapperOptions): File? {
        return if (
            !UriChecks.isReservedUri(model) && (model.scheme == null || "file" == model.scheme) &&
            model.path.orEmpty().let { it.isNotEmpty() && it[0].equals('/', false) } &&
            model.pathSegments.firstOrNull() != null
        ) {
            File(model.path!!)
        } else {
            null
        }
    }
}
