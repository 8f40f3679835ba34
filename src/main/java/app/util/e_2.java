package app.util;

import java.util.AbstractList;
import java.util.Objects;

/**
 * A list whose elements sit in a shared array: a() is the array and the elements stand from c()
 * up to d(). A caller gives its own array-backed list; subList returns a view onto the same array.
 */
public abstract class e_2 extends AbstractList<Object> {

    public abstract Object[] a();

    public abstract int c();

    public abstract int d();

    @Override // java.util.List
    public e_2 subList(int fromIndex, int toIndex) {
        Objects.checkFromToIndex(fromIndex, toIndex, size());
        return new SubList(this, fromIndex, toIndex - fromIndex);
    }
}
