/*
 * Holds two objects; toString joins them with a space and throws if either one is null.
 */
package com.lorderia.icover.model;

public class Pair {
	Object _obj1;
	Object _obj2;

	public Pair(Object obj1, Object obj2) {
		_obj1 = obj1;
		_obj2 = obj2;
	}

	public String toString() {
		return _obj1.toString() + " " + _obj2.toString();
	}
	public Object getObj1() { return _obj1; }
	public Object getObj2() { return _obj2; }
}
