// Small replacement for the runtime the app was written against: the message box state.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** This app shows no message boxes, so none is ever open to dismiss. */
	public static void dismiss(boolean closeAll) {
	}
}
