// Stand-in for baiiu DropDownMenu's OnFilterDoneListener: onFilterDone(position, title, value) when a filter is chosen.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
