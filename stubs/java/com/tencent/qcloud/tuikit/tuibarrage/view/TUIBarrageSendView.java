// Stand-in for Tencent TUIBarrage (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuibarrage.model.MessageEventData;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The barrage input dialog of a room (the send key of its one-line input, et_barrage_input, sends the text). With no IM
 * service here, the room's group is this process: a text barrage reaches the room's display views,
 * a like (type 3) adds to the room's like total (event 7), and any other type is a gift, answered
 * with its result (event 50: failed when the service refuses it). Each like and gift also reaches the service that keeps the
 * account's likes.
 */
public class TUIBarrageSendView extends Dialog {
    private static final Map<String, List<TUIBarrageDisplayView>> ROOM_VIEWS = new HashMap<>();
    private static final Map<String, Integer> ROOM_LIKES = new HashMap<>();
    /** The service each like and gift sent reaches, which takes it or refuses it (the stand-in backend sets it while it runs). */
    public static java.util.function.Predicate<TUIBarrageModel> service;
    private final String roomId;
    private final EditText input;

    public TUIBarrageSendView(Context context, String roomId) {
        super(context);
        this.roomId = roomId;
        input = new EditText(context);
        input.setId(com.dorranor.R.id.et_barrage_input);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input.setOnEditorActionListener((v, actionId, event) -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return true;
            TUIBarrageModel model = new TUIBarrageModel();
            model.message = text;
            model.nickName = TUILogin.getNickName();
            model.userId = TUILogin.getUserId();
            sendBarrage(model);
            input.setText("");
            dismiss();
            return true;
        });
        setContentView(input);
    }

    /** The player or pusher view of a room shows the room's text barrages in this display view. */
    public static void attach(String roomId, TUIBarrageDisplayView view) {
        List<TUIBarrageDisplayView> views = ROOM_VIEWS.get(roomId);
        if (views == null) ROOM_VIEWS.put(roomId, views = new ArrayList<>());
        if (!views.contains(view)) views.add(view);
    }

    public void sendBarrage(TUIBarrageModel model) {
        if (model.type == 0) {
            List<TUIBarrageDisplayView> views = ROOM_VIEWS.get(roomId);
            if (views != null) for (TUIBarrageDisplayView view : views) view.receiveBarrage(model);
            return;
        }
        boolean taken = service == null || service.test(model);
        MessageEventData event = new MessageEventData();
        event.userId = model.userId;
        if (model.type == 3) {
            Integer total = ROOM_LIKES.get(roomId);
            total = (total == null ? 0 : total) + Math.max(model.count, 1);
            ROOM_LIKES.put(roomId, total);
            event.type = 7;
            event.number = String.valueOf(total);
        } else {
            event.type = 50;
            event.message = taken ? "success" : "failed";
        }
        EventBus.getDefault().post(event);
    }

    public void requestFocus() {
        input.requestFocus();
    }
}
