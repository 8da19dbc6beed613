// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.e;

/** Stands in for DBFlow 3.0-beta's Model: the type the hand-written adapters work on. */
public interface i_2 {
}
