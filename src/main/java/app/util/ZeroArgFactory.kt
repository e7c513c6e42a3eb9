/*
 * A generic class whose only state is an integer arity, fixed at construction.
 */
package app.util

class ZeroArgFactory<T>(val arity: Int)
