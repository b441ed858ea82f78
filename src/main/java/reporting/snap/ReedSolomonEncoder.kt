/*
 * Carries two fields whose contents depend on the constructor used, and each method casts them
 * back. trim uses them as a filter array and a fallback processor. encode and buildGenerator use
 * them as a GaloisField and a growing list of generator polynomials. encode appends Reed-Solomon
 * check symbols: it divides the data polynomial, shifted up by the check count, by the generator
 * of that degree, and writes the remainder into the tail of the array. Generators are cached by
 * degree, so later requests up to the largest degree already built reuse the stored polynomials.
 */
package reporting.snap

import android.view.MotionEvent
import galois.GaloisField
import galois.GaloisPoly
import stacktrace.StackTraceFilter
import stacktrace.StackTraceProcessor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds two values whose meaning depends on the constructor used: a Galois field with its cache of
 * generator polynomials for Reed-Solomon encoding, stack trace filters with a fallback processor,
 * pointers with their motion event, or two counters.
 */
class ReedSolomonEncoder : StackTraceFilter {
  val field: Any
  val cachedGenerators: Any

  constructor(pointers: List<*>, motionEvent: MotionEvent) {
    field = pointers
    cachedGenerators = motionEvent
  }

  constructor() {
    field = AtomicInteger()
    cachedGenerators = AtomicInteger()
  }

  constructor(vararg filters: StackTraceFilter) {
    field = filters
    cachedGenerators = StackTraceProcessor()
  }

  constructor(field: GaloisField) {
    this.field = field
    val generators = ArrayList<GaloisPoly>()
    cachedGenerators = generators
    // The constant polynomial 1 is the generator of degree 0, which seeds the cache so that each
    // list index equals the degree of the polynomial stored there.
    generators.add(GaloisPoly(field, intArrayOf(1)))
  }

