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
    private static final e_2 LIST = new e_2() {
        @Override
        public Object[] a() {
            return ARRAY;
        }

        @Override
        public int c() {
            return 1;
        }

        @Override
        public int d() {
            return 7;
        }

        @Override
        public Object get(int index) {
            Objects.checkIndex(index, size());
            return ARRAY[c() + index];
        }

        @Override
        public int size() {
            return d() - c();
        }
    };

    @Test
    public void subListOfSubListReadsTheSharedArrayAtItsOffset() {
        e_2 window = LIST.subList(1, 5);
        assertEquals(Arrays.asList("c", "d", "e", "f"), window);
        e_2 inner = window.subList(1, 3);
        assertEquals(Arrays.asList("d", "e"), inner);
        assertEquals(2, inner.size());
        assertSame(ARRAY, inner.a());
        assertEquals(3, inner.c());
        assertEquals(5, inner.d());
        assertThrows(IndexOutOfBoundsException.class, () -> inner.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> inner.get(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> window.subList(2, 5));
        assertThrows(IndexOutOfBoundsException.class, () -> LIST.subList(3, 2));
    }
}
