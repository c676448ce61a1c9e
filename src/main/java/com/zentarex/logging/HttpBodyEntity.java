/*
 * Builds an HTTP request body from an ordered list of byte-array and stream parts. getContent
 * copies every part into one in-memory stream, while writeTo sends the parts straight to the
 * output and closes each stream. Either call consumes the streams, and the entity reports itself
 * as not repeatable. getContentLength adds up the known lengths and returns -1 while any stream's
 * length is unknown.
 */
package com.zentarex.logging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.entity.AbstractHttpEntity;

public final class HttpBodyEntity extends AbstractHttpEntity {
	private List<HttpPart> parts;

	public HttpBodyEntity() {
		parts = new LinkedList<HttpPart>();
	}

	/**
	 * length is the number of bytes to read from is, and a negative value means read to the end of
	 * the stream; a null stream is ignored.
	 */
	public final void addStream(InputStream is, int length) {
		if (is != null) {
			final HttpPart part = new HttpPart(this, HttpPart.KIND_STREAM);
			part.data = is;
			part.length = length;
			parts.add(part);
		}
	}

	public final void addBytes(byte[] bytes) {
		if (bytes != null) {
			final HttpPart part = new HttpPart(this, HttpPart.KIND_BYTES);
			part.data = bytes;
			// -1 marks the part as using the whole array.
			part.length = -1;
			parts.add(part);
		}
	}

	@Override
	public final InputStream getContent() throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		for (int i = 0; i < parts.size(); ++i) {
			final HttpPart part = parts.get(i);
			if (part.kind == HttpPart.KIND_BYTES) {
				int length = part.length;
				if (length <= 0)
					length = ((byte[]) part.data).length;

				output.write((byte[]) part.data, 0, length);
			} else if (part.kind == HttpPart.KIND_STREAM) {
				InputStream inputStream = (InputStream) part.data;
				byte[] buffer = new byte[2048];
				// Unknown length: copy until the end of the stream.
				if (part.length < 0) {
					int amount = 0;
					while ((amount = inputStream.read(buffer)) != -1) {
						output.write(buffer, 0, amount);
					}
				} else {
					// Known length: read at most that many bytes, e.g. 5000 gives reads of 2048,
					// 2048 and 904; an early end of stream stops short.
					long remaining = part.length;
					while (remaining > 0) {
						int amount = inputStream.read(buffer, 0,
								(int) Math.min(buffer.length, remaining));
						if (amount == -1) {
							break;
						}
						output.write(buffer, 0, amount);
						remaining -= amount;
					}
				}
			}
		}
		return new ByteArrayInputStream(output.toByteArray());
	}

	@Override
	public final long getContentLength() {
		int length = 0;
		for (int i = 0; i < parts.size(); ++i) {
			final HttpPart part = parts.get(i);
			if (part.length < 0 && part.kind == HttpPart.KIND_STREAM)
				return -1; // total unknown until writeTo has read the stream
			if (part.length < 0 && part.kind == HttpPart.KIND_BYTES)
				length += ((byte[]) part.data).length;
			else
				length += part.length;
		}
		return length;
	}

	@Override
	public final boolean isRepeatable() {
		return false;
	}

	@Override
	public final boolean isStreaming() {
		return false;
	}

	@Override
	public final void writeTo(OutputStream output) throws IOException {
		if (output == null) {
			throw new IllegalArgumentException(
					"Output stream may not be null");
		}
		for (int i = 0; i < parts.size(); ++i) {
			final HttpPart part = parts.get(i);
			if (part.kind == HttpPart.KIND_BYTES) {
				int length = part.length;
				if (length <= 0)
					length = ((byte[]) part.data).length;
				output.write((byte[]) part.data, 0, length);
			} else if (part.kind == HttpPart.KIND_STREAM) {
				InputStream inputStream = (InputStream) part.data;
				if (inputStream != null) {
					byte[] buffer = new byte[2048];
					if (part.length < 0) {
						int amount = 0;
						// An unknown length is measured while copying, so later getContentLength
						// calls see the real size.
						part.length = amount;
						while ((amount = inputStream.read(buffer)) != -1) {
							output.write(buffer, 0, amount);
							part.length += amount;
						}						
					} else {
						long remaining = part.length;
						while (remaining > 0) {
							int amount = inputStream.read(buffer, 0,
									(int) Math.min(buffer.length, remaining));
							if (amount == -1) {
								break;
							}
							output.write(buffer, 0, amount);
							remaining -= amount;
						}
					}
					// The stream is closed after its part is written, whether or not the declared
					// length was reached.
					inputStream.close();
				}
			}
		}
		output.flush();
	}
}
