/*
 * Maps keys to values through two parallel Vectors, where the key at index i owns the value at
 * index i, and lookups search for the key by linear equality.
 */
package com.norviren.AIgeo;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

public class AssocArray extends Dictionary {
    private Vector keys;
    private Vector values;

    public AssocArray() {
        keys = new Vector();
        values = new Vector();
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public Enumeration keys() {
        return keys.elements();
    }

    public Enumeration elements() {
        return values.elements();
    }

    public Object get(Object key) {
        int i = keys.indexOf(key);
        if (-1 == i)
            return null;
        return values.elementAt(i);
    }

    /**
     * Only a new key is stored, and the call returns that key. A duplicate key returns null and
     * keeps its old value.
     */
    public Object put(Object key, Object value) {
        if (!keys.contains(key)) {
            keys.addElement(key);
            values.addElement(value);
            return key;
        } else {
            return null;
        }
    }

    public Object remove(Object key) {
        Object value;
        int i = keys.indexOf(key);
        if (-1 == i)
            return null;
        else {
            // The same index is removed from both vectors so that the keys and values stay paired.
            keys.removeElementAt(i);
            value = values.elementAt(i);
            values.removeElementAt(i);
            return value;
        }
    }
}
