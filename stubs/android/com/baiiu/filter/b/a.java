// Stand-in for baiiu DropDownMenu's OnFilterDoneListener (obfuscated b.a): a(position, title, value) when a filter is chosen.
package com.baiiu.filter.b;

public interface a {
    void a(int position, String positionTitle, String urlValue);
}
