/*
 * Tests SubList through a fixed list over ARRAY. Offsets into the shared array add up across
 * nested subList calls, and get and subList reject indices outside each view's own size, even
 * where the array has elements there.
 */
package app.util;

import org.junit.Test;

import java.util.Arrays;
import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class SubListTest {
    private static final Object[] ARRAY = {"a", "b", "c", "d", "e", "f", "g", "h"};

    /** The caller's list: ARRAY from 1 to 7, "b" to "g". */
    private static final ArrayBackedList LIST = new ArrayBackedList() {
        @Override
        public Object[] array() {
            return ARRAY;
        }

        @Override
        public int arrayStart() {
            return 1;
        }

        @Override
        public int arrayEnd() {
            return 7;
        }

        @Override
        public Object get(int index) {
            Objects.checkIndex(index, size());
            return ARRAY[arrayStart() + index];
        }

        @Override
        public int size() {
            return arrayEnd() - arrayStart();
        }
    };

    @Test
    public void subListOfSubListReadsTheSharedArrayAtItsOffset() {
        // Indices 1 to 5 of LIST are array slots 2 to 6, which hold "c" to "f".
        ArrayBackedList window = LIST.subList(1, 5);
        assertEquals(Arrays.asList("c", "d", "e", "f"), window);
        // Indices 1 to 3 of window are array slots 3 to 5: arrayStart is 1 (LIST's start) + 1 + 1
        // = 3, and arrayEnd is 3 + 2 = 5.
        ArrayBackedList inner = window.subList(1, 3);
        assertEquals(Arrays.asList("d", "e"), inner);
        assertEquals(2, inner.size());
        assertSame(ARRAY, inner.array());
        assertEquals(3, inner.arrayStart());
        assertEquals(5, inner.arrayEnd());
        // inner has size 2, so index 2 is rejected even though ARRAY[5] exists.
        assertThrows(IndexOutOfBoundsException.class, () -> inner.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> inner.get(-1));
        // toIndex 5 is beyond window's size of 4, although LIST has room for it. On the next line,
        // fromIndex 3 is above toIndex 2.
        assertThrows(IndexOutOfBoundsException.class, () -> window.subList(2, 5));
        assertThrows(IndexOutOfBoundsException.class, () -> LIST.subList(3, 2));
    }
}
