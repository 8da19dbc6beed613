package com.raizlabs.android.dbflow.e;

/** Stands in for DBFlow 3.0-beta's Model: the type the hand-written adapters work on. */
public interface i_2 {
}
