// Small replacement for the runtime the app was written against: what an activity offers the
// runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
