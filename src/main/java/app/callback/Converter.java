/*
 * Declares an empty generic interface parameterized by input and result types.
 */
package app.callback;

public interface Converter<T, R> { }
