/*
 * Defines a single-method converter from a model of type T to V, using mapper options.
 */
package model.uri

import options.MapperOptions

public fun interface ModelMapper<T, V> {
  public fun map(model: T, options: MapperOptions): V
}
