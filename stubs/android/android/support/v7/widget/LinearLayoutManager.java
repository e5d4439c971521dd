// Stand-in for Android support v7 recyclerview's LinearLayoutManager: tells the RecyclerView stand-in its orientation.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * No check here, unlike the library, which throws on an unknown orientation.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
