/*
 * Keeps one local greenDAO database per user id, stored in a file named after that uid, and runs
 * all user, conversation and message reads and writes against it. getInstance hands out the cached
 * manager for a uid and builds a fresh one when none exists or when clear() has closed its helper.
 * Each query or write opens a new DaoSession on the readable or writable database, so calls share
 * no session, and each of them throws once clear() has run on this object. Messages are looked up
 * by conversation id plus creation time, and read state is held in each message's receive status.
 */
package cn.bmob.newim.db;

import android.content.Context;
import android.text.TextUtils;

import cn.bmob.newim.BmobIM;
import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMReceiveStatus;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.db.dao.ConversationDao;
import cn.bmob.newim.db.dao.DaoMaster;
import cn.bmob.newim.db.dao.DaoMaster.DevOpenHelper;
import cn.bmob.newim.db.dao.DaoSession;
import cn.bmob.newim.db.dao.MessageDao;
import cn.bmob.newim.db.dao.UserDao;
import cn.bmob.newim.util.IMLogger;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义的数据库管理类
 *
 */
public class BmobIMDBManager {

    /**
     * One manager per uid, created lazily by getInstance and recreated there once cleared;
     * nothing here removes an entry.
     */
    private static HashMap<String, BmobIMDBManager> instances = new HashMap<String, BmobIMDBManager>();
    private Context context;
    private String uid = null;
    /**
     * Open helper for this uid's database file; it is null after clear(), which is the state
     * checkInitialized and getInstance test for.
     */
    private DevOpenHelper dbHelper;

    private BmobIMDBManager(Context context, String uid) {
        IMLogger.e(uid);
        if (TextUtils.isEmpty(uid)) {
            IMLogger.c("uid is null");
            throw new IllegalArgumentException("uid is null");
        }
        if (context == null) {
            throw new IllegalArgumentException("please call BmobIM.init(context) in your application");
        }
        // On a newly built object the context field is still null, so this branch runs and creates
        // the helper; for example, uid "u1" opens the file "u1.db".
        if (this.context != context || !this.uid.equals(uid)) {
            // 1、清除缓存
            clear();
            // 2、建立新的数据库连接
            this.context = context.getApplicationContext();
            this.uid = uid;
            String dbname = uid + ".db";
            dbHelper = new DevOpenHelper(context, dbname, null);
        }
    }

    /**
     * An empty uid gives null rather than an exception; otherwise the cached manager is returned,
     * rebuilt from BmobIM.appContext if it was cleared, and the constructor throws if that context
     * is null.
     */
    public static BmobIMDBManager getInstance(String uid) {
        if (TextUtils.isEmpty(uid)) {
            IMLogger.c("loginId is null");
            return null;
        }
        BmobIMDBManager instance = instances.get(uid);
        if (instance == null || instance.dbHelper == null) {
            IMLogger.e(uid);
            instance = new BmobIMDBManager(BmobIM.appContext, uid);
            instances.put(uid, instance);
        }
        return instance;
    }

    /**
     * 清除当前缓存中前用户的数据库 <完全退出/断开链接>应用时，应该将数据库连接关闭
     */
    public void clear() {
        // The guard makes repeated calls do nothing; once the helper is closed, any session method
        // here throws and getInstance builds a new manager for the same uid.
        if (this.dbHelper != null) {
            this.dbHelper.close();
            this.dbHelper = null;
            this.context = null;
            this.uid = null;
        }
    }

    /**
     * 获取当前连接的用户id
     */
    public String getUid() {
        return this.uid;
    }

    /**
     * 查询会话
     */
    private DaoSession readSession() {
        checkInitialized();
        // Every call builds its own DaoMaster and session over the current helper, so callers get
        // a separate session each time.
        DaoMaster daoMaster = new DaoMaster(dbHelper.getReadableDatabase());
        return daoMaster.newSession();
    }

    /**
     * 写操作：添加，修改，删除
     */
    private DaoSession writeSession() {
        checkInitialized();
        DaoMaster daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
        return daoMaster.newSession();
    }

    private void checkInitialized() {
        if (this.dbHelper == null) {
            throw new RuntimeException("请初始化db");
        }
    }

    /**
     * 插入用户信息
     */
    public long insertUserInfo(BmobIMUserInfo userInfo) {
        return writeSession().getUserDao().insert(userInfo);
    }

    /**
     * The update matches on the entity's primary key, so userInfo must already carry its row id,
     * and that id is what gets returned.
     */
    public long updateUserInfo(BmobIMUserInfo userInfo) {
        writeSession().getUserDao().update(userInfo);
        return userInfo.getId();
    }

    /**
     * 批量插入用户信息
     */
    public void insertBatchUserInfo(List<BmobIMUserInfo> users) {
        // Null or empty lists are skipped; the InTx call writes the whole list in a single
        // transaction.
        if (users != null && users.size() > 0) {
            // 启用事务处理
            writeSession().getUserDao().insertInTx(users);
        }
    }

