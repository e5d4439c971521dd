// Stands in for lib_zxing's CaptureFragment: the camera; it shows the given layout and never scans.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    /** Sets the callback a scan would call. */
    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        analyzeCallback = callback;
    }

    /** The callback set, for a test to call as a scan would. */
    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(CodeUtils.LAYOUT_ID)) {
            return inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), container, false);
        }
        // Empty frame here; the library inflates its own default layout.
        return new FrameLayout(inflater.getContext());
    }
}
