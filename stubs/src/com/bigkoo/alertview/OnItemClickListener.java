/*
 * Stand-in for com.bigkoo.alertview (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.bigkoo.alertview;

/**
 * Told which item of an AlertView was clicked: o is the AlertView, position counts the
 * destructive items and then the other items from 0; the cancel button gives -1.
 */
public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
