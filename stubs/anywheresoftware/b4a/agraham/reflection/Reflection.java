// Small replacement for the runtime the app was written against: calls and fields reached by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** A class by name; "java.lang.int" and the like name the primitive types. */
	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
			case "java.lang.int": return int.class;
			case "java.lang.long": return long.class;
			case "java.lang.float": return float.class;
			case "java.lang.double": return double.class;
			case "java.lang.boolean": return boolean.class;
			default: return Class.forName(name);
		}
	}

	private static Class<?>[] types(String[] names) throws ClassNotFoundException {
		Class<?>[] types = new Class<?>[names == null ? 0 : names.length];
		for (int i = 0; i < types.length; i++) {
			types[i] = type(names[i]);
		}
		return types;
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] argTypes) throws Exception {
		return Class.forName(className).getMethod(method, types(argTypes)).invoke(null, args);
	}

	public Object RunMethod4(String method, Object[] args, String[] argTypes) throws Exception {
		return Target.getClass().getMethod(method, types(argTypes)).invoke(Target, args);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	/** The activity the process shows now: the one whose BA registered itself with the process BA. */
	public Object GetActivity(BA ba) {
		BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return current == null ? null : current.activity;
	}
}
