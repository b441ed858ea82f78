/*
 * Maps an OkHttp HttpUrl to its full URL string through toString.
 */
package model.uri

import okhttp3.HttpUrl
import options.MapperOptions

public class HttpUrlToStringMapper : ModelMapper<HttpUrl, String> {
    override fun map(model: HttpUrl, options: MapperOptions): String {
        return model.toString()
    }
}
