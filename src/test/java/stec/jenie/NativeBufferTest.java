/*
 * Checks NativeBuffer: typed reads and writes at any byte offset, including unaligned ones, and
 * bulk copies with a source start and a count. It also covers zero-terminated narrow and 16-bit
 * wide strings, clone and equality, zero-filling of new blocks when initialize is set, and the
 * bounds check on each kind of access.
 */
package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class NativeBufferTest {

	@Test
	public void valuesAtUnalignedOffsets() {
		// Each value starts where the previous one ends: bytes 0, 1, 3, 7, 15, 19 and 27.
		// Eight-byte words put the pointer at 35, ending at 43 of 48.
		NativeBuffer buffer = new NativeBuffer(48);
		buffer.setInt8(0, (byte)-2);
		buffer.setInt16(1, (short)-300);
		buffer.setInt32(3, 123456789);
		buffer.setInt64(7, -5L << 40);
		buffer.setFloat(15, 1.5f);
		buffer.setDouble(19, -2.25);
		buffer.setInt(27, -7);
		buffer.setPointer(27 + NativeBuffer.WORD_SIZE, buffer.getNativeAddress());
		assertEquals(-2, buffer.getInt8(0));
		assertEquals(-300, buffer.getInt16(1));
		assertEquals(123456789, buffer.getInt32(3));
		assertEquals(-5L << 40, buffer.getInt64(7));
		assertEquals(1.5f, buffer.getFloat(15));
		assertEquals(-2.25, buffer.getDouble(19));
		assertEquals(-7, buffer.getInt(27));
		assertEquals(buffer.getNativeAddress(), buffer.getPointer(27 + NativeBuffer.WORD_SIZE));
		assertEquals(8, NativeBuffer.WORD_SIZE);
	}

	@Test
	public void bulkArraysCopyTheRangeGiven() {
		NativeBuffer buffer = new NativeBuffer(64);
		byte[] bytes = {1, 2, 3, 4};
		short[] shorts = {-1, 2, -3};
		char[] chars = {'a', 'b', 'c'};
		int[] ints = {7, -8, 9};
		long[] longs = {1L << 40, -2, 3};
		float[] floats = {0.5f, -1.5f, 2.5f};
		double[] doubles = {0.25, -0.75, 1.25};
		// set(offset, array, start, count) copies bytes[1..2], the values 2 and 3, to offsets 1
		// and 2, so offset 2 reads 3.
		buffer.set(1, bytes, 1, 2);
		assertEquals(3, buffer.getInt8(2));
		byte[] bytes_back = new byte[4];
		// get copies two bytes from offset 1 into bytes_back starting at index 2.
		buffer.get(1, bytes_back, 2, 2);
		assertArrayEquals(new byte[] {0, 0, 2, 3}, bytes_back);
		buffer.set(1, shorts, 1, 2);
		short[] shorts_back = new short[2];
		buffer.get(1, shorts_back, 0, 2);
		assertArrayEquals(new short[] {2, -3}, shorts_back);
		buffer.set(1, chars, 1, 2);
		char[] chars_back = new char[2];
		buffer.get(1, chars_back, 0, 2);
		assertArrayEquals(new char[] {'b', 'c'}, chars_back);
		buffer.set(1, ints, 1, 2);
		int[] ints_back = new int[2];
		buffer.get(1, ints_back, 0, 2);
		assertArrayEquals(new int[] {-8, 9}, ints_back);
		buffer.set(1, longs, 0, 3);
		long[] longs_back = new long[3];
		buffer.get(1, longs_back, 0, 3);
		assertArrayEquals(longs, longs_back);
		buffer.set(1, floats, 1, 2);
		float[] floats_back = new float[2];
		buffer.get(1, floats_back, 0, 2);
		assertArrayEquals(new float[] {-1.5f, 2.5f}, floats_back);
		buffer.set(1, doubles, 1, 2);
		double[] doubles_back = new double[2];
		buffer.get(1, doubles_back, 0, 2);
		assertArrayEquals(new double[] {-0.75, 1.25}, doubles_back);
		// Start 2 plus count 2 runs past the end of the 3-element source.
		assertThrows(IndexOutOfBoundsException.class, () -> buffer.set(0, ints, 2, 2));
	}

	@Test
	public void ansiAndWideStrings() {
		NativeBuffer buffer = new NativeBuffer(32);
		// "abc" takes bytes 2 to 4, and the terminator goes at 5.
		buffer.setAnsiString(2, "abc");
		assertEquals("abc", buffer.getAnsiString(2));
		assertEquals(3, buffer.getAnsiStringLength(2));
		assertEquals(0, buffer.getInt8(5));
		// Wide characters take 2 bytes each, at 4, 6 and 8, with the terminator at 10; the length
		// counts characters, not bytes.
		buffer.setWideString(4, "w\u00e9\u4e2d");
		assertEquals("w\u00e9\u4e2d", buffer.getWideString(4));
		assertEquals(3, buffer.getWideStringLength(4));
		assertEquals(0x4e2d, buffer.getInt16(8));
		assertEquals(0, buffer.getInt16(10));
	}

	@Test
	public void cloneCopiesAndUnsizedBuffersCompareByAddress() {
		NativeBuffer buffer = new NativeBuffer(8);
		buffer.setInt64(0, 0x0102030405060708L);
		// The clone copies the bytes into new memory, and sized buffers with equal bytes compare
		// equal.
		NativeBuffer copy = (NativeBuffer)buffer.clone();
		assertEquals(0x0102030405060708L, copy.getInt64(0));
		assertEquals(buffer, copy);
		// Buffers built from a bare handle compare by address, so the copy differs while two views
		// of one handle are equal.
		assertNotEquals(new NativeBuffer(buffer.handle), new NativeBuffer(copy.handle));
		assertEquals(new NativeBuffer(buffer.handle), new NativeBuffer(buffer.handle));
	}

	@Test
	public void initializeZeroFillsNewBlocks() {
		byte[] ones = new byte[64];
		java.util.Arrays.fill(ones, (byte)-1);
		// The block is filled with ones and then freed, so that a reused block would show nonzero
		// bytes unless it is zero-filled.
		NativeBuffer used = new NativeBuffer(64);
		used.set(ones, 0, 64);
		used.free();
		// initialize is static, so the finally block resets it for the other tests.
		NativeBuffer.initialize = true;
		try {
			NativeBuffer buffer = new NativeBuffer(64);
			byte[] bytes = new byte[64];
			buffer.get(bytes, 0, 64);
			assertArrayEquals(new byte[64], bytes);
		} finally {
			NativeBuffer.initialize = false;
		}
	}

	@Test
	public void accessPastTheEndThrows() {
		NativeBuffer buffer = new NativeBuffer(8);
		// An int at offset 5 would need bytes 5 to 8 of an 8-byte buffer.
		assertThrows(IndexOutOfBoundsException.class, () -> buffer.getInt32(5));
		assertThrows(IndexOutOfBoundsException.class, () -> buffer.setInt64(-1, 0));
		// Eight characters plus the terminator need 9 bytes, and wide "abcd" needs 10. The
		// 7-character narrow string and 3-character wide string below fit in exactly 8.
		assertThrows(IndexOutOfBoundsException.class, () -> buffer.setAnsiString("abcdefgh"));
		assertThrows(IndexOutOfBoundsException.class, () -> buffer.setWideString("abcd"));
		// "abcd" with its terminator needs 5 bytes, more than the 3 given.
		assertThrows(IndexOutOfBoundsException.class, () -> new AnsiString(3).setValue("abcd"));
		buffer.setAnsiString("abcdefg");
		buffer.setWideString("abc");
		assertEquals("abc", buffer.getWideString());
	}
}
