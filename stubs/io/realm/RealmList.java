/*
 * Stand-in for Realm's list of linked objects (see Realm.java).
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
