/*
 * Returns null for URIs this mapper does not handle and throws for resource names that do not
 * resolve.
 */
package model.uri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import options.MapperOptions

/**
 * Turns an `android.resource://package/type/name` URI into the
 * `android.resource://package/id` form.
 */
public class AndroidResourceUriMapper : ModelMapper<Uri, Uri?> {

  override fun map(model: Uri, options: MapperOptions): Uri? {
    // Only android.resource URIs with a non-blank package authority and exactly two path segments,
    // type then name, qualify.
    return if (
      model.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
      !model.authority.isNullOrBlank() &&
      model.pathSegments.size == 2
    ) {
      val packageName = model.authority.orEmpty()
      val resources: Resources = options.context.packageManager.getResourcesForApplication(packageName)
      val id = resources.getIdentifier(
        model.pathSegments[1],
        model.pathSegments[0],
        packageName,
      )

      // getIdentifier returns 0 when nothing matches, and error turns that into an
      // IllegalStateException.
      if (id == 0) error("Invalid android.resource URI: $model") else {
        Uri.parse("android.resource://$packageName/$id")
      }
    } else {
      null
    }
  }
}
