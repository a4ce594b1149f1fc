// Small replacement for the runtime the app was written against: a list that must be initialised
// before use.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	/** Starts a new empty list; an initialised list is emptied. */
	public void Initialize() {
		setObject(new ArrayList<>());
	}

	public int getSize() {
		return getObject().size();
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void AddAll(List list) {
		getObject().addAll(list.getObject());
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}
}
