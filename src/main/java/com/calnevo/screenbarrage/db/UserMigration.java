/*
 * Migration bound to the User model class. Its a() override runs the base a() first and then
 * passes TEXT and the backgroundImage column reference to a(...).
 */
package com.calnevo.screenbarrage.db;

import com.calnevo.screenbarrage.model.User;
import com.calnevo.screenbarrage.model.User_Table;

public class UserMigration extends com.raizlabs.android.dbflow.d.b.a_2<User> {

    public UserMigration() {
        super(User.class);
    }

    @Override
    public void a() {
        super.a();

        // Adds the backgroundImage column as TEXT.
        a(com.raizlabs.android.dbflow.d.c_2.TEXT,
                User_Table.backgroundImage.c().f());
    }
}
