/*
 * Private box that holds one non-null value as a plain Java field.
 */
package unnamed

private class ValueHolder(@JvmField val value: Any)
