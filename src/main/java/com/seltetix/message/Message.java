package com.seltetix.message;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the wire messages. Every value is big-endian; a string is its UTF-8 byte count as an int
 * followed by those bytes, and a null string is the count -1. A null Long or Byte is written as 0.
 */
public abstract class Message {
	/**
	 * Seeded with the clock when the class loads. incrementAndGet hands every caller, on any
	 * thread, an id one above the last.
	 */
	private static final AtomicLong s_lNextMessageID = new AtomicLong(System.currentTimeMillis());

	protected long m_lMessageID;
	protected long m_lSrcMessageID;

	// Cursor over the body handed to byteToMessage; a new buffer is read from its start.
	private ByteBuffer m_readBuffer;

	public abstract int getType();

	public abstract void byteToMessage(byte[] bBuf) throws Throwable;

	public abstract byte[] messageToByte() throws Throwable;

	public abstract String toEigenString();

	protected long createMessageId() {
		return s_lNextMessageID.incrementAndGet();
	}

	private ByteBuffer reader(byte[] bBuf) {
		// The cursor is kept only while the same array comes back. Passing that array to a second
		// decode on this instance continues where the first one stopped.
		if (m_readBuffer == null || m_readBuffer.array() != bBuf)
			m_readBuffer = ByteBuffer.wrap(bBuf);
		return m_readBuffer;
	}

	protected int readInt(byte[] bBuf) {
		return reader(bBuf).getInt();
	}

	protected long readLong(byte[] bBuf) {
		return reader(bBuf).getLong();
	}

	protected byte readByte(byte[] bBuf) {
		return reader(bBuf).get();
	}

	protected String readString(byte[] bBuf) {
		int iLength = readInt(bBuf);
		// Any negative count reads as null, not only -1.
		if (iLength < 0)
			return null;
		byte[] bytes = new byte[iLength];
		// If fewer bytes remain than the count, this throws BufferUnderflowException.
		reader(bBuf).get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	protected void intToBAOS(ByteArrayOutputStream baos, int iValue) {
		// Writes 4 big-endian bytes; for example, 1002 becomes 00 00 03 EA.
		baos.write(ByteBuffer.allocate(4).putInt(iValue).array(), 0, 4);
	}

	protected void longToBAOS(ByteArrayOutputStream baos, Long lValue) {
		baos.write(ByteBuffer.allocate(8).putLong(lValue == null ? 0 : lValue).array(), 0, 8);
	}

	protected void byteToBAOS(ByteArrayOutputStream baos, Byte bValue) {
		baos.write(bValue == null ? 0 : bValue);
	}

	protected void stringToBAOS(ByteArrayOutputStream baos, String strValue) {
		if (strValue == null) {
			intToBAOS(baos, -1);
			return;
		}
		byte[] bytes = strValue.getBytes(StandardCharsets.UTF_8);
		intToBAOS(baos, bytes.length);
		baos.write(bytes, 0, bytes.length);
	}

	protected void intToBytes(byte[] bBuf, int iOffset, int iValue) {
		// An absolute put that moves no cursor. The offset must leave 4 bytes in the array, or
		// this throws IndexOutOfBoundsException.
		ByteBuffer.wrap(bBuf).putInt(iOffset, iValue);
	}
}
