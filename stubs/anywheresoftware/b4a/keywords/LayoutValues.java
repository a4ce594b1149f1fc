// Small replacement for the runtime the app was written against: the screen's size and scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public float Scale;
	public int Width;
	public int Height;

	/** The diagonal in inches, taking 160 dots an inch at scale 1. */
	public double getApproximateScreenSize() {
		return Math.sqrt(Width * Width + Height * Height) / 160 / Scale;
	}
}