  /**
   * Tries each filter on the original trace until the result has at most 1024 frames,
   * then falls back to the processor.
   */
  override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
    // A trace that already has 1024 frames or fewer is returned unchanged.
    if (elements.size <= 1024) {
      return elements
    }
    val filters = field as Array<out StackTraceFilter>
    var trimmed = elements
    for (filter in filters) {
      if (trimmed.size <= 1024) {
        break
      }
      // Each filter is applied to the original elements, not to the previous result, so filters do
      // not compound; the loop stops at the first result that is within the limit.
      trimmed = filter.trim(elements)
    }
    // The processor runs only when every filter left more than 1024 frames.
    return if (trimmed.size > 1024) (cachedGenerators as StackTraceProcessor).trim(trimmed) else trimmed
  }

  @Suppress("UNCHECKED_CAST")
  private fun buildGenerator(degree: Int): GaloisPoly {
    val generators = cachedGenerators as ArrayList<GaloisPoly>
    val gf = field as GaloisField
    if (degree >= generators.size) {
      var lastGenerator = generators[generators.size - 1]
      for (d in generators.size..degree) {
        var factor = intArrayOf(1, gf.expTable[d - 1 + gf.generatorBase])
        // Strip leading zero coefficients
        if (factor[0] == 0) {
          var firstNonZero = 1
          while (firstNonZero < 2 && factor[firstNonZero] == 0) {
            firstNonZero++
          }
          factor = if (firstNonZero == 2) intArrayOf(0) else factor.copyOfRange(firstNonZero, 2)
        }
        val lastField = lastGenerator.field
        if (lastField != gf) {
          throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val lastCoefficients = lastGenerator.coefficients
        // The product is a convolution of the coefficient arrays in which addition is xor, the
        // field's addition; a zero leading coefficient on either side yields the zero polynomial.
        lastGenerator = if (lastCoefficients[0] == 0 || factor[0] == 0) {
          lastField.zero
        } else {
          val product = IntArray(lastCoefficients.size + factor.size - 1)
          for (i in lastCoefficients.indices) {
            val coefficient = lastCoefficients[i]
            for (j in factor.indices) {
              product[i + j] = product[i + j] xor lastField.multiply(coefficient, factor[j])
            }
          }
          GaloisPoly(lastField, product)
        }
        generators.add(lastGenerator)
      }
    }
    return generators[degree]
  }

  /**
   * Encode data with Reed Solomon.
   *
   * @param toEncode data to encode
   * @param ecBytes  number of error correction bytes to append
   */
  public fun encode(toEncode: IntArray, ecBytes: Int) {
    // toEncode holds the data followed by ecBytes slots for the check symbols. For example, with a
    // size of 10 and ecBytes of 4, indices 0 to 5 are data and the remainder is written to indices
    // 6 to 9.
    if (ecBytes == 0) {
      throw IllegalArgumentException("No error correction bytes")
    }
    val dataBytes = toEncode.size - ecBytes
    if (dataBytes <= 0) {
      throw IllegalArgumentException("No data bytes provided")
    }
    val generator = buildGenerator(ecBytes)
    val gf = field as GaloisField
    var infoCoefficients = toEncode.copyOfRange(0, dataBytes)
    if (dataBytes == 0) {
      throw IllegalArgumentException()
    }
    // Strip leading zero coefficients
    if (dataBytes > 1 && infoCoefficients[0] == 0) {
      var firstNonZero = 1
      while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
        firstNonZero++
      }
      infoCoefficients = if (firstNonZero == dataBytes) {
        intArrayOf(0)
      } else {
        infoCoefficients.copyOfRange(firstNonZero, dataBytes)
      }
    }
    if (ecBytes < 0) {
      throw IllegalArgumentException()
    }
    // Multiply the data polynomial by x^ecBytes
    val shifted = IntArray(infoCoefficients.size + ecBytes)
    // Multiplying by 1 just copies the coefficients, and the ecBytes trailing zeros left in the
    // array supply the shift by x^ecBytes.
    for (i in infoCoefficients.indices) {
      shifted[i] = gf.multiply(infoCoefficients[i], 1)
    }
    var infoShifted = GaloisPoly(gf, shifted)
    if (gf != generator.field) {
      throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
    }
    val generatorCoefficients = generator.coefficients
    if (generatorCoefficients[0] == 0) {
      throw IllegalArgumentException("Divide by 0")
    }
    val leading = generatorCoefficients[generatorCoefficients.size - 1 - generator.degree()]
    if (leading == 0) {
      throw ArithmeticException()
    }
    // Computes the multiplicative inverse of the generator's leading coefficient from the log and
    // exp tables, so each division step can use a multiplication instead.
    val inverseLeading = gf.expTable[gf.size - gf.logTable[leading] - 1]
    val zero = gf.zero
    var quotient = zero
    // Polynomial long division; infoShifted ends up as the remainder
    while (infoShifted.degree() >= generator.degree()) {
      val shiftedCoefficients = infoShifted.coefficients
      if (shiftedCoefficients[0] == 0) {
        break
      }
      val degreeDifference = infoShifted.degree() - generator.degree()
      val scale = gf.multiply(shiftedCoefficients[shiftedCoefficients.size - 1 - infoShifted.degree()], inverseLeading)
      if (degreeDifference < 0) {
        throw IllegalArgumentException()
      }
      val generatorField = generator.field
      val term = if (scale == 0) {
        generatorField.zero
      } else {
        val scaled = IntArray(generatorCoefficients.size + degreeDifference)
        for (i in generatorCoefficients.indices) {
          scaled[i] = generatorField.multiply(generatorCoefficients[i], scale)
        }
        GaloisPoly(generatorField, scaled)
      }
      if (degreeDifference < 0) {
        throw IllegalArgumentException()
      }
      val monomial = if (scale == 0) {
        zero
      } else {
        val monomialCoefficients = IntArray(degreeDifference + 1)
        monomialCoefficients[0] = scale
        GaloisPoly(gf, monomialCoefficients)
      }
      // The quotient is accumulated, but only the remainder is taken below.
      quotient = quotient.addOrSubtract(monomial)
      infoShifted = infoShifted.addOrSubtract(term)
    }
    val remainder = arrayOf(quotient, infoShifted)[1]
    val coefficients: IntArray = remainder.coefficients
    // The remainder can have fewer than ecBytes coefficients, so zeros fill the gap in front. For
    // example, with ecBytes of 4 and three coefficients, index dataBytes gets 0 and the
    // coefficients fill the next three slots.
    val numZeroCoefficients: Int = ecBytes - coefficients.size
    for (i in 0 until numZeroCoefficients) {
      toEncode[dataBytes + i] = 0
    }
    System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.size)
  }
}
