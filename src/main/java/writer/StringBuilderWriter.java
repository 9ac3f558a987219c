/*
 * Writer that collects all output in an in-memory StringBuilder, readable through toString or the
 * public buffer. close and flush do nothing, so writes still work after close.
 */
package writer;

import java.io.Serializable;
import java.io.Writer;

/**
 * Implementation del metodo Write como la clase java.io.StringWriter junto con
 * un toString
 */
public final class StringBuilderWriter extends Writer implements Serializable {
	private static final long serialVersionUID = -146927496096066153L;
	public final StringBuilder buffer;

	public StringBuilderWriter() {
		buffer = new StringBuilder();
	}

	@Override
	public Writer append(char c) {
		buffer.append(c);
		return this;
	}

	@Override
	public void write(String str) {
		// A null string is skipped, whereas append(null) goes through StringBuilder, which adds
		// the four characters null.
		if (str != null) {
			buffer.append(str);
		}
	}

	@Override
	public void write(char[] cbuf, int off, int len) {
		if (cbuf != null) {
			// A null array is skipped, but an off or len outside the array makes StringBuilder
			// throw IndexOutOfBoundsException.
			buffer.append(cbuf, off, len);
		}
	}

	@Override
	public Writer append(CharSequence csq) {
		buffer.append(csq);
		return this;
	}

	@Override
	public Writer append(CharSequence csq, int start, int end) {
		buffer.append(csq, start, end);
		return this;
	}

	@Override
	public void close() {
		// Nothing
	}

	@Override
	public void flush() {
		// Nothing
	}

	@Override
	public String toString() {
		return buffer.toString();
	}
}
