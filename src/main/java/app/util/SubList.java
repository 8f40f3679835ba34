package app.util;

import java.util.Objects;

import app.util.e_2;

/**
 * A view onto a window of parent: index i here is parent index i + offset. It keeps no elements of
 * its own and reads everything through parent.
 */
public final class SubList extends e_2 {
    public final e_2 parent;
    public final transient int offset;
    public final transient int size;

    public SubList(e_2 parent, int offset, int size) {
        this.parent = Objects.requireNonNull(parent);
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object[] a() {
        return this.parent.a();
    }

    @Override
    public final int c() {
        // Positions are absolute in the shared array from a(). Example: parent starts at 2 and
        // offset is 3, so c() is 5, and with size 4 d() is 9.
        return this.parent.c() + this.offset;
    }

    @Override
    public final int d() {
        return this.parent.c() + this.offset + this.size;
    }

    @Override // java.util.List
    public final e_2 subList(int fromIndex, int toIndex) {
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
