/*
 * Checks the typed native arrays: indices map row-major onto the buffer, and each element type
 * keeps its signed or unsigned range. It also covers index and dimension checks, copies that own
 * their memory, element-by-element equality, and arrays whose elements are pointers or whole
 * structures.
 */
package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ArraysTest {

	@Test
	public void getAndSetInOneTwoAndThreeDimensions() {
		INT32Array ints = new INT32Array(2, 3, 4);
		ints.setValueAt(1, 2, 3, 42);
		assertEquals(42, ints.getValueAt(1, 2, 3));
		// In a 2x3x4 array, index (1,2,3) is element 1*12 + 2*4 + 3 = 23, which starts at byte 23
		// * 4 = 92.
		assertEquals(42, ints.getNativeBuffer().getInt32(23 * 4));
		DOUBLEArray doubles = new DOUBLEArray(2, 2);
		doubles.setValueAt(1, 0, 2.5);
		// In a 2x2 array, index (1,0) is element 2, which starts at byte 2 * 8 = 16.
		assertEquals(2.5, doubles.getNativeBuffer().getDouble(16));
		INT8Array bytes = new INT8Array(2);
		bytes.setValueAt(1, (byte)-5);
		assertEquals(-5, bytes.getValueAt(1));
		INT16Array shorts = new INT16Array(2, 2, 2);
		shorts.setValueAt(1, 1, 1, (short)-9);
		// getValueAt also accepts all the indices as a single int array.
		assertEquals(-9, shorts.getValueAt(new int[] {1, 1, 1}));
		INT64Array longs = new INT64Array(3);
		longs.setValueAt(2, Long.MIN_VALUE);
		assertEquals(Long.MIN_VALUE, longs.getValueAt(2));
		UINT8Array ubytes = new UINT8Array(2, 2);
		// Each unsigned type is read as the next wider Java type, so UINT8 255, UINT16 65535 and
		// UINT32 4294967295 all come back positive.
		ubytes.setValueAt(1, 1, (short)255);
		assertEquals(255, ubytes.getValueAt(1, 1));
		UINT16Array ushorts = new UINT16Array(2);
		ushorts.setValueAt(1, 65535);
		assertEquals(65535, ushorts.getValueAt(1));
		UINT32Array uints = new UINT32Array(2, 2, 2);
		uints.setValueAt(0, 1, 1, 4294967295L);
		assertEquals(4294967295L, uints.getValueAt(0, 1, 1));
		UINT64Array ulongs = new UINT64Array(2);
		// UINT64 has no wider Java type, so all ones reads back as -1.
		ulongs.setValueAt(1, -1L);
		assertEquals(-1L, ulongs.getValueAt(1));
		FLOATArray floats = new FLOATArray(2, 2);
		floats.setValueAt(1, 1, 0.5f);
		assertEquals(0.5f, floats.getValueAt(1, 1));
		BOOLArray bools = new BOOLArray(3);
		bools.setValueAt(2, true);
		assertTrue(bools.getValueAt(2));
		INTArray words = new INTArray(2);
		words.setValueAt(1, -3L);
		assertEquals(-3L, words.getValueAt(1));
		// Each index is checked against its own dimension, and 2 is past a dimension of size 2.
		// Giving the wrong number of indices, or a dimension of zero, is rejected with
		// IllegalArgumentException.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> ints.getValueAt(2, 0, 0));
		assertThrows(IllegalArgumentException.class, () -> ints.getValueAt(1));
		assertThrows(IllegalArgumentException.class, () -> new INT32Array(0));
	}

	@Test
	public void copyConstructorCopiesTheValues() {
		INT16Array source = new INT16Array(3);
		source.setValueAt(0, (short)1);
		source.setValueAt(2, (short)3);
		// The copy has its own memory, so the later write of 9 to source does not reach it.
		INT16Array copy = new INT16Array(source);
		source.setValueAt(2, (short)9);
		assertEquals(1, copy.getValueAt(0));
		assertEquals(3, copy.getValueAt(2));
		assertEquals(9, source.getValueAt(2));
	}

	@Test
	public void equalsComparesEveryElement() {
		INT32Array a = new INT32Array(4);
		INT32Array b = new INT32Array(4);
		INT16Array c = new INT16Array(4);
		INT16Array d = new INT16Array(4);
		INT64Array e = new INT64Array(2);
		INT64Array f = new INT64Array(2);
		for (int i = 0; i < 4; i++) {
			a.setValueAt(i, i + 1);
			b.setValueAt(i, i + 1);
			c.setValueAt(i, (short)i);
			d.setValueAt(i, (short)i);
		}
		e.setValueAt(1, 5);
		f.setValueAt(1, 5);
		e.setValueAt(0, 1);
		f.setValueAt(0, 1);
		assertEquals(a, b);
		assertEquals(c, d);
		assertEquals(e, f);
		b.setValueAt(3, 5);
		d.setValueAt(3, (short)7);
		f.setValueAt(1, 6);
		assertNotEquals(a, b);
		assertNotEquals(c, d);
		assertNotEquals(e, f);
	}

	@Test
	public void pointerAndStructureElements() {
		INT32 x = new INT32(3);
		PointerArray pointers = new PointerArray(2);
		pointers.setValueAt(0, x);
		pointers.setValueAt(1, (NativeObject)null);
		// A PointerArray element holds the native address of the object stored there; a null
		// object stores zero, which isNull reports.
		assertEquals(x.getNativeAddress(), pointers.getValueAt(0));
		assertTrue(pointers.isNull(1));
		INT32 first = new INT32(7);
		DOUBLE second = new DOUBLE(1.5);
		Structure element = new Structure(new NativeObject[] {first, second});
		// The template structure sets the element layout: INT32 padded to 8 bytes, then DOUBLE,
		// making 16 bytes per element, so element 1 starts at byte 16.
		StructureArray structures = new StructureArray(3, element);
		first.setValue(7);
		second.setValue(1.5);
		// setValueAt copies the structure's bytes into the array, so setting first to 8 afterwards
		// leaves element 1 reading 7.
		structures.setValueAt(1, element);
		assertEquals(7, structures.getNativeBuffer().getInt32(16));
		Structure read = structures.getValueAt(1);
		assertEquals(7, ((INT32)read.getMemberAt(0)).getValue());
		assertEquals(1.5, ((DOUBLE)read.getMemberAt(1)).getValue());
		first.setValue(8);
		assertEquals(7, ((INT32)structures.getValueAt(1).getMemberAt(0)).getValue());
		assertEquals(structures, new StructureArray(structures));
	}
}
