/*
 * Checks LoginGatewayResponse's wire form. messageToByte output starts with an 8-byte header, the
 * type 1002 and the body length as big-endian ints. The tests strip that header and feed the rest
 * to byteToMessage, then compare fields, null and empty handling, corrupt array counts, and the
 * message id on repeated encodes.
 */
package com.seltetix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import org.junit.Test;

public class LoginGatewayResponseTest {

	private static LoginGatewayResponse decode(final byte[] body) throws Throwable {
		final LoginGatewayResponse message = new LoginGatewayResponse();
		message.byteToMessage(body);
		return message;
	}

	/**
	 * Drops the two header ints, type and length, because byteToMessage expects only the body.
	 */
	private static byte[] body(final byte[] bytes) {
		return Arrays.copyOfRange(bytes, 8, bytes.length);
	}

	@Test
	public void roundTripsEveryFieldAndTheIds() throws Throwable {
		// The Chinese strings have a UTF-8 byte count larger than their char count. This makes
		// sure the length prefix counts bytes, as Message.readString expects.
		final LoginGatewayResponse sent = new LoginGatewayResponse(42L, "玩家一", "session",
				"1.0.3", new String[] { "http://a", "http://b" }, "1.0.4",
				new String[] { "u1", "u2", "u3" }, "名字", new String[] { "n1", "n2" }, "7",
				new String[] { "d1", "d2" }, 123456789L, -5L, (byte) 1,
				new String[] { "下载", "x" }, "ok");
		// Set by hand, because a new message has no source id; this shows the field is carried in
		// the body.
		sent.m_lSrcMessageID = 99L;
		final byte[] bytes = sent.messageToByte();

		final ByteBuffer header = ByteBuffer.wrap(bytes);
		assertEquals(1002, header.getInt());
		assertEquals(bytes.length - 8, header.getInt());

		final LoginGatewayResponse got = decode(body(bytes));
		// Reflection covers every instance field, including any added later. deepEquals compares
		// the String[] fields by content rather than by reference.
		for (final Field field : LoginGatewayResponse.class.getDeclaredFields())
			if (!Modifier.isStatic(field.getModifiers()))
				assertTrue(field.getName(), Objects.deepEquals(field.get(sent), field.get(got)));
		assertEquals(sent.m_lMessageID, got.m_lMessageID);
		assertEquals(99L, got.m_lSrcMessageID);
	}

	@Test
	public void emptyAndNullValuesReadBackSensibly() throws Throwable {
		final LoginGatewayResponse sent = new LoginGatewayResponse();
		// An empty array is expected to decode as null, the same as an unset one. A null Long or
		// Byte decodes as 0, following Message's writing of null as 0.
		sent.setVnumberurl(new String[0]);
		final LoginGatewayResponse got = decode(body(sent.messageToByte()));
		assertNull(got.getVnumberurl());
		assertNull(got.getDownload());
		assertNull(got.getName());
		assertEquals(Long.valueOf(0), got.getPassortid());
		assertEquals(Byte.valueOf((byte) 0), got.getUpdate());
	}

	@Test
	public void corruptArrayCountThrows() throws Throwable {
		final byte[] body = body(new LoginGatewayResponse().messageToByte());
		// The first count follows the passort id (8 bytes) and three null strings (4 bytes each).
		for (final int count : new int[] { -1, body.length + 1 }) {
			// The -1 case is a negative count. body.length + 1 is more items than the remaining
			// bytes could hold. Both must be rejected with IllegalArgumentException rather than
			// allocating or reading past the end.
			ByteBuffer.wrap(body).putInt(20, count);
			assertThrows(IllegalArgumentException.class, () -> decode(body));
		}
	}

	@Test
	public void eachEncodeCarriesANewMessageId() throws Throwable {
		final LoginGatewayResponse sent = new LoginGatewayResponse();
		final long first = decode(body(sent.messageToByte())).m_lMessageID;
		assertNotEquals(first, decode(body(sent.messageToByte())).m_lMessageID);
	}
}
