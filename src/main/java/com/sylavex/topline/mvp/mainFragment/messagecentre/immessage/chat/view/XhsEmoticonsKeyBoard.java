/*
 * A horizontal input bar built in code, holding an EditText and a send button. A tap on send
 * passes the trimmed text to the registered OnSendListener and clears the input.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 聊天输入栏：输入框和“发送”按钮；点发送把非空文字交给 OnSendListener 并清空输入框。
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText etChat;
    private final Button btnSend;
    private OnSendListener listener;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        etChat = new EditText(context);
        etChat.setHint("请输入消息");
        btnSend = new Button(context);
        btnSend.setText("发送");
        // Zero width with weight 1 lets the input take all width the button leaves.
        addView(etChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(btnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        btnSend.setOnClickListener(v -> {
            // Whitespace-only input is ignored. If no listener is set, the text stays in the
            // input.
            String text = etChat.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && listener != null) {
                listener.onSend(text);
                etChat.setText("");
            }
        });
    }

    /**
     * Exposes the input and button so callers can adjust them directly.
     */
    public EditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.listener = listener;
    }
}
