/*
 * Gives one shared instance whose generic methods each start a fresh chain on a new o. Each chain
 * takes the model class, then the m conditions, plus an ordering property for queryListOrdered,
 * and ends with c for one model or b for a list. Nothing carries over between calls apart from the
 * instance itself.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.d.a.m;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.e.c_2;

import java.util.List;

/**
 * @Description:查询单例帮助类
 */

public class QueryHelper {
    private static QueryHelper instance = null;
    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized QueryHelper getInstance(){
        if (null == instance) {
            instance = new QueryHelper();
        }
        return instance;
    }


    /**
     * With exactly two m arguments, Java picks this fixed-arity overload over the varargs one, so
     * each condition goes through its own a call.
     */
    public <D extends c_2> D querySingle(Class<D> dClass,
                                         m firstWhere, m secondWhere){
        return new o()
                .a(dClass)
                .a(firstWhere)
                .a(secondWhere)
                .c();
    }


    public <D extends c_2> D querySingle(Class<D> dClass,
                                         m... wheres){
        return new o()
                .a(dClass)
                .a(wheres)
                .c();
    }


    public <D extends c_2> List<D> queryAll(Class<D> dClass){
        return  new o()
                .a(dClass)
                .b();
    }

    /**
     * The ordering call comes after the conditions and passes isDesc through unchanged. With no
     * conditions, an empty array is passed.
     */
    public <D extends c_2> List<D> queryListOrdered(Class<D> dClass,com.raizlabs.android.dbflow.d.a.k property,boolean isDesc,
                                                    m... wheres){
        return  new o()
                .a(dClass)
                .a(wheres)
                .a(property,isDesc)
                .b();
    }

    public <D extends c_2> List<D> queryList(Class<D> dClass,
                                             m firstWhere, m secondWhere){
        return  new o()
                .a(dClass)
                .a(firstWhere)
                .a(secondWhere)
                .b();
    }

    /**
     * When called with only the class, this passes an empty array to a.
     */
    public <D extends c_2> List<D> queryList(Class<D> dClass,
                                                  m... wheres){
        return  new o()
                .a(dClass)
                .a(wheres)
                .b();
    }

}
