// Stand-in for baiiu DropDownMenu's OnFilterItemClickListener: onItemClick(item) when a list item is clicked.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<T> {
    void onItemClick(T item);
}
