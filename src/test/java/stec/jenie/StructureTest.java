/*
 * Checks Structure layout. By default each member is aligned to its own size and the total is
 * rounded up to the largest member: INT8, DOUBLE, INT16 gives 1 + 7 padding + 8 + 2 + 6 = 24.
 * Packing 1 removes all padding, and members then read and write the structure's memory.
 */
package stec.jenie;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class StructureTest {

	@Test
	public void layoutAtDefaultAlignmentAndPacked() {
		assertEquals(16, new Structure(new NativeObject[] {new INT32(), new DOUBLE()}).size());
		assertEquals(12, new Structure(new NativeObject[] {new INT32(), new DOUBLE()}, 1).size());
		assertEquals(24, new Structure(new NativeObject[] {new INT8(), new DOUBLE(), new INT16()}).size());
		assertEquals(8, new Structure(new NativeObject[] {new INT16(), new INT8(), new INT32()}).size());
		Structure bytes = new Structure(new NativeObject[] {new INT8(), new INT8()});
		// setMembers recomputes the layout, so INT8 then DOUBLE grows the structure to 16 bytes.
		bytes.setMembers(new NativeObject[] {new INT8(), new DOUBLE()});
		assertEquals(16, bytes.size());
	}

	@Test
	public void membersWriteIntoTheStructuresMemory() {
		INT8 tag = new INT8();
		DOUBLE value = new DOUBLE();
		Structure packed = new Structure(new NativeObject[] {tag, value}, 1);
		tag.setValue((byte)5);
		value.setValue(2.5);
		assertEquals(5, packed.getNativeBuffer().getInt8(0));
		assertEquals(2.5, packed.getNativeBuffer().getDouble(1));
		// The clone keeps the packed layout of 1 + 8 = 9 bytes.
		Structure copy = (Structure)packed.clone();
		assertEquals(9, copy.size());
		value.setValue(3.5);
		// A Structure built on a pointer to packed reads packed's memory, so it sees the 3.5 set
		// afterwards.
		assertEquals(3.5, new Structure(new Pointer(packed), packed).getNativeBuffer().getDouble(1));
	}
}
