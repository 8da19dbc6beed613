/*
 * Gives the app one shared helper for reading, deleting and saving rows by model class. Each read
 * builds a new o chain from the class, any conditions and optional ordering or paging, and ends in
 * c() for one D or b() for a List<D>. Deletes start from n.a(cls), and saves wrap the model or
 * list with the runtime c_2.a. Only the instance itself is kept, so calls need no set order.
 */
package com.calnevo.screenbarrage.db;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.k;
import com.raizlabs.android.dbflow.d.a.m;
import com.raizlabs.android.dbflow.d.a.n;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.e.c_2;
import com.raizlabs.android.dbflow.runtime.a.a.e_2;
import com.raizlabs.android.dbflow.runtime.d_2;

import java.util.List;

public class DBHelper {

	private static DBHelper mDBHelper;

	/**
	 * Synchronized so that two threads making the first call at once still share one DBHelper; the
	 * instance is created lazily and never reset.
	 */
	public static synchronized DBHelper getInstance() {
		if (mDBHelper == null) {
			mDBHelper = new DBHelper();
		}
		return mDBHelper;
	}

	public <D extends c_2> D findRow(Class<D> cls) {
		return new o().a(cls).c();
	}

	public <D extends c_2> D findRow(Class<D> cls, m... mArr) {
		return new o().a(cls).a(mArr).c();
	}

	public <D extends c_2> D findRow(Class<D> cls, m where,
			m and) {
		return new o().a(cls)
				.a(where).a(and).c();
	}

	public <D extends c_2> void deleteRow(
			Class<D> cls, m... mArr) {
		n.a(cls)
				.a(mArr).f();
	}

	/**
	 * 删除类对应的表里面的所有内容
	 */
	public <D extends c_2> void deleteAll(
			Class<D> cls) {
		n.a(cls).g();
	}

	/**
	 * 保存单个Model数据
	 */
	public <D extends c_2> void save(D model) {
		new e_2<>(com.raizlabs.android.dbflow.runtime.a.a.c_2.a(model))
				.c();
	}

	/**
	 * 保存多个Model
	 */
	public void saveAll(List<? extends c_2> list) {
		d_2
				.c().a(
				new e_2(
					com.raizlabs.android.dbflow.runtime.a.a.c_2.a(list)));
	}

	public <D extends c_2> List<D> findList(Class<D> cls, m... mArr) {
		return new o().a(cls).a(mArr).b();
	}

	public <D extends c_2> List<D> findList(Class<D> cls,
			m where, m and) {
		return new o().a(cls)
				.a(where).a(and).b();
	}

	public <D extends c_2> List<D> findList(Class<D> cls) {
		return new o().a(cls).b();
	}

	public <D extends c_2> List<D> findList(
			Class<D> cls, k orderBy, boolean z, m... mArr) {
		return new o().a(cls).a(mArr).a(
				orderBy, z).b();
	}

	/**
	 * Paging trace: pageSize 20 and index 2 pass 40 to b and 20 to a, while index 0 passes 0. The
	 * deteKey order gets the flag true, and the primaryKey order is added after it with no flag.
	 */
	public <D extends c_2> List<D> findList(
			Class<D> cls, m condition, String primaryKey,
			String deteKey, int pageSize, int index) {
		k dateOrder = k.a(deteKey, new String[0]);
		k primaryOrder = k.a(primaryKey, new String[0]);
		return new o().a(cls)
				.a(condition).b(index * pageSize).a(pageSize).a(dateOrder, true).a(primaryOrder).b();
	}

	/**
	 * Same paging arithmetic as the overload above, but with a single order from orderProperty
	 * that always gets the flag false.
	 */
	public <D extends c_2> List<D> findList(
			Class<D> cls, m condition, a_2 orderProperty, int pageSize, int index) {
		return new o().a(cls)
				.a(condition).b(index * pageSize).a(pageSize).a(orderProperty, false).b();
	}

	public void deleteAllData() {
		deleteAllDataButDevice();
	}

	public void deleteAllDataButDevice() {
	}

}
