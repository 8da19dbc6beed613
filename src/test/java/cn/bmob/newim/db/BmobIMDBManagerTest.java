/*
 * Robolectric test of the IM database manager. It creates a conversation for one peer and stores
 * three unread messages for it. It then reads back the conversation, its last message, a page of
 * older messages and the unread count, all through the same manager instance.
 */
package cn.bmob.newim.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMReceiveStatus;
import cn.bmob.v3.exception.BmobException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BmobIMDBManagerTest {

    @Test
    public void conversationIsCreatedAndReadBackWithItsMessagesInTimeOrder() {
        BmobIM.init(RuntimeEnvironment.getApplication());
        BmobIMDBManager db = BmobIMDBManager.getInstance("dbuser");
        // The conversation is passed with a null id, so the id asserted next must be assigned on
        // creation. Its title, icon, unread count 2, update time 50, top flag and draft are
        // compared after the read-back.
        BmobIMConversation c = db.getOrCreateConversation(
                new BmobIMConversation(null, "peer", 1, "Peer", "p.png", 2, 50L, true, "draft"), null);
        assertNotNull(c.getId());
        // The times run 10, 20, 30 for m1, m2, m3, so m3 is the newest.
        for (long t = 1; t <= 3; t++) {
            db.insertOrUpdateMessage(new BmobIMMessage(null, c.getId(), 0, "peer", 1, "peer", "dbuser", "m" + t, "txt",
                    null, 1, BmobIMReceiveStatus.UNREAD.getStatus(), t * 10, t * 10));
        }

        BmobIMConversation back = db.getConversation("peer");
        assertEquals(c.getId(), back.getId());
        assertEquals("Peer|p.png|2|50|true|draft", back.getConversationTitle() + "|" + back.getConversationIcon() + "|"
                + back.getUnreadCount() + "|" + back.getUpdateTime() + "|" + back.getIsTop() + "|" + back.getDraft());
        assertEquals("m3", db.getLastMessage("peer").getContent());

        final List<String> page = new ArrayList<>();
        // With a cutoff of 30, the expected page is m1 and m2 in ascending order, and the message
        // at exactly 30 is left out.
        db.loadMoreMessages("peer", 30, 10, new DBQueryListener() {
            @Override
            public void done(List<BmobIMMessage> list, BmobException e) {
                for (BmobIMMessage m : list) {
                    page.add(m.getContent());
                }
            }
        });
        assertEquals("[m1, m2]", page.toString());
        // Expects 3, one per UNREAD message, not the 2 the conversation was created with.
        assertEquals(3, db.getUnReadCount("peer"));
    }
}