    /**
     * 批量更新用户信息
     */
    public void updateBatchUserInfo(List<BmobIMUserInfo> users) {
        if (users != null && users.size() > 0) {
            // 启用事务处理
            writeSession().getUserDao().updateInTx(users);
        }
    }

    /**
     * 根据用户的id获取用户信息
     */
    public BmobIMUserInfo getUserInfo(String uid) {
        // unique() expects at most one row per user id and returns null when none matches.
        return readSession().getUserDao().queryBuilder().where(UserDao.Properties.UserId.eq(uid)).build().unique();
    }

    /**
     * 获取联系人
     */
    public List<BmobIMUserInfo> getAllUserInfo() {
        // Descending row id puts the most recently inserted users first.
        return readSession().getUserDao().queryBuilder().orderDesc(UserDao.Properties.Id).list();
    }

    /**
     * 插入一个会话到数据库中
     */
    public long insertOrReplaceConversation(BmobIMConversation conversation) {
        return writeSession().getConversationDao().insertOrReplace(conversation);
    }

    /**
     * 获取会话，不存在时插入该会话
     */
    public BmobIMConversation getOrCreateConversation(BmobIMConversation conversation, DBQueryCallback callback) {
        // The lookup is by conversation id; only when no row exists is the passed object stored
        // and given its new row id, and the callback receives exactly the object that is returned.
        BmobIMConversation c = getConversation(conversation.getConversationId());
        if (c == null) {
            long rowID = insertOrReplaceConversation(conversation);
            conversation.setId(rowID);
            c = conversation;
        }
        if (callback != null) {
            callback.done(c);
        }
        return c;
    }

    /**
     * 获取最后一条消息
     */
    public BmobIMMessage getLastMessage(String cid){
        // The conversation must exist for this to work; the result is index 0 of its messages
        // list, or null when that list is empty.
        BmobIMConversation c = getConversation(cid);
        List<BmobIMMessage> msgs = c.getMessages();
        if (msgs != null && msgs.size() > 0) {
            return msgs.get(0);
        }
        return null;
    }

