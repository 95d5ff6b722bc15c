// Stand-in for Tencent TUIBarrage (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

/** The barrage input dialog of a room. No IM service exists here to carry a barrage, so sending does nothing. */
public class TUIBarrageSendView extends Dialog {
    private final EditText input;

    public TUIBarrageSendView(Context context, String roomId) {
        super(context);
        input = new EditText(context);
        setContentView(input);
    }

    public void sendBarrage(TUIBarrageModel model) {
    }

    public void requestFocus() {
        input.requestFocus();
    }
}
