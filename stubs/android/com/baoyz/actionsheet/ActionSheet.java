// Stand-in for baoyz ActionSheet: a bottom dialog of item buttons and a cancel button, reporting the choice.
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/** Content: a vertical LinearLayout whose children are the item buttons in order, then the cancel button. */
public class ActionSheet extends Dialog {
    private boolean cancelled = true;

    ActionSheet(Context context, Builder builder) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < builder.items.length; i++) {
            final int index = i;
            Button button = new Button(context);
            button.setText(builder.items[i]);
            button.setOnClickListener(v -> {
                cancelled = false;
                if (builder.listener != null) {
                    builder.listener.onOtherButtonClick(this, index);
                }
                dismiss();
            });
            layout.addView(button);
        }
        Button cancel = new Button(context);
        cancel.setText(builder.cancelTitle);
        cancel.setOnClickListener(v -> cancel());
        layout.addView(cancel);
        setContentView(layout);
        // No slide-in animation is applied, unlike the library's sheet.
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(builder.cancelableOutside);
        setOnDismissListener(d -> {
            if (builder.listener != null) {
                builder.listener.onDismiss(this, cancelled);
            }
        });
    }

    /**
     * fragmentManager is ignored: this stub is a Dialog shown at once, whereas the library's
     * ActionSheet is a Fragment shown through that manager.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static class Builder {
        private final Context context;
        private String cancelTitle;
        private String[] items = new String[0];
        private boolean cancelableOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(String cancelTitle) {
            this.cancelTitle = cancelTitle;
            return this;
        }

        public Builder setOtherButtonTitles(String... items) {
            this.items = items;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet(context, this);
            sheet.show();
            return sheet;
        }
    }
}
