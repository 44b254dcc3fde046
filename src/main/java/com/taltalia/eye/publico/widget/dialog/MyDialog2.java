/*
 * Builds a dialog from dialog_my2 and looks up its message view and two buttons once in the
 * constructor, so the setters only change text and click actions.
 */
package com.taltalia.eye.publico.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.taltalia.core.R;

/** A message with a positive and a negative button. */
public class MyDialog2 extends Dialog {
    private final TextView message;
    private final Button positive;
    private final Button negative;

    public MyDialog2(Context context) {
        super(context);
        setContentView(R.layout.dialog_my2);
        message = findViewById(R.id.dialog_message);
        positive = findViewById(R.id.dialog_positive);
        negative = findViewById(R.id.dialog_negative);
    }

    public void setMessage(int resId) {
        message.setText(resId);
    }

    public void setPositiveClickListener(int textResId, Runnable listener) {
        positive.setText(textResId);
        // A click only runs the listener, so the dialog stays shown unless the listener dismisses
        // it. A later call replaces the earlier listener.
        positive.setOnClickListener(v -> listener.run());
    }

    public void setNegativeClickListener(int textResId, Runnable listener) {
        negative.setText(textResId);
        negative.setOnClickListener(v -> listener.run());
    }
}
