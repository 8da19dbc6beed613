/*
 * Creates, for one database, one DAO for each of conversations, messages and users, and exposes
 * them. The constructor takes each DAO's config from the map, clones it, sets up the clone's
 * identity scope with the requested type, builds the DAO on it with this session and registers the
 * DAO under its entity class. clear empties the three identity scopes.
 */
package cn.bmob.newim.db.dao;

import android.database.sqlite.SQLiteDatabase;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMUserInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig conversationDaoCore;
    private final DaoConfig messageDaoCore;
    private final DaoConfig userDaoCore;

    private final ConversationDao conversationDao;
    private final MessageDao messageDao;
    private final UserDao userDao;

    /**
     * daoConfigMap must hold entries for ConversationDao, MessageDao and UserDao. A missing key
     * makes get return null, and the clone() call then throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The identity scope is set on the cloned config before the DAO is constructed on that
        // config.
        conversationDaoCore = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoCore.initIdentityScope(type);

        messageDaoCore = daoConfigMap.get(MessageDao.class).clone();
        messageDaoCore.initIdentityScope(type);

        userDaoCore = daoConfigMap.get(UserDao.class).clone();
        userDaoCore.initIdentityScope(type);

        // Each DAO receives this session. MessageDao reaches the conversation and user DAOs
        // through it when building and reading its joined queries.
        conversationDao = new ConversationDao(conversationDaoCore, this);
        messageDao = new MessageDao(messageDaoCore, this);
        userDao = new UserDao(userDaoCore, this);

        registerDao(BmobIMConversation.class, conversationDao);
        registerDao(BmobIMMessage.class, messageDao);
        registerDao(BmobIMUserInfo.class, userDao);
    }
    
    /**
     * Empties the cached entities of all three DAOs, so later loads are read again from the
     * database.
     */
    public void clear() {
        conversationDaoCore.getIdentityScope().clear();
        messageDaoCore.getIdentityScope().clear();
        userDaoCore.getIdentityScope().clear();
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
