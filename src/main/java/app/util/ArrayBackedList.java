/*
 * An abstract List of Object: subclasses supply the backing array, its bounds, get and size, and
 * this class implements only subList, which returns a SubList over this list.
 */
package app.util;

import java.util.AbstractList;
import java.util.Objects;

/**
 * A list whose elements sit in a shared array: array() is the array and the elements stand from
 * arrayStart() up to arrayEnd(). A caller gives its own array-backed list; subList returns a view
 * onto the same array.
 */
public abstract class ArrayBackedList extends AbstractList<Object> {

    public abstract Object[] array();

    public abstract int arrayStart();

    public abstract int arrayEnd();

    @Override // java.util.List
    public ArrayBackedList subList(int fromIndex, int toIndex) {
        // Throws IndexOutOfBoundsException when fromIndex is below 0, toIndex is above size() or
        // fromIndex is above toIndex; an empty range with fromIndex equal to toIndex is allowed.
        Objects.checkFromToIndex(fromIndex, toIndex, size());
        // SubList receives its parent, a start and a length; for example, subList(1, 5) passes
        // start 1 and length 4.
        return new SubList(this, fromIndex, toIndex - fromIndex);
    }
}
