// Stand-in for DBFlow 3.0-beta (com.raizlabs.android.dbflow), under the ProGuard names the app calls: see the class comment.
package com.raizlabs.android.dbflow.config;

/** Stands in for DBFlow 3.0-beta's DatabaseHolder: the adapters' constructor argument, which they never use. */
public class c_2 {
}
