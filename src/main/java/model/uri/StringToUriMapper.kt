/*
 * Parses a string into a Uri; Uri.parse does not validate, so malformed strings still map.
 */
package model.uri

import android.net.Uri
import options.MapperOptions

public class StringToUriMapper : ModelMapper<String, Uri> {
  override fun map(model: String, options: MapperOptions): Uri {
    return Uri.parse(model)
  }
}
