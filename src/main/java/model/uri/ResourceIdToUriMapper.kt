/*
 * Turns a resource id into an id-form android.resource URI under the app's own package, after
 * checking that the id resolves.
 */
package model.uri

import android.content.res.Resources
import android.net.Uri
import options.MapperOptions

public class ResourceIdToUriMapper : ModelMapper<Int, Uri?> {
  override fun map(model: Int, options: MapperOptions): Uri? {
    val context = options.context
    // An unknown id makes getResourceEntryName throw NotFoundException; that case and a null name
    // both yield null.
    try {
      val resourceName = context.resources.getResourceEntryName(model)
      if (resourceName == null) {
        return null
      }
    } catch (ignored: Resources.NotFoundException) {
      return null
    }
    return Uri.parse("android.resource://" + context.packageName + "/" + model)
  }
}
