/*
 * Shows one private chat taken from the intent, lists its stored messages, and sends typed text.
 * The overrides share the conversation and the messages list. readIntent must run before initViews
 * and initData, because both dereference the conversation. initViews must run before initData,
 * whose callback notifies the adapter built there. The query callback and each successful send
 * append to the same list and then tell the adapter to redraw.
 */
package im.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMTextMessage;
import cn.bmob.newim.listener.MessageSendListener;
import cn.bmob.newim.listener.MessagesQueryListener;
import cn.bmob.v3.exception.BmobException;

import com.calnevo.screenbarrage.R;
import com.calnevo.screenbarrage.activity.HWBaseActivity;
import com.calnevo.screenbarrage.util.Marco;

import java.util.ArrayList;
import java.util.List;

/**
 * One private chat: the conversation (extra "c") with its messages, oldest first, a text box and
 * send.
 */
public class ChatActivity extends HWBaseActivity implements View.OnClickListener {
    /**
     * Set by readIntent. A missing extra leaves it null, and initViews then fails on the title.
     */
    private BmobIMConversation conversation;
    /**
     * Backing list of the adapter. The ArrayAdapter reads it directly, so changes show only after
     * notifyDataSetChanged.
     */
    private final List<BmobIMMessage> messages = new ArrayList<>();
    private ArrayAdapter<BmobIMMessage> adapter;
    private EditText editMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        init();
    }

    @Override
    public void readIntent() {
        super.readIntent();
        conversation = (BmobIMConversation) getIntent().getSerializableExtra(Marco.CONVERSATION);
    }

    @Override
    public void initViews() {
        super.initViews();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(conversation.getConversationTitle());
        editMsg = findViewById(R.id.edit_msg);
        // Own messages on the right, the other user's on the left.
        adapter = new ArrayAdapter<BmobIMMessage>(this, R.layout.item_chat_message, R.id.txt_content, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                BmobIMMessage msg = getItem(position);
                // Replaces the toString() text that ArrayAdapter writes with the message content.
                view.setText(msg.getContent());
                // A message counts as the user's own when its sender id equals the logged-in
                // user's object id. Such a message is aligned to the end, and any other to the
                // start.
                view.setGravity(msg.getFromId().equals(currentUser.getObjectId()) ? Gravity.END : Gravity.START);
                return view;
            }
        };
        ((ListView) findViewById(R.id.list_messages)).setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // No starting message is passed, and at most 20 messages are asked for.
        conversation.queryMessages(null, 20, new MessagesQueryListener() {
            @Override
            public void done(List<BmobIMMessage> list, BmobException e) {
                if (e != null) {
                    toast(e.getMessage());
                } else if (list != null) {
                    // Appended in the order the query returns them, after anything already in the
                    // list.
                    messages.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Input that is only whitespace trims to empty and sends nothing.
        String text = editMsg.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        BmobIMTextMessage msg = new BmobIMTextMessage();
        msg.setContent(text);
        conversation.sendMessage(msg, new MessageSendListener() {
            @Override
            public void done(BmobIMMessage message, BmobException e) {
                if (e == null) {
                    // The box is cleared only after a successful send, so a failed send keeps the
                    // text for another try.
                    editMsg.setText("");
                    // The message returned by the callback is appended, not the one built above.
                    messages.add(message);
                    adapter.notifyDataSetChanged();
                } else {
                    toast(e.getMessage());
                }
            }
        });
    }
}
