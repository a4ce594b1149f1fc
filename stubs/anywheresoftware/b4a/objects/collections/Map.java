// Small replacement for the runtime the app was written against: a map that must be initialised
// before use.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<>());
	}

	public void Put(Object key, Object value) {
		getObject().put(key, value);
	}

	/** The value of key, or null when it has none. */
	public Object Get(Object key) {
		return getObject().get(key);
	}
}