    /**
     * 根据cid获取会话表的内容
     */
    public BmobIMConversation getConversation(String cid) {
        return readSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(cid)).build().unique();
    }

    /**
     * 获取全部会话列表
     */
    public List<BmobIMConversation> getAllConversation() {
        // Conversations updated most recently come first.
        return readSession().getConversationDao().queryBuilder().orderDesc(ConversationDao.Properties.UpdateTime).list();
    }

    /**
     * 删除会话
     */
    public void deleteConversation(BmobIMConversation conversation) {
        writeSession().getConversationDao().delete(conversation);
        // Messages are removed by conversation id after the entity delete, so the passed object
        // needs its conversation id set.
        clearMessage(conversation.getConversationId());
    }

    public void deleteConversation(String cvid) {
        clearMessage(cvid);
        // The query delete removes rows without detaching entities that are already loaded, so
        // objects held in memory are left as they are.
        writeSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(cvid)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清空所有会话（不需要删除聊天记录）
     */
    public void clearAllConversion() {
        // Message rows remain, so getAllUnReadCount still counts unread messages from cleared
        // conversations.
        writeSession().getConversationDao().deleteAll();
    }

    /**
     * 根据CreateTime获取消息记录
     */
    public BmobIMMessage getMessage(String cvid, long createTime) {
        // Conversation id plus creation time picks the message; unique() returns null when nothing
        // matches.
        return readSession().getMessageDao().queryBuilder().where(MessageDao.Properties.ConversationId.eq(cvid), MessageDao.Properties.CreateTime.eq(createTime)).build().unique();
    }

    /**
     * 批量插入消息
     */
    public void insertBatchMessages(List<BmobIMMessage> messages) {
        // Rows whose key already exists are replaced, which is how updateReceiveStatus saves the
        // read status it sets.
        writeSession().getMessageDao().insertOrReplaceInTx(messages);
    }

    /**
     * 插入消息或者更新
     */
    public long insertOrUpdateMessage(BmobIMMessage msg) {
        return writeSession().getMessageDao().insertOrReplace(msg);
    }

    /**
     * 根据toId删除消息
     */
    public void deletePrivateMessage(String toId) {
        writeSession().getMessageDao().queryBuilder().where(MessageDao.Properties.ToId.eq(toId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除消息
     */
    public void deleteMessage(BmobIMMessage message) {
        writeSession().getMessageDao().delete(message);
    }

    /**
     * 批量删除消息
     */

    public void deleteBatchMessages(List<BmobIMMessage> messages) {
        writeSession().getMessageDao().deleteInTx(messages);
    }

    /**
     * 检查数据库中是否存在该消息
     */

    public boolean containMessage(BmobIMMessage msg) {
        // The check uses the same key pair as getMessage, so a message counts as present when any
        // stored row has its conversation id and creation time.
        long rownum = readSession().getMessageDao().queryBuilder().where(MessageDao.Properties.ConversationId.eq(msg.getConversationId()), MessageDao.Properties.CreateTime.eq(msg.getCreateTime())).count();
        return rownum > 0 ? true : false;
    }

    /**
     * 清空指定聊天消息
     */
    public void clearMessage(String conversationId) {
        writeSession().getMessageDao().queryBuilder().where(MessageDao.Properties.ConversationId.eq(conversationId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清空该用户所有聊天消息
     */
    public void clearAllMessage() {
        writeSession().getMessageDao().deleteAll();
    }

    /**
     * 加载指定会话的消息
     */
    public void loadMessages(String cvid, int pagesize, DBQueryListener listener) {
        // 先将该会话的未读消息标记为已读
        updateReceiveStatus(cvid);
        // A time of 0 puts no upper bound on the query, so the first page holds the newest
        // messages.
        loadMoreMessages(cvid, 0, pagesize, listener);
    }

    /**
     * 加载更多消息
     *
     * @param createTime 大于0时只加载此时间之前的消息
     */
    public void loadMoreMessages(String cvid, long createTime, int pagesize, DBQueryListener listener) {
        QueryBuilder<BmobIMMessage> queryBuilder = readSession().getMessageDao().queryBuilder();
        // With a positive createTime, only older messages qualify; for example, createTime 1000
        // loads only messages created before 1000, which lets callers page back from the oldest
        // message already shown.
        if (createTime > 0) {
            queryBuilder.where(MessageDao.Properties.ConversationId.eq(cvid), MessageDao.Properties.CreateTime.lt(createTime));
        } else {
            queryBuilder.where(MessageDao.Properties.ConversationId.eq(cvid));
        }
        // The limit is applied to the descending order, so it keeps the newest pagesize rows; for
        // example, pagesize 20 over 50 stored messages gives the 50th down to the 31st.
        List<BmobIMMessage> msgList = queryBuilder.limit(pagesize).orderDesc(MessageDao.Properties.CreateTime).list();
        /**
         * 按时间升序处理
         */
        Collections.reverse(msgList);
        // The listener runs on the caller's thread before this method returns, and the error
        // argument is null.
        listener.done(msgList, null);
    }

    /**
     * 更新聊天记录的接收状态
     */
    public void updateReceiveStatus(String cvid) {
        // Only rows with UNREAD status for this conversation are fetched.
        List<BmobIMMessage> msgList = readSession().getMessageDao().queryBuilder().where(MessageDao.Properties.ConversationId.eq(cvid), MessageDao.Properties.ReceiveStatus.eq(BmobIMReceiveStatus.UNREAD.getStatus())).list();
        if (msgList != null && msgList.size() > 0) {
            int updateNumber = msgList.size();
            List<BmobIMMessage> msgs=new ArrayList<BmobIMMessage>();
            // Every fetched row is unread, so each one is switched; for example, 3 unread messages
            // become 3 rows rewritten with READ status in one batch.
            for (int i = 0; i < updateNumber; i++) {
                BmobIMMessage msg = msgList.get(i);
                int status = msg.getReceiveStatus();
                // 判断消息接收状态
                if (status != BmobIMReceiveStatus.READ.getStatus()) {
                    msg.setReceiveStatus(BmobIMReceiveStatus.READ.getStatus());
                    msgs.add(msg);
                }
            }
            // 批量更新本地消息接收状态
            insertBatchMessages(msgs);
        }
    }

    /**
     * 获取指定聊天会话的消息数
     */
    public long getMessageCount(String cvid) {
        // The count covers every stored message of the conversation, read or not.
        return readSession().getMessageDao().queryBuilder().where(MessageDao.Properties.ConversationId.eq(cvid)).count();
    }

    /**
     * 获取指定聊天会话的未读消息数
     */
    public long getUnReadCount(String cvid) {
        // Only UNREAD rows of this conversation are counted, which loadMessages brings to zero
        // through updateReceiveStatus.
        return readSession().getMessageDao().queryBuilder().where(MessageDao.Properties.ConversationId.eq(cvid), MessageDao.Properties.ReceiveStatus.eq(BmobIMReceiveStatus.UNREAD.getStatus())).count();
    }

    /**
     * 获取所有未读消息数
     */
    public long getAllUnReadCount() {
        // The count covers all conversations, including messages whose conversation row was
        // removed by clearAllConversion.
        return readSession().getMessageDao().queryBuilder().where(MessageDao.Properties.ReceiveStatus.eq(BmobIMReceiveStatus.UNREAD.getStatus())).count();
    }
}
