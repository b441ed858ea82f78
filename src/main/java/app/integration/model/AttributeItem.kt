/*
 * Pairs one attribute name with its value as an immutable holder.
 */
package app.integration.model

class AttributeItem(val attributeName: String,val attributeValue: String) {
}
