/*
 * Read-only ListIterator over an ImmutableStringList's backing list, starting at the given index.
 * Movement and index queries pass straight to the delegate, and elements come back cast to String.
 */
package app.metrics;

import java.util.ListIterator;

public final class ImmutableStringIterator  implements ListIterator
{public final ListIterator delegate;

 public ImmutableStringIterator(ImmutableStringList stringList, int index)
 {delegate = stringList.list.listIterator(index);}

 @Override
 public final boolean hasNext()
 {return delegate.hasNext();}

 @Override
 public final boolean hasPrevious()
 {return delegate.hasPrevious();}

 @Override
 public final Object next() {return (String)delegate.next();}

 @Override
 public final int nextIndex() {return delegate.nextIndex();}
 @Override
 public final Object previous()
 {return (String)delegate.previous();}

 @Override
 public final int previousIndex() {return delegate.previousIndex();}

 @Override
 public final void remove() {throw new UnsupportedOperationException();}

 /**
  * The argument is cast before the throw, so a non-String value raises ClassCastException instead
  * of UnsupportedOperationException.
  */
 @Override
 public final void set(Object p1)
 {String value = (String)p1;throw new UnsupportedOperationException();}

 @Override
 public final void add(Object p1)
{String value = (String)p1;throw new UnsupportedOperationException();}
}
