// Stand-in for baiiu DropDownMenu's MenuAdapter (obfuscated a.b): tab count a(), tab title a(int), popup bottom margin b(int), popup view a(int, FrameLayout).
package com.baiiu.filter.a;

import android.view.View;
import android.widget.FrameLayout;

public interface b {
    int a();

    String a(int position);

    int b(int position);

    View a(int position, FrameLayout parentContainer);
}
