// Small replacement for the runtime the app was written against: colour constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Red = 0xFFFF0000;
	public static final int Black = 0xFF000000;
	public static final int Transparent = 0;
}
