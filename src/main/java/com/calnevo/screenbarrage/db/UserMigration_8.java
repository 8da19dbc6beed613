/*
 * Before the migration runs, and after the superclass's own pre-migrate step, adds a TEXT column
 * for the user's background image, with its name derived from the generated
 * User_Table.backgroundImage property.
 */
package com.calnevo.screenbarrage.db;

import com.calnevo.screenbarrage.model.User;
import com.calnevo.screenbarrage.model.User_Table;
import com.raizlabs.android.dbflow.d.b.a_2;
import com.raizlabs.android.dbflow.d.c_2;

public class UserMigration_8 extends a_2<User> {
    public UserMigration_8() {
        super(User.class);
    }

    public UserMigration_8(Class table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        /**
         * 添加字段
         * 添加用户背景图
         */
        addColumn(c_2.TEXT, User_Table.backgroundImage.c().f());
    }
}
