package cn.bmob.newim;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMSendStatus;
import cn.bmob.newim.bean.BmobIMTextMessage;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.db.BmobIMDBManager;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.listener.BmobIMMessageHandler;
import cn.bmob.newim.listener.ConversationListener;
import cn.bmob.newim.listener.MessageSendListener;
import cn.bmob.newim.listener.MessagesQueryListener;
import cn.bmob.v3.exception.BmobException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        BmobIM.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BmobIM.getInstance().clear();
        BmobIM.registerDefaultMessageHandler(null);
    }

    @Test
    public void textReachesReceiversConversationUnreadAndIsHeardWhenReceiverConnects() {
        BmobIM.getInstance().updateUserInfo(new BmobIMUserInfo("alice1", "Alice", "a.png"));
        BmobIM.connect("alice1", null);
        BmobIM.getInstance().startPrivateConversation(new BmobIMUserInfo("bob1", "Bob", "b.png"), new ConversationListener() {
            @Override
            public void done(BmobIMConversation c, BmobException e) {
                BmobIMTextMessage msg = new BmobIMTextMessage();
                msg.setContent("hi Bob");
                c.sendMessage(msg, new MessageSendListener() {
                    @Override
                    public void done(BmobIMMessage m, BmobException e) {
                        got.add(e == null ? m.getSendStatus() : e);
                    }
                });
            }
        });
        assertEquals(BmobIMSendStatus.SENT.getStatus(), got.get(0));
        assertEquals("hi Bob", BmobIMDBManager.getInstance("alice1").getLastMessage("bob1").getContent());

        BmobIMConversation atBob = BmobIMDBManager.getInstance("bob1").getAllConversation().get(0);
        assertEquals("alice1", atBob.getConversationId());
        assertEquals("Alice", atBob.getConversationTitle());
        assertEquals(1, atBob.getUnreadCount());
        assertEquals(1, BmobIMDBManager.getInstance("bob1").getUnReadCount("alice1"));

        BmobIM.registerDefaultMessageHandler(new BmobIMMessageHandler() {
            @Override
            public void onMessageReceive(MessageEvent event) {
                got.add(event.getMessage().getContent() + "|" + event.getMessage().getExtra().contains("\"nick\":\"Alice\"")
                        + "|" + event.getConversation().getConversationId());
            }
        });
        BmobIM.connect("bob1", null);
        assertEquals("hi Bob|true|alice1", got.get(1));
        BmobIM.connect("bob1", null);
        assertEquals(2, got.size());

        BmobIM.getInstance().loadAllConversation().get(0).queryMessages(null, 10, new MessagesQueryListener() {
            @Override
            public void done(List<BmobIMMessage> list, BmobException e) {
                got.add(list.get(0).getContent());
            }
        });
        assertEquals("hi Bob", got.get(2));
        assertEquals(0, BmobIM.getInstance().getAllUnReadCount());
        assertEquals(0, BmobIM.getInstance().loadAllConversation().get(0).getUnreadCount());
    }
}
