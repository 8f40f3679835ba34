package app.util;

import java.util.Objects;

/**
 * A view onto a window of parent: index i here is parent index i + offset. It keeps no elements of
 * its own and reads everything through parent.
 */
public final class SubList extends ArrayBackedList {
    public final ArrayBackedList parent;
    public final transient int offset;
    public final transient int size;

    public SubList(ArrayBackedList parent, int offset, int size) {
        this.parent = Objects.requireNonNull(parent);
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object[] array() {
        return this.parent.array();
    }

    @Override
    public final int arrayStart() {
        // Positions are absolute in the shared array from array(). Example: parent starts at 2
        // and offset is 3, so arrayStart() is 5, and with size 4 arrayEnd() is 9.
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final int arrayEnd() {
        return this.parent.arrayStart() + this.offset + this.size;
    }

    @Override // java.util.List
    public final ArrayBackedList subList(int fromIndex, int toIndex) {
        Objects.checkFromToIndex(fromIndex, toIndex, this.size);
        // The bounds are shifted into parent's indexes, so the new view comes from parent instead
        // of wrapping this one.
        return this.parent.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override // java.util.List
    public final Object get(int index) {
        Objects.checkIndex(index, this.size);
        return this.parent.get(index + this.offset);
    }

    @Override // java.util.List
    public final int size() {
        return this.size;
    }
}
