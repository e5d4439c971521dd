// Stand-in for baiiu DropDownMenu's OnFilterItemClickListener (obfuscated b.b): a(item) when a list item is clicked.
package com.baiiu.filter.b;

public interface b<T> {
    void a(T item);
}
