package cn.bmob.newim.db.dao;

import android.database.sqlite.SQLiteDatabase;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMUserInfo;

import e.a.a.b.d_2;
import e.a.a.c.a_2;
import e.a.a.c_2;

import java.util.Map;

public class DaoSession extends c_2 {

    private final a_2 conversationDaoCore;
    private final a_2 messageDaoCore;
    private final a_2 userDaoCore;

    private final ConversationDao conversationDao;
    private final MessageDao messageDao;
    private final UserDao userDao;

    /**
     * daoConfigMap must hold entries for ConversationDao, MessageDao and UserDao. A missing key
     * makes get return null, and the a() call then throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, d_2 type, Map<Class<? extends e.a.a.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        conversationDaoCore = daoConfigMap.get(ConversationDao.class).a();
        conversationDaoCore.a(type);

        messageDaoCore = daoConfigMap.get(MessageDao.class).a();
        messageDaoCore.a(type);

        userDaoCore = daoConfigMap.get(UserDao.class).a();
        userDaoCore.a(type);

        // The cores are prepared first because each DAO is constructed from its core and given
        // this session, which its attachEntity passes on.
        conversationDao = new ConversationDao(conversationDaoCore, this);
        messageDao = new MessageDao(messageDaoCore, this);
        userDao = new UserDao(userDaoCore, this);

        registerDao(BmobIMConversation.class, conversationDao);
        registerDao(BmobIMMessage.class, messageDao);
        registerDao(BmobIMUserInfo.class, userDao);
    }
    
    /**
     * This covers all three cores, so a DAO added to the session needs its own line here.
     */
    public void clear() {
        conversationDaoCore.b().a();
        messageDaoCore.b().a();
        userDaoCore.b().a();
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
